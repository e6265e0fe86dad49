/*
 * Combines the all-game and hot-game flows and writes each combined state into the model. Nothing
 * is produced until both flows have emitted. After that, each new emission from either flow
 * recombines with the latest value of the other. The call suspends until collection ends.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.entify.LotteryHot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal suspend fun loadGameData(
    model: MainFragmentViewModel,
    allGameFlow: Flow<List<LotteryData>>,
    hotGameFlow: Flow<List<LotteryHot>>
) {
    combine(
        allGameFlow, hotGameFlow
    ) { allGame, hotGame ->
        combineGameData(model, allGame, hotGame)
    }.collect(UiStateCollector(model))
}
