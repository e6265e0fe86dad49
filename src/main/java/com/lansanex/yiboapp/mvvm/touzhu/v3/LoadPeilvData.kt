/*
 * Fetches odds for one play code, then either fills peilvFragment's play area or shows a toast on
 * failure.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest

/**
 * 加载赔率数据
 */
suspend fun TouzhuV3Activity.loadPeilvData(lotCategoryType: String, playCode: String) {
    val result = httpRequest {
        gameManager.fetchPlayOdds(lotCategoryType, playCode)
    }
    when (result) {
        is HttpResult.Success -> {
            // 返回时已切换到其他玩法，则丢弃结果
            if (playCode != peilvFragment!!.selectedSubPlay.code) return
            val wrapper = result.data
            if (wrapper.isSuccess) {
                peilvFragment!!.updatePlayArea(wrapper.content)
            } else {
                val msg = wrapper.msg
                // A missing message, or one equal to the no-peilv-data string, counts as having no
                // odds, so the play area is reset through the argument-less updatePlayArea.
                if (msg.isNullOrEmpty() || msg == getString(R.string.no_peilv_data)) {
                    showToast("没有赔率数据，请联系客服")
                    peilvFragment!!.updatePlayArea()
                } else {
                    showToast(msg.ifNullOrEmpty { getString(R.string.acquire_peilv_fail) })
                    // Other server failures also pass the response code to checkSessionValidity.
                    checkSessionValidity(wrapper.code)
                }
            }
        }
        is HttpResult.Error -> {
            // Transport errors only toast and leave the play area unchanged.
            showToast(result.message.ifNullOrEmpty { getString(R.string.acquire_peilv_fail) })
        }
    }
}
