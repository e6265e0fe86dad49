/*
 * Fetches the play rules for one lottery code through the game manager and returns the raw
 * Retrofit response.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.entify.LocPlaysWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun fetchLotteryPlaysResponse(code: String): Response<LocPlaysWraper> {
    return ManagerFactory.getGameManager().fetchLotteryPlays(code)
}
