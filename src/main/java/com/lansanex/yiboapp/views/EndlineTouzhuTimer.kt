/*
 * Ticks every second without acting. At the deadline it clears the fragment's timer field, marks
 * the issue invalid, refetches the countdown and refreshes the list.
 */
package com.lansanex.yiboapp.views

import android.os.CountDownTimer

/**
 * 当前期投注截止倒计时
 */
class EndlineTouzhuTimer(
    millisInFuture: Long,
    private val fragment: ChaseNumberDialogFragment,
    private val nowQiHao: String
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        fragment.endlineTouzhuTimer = null
        // 截止后将该期期号记为无效，并重新获取倒计时
        fragment.invalidQihaos.add(nowQiHao)
        fragment.actionGetCountDownByCpCode(fragment.cpBianma)
        fragment.zhuDangAdapter.refreshAdapterList()
    }
}
