/*
 * Suspend call that fetches open results for the activity's current lottery code.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

class OpenResultDetailsRequest(private val activity: TouzhuV3Activity) {

    suspend operator fun invoke() = activity.gameManager.fetchOpenResults(activity.lotteryData.code)
}
