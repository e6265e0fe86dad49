/*
 * Requests the lottery plays for a code, passes success to applyLotteryPlays, and shows any error
 * in a toast.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.network.httpRequest

internal suspend fun MainFragmentViewModel.fetchLotteryPlays(code: String) {
    httpRequest { fetchLotteryPlaysResponse(code) }.let { result ->
        result.ifSuccess {
            applyLotteryPlays(it)
        }.ifError { showToast("请求失败:$it") }
    }
}
