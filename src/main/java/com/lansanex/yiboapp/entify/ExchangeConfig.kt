package com.lansanex.yiboapp.entify

/**
 * An exchange rate: type 1 turns numerator cash into denominator score, type 2 the reverse.
 */
data class ExchangeConfig(
    val id: Long = 0,
    val type: Long = 0,
    val numerator: Double = 0.0,
    val denominator: Double = 0.0
)
