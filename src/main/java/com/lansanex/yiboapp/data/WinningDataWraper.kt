package com.lansanex.yiboapp.data

/**
 * A recent win shown in the lobby ticker: who won, in which lottery, and how much.
 */
data class WinningDataWraper(
    val account: String = "",
    val lotName: String = "",
    val winMoney: Double = 0.0
)
