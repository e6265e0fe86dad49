/*
 * Requests the verify-switch settings from the user manager and returns the raw Retrofit response
 * without checking its status.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.VerifySwitch
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

internal suspend fun fetchVerifySwitchRequest(): Response<ApiResultWrapper<VerifySwitch>> =
    ManagerFactory.userManager.getVerifySwitch()
