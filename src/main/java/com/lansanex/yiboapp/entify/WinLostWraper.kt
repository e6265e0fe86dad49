/*
 * Reply envelope whose nested Content carries three day totals as Double values, each zero when
 * absent.
 */
package com.lansanex.yiboapp.entify

/**
 * Today's bet, win and profit totals of the member.
 */
class WinLostWraper : ApiResultWrapper<WinLostWraper.Content>() {
    class Content(
        val allBetAmount: Double = 0.0,
        val allWinAmount: Double = 0.0,
        val yingkuiAmount: Double = 0.0
    )
}
