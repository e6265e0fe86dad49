/*
 * Holds display data for one lottery ball, including its number, zodiac, type and a mutable
 * special type that can override which ball set applies. The defaults for date and lhcBallRootSize
 * are evaluated when each instance is created.
 */
package com.lansanex.yiboapp.adapter

import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extension.dp

/**
 * Description: 彩球信息
 *
 */
data class LotteryBallInfo(
    val ballNumber: String = "",
    val zodiac: String = "",
    val isShowZodiac: Boolean = true,
    val lotteryType: LotteryType = LotteryType.UNKNOWN,
    val isOfficial: Boolean = false,
    val date: Long = System.currentTimeMillis(),
    var specialBallType: SpecialBallType = SpecialBallType.NORMAL,
    val lhcBallRootSize: Int = 32.dp
) {

    fun getLotteryTypeAllBallList(): List<String> {
        // A non-NORMAL specialBallType takes precedence over the list from lotteryType.
        return if (specialBallType == SpecialBallType.NORMAL) lotteryType.ballList else specialBallType.ballList
    }

    fun getNewInstanceByBallNumber(ballNumber: String): LotteryBallInfo {
        // Copies every other field unchanged, including the original date rather than a new
        // timestamp.
        return LotteryBallInfo(ballNumber, zodiac, isShowZodiac,lotteryType, isOfficial, date,specialBallType, lhcBallRootSize)
    }
}
