package com.lansanex.yiboapp.entify

/**
 * A login remembered on this device.
 */
data class LoginUUIDBean(
    val username: String = "",
    val accountId: Long = 0,
    val uuid: String? = null
)
