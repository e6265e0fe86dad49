/*
 * Sends the login parameters through the user manager; performLogin wraps the returned raw
 * Retrofit response in httpRequest.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.entify.LoginResponse
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

internal suspend fun requestLogin(
    params: Map<String, String>
): Response<LoginResponse> =
    ManagerFactory.userManager.actionLogin(params)
