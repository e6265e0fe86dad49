/*
 * Sends the captcha token to the user manager and, on success, resumes the login or registration
 * chosen by temp; failure shows a toast.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.delay

suspend fun LoginRegisterViewModel.fetchGoogleRobotCallBack(robotToken: String, temp: Int) {
    httpRequest {
        ManagerFactory.userManager.fetchGoogleRobotCallBack(
            robotToken,
        )
    }.ifSuccess {
        // After a 300 ms pause, temp 0 logs in and temp 1 registers; any other value does nothing.
        delay(300)
        if (temp == 0) {
            login()
        } else if (temp == 1) {
            register()
        }
    }.ifError {
        showToast("人机验证失败")
    }
}
