/*
 * Suspending delegate that loads the play list for lotteryId from gameManager.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

internal suspend fun BaseTouzhuV3Activity.fetchLotteryPlaysResult(lotteryId: String) =
    gameManager.fetchLotteryPlays(lotteryId)
