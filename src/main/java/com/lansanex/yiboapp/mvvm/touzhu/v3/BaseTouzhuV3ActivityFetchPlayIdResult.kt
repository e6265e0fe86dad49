/*
 * Suspending delegate that loads play info for a numeric lotteryId from gameManager.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

internal suspend fun BaseTouzhuV3Activity.fetchPlayIdResult(lotteryId: Long) = gameManager.fetchPlayInfo(lotteryId)
