package com.lansanex.yiboapp.adapter

/**
 * Holds one third-party game record for display. Every field has a default, so it can be built
 * with no arguments.
 */
data class ThirdGameRecordUiInfo (
    val gameName: String = "",
    val platformName: String = "",
    val recordNumber: String = "",
    val betMoney: Double = 0.0,
    val validBetMoney: Double = 0.0,
    val winMoney: Double = 0.0,
    val createTime: Long = 0,
)
