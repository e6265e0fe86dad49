/*
 * Fetches the latest draw result for bianHao through gameManager; a null version throws at the !!.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import com.lansanex.yiboapp.entify.LotteryDownBean
import retrofit2.Response

suspend fun TouzhuV3Activity.requestLastLotteryResult(
    bianHao: String,
    version: String?
): Response<LotteryDownBean> {
    return gameManager.fetchLastLotteryResultV2(bianHao, version!!)
}
