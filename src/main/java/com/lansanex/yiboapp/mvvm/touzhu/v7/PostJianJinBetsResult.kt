/*
 * Passes the given date string straight to the game manager's postJianJinBets call and returns the
 * raw Retrofit Response.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import com.lansanex.yiboapp.entify.BaseAPIResult
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun postJianJinBetsResult(date: String): Response<BaseAPIResult> = ManagerFactory.getGameManager().postJianJinBets(date)
