/*
 * Suspends on the user manager's Google robot request and returns the raw Retrofit response
 * unchecked.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.entify.GoogleRobotResponse
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun fetchGoogleRobotResponse(): Response<GoogleRobotResponse> {
    return ManagerFactory.userManager.fetchGoogleRobot()
}
