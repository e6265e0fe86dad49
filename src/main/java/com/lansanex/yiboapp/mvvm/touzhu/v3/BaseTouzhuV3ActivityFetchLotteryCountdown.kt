/*
 * Loads the current issue countdown for a lottery code, hands usable content to
 * updateCurrentQihaoCountDown, and reports every other outcome to errorAction as a message string.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest

internal suspend fun BaseTouzhuV3Activity.fetchLotteryCountdown(cpCode: String?, errorAction: (String) -> Unit) {
    val result = httpRequest {
        fetchLotteryCountdownResult(cpCode)
    }

    when (result) {
        is HttpResult.Success -> {
            val resultBean = result.data
            if (resultBean.isSuccess) {
                val countDown = resultBean.content
                // Because && binds tighter than ||, the content is rejected when it is null, has
                // no qiHao, or has both serverTime and activeTime at 0. For example, serverTime 0
                // with activeTime 5 still passes.
                if (countDown == null
                    || countDown.qiHao.isNullOrEmpty()
                    || countDown.serverTime == 0L && countDown.activeTime == 0L
                ) {
                    errorAction(getString(R.string.acquire_current_qihao_fail))
                } else {
                    updateCurrentQihaoCountDown(countDown)
                }
            } else {
                // Runs with the failure code before the message is reported, so every rejected
                // response triggers both calls.
                checkSessionValidity(resultBean.code)

                errorAction( resultBean.msg.ifNullOrEmpty { getString(R.string.acquire_current_qihao_fail) })
            }
        }
        is HttpResult.Error -> {
            errorAction(
                getString(R.string.acquire_current_qihao_fail)
            )
        }
    }
}
