/*
 * Suspends while the game manager's forwardGame call runs for the given link, returning its
 * Retrofit response.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.entify.ForwardGameResponse
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

internal suspend fun requestForwardGame(link: String): Response<ForwardGameResponse> =
    ManagerFactory.getGameManager().forwardGame(link)
