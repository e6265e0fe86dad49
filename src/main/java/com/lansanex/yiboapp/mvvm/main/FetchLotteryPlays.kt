package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.network.httpRequest

/**
 * Loads the plays for the given code; on failure the error text is appended to the toast prefix.
 */
internal suspend fun MainFragmentViewModel.fetchLotteryPlays(code: String) {
    httpRequest { fetchLotteryPlaysRequest(code) }.let { result ->
        result.ifSuccess {
            fetchLotteryPlaysSuccess()
        }.ifError { showToast("请求失败:$it") }
    }
}
