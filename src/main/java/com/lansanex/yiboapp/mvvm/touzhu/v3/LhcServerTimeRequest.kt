/*
 * Suspend call that syncs LHC server time for the activity's current lottery code.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

class LhcServerTimeRequest(private val activity: TouzhuV3Activity) {

    suspend operator fun invoke() = activity.gameManager.syncServerLHCTime(activity.lotteryData.code)
}
