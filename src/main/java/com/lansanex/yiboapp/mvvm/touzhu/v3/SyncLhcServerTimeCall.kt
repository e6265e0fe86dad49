/*
 * Suspend function object that reads the activity's lottery code at each call and asks the game
 * manager for that lottery's server time.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import com.lansanex.yiboapp.entify.LhcServerTimeWrapper
import retrofit2.Response

/**
 * 同步六合彩服务器时间调用类
 */
internal class SyncLhcServerTimeCall(private val activity: TouzhuV3Activity) :
    suspend () -> Response<LhcServerTimeWrapper> {
    override suspend operator fun invoke(): Response<LhcServerTimeWrapper> {
        val code = activity.lotteryData.code
        return activity.gameManager.syncServerLHCTime(code)
    }
}
