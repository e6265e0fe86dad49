package com.lansanex.yiboapp.entify

/**
 * One change of the member's balance. type 4 is a withdrawal, which has a fee.
 */
data class AccountRecord(
    val account: String = "",
    val orderno: String? = null,
    val type: Int = 0,
    val typeStr: String = "",
    val moneyBefore: Double = 0.0,
    val moneyAfter: Double = 0.0,
    val fee: Double = 0.0,
    val timeStr: String = "",
    val remark: String = ""
)
