/*
 * Suspends on the game manager's hot-games request and returns its Retrofit response as is.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.entify.LotteryHotBean
import com.lansanex.yiboapp.manager.ManagerFactory

import retrofit2.Response

suspend fun fetchHotGameData(): Response<LotteryHotBean> {
    return ManagerFactory.gameManager.fetchHotGamsData()
}
