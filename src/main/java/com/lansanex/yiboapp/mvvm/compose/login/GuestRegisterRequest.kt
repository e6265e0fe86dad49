/*
 * Sends the guest-registration call through the shared user manager and returns the raw Retrofit
 * response unchanged.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.entify.RegisterResultWrapper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

internal suspend fun guestRegisterRequest(): Response<RegisterResultWrapper> {
    return ManagerFactory.userManager.registerGuest()
}
