package com.lansanex.yiboapp.entify

/**
 * A kind of betting-volume change to filter by; 0 is all.
 */
data class BetNumChangeTypes(
    val name: String = "",
    val type: Int = 0
)
