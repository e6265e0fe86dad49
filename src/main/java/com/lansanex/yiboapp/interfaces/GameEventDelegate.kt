/*
 * Callback that receives a game's code, module number, name and lottery data.
 */
package com.lansanex.yiboapp.interfaces

import com.lansanex.yiboapp.data.LotteryData

interface GameEventDelegate {
    fun onGameEvent(gameCode: String, gameModule: Int, gameName: String, data: LotteryData)
}
