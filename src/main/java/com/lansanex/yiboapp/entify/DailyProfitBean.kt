/*
 * Bet, win and profit-or-loss amounts with a name, each defaulting to zero or empty.
 */
package com.lansanex.yiboapp.entify

data class DailyProfitBean(
    val betAmount: Double = 0.0,
    val profitAndLossAmount: Double = 0.0,
    val winAmount: Double = 0.0,
    val winInfoName: String = ""
)
