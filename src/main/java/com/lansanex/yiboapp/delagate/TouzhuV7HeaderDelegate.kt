/*
 * Drives the header of the V7 betting screen: the lottery name and switcher, the current period
 * with its countdown to close, and the latest draw numbers. Two coroutine requests on the
 * lifecycle scope feed two chains of CountDownTimers. The bet chain refetches the countdown each
 * time its timer ends. The draw chain refetches the result when the next draw is due, or every 3s
 * while the draw still holds "?". Shared retry counters and timers are reset by clearHeaderState,
 * which must run before switching lottery so stale timers do not fetch for the old code.
 */
package com.lansanex.yiboapp.delagate

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.V7OpenResultLotteryBallAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ViewTouzhuV7HeaderBinding
import com.lansanex.yiboapp.entify.CountDown
import com.lansanex.yiboapp.entify.LotteryDownBean
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.extension.getTAG
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.touzhu.v7.TouzhuV7Activity
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.ui.BetMenuPopupWindow
import com.lansanex.yiboapp.ui.LotteryGameSwitchPopupWindow
import com.lansanex.yiboapp.views.CountDownDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Owns the header views of one lottery at a time. The host reacts through headerCallBack to
 * period, bet-state and result changes, and to a lottery picked in the switcher.
 */
class TouzhuV7HeaderDelegate(
    private val activity: TouzhuV7Activity,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val binding: ViewTouzhuV7HeaderBinding,
    internal var lotteryData: LotteryData,
    private val headerCallBack: TouzhuV7HeaderCallBack
) {
    /**
     * Counts down to the current period's close, or to its reopening while closed; when it
     * finishes it refetches the countdown.
     */
    private var betTimer: CountDownTimer? = null
    /**
     * Counts down to the next draw's activeTime plus 2s, then refetches the draw; set to null
     * after a result request error so updateBetTimer knows to retry.
     */
    private var openResultTimer: CountDownTimer? = null
    /**
     * Passed to the switcher popup and replaced with the value it reports when the user picks
     * another lottery.
     */
    private var isSelectedDpc = false
    /**
     * Kept so a new period-closed dialog dismisses the previous one instead of stacking.
     */
    private var periodChangeDialog: CountDownDialog? = null
    /**
     * Counts draw fetches that came back with "?" numbers, or that failed; reset to 0 once real
     * numbers arrive.
     */
    private var retryFetchOpenResultTimes = 0

    /** 当前期号截止，重试获取倒计时，重试间隔 3s，最大重试次数 5 */
    private var retryBetTimerTimer: CountDownTimer? = null
    /**
     * Failed countdown fetches in a row; reset on any valid countdown or by tapping the retry
     * text.
     */
    private var retryBetTimerTimes = 0

    /** 开奖结果与当前期号号码不匹配，两次重试间隔 3s，最大重试次数 5 */
    private var retryFetchOpenResultTimer: CountDownTimer? = null

    /**
     * Runs at construction so the header shows data right away, without waiting for a call from
     * the host.
     */
    init {
        initView()
        fetchData()
    }

    /**
     * Starts two independent coroutines, so the period and the draw result may arrive in either
     * order.
     */
    fun fetchData() {
        fetchBetTimer()
        fetchLastOpenResult()
    }

    /**
     * Cancels the old lottery's timers and drops its ball adapter before rebinding, so nothing
     * from the previous code keeps ticking or animating.
     */
    fun updateLotteryData(lotteryData: LotteryData) {
        this.lotteryData = lotteryData
        clearHeaderState()
        initView()
        fetchData()
    }

    /**
     * Rebinding listeners on each call replaces the old ones, so calling this again from
     * updateLotteryData does not stack handlers.
     */
    private fun initView() {
        binding.openResultClickLayout.setOnClickListener {
            activity.selectTabAt(1)
        }
        binding.currentLotteryName.text = lotteryData.name
        listOf(
            binding.currentLotteryName,
            binding.currentLotteryNameExpandIcon,
            binding.currentLotteryPeriod
        ).forEach {
            // The name, the arrow and the period all open the same switcher; the arrow is flipped
            // while the popup is shown and restored on dismiss.
            it.setOnClickListener {
                binding.currentLotteryNameExpandIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity, R.drawable.v7_ic_unexpand_lottery
                    )
                )
                LotteryGameSwitchPopupWindow(
                    activity,
                    lotteryData,
                    isSelectedDpc,
                    { lotteryData, isSelectedDpc ->
                        if (lotteryData.code != this.lotteryData.code) {
                            // Picking the lottery that is already shown does nothing; only a
                            // different code clears state and notifies the host.
                            this.isSelectedDpc = isSelectedDpc
                            clearHeaderState()
                            headerCallBack.onChangeLotteryData(lotteryData)
                        }
                    }).apply {
                    setOnDismissListener {
                        binding.currentLotteryNameExpandIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity, R.drawable.v7_ic_expand_lottery
                            )
                        )
                    }
                }.showAsDropDown(binding.currentLotteryPeriod, 0, 4.getDp())
            }
        }
        // The size in UTF-8 bytes picks the text size, so a CJK character counts as 3. Six
        // characters are 18 bytes, giving 18f; eight are 24, giving 15f; more give 12f. A value of
        // 18 falls in the first range, because when takes the first match.
        binding.currentLotteryName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, when (lotteryData.name.toByteArray().size) {
            in 0..18 -> 18f
            in 18..24 -> 15f
            else -> 12f
        })
        binding.backIcon.setOnClickListener { activity.onBackPressed() }
        binding.menuIcon.setOnClickListener { BetMenuPopupWindow(binding.root.context, lotteryData, lifecycleScope).showAsDropDown(binding.menuIcon, 0,-8) }
    }

    /**
     * The bet countdown is stopped and the dialog is shown before the period text is overwritten.
     * Both placeholder period texts set here contain the substring that showPeriodChangeDialog
     * rejects, so only the first failure after a real period shows the dialog.
     */
    private fun handleBetFetchError() {
        betTimer?.cancel()
        showPeriodChangeDialog()
        binding.betState.text = "获取中"
        retryBetTimerTimes++
        retryBetTimerTimer?.cancel()
        // Failures 1 to 5 each schedule a 3000 ms retry, ticking every 1000 ms and showing a red
        // clock. The sixth failure schedules nothing and falls through to the tap-to-retry state
        // below.
        if (retryBetTimerTimes <= RETRY_FETCH_BET_TIME_MAX_TIMES) {
            retryBetTimerTimer = object :
                CountDownTimer(RETRY_FETCH_BET_TIME_INTERVAL_SECONDS * 1.seconds.inWholeMilliseconds, 1.seconds.inWholeMilliseconds) {
                override fun onFinish() {
                    fetchBetTimer()
                }

                override fun onTick(millisUntilFinished: Long) {
                    setBetTimeClock(
                        millisUntilFinished,
                        Color.RED
                    )
                }
            }.also { it.start() }
        }
        binding.currentLotteryPeriod.text =
            if (retryBetTimerTimes > RETRY_FETCH_BET_TIME_MAX_TIMES) {
                binding.betState.text = "获取失败\n点击重试"
                // Tapping resets the counter so the user gets five more automatic retries. The
                // listener then removes itself so a second tap cannot start a parallel fetch.
                binding.betState.setOnClickListener {
                    retryBetTimerTimes = 0
                    fetchBetTimer()
                    binding.betState.setOnClickListener(null)
                }
                setBetTimeClock(0, Color.RED)
                "无法获取当前期号"
            } else {
                "正在获取当前期号"
            }
    }

    /**
     * 获取当前期号和截止时间
     */
    internal fun fetchBetTimer() {
        lifecycleScope.launch {
            when (val result =
                httpRequest { ManagerFactory.gameManager.fetchSingleLotteryCountdown(lotteryData.code) }) {
                is HttpResult.Success -> {
                    val response = result.data
                    if (response.isSuccess) {
                        val countDown = response.content
                        // Because && binds tighter than ||, this rejects a null body or an empty
                        // qiHao, or a countdown whose serverTime and activeTime are both 0.
                        if (countDown == null || countDown.qiHao.isNullOrEmpty() || countDown.serverTime == 0L && countDown.activeTime == 0L) {
                            handleBetFetchError()
                            return@launch
                        }
                        retryBetTimerTimes = 0
                        val periodStr = "${countDown.qiHao}期"
                        // The tag holds the lottery code whose period is on screen. After the
                        // first load or a lottery switch it does not match the code yet, so a new
                        // period only triggers the dialog within the same lottery.
                        if (binding.currentLotteryPeriod.text.toString() != periodStr) {
                            // 当前期数与上次获取期数不一致，弹截止提示 Dialog
                            if (binding.currentLotteryPeriod.tag == lotteryData.code) {
                                showPeriodChangeDialog()
                            }
                            binding.currentLotteryPeriod.text = periodStr
                            headerCallBack.onPeriodChange(countDown.qiHao)
                        }
                        binding.currentLotteryPeriod.tag = lotteryData.code
                        updateBetTimer(countDown, response.isNative_fenpang_bet_switch)
                    } else {
                        // A non-success body may mean an expired session, so the activity checks
                        // the code before the retry path runs.
                        activity.checkSessionValidity(response.code)
                        handleBetFetchError()
                    }
                }

                is HttpResult.Error -> {
                    handleBetFetchError()
                }

                else -> {}
            }
        }
    }

    internal fun setBetTimeClock(milliLeft: Long, color: Int) {
        // Whole seconds plus one while time is left, so the clock never shows 0 before the end.
        // For example, 2500 ms gives 3, shown as 00:00:03, and 3600500 ms gives 3601, shown as
        // 01:00:01.
        val time = (milliLeft / 1000).seconds.inWholeSeconds + (if (milliLeft > 0) 1 else 0)
        binding.timeHour.text = String.format(Locale.CHINA, "%02d", time / 3600)
        binding.timeMin.text = String.format(Locale.CHINA, "%02d", time % 3600 / 60)
        binding.timeSec.text = String.format(Locale.CHINA, "%02d", time % 3600 % 60)
        binding.timeHour.setTextColor(color)
        binding.timeMin.setTextColor(color)
        binding.timeSec.setTextColor(color)
    }

    /**
     * The native fenpang switch means open, with millis left at activeTime - serverTime. A
     * positive diffs means closed for diffs ms. Otherwise the last ago seconds before activeTime
     * are closed. For example, a 90000 ms gap with ago 30 is open for 60000 ms, while a 20000 ms
     * gap is closed for 20000 ms.
     */
    private fun updateBetTimer(countDown: CountDown, isNativeFenpangBet: Boolean) {
        var millis = countDown.activeTime - countDown.serverTime
        val ago = lotteryData.ago.toInt() * 1000
        var isOpen: Boolean
        if (isNativeFenpangBet) {
            isOpen = true
        } else if (countDown.diffs > 0) {
            isOpen = false
            millis = countDown.diffs
        } else {
            isOpen = millis > ago
            if (isOpen) {
                millis -= ago
            }
        }
        headerCallBack.onBetStateChange(isOpen)
        binding.betState.text = if (isOpen) "投注中" else "封盘中"
        // Only one bet countdown may run; without the cancel, an old timer would still fire
        // fetchBetTimer.
        betTimer?.cancel()
        betTimer = object : CountDownTimer(millis, 1.seconds.inWholeMilliseconds) {
            override fun onFinish() {
                fetchBetTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
                setBetTimeClock(millisUntilFinished, if (isOpen) Color.BLACK else Color.RED)
            }
        }.also { it.start() }
        // 开奖时如果有网络问题，导致获取开奖数据失败，倒计时结束后尝试重新获取
        if (openResultTimer == null && retryFetchOpenResultTimes > 0) {
            fetchLastOpenResult()
        }
    }


    /**
     * 获取最新开奖结果
     */
    fun fetchLastOpenResult() {
        lifecycleScope.launch {
            when (val result =
                httpRequest { ManagerFactory.gameManager.fetchLastLotteryResultV2(lotteryData.code) }) {
                is HttpResult.Success -> {
                    val response = result.data
                    if (response.isSuccess) {
                        updateLastOpenResult(response)
                    } else {
                        // A non-success result stops the pending draw refresh without counting a
                        // retry.
                        openResultTimer?.cancel()
                    }
                }

                is HttpResult.Error -> {
                    openResultTimer?.cancel()
                    openResultTimer = null
                    retryFetchOpenResultTimes++
                }

                else -> {}
            }
        }
    }

    /**
     * A "?" in the latest numbers means that draw has not been published. The header then shows
     * the newest history entry without "?" and polls every 3s until the real numbers arrive.
     */
    private fun updateLastOpenResult(openResult: LotteryDownBean) {
        var displayPeriod = openResult.last.qiHao
        var displayMsg = openResult.last.haoMa
        if (displayMsg.contains("?")) {
            val lastNormalResult =
                openResult.history.firstOrNull { !it.haoMa.contains("?") }
            displayPeriod = lastNormalResult?.qiHao ?: displayPeriod
            displayMsg = lastNormalResult?.haoMa ?: ""
            // Retries while the counter is at most 5. Past that it stops polling and nulls
            // openResultTimer, so the next bet-timer refresh can start again.
            if (retryFetchOpenResultTimes <= RETRY_FETCH_OPEN_RESULT_MAX_TIMES) {
                retryFetchOpenResultTimer?.cancel()
                retryFetchOpenResultTimer = object :
                    CountDownTimer(RETRY_FETCH_OPEN_RESULT_INTERVAL_SECONDS * 1.seconds.inWholeMilliseconds, 1.seconds.inWholeMilliseconds) {
                    override fun onFinish() {
                        fetchLastOpenResult()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                    }
                }.also { it.start() }
                retryFetchOpenResultTimes++
            } else {
                retryFetchOpenResultTimes = RETRY_FETCH_BET_TIME_INTERVAL_SECONDS
                openResultTimer = null
                return
            }
        } else {
            // Real numbers: notify the host and schedule the next refresh for the following draw.
            headerCallBack.onUpdateOpenResult()
            retryFetchOpenResultTimes = 0
            updateLastOpenResultTimer(openResult)
        }
        // Only the last 4 characters of the period are kept, so "123456789" shows as "6789期".
        binding.lastOpenResultPeriod.text = displayPeriod.takeLast(SHORT_PERIOD_LENGTH) + "期"
        // The message view shows when no numbers are known, and the number views show otherwise.
        binding.lastOpenResultPeriodMsg.isVisible = displayMsg.isEmpty()
        binding.lastOpenResultInfoFlow.isVisible = displayMsg.isNotEmpty()
        if (displayMsg.isNotEmpty()) {
            val resultList = displayMsg.split(",").toMutableList()
            val lotteryType = LotteryType.parseCpCode(openResult.lotType.toString())

            val itemWidth = if (lotteryType.isLhc) {
                binding.lastOpenResultInfoFlow.isVisible = false
                // Puts "+" before the last number, so 7 numbers become 8 items. The width is
                // min(28dp, width/8) plus half of that divided by 8. For example, a width of 560
                // px with 28dp at 84 px gives 70 + 4 = 74.
                resultList.add(resultList.size - 1, "+")
                val w = minOf(28.getDp(), binding.lastOpenResultRecyclerView.width / resultList.size)
                w + (w / 2) / resultList.size
            } else {
                28.getDp()
            }
            val openResultExtraInfo = lotteryType.getOpenResultExtraInfo(resultList)
            binding.lastOpenResultInfoFlow.isVisible =
                lotteryType !in listOf(LotteryType.LHC, LotteryType.PK10, LotteryType.PK6)
            if (binding.lastOpenResultInfoFlow.isVisible) {
                binding.openResultInfoSum.isVisible = lotteryType != LotteryType.PC_EGG
                if (lotteryType == LotteryType.PC_EGG) {
                    // 加法
                    for (i in 1..resultList.size step 2) {
                        resultList.add(i, "+")
                    }
                    resultList.add("=")
                    resultList.add(openResultExtraInfo.sum)
                }
            }

            // No adapter means a first load or a load after clearHeaderState, so it is built with
            // no animation. Otherwise the balls update in place and the summary fades out and back
            // in.
            if (binding.lastOpenResultRecyclerView.adapter == null) { // 首次加载
                binding.openResultInfoSum.text = openResultExtraInfo.sum
                binding.openResultInfoBigSmall.text = openResultExtraInfo.bigSmall
                binding.openResultInfoSingleDouble.text = openResultExtraInfo.singleDouble
                binding.lastOpenResultRecyclerView.layoutManager =
                    if (lotteryType.isNeedFillWidth) GridLayoutManager(
                        binding.lastOpenResultRecyclerView.context, resultList.size
                    ) else LinearLayoutManager(
                        binding.lastOpenResultRecyclerView.context, RecyclerView.HORIZONTAL, false
                    )

                // The current time with only the year replaced by the draw's year.
                val openTime =
                    Calendar.getInstance().apply { set(Calendar.YEAR, openResult.last.year) }.timeInMillis
                binding.lastOpenResultRecyclerView.adapter =
                    V7OpenResultLotteryBallAdapter(resultList, lotteryType, openTime, itemWidth)
            } else {
                (binding.lastOpenResultRecyclerView.adapter as? V7OpenResultLotteryBallAdapter)
                    ?.updateOpenNumberLotteryBall(resultList) { lotIndex ->
                        if (lotIndex == 0) {
                            // The summary fades out over 400 ms when the first ball starts.
                            startAlphaAnimator(400, binding, 1f, 0f)
                        }
                        if (lotIndex == resultList.lastIndex) {
                            // Waits 2000 - 240 = 1760 ms after the last ball starts, then sets the
                            // new summary and fades it back in.
                            delay((2000 - 400 * 0.6).toLong())
                            binding.openResultInfoSum.text = openResultExtraInfo.sum
                            binding.openResultInfoBigSmall.text = openResultExtraInfo.bigSmall
                            binding.openResultInfoSingleDouble.text =
                                openResultExtraInfo.singleDouble
                            startAlphaAnimator(400, binding, 0f, 1f)
                        }
                    }
            }
        }
    }

    /**
     * Fades the sum, big-small and single-double texts together from startAlpha to endAlpha.
     */
    private fun startAlphaAnimator(
        duration: Long,
        binding: ViewTouzhuV7HeaderBinding,
        startAlpha: Float,
        endAlpha: Float
    ) {
        ValueAnimator.ofFloat(startAlpha, endAlpha).run {
            this.duration = duration
            addUpdateListener {
                val alpha = this.animatedValue as Float
                binding.openResultInfoSum.alpha = alpha
                binding.openResultInfoBigSmall.alpha = alpha
                binding.openResultInfoSingleDouble.alpha = alpha
            }
            start()
        }
    }

    /**
     * 开奖后直到下次开奖更新开奖结果
     */
    private fun updateLastOpenResultTimer(openResult: LotteryDownBean) {
        // The gap is current activeTime minus serverTime. Zero or negative becomes 3000 ms, then
        // 2000 ms are added so the draw is likely posted. For example, 12:05:00 against 12:04:30
        // gives 32000 ms.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        try {
            openResultTimer?.cancel()
            val millisInFuture =
                ((sdf.parse(openResult.current.activeTime)?.time
                    ?: 0L) - (sdf.parse(openResult.current.serverTime)?.time ?: 0L)).let {
                    if (it <= 0) 3.seconds.inWholeMilliseconds else it
                } + 2.seconds.inWholeMilliseconds
            openResultTimer = object :
                CountDownTimer(millisInFuture, 1.seconds.inWholeMilliseconds) {
                override fun onFinish() {
                    fetchLastOpenResult()
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }.also { it.start() }
        } catch (ex: Exception) {
            Log.d(getTAG(), "updateLastOpenResultTimer: $ex")
        }
    }

    /**
     * Cancels the bet, draw-refresh and draw-retry timers and drops the adapter, so the next
     * result rebuilds the ball list. The period text, its tag and retryBetTimerTimer are left as
     * they are.
     */
    fun clearHeaderState() {
        retryFetchOpenResultTimes = 0
        binding.lastOpenResultRecyclerView.adapter = null
        betTimer?.cancel()
        openResultTimer?.cancel()
        retryFetchOpenResultTimer?.cancel()
    }

    private fun showPeriodChangeDialog() {
        val period = binding.currentLotteryPeriod.text.toString()
        // Nothing is shown before a real period is on screen, or while a placeholder period text
        // is shown.
        if (period.isEmpty() || period.contains("获取当前期号")) return
        YiboPreference.instance(activity).isWarmRemind
        periodChangeDialog?.dismiss()
        periodChangeDialog = CountDownDialog(activity).apply {
            binding.content.text = "${period}期已截止\n投注时请注意期号"
            show()
        }
    }

    companion object {
        /**
         * Number of trailing characters of a period kept in the last-result label.
         */
        const val SHORT_PERIOD_LENGTH = 4 // 简化期号长度
        /**
         * Seconds between automatic countdown retries.
         */
        const val RETRY_FETCH_BET_TIME_INTERVAL_SECONDS = 3 // 截止后获取倒计时时重试间隔
        /**
         * Automatic countdown retries before the header asks the user to tap.
         */
        const val RETRY_FETCH_BET_TIME_MAX_TIMES = 5 // 截止后获取倒计时时最大重试次数
        /**
         * Seconds between draw fetches while the latest numbers hold "?".
         */
        const val RETRY_FETCH_OPEN_RESULT_INTERVAL_SECONDS = 3 // 开奖后获取开奖结果重试间隔
        /**
         * Draw polls allowed before giving up until the next period change.
         */
        const val RETRY_FETCH_OPEN_RESULT_MAX_TIMES = 5 // 开奖后获取开奖结果最大重试次数
    }
}
