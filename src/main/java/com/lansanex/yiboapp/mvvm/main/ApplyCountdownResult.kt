/*
 * Converts a countdown response into CountdownData entries, adds each entry's frequency and image
 * from the cached lottery catalogue, and publishes the list through the view model's UI state.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.data.CountdownData
import com.lansanex.yiboapp.entify.GoucaiResult
import com.lansanex.yiboapp.entify.GoucaiResultWraper
import kotlinx.coroutines.flow.update

fun MainFragmentViewModel.applyCountdownResult(result: GoucaiResultWraper) {
    val countdownList: MutableList<CountdownData> = ArrayList()
    val datas: List<GoucaiResult>? = result.getContent()
    // Null or empty content returns early, so the UI state keeps its previous countdown list.
    if (datas == null || datas.isEmpty()) {
        return
    }

    // the server time of the first entry is used for every countdown
    val serverTime = datas[0]
    datas.forEach { item ->
        val temp = CountdownData()
        temp.setLotteryName(item.getLotName())
        temp.setCode(item.getLotCode())
        temp.setQihao(item.getQiHao())
        temp.setActiveTime(item.getActiveTime())
        temp.serverTime = serverTime.getServerTime()
        // Searches every group in allLotteryGame for a matching code; with no match, frequency and
        // image stay unset.
        val find = allLotteryGame.values.flatten().find { it.code == item.getLotCode() }
        if (find != null) {
            temp.setPinlv(find.pinLv)
            temp.setImgUrl(find.imgUrl)
        }
        countdownList.add(temp)
    }
    _uiState.update { it.copy(countdownList = countdownList) }
}
