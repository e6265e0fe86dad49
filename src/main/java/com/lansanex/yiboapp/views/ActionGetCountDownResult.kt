/*
 * Suspends on the record manager's countdown fetch for the given code and returns the raw Retrofit
 * response.
 */
package com.lansanex.yiboapp.views

import com.lansanex.yiboapp.entify.LocCountDownWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun actionGetCountDownResult(code: String): Response<LocCountDownWraper> =
    ManagerFactory.recordManager.fetchCountDown(code)
