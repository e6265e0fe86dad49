/*
 * Suspends on the record manager's chase-bet call, which takes no arguments, and returns the raw
 * response.
 */
package com.lansanex.yiboapp.views

import com.lansanex.yiboapp.entify.BetToken
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun betForChaseNumberResult(): Response<BetToken> =
    ManagerFactory.recordManager.betForChaseNumber()
