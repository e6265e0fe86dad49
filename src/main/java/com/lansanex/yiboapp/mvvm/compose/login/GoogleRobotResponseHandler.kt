/*
 * Chooses the next verification step from a Google robot response: a captcha event with the site
 * key, a separate captcha check, or direct login or registration.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.entify.GoogleRobotResponse
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterViewModel.LoginRegisterEvent
import com.lansanex.yiboapp.mvvm.isOn
import kotlinx.coroutines.flow.update

fun LoginRegisterViewModel.handleGoogleRobotResponse(response: GoogleRobotResponse, temp: Int) {
    if (response.success) {
        // The switch must be on and the site key non-empty; otherwise the config flag decides
        // between the separate check and no captcha.
        if (response.googleRobotOnOff && response.siteKey.isNotEmpty()) {
            // temp travels inside the event, so the screen can pass back which action to continue.
            _uiState.update { it.copy(event = LoginRegisterEvent.ShowGoogleCaptcha(temp, response.siteKey)) }
        } else if (isOn(config.on_off_recaptcha_verify)) {
            checkCaptchaPort(temp)
        } else {
            if (temp == 0) {
                login()
            } else if (temp == 1) {
                register()
            }
        }
    } else {
        showToast("人机验证码ID获取失败！")
    }
}
