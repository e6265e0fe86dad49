/*
 * Construction starts two independent requests, one for the open period and one for the latest
 * draw. A period reply sets the period label and hands the remaining time to startCountDown. Its
 * ticker rewrites the countdown label once a second and, at zero, calls both fetches again, so the
 * header cycles from period to period. countDownJob is the only state these calls share, and it
 * keeps a single ticker running at a time.
 */
package com.lansanex.yiboapp.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.ViewCommunityPostHeaderBinding
import com.lansanex.yiboapp.entify.LotteryDownBean
import com.lansanex.yiboapp.extension.dp
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.httpRequest
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lottery header of a community post: the current period with the time left until betting on it
 * closes, and the numbers of the latest draw. When the time runs out both are fetched again. All work
 * runs in the given scope, so it stops with the screen.
 */
class CommunityPostHeader(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val binding: ViewCommunityPostHeaderBinding,
    private val lotteryData: LotteryData
) {
    /**
     * The running ticker, kept so a new countdown can cancel it; null until the first period
     * arrives.
     */
    private var countDownJob: Job? = null

    init {
        fetchCountDown()
        fetchLastResult()
    }

    private fun fetchCountDown() {
        lifecycleScope.launch {
            httpRequest { ManagerFactory.gameManager.fetchSingleLotteryCountdown(lotteryData.code) }
                .ifSuccess { response ->
                    val countDown = response.content
                    // A failed reply, missing content or empty period number shows the placeholder
                    // and starts no countdown, so this header fetches no further period.
                    if (!response.isSuccess || countDown == null || countDown.qiHao.isEmpty()) {
                        binding.LotteryQihao.text = "暂无期号"
                        return@ifSuccess
                    }
                    binding.LotteryQihao.text = "第${countDown.qiHao}期"
                    // Both times come from the same server reply, so the device clock plays no
                    // part in the length of the countdown.
                    startCountDown(countDown.activeTime - countDown.serverTime)
                }
                .ifError { binding.LotteryQihao.text = "获取期号失败" }
        }
    }

    private fun startCountDown(millis: Long) {
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            // Whole seconds, rounded down: 3,725,900 ms gives 3725 s, first shown as 01:02:05
            // (3725 / 3600 = 1, 3725 % 3600 = 125, 125 / 60 = 2, 125 % 60 = 5).
            var left = millis / 1000
            while (left > 0) {
                binding.LotteryCountDown.text = String.format(
                    Locale.CHINA, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60
                )
                delay(1000)
                left--
            }
            binding.LotteryCountDown.text = "00:00:00"
            // When the period closes, the next period and the draw that just ended are both
            // requested again.
            fetchCountDown()
            fetchLastResult()
        }
    }

    /**
     * A failed request or an unsuccessful reply leaves the numbers already shown in place.
     */
    private fun fetchLastResult() {
        lifecycleScope.launch {
            httpRequest { ManagerFactory.gameManager.fetchLastLotteryResultV2(lotteryData.code) }
                .ifSuccess { if (it.isSuccess) showLastResult(it) }
        }
    }

    /** A "?" marks a draw not out yet; then the newest complete draw of the history is shown. */
    private fun showLastResult(result: LotteryDownBean) {
        // If last is "3,?,?", the first complete history entry is shown. If there is none, haoMa
        // is empty and the result area is hidden.
        val haoMa = if (!result.last.haoMa.contains("?")) result.last.haoMa
        else result.history.firstOrNull { !it.haoMa.contains("?") }?.haoMa.orEmpty()
        // Cleared first, so a refresh replaces the old cells instead of adding to them.
        binding.linearLastNumbers.removeAllViews()
        binding.openResultLayout.visibility = if (haoMa.isEmpty()) View.GONE else View.VISIBLE
        // Blank pieces are dropped, so "3,8,,1" gives three cells: 3, 8 and 1.
        haoMa.split(",").filter { it.isNotBlank() }.forEach { number ->
            binding.linearLastNumbers.addView(TextView(binding.root.context).apply {
                text = number.trim()
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.RED)
            }, LinearLayout.LayoutParams(24.dp, 24.dp).apply { marginEnd = 4.dp })
        }
    }
}
