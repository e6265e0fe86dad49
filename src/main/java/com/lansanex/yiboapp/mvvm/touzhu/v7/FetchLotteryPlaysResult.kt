/*
 * Activity extension that requests the play list for the activity's current gameCode and returns
 * the raw Retrofit Response.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import com.lansanex.yiboapp.entify.LocPlaysWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun TouzhuV7Activity.fetchLotteryPlaysResult(): Response<LocPlaysWraper> = ManagerFactory.getGameManager().fetchLotteryPlays(gameCode)
