/*
 * Thin suspend wrapper that fetchLotteryCountdown runs inside httpRequest to load one lottery's
 * countdown.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

internal suspend fun BaseTouzhuV3Activity.fetchLotteryCountdownResult(cpCode: String?) =
    gameManager.fetchSingleLotteryCountdown(cpCode)
