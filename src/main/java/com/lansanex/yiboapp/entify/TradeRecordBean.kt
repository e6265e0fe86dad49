/*
 * Holds one transaction record; every property has a default, so Kotlin also makes a no-argument
 * constructor and absent values become zero, empty text or false.
 */
package com.lansanex.yiboapp.entify

data class TradeRecordBean(
    val recordId: Int = 0,
    val lockFlag: Long = 0,
    val betdate: String = "",
    val orderNo: String = "",
    val money: Double = 0.0,
    val opDesc: String = "",
    val fee: Double = 0.0,
    val remark: String = "",
    val bettime: String = "",
    val title: String = "",
    val type: Int = 0,
    val status: Long = 0,
    val exchangeWallet: Boolean = false,
    val withdrawalType: String = "",
    val withdrawalTypeName: String = ""
)
