package com.lansanex.yiboapp.entify

/**
 * Whether the reCAPTCHA check is on, and its site key.
 */
class GoogleRobotResponse(
    val success: Boolean = false,
    val googleRobotOnOff: Boolean = false,
    val siteKey: String = ""
)
