package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 下注倒计时管理器
 */
internal class TouzhuCountdownTimer(
    millisInFuture: Long,
    private val activity: TouzhuV3SimpleActivity,
    private val currentQihao: String
) :
CountDownTimer(millisInFuture, 1000) {

    /**
     * Fires every 1000 ms. The header colour and title are reapplied on each tick, alongside the
     * remaining time.
     */
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.tvPlayTextHead.setTextColor(activity.timerTextColor)
        activity.binding.tvPlayTextHead.text = String.format(
            activity.getString(R.string.kaijian_deadline_format_time), currentQihao
        )
        activity.binding.playname.text = Utils.int2Time(millisUntilFinished)
    }

    override fun onFinish() {
        activity.binding.playname.text = activity.getString(R.string.stop_touzhu)
        // 使用封盘倒计时界面
        activity.showTouzhuFengpangDialog(currentQihao)

        // Runs in the activity's lifecycleScope, so the refetch is cancelled if the activity is
        // destroyed during the 1.5 s wait.
        activity.lifecycleScope.launch {
            delay(1500)
            // Reads lotteryData.code after the delay, so it uses whatever lottery is current at
            // that moment.
            activity.fetchLotteryCountdown(activity.lotteryData.code)
            activity.fetchKaiJianResult(activity.lotteryData.code)
        }
    }
}
