package com.lansanex.yiboapp.entify

/**
 * The member's account name, balance and level.
 */
data class Meminfo(
    val account: String = "",
    val balance: String = "",
    val level: String? = null,
    val level_icon: String = "",
    val isLogin: Boolean = false
)
