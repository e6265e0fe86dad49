/*
 * Suspends on a direct Retrofit request for winning data.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.network.RetrofitFactory

suspend fun T8MainFragment.fetchWinningDataResult() =
    RetrofitFactory.api().getWinningData()
