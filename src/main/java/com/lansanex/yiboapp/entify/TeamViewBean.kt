package com.lansanex.yiboapp.entify

/**
 * One member's figures in the team overview.
 */
data class TeamViewBean(
    val account: String = "",
    val levelName: String = "",
    val statdate: String = "",
    val betamount: Float = 0f,
    val nobetamount: Float = 0f,
    val depositamount: Float = 0f,
    val proxyrebateamount: Float = 0f
)
