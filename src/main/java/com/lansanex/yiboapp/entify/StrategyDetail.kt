package com.lansanex.yiboapp.entify

/**
 * drawNum withdrawals are free; after that feeType 1 charges feeValue yuan, else feeValue percent,
 * held between lowerLimit and upperLimit (0 means no cap).
 */
data class StrategyDetail(
    val drawNum: Int = 0,
    val feeType: Int = 0,
    val feeValue: Double = 0.0,
    val lowerLimit: Double = 0.0,
    val upperLimit: Double = 0.0
)
