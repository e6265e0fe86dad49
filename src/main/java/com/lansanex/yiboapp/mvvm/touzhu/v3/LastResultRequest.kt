/*
 * Suspend call that fetches the last lottery result for the given bianHao.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

class LastResultRequest(private val activity: TouzhuV3Activity, private val bianHao: String) {

    suspend operator fun invoke() = activity.gameManager.fetchLastLotteryResult(bianHao)
}
