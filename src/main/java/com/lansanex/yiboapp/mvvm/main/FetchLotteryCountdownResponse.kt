/*
 * Asks the game manager for the countdowns of the given codes and returns the raw Retrofit
 * response.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.entify.GoucaiResultWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun fetchLotteryCountdownResponse(codes: String): Response<GoucaiResultWraper> {
    return ManagerFactory.getGameManager().fetchLotteryCountdown(codes)
}
