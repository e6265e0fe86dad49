/*
 * Handles the play-rules response: on failure it shows a toast, otherwise it stores the returned
 * access token and emits a navigation event carrying the lottery data as JSON.
 */
package com.lansanex.yiboapp.mvvm.main

import com.google.gson.Gson
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.LocPlaysWraper
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.flow.update

fun MainFragmentViewModel.applyLotteryPlays(playData: LocPlaysWraper) {
    if (!playData.isSuccess) {
        showToast("无法取得彩种玩法")
        return
    }
    val instance = YiboPreference.instance(YiboApplication.getInstance())
    // The token is saved before the content is checked, so it is stored even when the content is
    // null.
    instance.setToken(playData.getAccessToken())
    playData.getContent()?.let { data ->
        val gameCode = data.code
        Utils.LOG(TAG, "after play rule, gameCode = $gameCode")
        val gs = Gson()
        val json = gs.toJson(data, LotteryData::class.java)
        _uiState.update {
            it.copy(navigationEvent = MainFragmentViewModel.NavigationEvent.OpenTouzhuPage(gameCode!!, json!!))
        }
    }
}
