/*
 * Forwards the params string unchanged to the game manager's postNewPeilvBets call and returns the
 * raw Retrofit Response.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun postNewPeilvBetsResult(params: String): Response<ApiResultWrapper<String>> = ManagerFactory.getGameManager().postNewPeilvBets(params)
