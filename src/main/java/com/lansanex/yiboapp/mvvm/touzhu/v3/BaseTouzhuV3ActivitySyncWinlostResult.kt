package com.lansanex.yiboapp.mvvm.touzhu.v3

/**
 * Today's bets, wins and profit for the "今日盈亏" menu item.
 */
internal suspend fun BaseTouzhuV3Activity.syncWinlostResult() = gameManager.syncWinLost()
