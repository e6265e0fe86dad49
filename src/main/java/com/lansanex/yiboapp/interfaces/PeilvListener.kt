/*
 * Implemented by the betting screen. onBetPost hands over the chosen items with the stake, bet
 * count, total and win text already worked out. canAddBall lets the screen refuse a selection.
 */
package com.lansanex.yiboapp.interfaces

import com.lansanex.yiboapp.data.PeilvPlayData

/**
 * What an odds fragment asks of its betting screen: fetch the odds of a play, post a bet, or tell
 * whether balls may be added for the selection.
 */
interface PeilvListener {
    fun onPeilvAcquire(playCode: String, showDialog: Boolean)

    fun onBetPost(
        selectDatas: List<PeilvPlayData>, isMulSelect: Boolean, money: String, count: Int,
        totalMoney: Double, playRule: String, winMoney: String
    )

    fun canAddBall(selectDatas: List<PeilvPlayData>): Boolean
}
