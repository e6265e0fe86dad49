package com.lansanex.yiboapp.entify

/**
 * A sub-play (rule) of a play, with its odds floor, rebate and bet-count limit.
 */
class SubPlayItem(
    var code: String = "",
    var name: String = "",
    var playId: Long = 0,
    var maxBetNum: Int = 0,
    var minBonusOdds: Float = 0f,
    var minRakeback: Float = 0f,
    var isSelected: Boolean = false,
    var activated: Boolean = false
)
