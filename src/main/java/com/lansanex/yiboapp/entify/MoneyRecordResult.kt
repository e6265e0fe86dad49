package com.lansanex.yiboapp.entify

/**
 * One deposit or withdrawal with its fee; lockFlag 1 means it is being handled.
 */
data class MoneyRecordResult(
    val money: Double = 0.0,
    val fee: String = "0",
    val status: Int = 0,
    val lockFlag: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val remark: String = "",
    val exchangeWallet: Boolean = false,
    val withdrawalType: String = "",
    val betdate: String = "",
    val bettime: String = ""
)
