/*
 * Copies both captcha switches from the verify-switch response into config, storing null when
 * content is missing, then initializes the image captcha.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.VerifySwitch

/** 应用图形验证码开关并初始化图形验证码 */
internal suspend fun LoginRegisterViewModel.applyVerifySwitch(res: ApiResultWrapper<VerifySwitch>) {
    val v1 = res.content?.on_off_recaptcha_verify
    config.on_off_recaptcha_verify = v1
    
    val v2 = res.content?.native_vertify_captcha_switch
    config.native_vertify_captcha_switch = v2
    
    // 初始化图形验证码
    initValidateCode()
}
