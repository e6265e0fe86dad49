/*
 * Asks the RetrofitFactory API for the online count and returns the raw Retrofit response without
 * checking it.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.entify.UnreadMsgCountWraper
import com.lansanex.yiboapp.network.RetrofitFactory
import retrofit2.Response

internal suspend fun fetchOnlineUserCountRequest(): Response<UnreadMsgCountWraper> {
    return RetrofitFactory.api().fetchOnlineCount()
}
