/*
 * Counts down to the current issue's deadline in one-second ticks, rewriting the activity's
 * playname text with the issue number and remaining time. When it finishes, it calls
 * showTouzhuFengpangDialog and then, after a pause, refreshes the countdown and the result.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.os.CountDownTimer

import androidx.lifecycle.lifecycleScope

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.utils.Utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TouzhuCountdownTimer(millisInFuture: Long,
                           private val currentQihao: String,
                           private val activity: TouzhuV3Activity): CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Drop the year prefix from long issue numbers
        val qihao = if (currentQihao.startsWith("20") && currentQihao.length > 7) currentQihao.substring(4) else currentQihao
        activity.binding.playname.text = java.lang.String.format(activity.getString(R.string.kaijian_deadline_format), qihao, Utils.int2Time(millisUntilFinished))
    }

    override fun onFinish() {
        activity.showTouzhuFengpangDialog(currentQihao)
        // The delay runs in lifecycleScope, so the refresh is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            delay(1500)
            activity.fetchLotteryCountdown(activity.lotteryData.code)
            activity.fetchKaiJianResult(activity.lotteryData.code)
        }
    }

}
