/*
 * Forwards a game URL through the game manager and returns its Retrofit response without checking
 * it.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.entify.ForwardGameResponse
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

internal suspend fun forwardGameResult(forwardUrl: String): Response<ForwardGameResponse> {
    return ManagerFactory.getGameManager().forwardGame(forwardUrl)
}
