/*
 * Forwards the params string unchanged to the game manager's postNewSixMarkBets call and returns
 * the raw Retrofit Response to the caller.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun postNewSixMarkBetsResult(params: String): Response<ApiResultWrapper<String>> = ManagerFactory.getGameManager().postNewSixMarkBets(params)
