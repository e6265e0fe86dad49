/*
 * Models a nested level-progress payload: AccountResult may hold a LevelInfo, which may hold a
 * NextLevel. Every field has a default, so absent values read as zero, empty or null.
 */
package com.lansanex.yiboapp.entify

/**
 * The member's VIP level progress. A null nextLevel means the top level is reached; levelType 1
 * upgrades by deposit, 2 by betting.
 */
class AccountResult(val levelInfo: LevelInfo? = null) {
    class LevelInfo(
        val allMoney: Double = 0.0,
        val allBetNum: Double = 0.0,
        val diffMoney: Double = 0.0,
        val diffBetNum: Double = 0.0,
        val nextLevel: NextLevel? = null
    )

    class NextLevel(
        val levelType: Int = 0,
        val depositMoney: String = "",
        val betNum: Double = 0.0
    )
}
