/*
 * Handles a parsed all-games response for the main fragment's model. On success it stores the
 * access token, caches the game list, asks the model to fetch the countdown and then emits the
 * list downstream. On failure it publishes only the response code, and nothing is emitted.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.LotterysWraper

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleAllGameResponse(
    model: MainFragmentViewModel,
    collector: FlowCollector<List<LotteryData>>,
    allGamesWraper: LotterysWraper
) {
    if (allGamesWraper.isSuccess) {
        YiboPreference.instance(YiboApplication.getInstance())
            .setToken(allGamesWraper.accessToken)
        CacheRepository.getInstance()
            .saveLotteryData(YiboApplication.getInstance(), allGamesWraper.content)
        model.fetchLotteryCountDown()
        // Emitting last means the token and cache are already saved when downstream receives the
        // list.
        collector.emit(allGamesWraper.content)
    } else {
        // On failure the response code is published instead of game data.
        model._code.emit(allGamesWraper.code)
    }
}
