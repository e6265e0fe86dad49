/*
 * Sends the registration form fields to the user manager's register action and returns the raw
 * Retrofit response.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.entify.RegisterResultWrapper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

internal suspend fun registerRequest(params: Map<String, String>): Response<RegisterResultWrapper> {
    return ManagerFactory.userManager.actionRegister(params)
}
