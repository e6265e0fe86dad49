package com.lansanex.yiboapp.entify

/**
 * The account that has just logged in or registered.
 */
data class LoginResult(
    val account: String? = null,
    val accountId: Int = 0,
    val accountType: Int = 0,
    val cpVersion: String = ""
)
