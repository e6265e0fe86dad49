/*
 * Waits out a retry interval, then refetches the last open result. millisInFuture1 sets the real
 * countdown length, while the stored millisInFuture only decides whether the message is shown;
 * onFinish calls fetchLastOpenResult and sets isNeedRollLotteryBall.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import android.os.CountDownTimer
import android.view.View

import kotlin.time.Duration.Companion.milliseconds

/**
 * 结果数据错误，间隔一段时间重新获取数据
 */
class UpdateLastOpenResultTimer(
    private val millisInFuture: Long,
    private val activity: DafaTouzhuActivity,
    millisInFuture1: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture1, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        if (millisInFuture == 0L && activity.binding.openResultGroup.visibility != View.VISIBLE) {
            activity.binding.openResultErrorMsg.visibility = View.VISIBLE
            // Seconds round up: 2500 ms left shows 3, and exactly 3000 ms also shows 3.
            activity.binding.openResultErrorMsg.text =
                "暂无开奖结果\n${(millisUntilFinished - 1).milliseconds.inWholeSeconds + 1}秒后刷新"
        }
    }

    override fun onFinish() {
        activity.fetchLastOpenResult()
        activity.apply {
            isNeedRollLotteryBall = true
            if (fetchOpenResultRetryTimes > 0) {
                binding.openResultErrorMsg.text = "获取开奖结果..."
            }
        }
    }
}
