package com.lansanex.yiboapp.entify

/**
 * One page of lottery bets with the bet and win totals.
 */
class GameRecordResult(
    val totalPageCount: Int = 0,
    val sumBuyMoney: Double = 0.0,
    val sumWinMoney: Double = 0.0,
    val results: List<BcLotteryOrder>? = null
)
