package com.lansanex.yiboapp.entify

/**
 * Totals of third-party game bets and wins.
 */
data class AggsData(
    val bettingMoneyCount: Double = 0.0,
    val realBettingMoneyCount: Double = 0.0,
    val winMoneyCount: Double = 0.0
)
