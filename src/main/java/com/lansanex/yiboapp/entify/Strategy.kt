package com.lansanex.yiboapp.entify

/**
 * The withdrawal fee strategy for one kind of account, matched on drawType.
 */
data class Strategy(
    val drawType: Int = 0,
    val enablePick: Boolean = false,
    val drawFlag: String = "",
    val curCardDrawCount: Int = 0,
    val detail: StrategyDetail? = null
)
