/*
 * Carries two verification switch values as required, non-null strings.
 */
package com.lansanex.yiboapp.entify

data class VerifySwitch(
    val native_vertify_captcha_switch: String,
    val on_off_recaptcha_verify: String
)
