/*
 * Suspends on the user manager's registration config request and returns the raw Retrofit response
 * to the caller.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.entify.RegConfigWrapper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun fetchRegisterConfigResponse(): Response<RegConfigWrapper> {
    return ManagerFactory.userManager.fetchRegisterConfig()
}
