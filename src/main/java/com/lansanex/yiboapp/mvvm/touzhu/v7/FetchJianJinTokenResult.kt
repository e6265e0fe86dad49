/*
 * Suspends on the game manager's fetchJianJinToken call and returns its raw Retrofit Response
 * unchanged.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import com.lansanex.yiboapp.entify.BetToken
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun fetchJianJinTokenResult(): Response<BetToken> = ManagerFactory.getGameManager().fetchJianJinToken()
