/*
 * Builds a new UI state from a pair of all-game and hot-game lists. It hands both lists to the
 * model, logs their sizes, then copies the current state with both tab lists rebuilt by the model.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.entify.LotteryHot
import com.lansanex.yiboapp.utils.Utils

internal fun combineGameData(model: MainFragmentViewModel, allGame: List<LotteryData>, hotGame: List<LotteryHot>): MainFragmentViewModel.UiState {
    model.onFetchAllGameData(allGame, hotGame)
    Utils.LOG("GameLog", "allGame:" + allGame.size + ",hotGame" + hotGame.size)
    return model._uiState.value.copy(
        allGameTabItems = model.updateAllGameTabItems(),
        lotteryTabItems = model.updateLotteryTabItems()
    )
}
