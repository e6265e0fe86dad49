/*
 * Suspends on the game manager's all-games request and returns its Retrofit response as is.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.entify.LotterysWraper
import com.lansanex.yiboapp.manager.ManagerFactory

import retrofit2.Response

suspend fun fetchAllGameData(): Response<LotterysWraper> {
    return ManagerFactory.gameManager.fetchAllGameData()
}
