package com.lansanex.yiboapp.entify

/**
 * The member's balance and betting figures on the withdrawal page.
 */
data class Member(
    val userName: String = "",
    val phone: String? = null,
    val money: Double = 0.0,
    val betNum: Double = 0.0,
    val drawNeed: Double = 0.0
)
