package com.lansanex.yiboapp.entify

/**
 * A company bank account to transfer a deposit into.
 */
data class BankPay(
    val id: Long = 0,
    val payName: String = "",
    val payBankName: String = "",
    val bankCard: String = "",
    val bankAddress: String = "",
    val receiveName: String = "",
    val icon: String = "",
    val iconCss: String = "",
    val minFee: Long = 0,
    val maxFee: Long = 0
)
