/*
 * Suspends while the game manager fetches lottery plays for a location code, returning the raw
 * Retrofit response.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.entify.LocPlaysWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

internal suspend fun requestLotteryPlays(locationCode: String): Response<LocPlaysWraper> =
    ManagerFactory.getGameManager().fetchLotteryPlays(locationCode)
