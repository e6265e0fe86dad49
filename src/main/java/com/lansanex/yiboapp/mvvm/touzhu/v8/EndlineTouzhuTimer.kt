/*
 * Counts down to the betting cutoff for one issue, writing the shortened issue number and
 * remaining time to the activity's views each second. On finish it clears the countdown, unsets
 * the activity's endlineTouzhuTimer, shows a reminder dialog when isWarmRemind is set, and calls
 * fetchCountdownInfo(1500).
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import android.os.CountDownTimer

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.utils.Utils

/**
 * 停盘倒计时器，每秒更新剩余时间到界面
 */
class EndlineTouzhuTimer(
    millisInFuture: Long,
    private val activity: DafaTouzhuActivity,
    private val currentQihao: String
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.apply {
            // Keeps the last seven characters, e.g. 123456789 becomes 3456789期.
            textCurrentQihao.text = currentQihao.takeLast(UI_QIHAO_LENGTH) + "期"
            betStateText.text = "投注截止"
            textCurrentCountdown.text = Utils.int2Time(millisUntilFinished)
        }
    }

    override fun onFinish() {
        activity.apply {
            binding.textCurrentCountdown.setText("")
            binding.betStateText.text = getString(R.string.stop_touzhu)
            endlineTouzhuTimer = null
            if (YiboPreference.instance(activity).isWarmRemind) {
                showToastTouzhuEndlineDialog(currentQihao)
            }
            fetchCountdownInfo(1500)
        }
    }
}
