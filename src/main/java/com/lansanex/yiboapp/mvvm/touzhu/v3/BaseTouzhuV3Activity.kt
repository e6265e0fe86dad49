/*
 * Base screen for lottery betting: it loads a lottery's plays, tracks the current period and its
 * countdown, and posts bets, leaving the on-screen updates to subclasses. `initParams` reads the
 * intent, then starts `syncLotteryPlays`, which fills `lotteryData` and selects a default play
 * before `onGetLotteryPlays` runs. `updateCurrentQihaoCountDown` takes a server countdown and
 * either starts the betting timer or closes betting. There are two bet paths: the cart path
 * (`fetchJianJinToken`, then `wrapBets`, then `postJiangjinBets`) and the odds path
 * (`onPeilvBet`). Network calls run in `lifecycleScope`, so they stop when the activity is
 * destroyed.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.content.Intent
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.KaijianListActivity
import com.lansanex.yiboapp.activity.LongLonngActivity
import com.lansanex.yiboapp.activity.RecordsActivityNew
import com.lansanex.yiboapp.activity.V7AppSettingActivity
import com.lansanex.yiboapp.activity.V7KefuActivity
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.TouzhuInfo
import com.lansanex.yiboapp.data.UpdateListener
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.CountDown
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.entify.WinLostWraper
import com.lansanex.yiboapp.interfaces.RuleSelectCallback
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.hideLoading
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.showLoading
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.ChatRoomUtils
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.NoticeDialog
import com.lansanex.yiboapp.views.SimpleSelectDialog
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import com.lansanex.yiboapp.views.floatball.FloatBallManager
import com.lansanex.yiboapp.views.floatball.floatball.FloatBallCfg
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

abstract class BaseTouzhuV3Activity : BaseActivityKotlin(),
    UpdateListener {
    internal val userManager = ManagerFactory.getUserManager()
    internal val gameManager = ManagerFactory.getGameManager()
    protected val config: SysConfig = UsualMethod.getConfigFromJson(this)
    protected var chatRoomUtils: ChatRoomUtils? = null
    protected var cpVersion = ""
    /**
     * Set from each server countdown. It becomes a placeholder when the countdown fetch fails, and
     * it is used to build the odds bet payload.
     */
    protected var currentQihao            //current working period
            : String = ""
    /**
     * Taken from the first sub-play when plays sync, then replaced by the server's bonusOdds (or
     * the sub-play's own minimum) whenever a rule is picked.
     */
    protected var minBounds = 0f // 最小赔率
    /**
     * Held in seconds: it is multiplied by 1000 before being compared with the millisecond
     * countdown. It falls back to 0 when the lottery data has no value.
     */
    protected var ago = 0                //下注截止提前时间
    protected var isPeilvVersion = false // Should App use Peilv new UI
    /**
     * Holds at most one pending reload of the last draw result; `handleAcqureLastResult` cancels
     * it before it schedules another.
     */
    protected var jobLastResult //获取最近一期开奖结果定时器
            : Job? = null
    protected var jobFengpangCountdown //封盘
            : Job? = null
    /**
     * Cancelled before each new period is applied, so two countdowns never run for different
     * periods.
     */
    protected var touzhuCountdownTimer: CountDownTimer? = null
    private var mFloatballManager: FloatBallManager? = null //浮球管理器
    protected var ccd //提示窗
            : V7CustomConfirmDialog? = null
    protected var lhcSelect = false

    /**
     * Important Data Config from API
     */
    internal var lotteryData = LotteryData()
    /**
     * Default to empty items until the first sync picks the first rule and sub-rule. Rule
     * selection replaces them later.
     */
    protected var selectedPlay = PlayItem()
    protected var selectedSubplay = SubPlayItem()
    /**
     * Reset to true on every successful play sync.
     */
    protected var firstInto = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `mFloatballManager` stays null unless both chat switches are on, so these show and hide
        // calls do nothing otherwise.
        mFloatballManager?.show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFloatballManager?.hide()
    }


    /**
     * Order matters: the intent extras are read first, so `cpVersion` and `isPeilvVersion` are set
     * before the asynchronous play sync can finish. An empty or missing "cpVersion" falls back to
     * the stored game version. With no "gameCode" extra, no plays are loaded at all. The notice is
     * fetched on every call.
     */
    protected open fun initParams() {
        isPeilvVersion = intent.getBooleanExtra("isPeilvVersion", false)
        cpVersion = intent.getStringExtra("cpVersion").ifNullOrEmpty {
            YiboPreference.instance(this).gameVersion
        }
        intent.getStringExtra("gameCode").orEmpty().apply {
            if (isNotEmpty()) {
                syncLotteryPlays(this)
            }
        }

        //add chat room
        if (isOn(config.onoff_chat) && isOn(config.chat_icon_in_betpage_switch)) {
            initFloatBall()
        }
        fetchLotteryNotice()
    }

    private fun initFloatBall() {
        val cfg = FloatBallCfg(
            this, ConvertUtils.dp2px(60f),
            ContextCompat.getDrawable(this, R.drawable.icon_chat_room_mormal),
            FloatBallCfg.Gravity.RIGHT_CENTER
        )
        // Keeps the ball fully visible instead of tucking half of it away. Tapping the ball opens
        // the chat room; child clicks are ignored.
        cfg.setHideHalfLater(false)
        mFloatballManager = FloatBallManager(this, cfg)
        mFloatballManager?.let {
            it.setOnFloatBallClickListener(object : FloatBallManager.OnFloatBallClickListener {
                override fun onFloatBallClick() {
                    ManagerFactory.getRoutesManager().openChatRoom(this@BaseTouzhuV3Activity)
                }

                override fun onChildClick(str: String, postion: Int) {
                }
            })
        }
    }

    private fun fetchLotteryNotice() {
        // The notice dialog appears only when the request succeeds and returns non-empty content.
        // Failures are dropped silently, with no toast.
        lifecycleScope.launch {
            when (val result = httpRequest { fetchLotteryNoticeResult() }) {
                is HttpResult.Success -> {
                    if (!result.data!!.content.isNullOrEmpty()) {
                        NoticeDialog(
                            this@BaseTouzhuV3Activity, "彩票公告", result.data!!.content
                        ).apply {
                            hideButtonPostpone()
                            show()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    abstract fun fetchKaiJianResult(bianHao: String)
    abstract fun onGetLotteryPlays()
    abstract fun refreshFragmentOnRuleSelected(palyNameShowInView: String)
    abstract fun setFengPaningOperation(currentQihao: String, duration: Int)
    abstract fun startTouzhuCountdown(duration: Long, currentQihao: String)
    abstract fun doAfterJiangjinBetSuccess()
    abstract fun doAfterPeilvBetSuccess()
    abstract fun updateFragmentQihao(qiHao: String)
    abstract fun updateTouzhuDeadline(deadlineString: String)

    /**
     * On success, `lotteryData` is replaced and normalized first, so `onGetLotteryPlays` sees
     * default selections and a non-null code and name. On a server-side failure, the response code
     * is passed to `checkSessionValidity`; a transport error only shows a toast.
     */
    protected fun syncLotteryPlays(lotteryCode: String) {
        lifecycleScope.launch {
            when (val result = httpRequest { fetchLotteryPlaysResult(lotteryCode) }) {
                is HttpResult.Success -> {
                    when (result.data!!.isSuccess) {
                        true -> {
                            lotteryData = result.data!!.content!!
                            updateLotteryConstants(lotteryData)
                            updateTitle(lotteryData.name)
                            onGetLotteryPlays()
                        }
                        else -> {
                            showToast(result.data!!.msg.ifNullOrEmpty { "同步玩法失败" })
                            checkSessionValidity(result.data?.code)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast(result.message.ifNullOrEmpty { "同步玩法失败" })
                }
            }
        }

    }

    abstract fun updateTitle(title: String)

    /**
     * Null strings are replaced with "" and a null `ago` with 0. Later code, such as the bet lines
     * in `wrapBets` and the `ago * 1000` math, then never sees null. If there are no rules, the
     * previous `selectedPlay` and `selectedSubplay` are kept and only a toast is shown.
     */
    private fun updateLotteryConstants(lotteryData: LotteryData?) {
        if (lotteryData == null) return
        if (lotteryData.czCode.isNullOrEmpty()) lotteryData.czCode = ""
        if (lotteryData.newCzCode.isNullOrEmpty()) lotteryData.newCzCode = ""
        if (lotteryData.code.isNullOrEmpty()) lotteryData.code = ""
        if (lotteryData.name.isNullOrEmpty()) lotteryData.name = ""
        if (lotteryData.ago == null) lotteryData.ago = 0
        ago = lotteryData.ago ?: 0
        firstInto = true
        //设置默认选中第一级玩法
        if (lotteryData.rules != null && lotteryData.rules.isNotEmpty()) {
            selectedPlay = lotteryData.rules[0]
            if (selectedPlay.rules != null && selectedPlay.rules.isNotEmpty()) {
                selectedSubplay = selectedPlay.rules[0]
                minBounds = selectedSubplay.minBonusOdds
            }
        } else {
            showToast("没有玩法，请检查平台是否开启玩法")
        }
    }

    internal fun fetchLotteryCountdown(cpCode: String) {
        lifecycleScope.launch {
            // The lambda runs only on failure. It replaces the period with a placeholder, stops
            // the running timer, and shows a deadline line reading "停止下注", so the user sees that
            // betting is closed.
            fetchLotteryCountdown(cpCode, { msg ->
                showToast(msg)
                currentQihao = "???????"
                touzhuCountdownTimer?.cancel()
                val info = getString(R.string.kaijian_deadline_format).format(currentQihao, "停止下注")
                updateTouzhuDeadline(info)
            })
        }
    }

    /**
     * duration is the gap, in milliseconds, between the period's activeTime and the server time;
     * `abs` keeps it non-negative. When `native_fenpang_bet_switch` is on, the full gap is counted
     * down. Otherwise the lead time `ago` is taken off first. Example: activeTime 100000,
     * serverTime 40000 and ago 10 give a duration of 60000 and a 50000 ms countdown. With a
     * duration of 8000, betting is closed instead, with 8 seconds passed on.
     */
    internal fun updateCurrentQihaoCountDown(countDown: CountDown) {
        // 投注期号
        val currentServerTime = countDown.serverTime
        val duration = Math.abs(countDown.activeTime - currentServerTime)
        currentQihao = countDown.qiHao
        updateFragmentQihao(currentQihao)
        touzhuCountdownTimer?.cancel()
        if (isOn(config.native_fenpang_bet_switch)) {
            startTouzhuCountdown(duration, currentQihao)
        } else {
            if (duration > ago * 1000) {
                startTouzhuCountdown(duration - ago * 1000, currentQihao)
            } else if (!isOn(config.native_fenpang_bet_switch)) {
                setFengPaningOperation(currentQihao, (duration / 1000).toInt())
            } else {
                startTouzhuCountdown(duration, currentQihao)
            }
        }
    }

    /**
     * First step of the cart bet: the token returned in content is combined with the stored cart
     * orders. The post is sent only when `wrapBets` returns a non-empty string.
     */
    protected fun fetchJianJinToken() {
        lifecycleScope.launch {
            when (val result = httpRequest { fetchJianJinTokenResult() }) {
                is HttpResult.Success -> {
                    when (result.data!!.isSuccess) {
                        true -> wrapBets(result.data!!.content)?.apply {
                            if (isNotEmpty()) {
                                postJiangjinBets(this)
                            }
                        }
                        else -> {
                            showToast(result.data!!.msg.ifNullOrEmpty { getString(R.string.dobets_token_fail) })
                            checkSessionValidity(result.data?.code)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast(R.string.dobets_token_fail)
                }
            }
        }

    }

    /**
     * Each cart order becomes one pipe-joined line: lottery code, sub-play code, converted mode,
     * multiplier and numbers. For example, code A with sub-play B, mode M, multiplier 2 and
     * numbers 1,2 gives "A|B|M'|2|1,2", where M' is M after `convertPostMode`. Returns null after
     * a toast when the cart is empty or building the JSON throws.
     */
    private fun wrapBets(token: String): String? {
        val cartOrders: List<OrderDataInfo>? = DatabaseUtils.getInstance(this).getCartOrders()
        if (!cartOrders.isNullOrEmpty()) {
            try {
                val bets = JSONArray()
                for (data in cartOrders) {
                    bets.put(
                        "${lotteryData.code}|${data.subPlayCode}|${
                            UsualMethod.convertPostMode(
                                data.mode
                            )
                        }|${data.beishu}|${data.numbers}"
                    )
                }
                return JSONObject().apply {
                    put("lotCode", lotteryData.code)
                    // Sent empty; the period is not included in this payload.
                    put("qiHao", "")
                    put("token", token)
                    put("bets", bets)
                }.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("注单信息有误，请重新下注")
            }
        } else {
            showToast(R.string.noorder_please_touzhu_first)
        }
        return null
    }

    /**
     * Unlike the other requests here, a transport error whose message mentions "登陆超时" sends the
     * user to log in again.
     */
    private fun postJiangjinBets(data: String) {
        lifecycleScope.launch {
            when (val result = httpRequest { postJianJinBetsResult(data) }) {
                is HttpResult.Success -> {
                    when (result.data!!.isSuccess) {
                        true -> {
                            showToast(R.string.dobets_success)
                            doAfterJiangjinBetSuccess()
                        }
                        else -> {
                            showToast(result.data?.msg.ifNullOrEmpty { "下注时出现错误，请重新下注" })
                            checkSessionValidity(result.data?.code)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast(result.message.ifNullOrEmpty { "下注时出现错误，请重新下注" })
                    if (result.message.contains("登陆超时")) {
                        UsualMethod.loginWhenSessionInvalid(this@BaseTouzhuV3Activity)
                    }
                }
            }
        }

    }

    /**
     * The second argument is 1 for six-mark lotteries and 0 for all others.
     */
    protected fun openTouzhuRecord(cpBianma: String) {
        RecordsActivityNew.createIntent(
            this,
            lotteryData.name,
            if (UsualMethod.isSixMark(this, cpBianma)) 1 else 0,
            cpBianma
        )
    }

    companion object {
        const val MAX_MONEY_WEISHU = 7
    }

    /**
     * Passed to rule pickers. A null play or sub-play is ignored, and a play whose open status is
     * off only shows a toast, so the current selection stays.
     */
    inner class RuleSelectListener : RuleSelectCallback {
        override fun onRuleCallback(playItem: PlayItem?, item: SubPlayItem?, playId: Long) {
            if (playItem != null && item != null) {
                if (playItem.isOpenStatus) {
                    fetchPlayID(playItem, item, playId)
                } else {
                    showToast(R.string.play_disable_from_web)
                }
            }

        }

    }

    /**
     * The trend-chart entry is inserted before the last three array entries when the trend switch
     * is on. The `when` below matches the displayed strings literally, so an array entry that does
     * not equal one of these labels does nothing when tapped.
     */
    protected fun showTouZhuMoreMenu(anchorRid: Int) {
        val arrayTouzhu = resources.getStringArray(R.array.touzhu_more_array)
        val itemsTouzhu = arrayTouzhu.toMutableList()
        if (isOn(config.show_lottery_trend)) {
            itemsTouzhu.add(arrayTouzhu.size - 3, "走势图")
        }
        val items = itemsTouzhu.map {
            SimpleSelectDialog.SimpleItem(it, false)
        }
        SimpleSelectDialog(this, "更多", items, anchorRid, object : SimpleSelectDialog.SimpleSelectListener {
            override fun onItemSelected(item: SimpleSelectDialog.SimpleItem) {
                when (item.itemName) {
                    "设置" -> V7AppSettingActivity.createIntent(this@BaseTouzhuV3Activity)
                    "历史开奖" -> KaijianListActivity.createIntent(
                        this@BaseTouzhuV3Activity,
                        lotteryData.name, lotteryData.code, lotteryData.czCode
                    )
                    "长龙" -> Intent(
                        this@BaseTouzhuV3Activity,
                        LongLonngActivity::class.java
                    ).apply {
                        putExtra("code", lotteryData.code) //ID
                        startActivity(this)
                    }
                    "今日盈亏" -> {
                        syncWinlost()
                    }
                    "投注记录" -> openTouzhuRecord(lotteryData.code)
                    "玩法说明" -> {

                        val url =
                            Urls.BASE_URL + "/mobile/v3/lottery_rules.do?lotCode=${lotteryData.code}&source=1"
                        ActiveDetailActivity.createIntent(this@BaseTouzhuV3Activity, "", "玩法说明", url)
                    }
                    "走势图" -> {
                        Intent(this@BaseTouzhuV3Activity, V7KefuActivity::class.java).apply {
                            putExtra(
                                "url",
                                Urls.BASE_URL + "/lottery/trendChart/index.do?lotCode=${lotteryData.code}"
                            )
                            putExtra("title", "走势图")
                            startActivity(this)
                        }
                    }
                }
            }

        }).show()
    }

    /**
     * Shows today's totals on success. On a server-side failure the response code is checked for
     * session validity; a transport error only shows a toast.
     */
    private fun syncWinlost() {
        lifecycleScope.launch {
            when (val result = httpRequest { syncWinlostResult() }) {
                is HttpResult.Success -> {
                    when (result.data!!.isSuccess) {
                        true -> {
                            showWinlostDialog(result.data)
                        }
                        else -> {
                            showToast(result.data?.msg.ifNullOrEmpty { getString(R.string.acquire_data_fail) })
                            checkSessionValidity(result.data?.code)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast(R.string.acquire_data_fail)
                }
            }

        }
    }

    /**
     * Shows three lines: bet amount, winnings and profit/loss, each followed by 元. When content is
     * null the body is empty. The dialog can only be closed with its button.
     */
    private fun showWinlostDialog(it: WinLostWraper?) {
        V7CustomConfirmDialog(this).apply {
            setContent(
                if (it?.content != null)
                    "今日消费:" + BigDecimal.valueOf(it.content!!.allBetAmount).toString() +
                            "元\n" + "今日中奖:" + BigDecimal.valueOf(it.content!!.allWinAmount).toString() + "元\n" + "今日盈亏:" + BigDecimal.valueOf(
                        it.content!!.yingkuiAmount
                    ).toString() + "元\n" else ""
            )
            setTitle("今日输赢")
            setRightButton("好的") { dismiss() }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()

        }

    }

    /**
     * Shown as a blocking dialog: "继续下注" only closes it, while "查看记录" opens this lottery's bet
     * records first and then closes it.
     */
    protected fun showAfterBetDialog() {
        V7CustomConfirmDialog(this).apply {
            setContent("下注成功！")
            setTitle("温馨提示")
            setRightButton("继续下注") { dismiss() }
            setLeftButton("查看记录") {
                openTouzhuRecord(lotteryData.code)
                dismiss()
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }

    }

    /**
     * Both bounds are inclusive. For example, with min 1 and max 1000, an amount of 0.5 returns
     * false with the "不能小于1.0元" message, and 1000 returns true with an empty message.
     */
    private fun moneyLimit(maxMoney: Float, minMoney: Float, money: Float): Pair<Boolean, String> {
        when {
            money < minMoney -> {
                return Pair(false, "投注金额不能小于${minMoney}元")
            }
            money > maxMoney -> {
                return Pair(false, "投注金额不能大于${maxMoney}元")
            }
        }
        return Pair(true, "")
    }


    /**
     * The new play and sub-play are stored after the odds request completes, whatever its outcome.
     * If the request fails or returns no data, minBounds falls back to the sub-play's own
     * minBonusOdds. The title shown is the play name when the play has exactly one sub-rule, and
     * the sub-play name otherwise.
     */
    private fun fetchPlayID(playItem: PlayItem, item: SubPlayItem, playId: Long) {
        lifecycleScope.launch {
            val result = httpRequest { fetchPlayIdResult(playId) }
            selectedPlay = playItem
            selectedSubplay = item
            minBounds = if (result is HttpResult.Success && result.data!!.data != null) {
                result.data!!.data.bonusOdds.toFloat()
            } else {
                item.minBonusOdds
            }
            refreshFragmentOnRuleSelected(
                if (playItem.rules.size == 1) selectedPlay.name else selectedSubplay.name
            )
        }
    }

    /**
     * Does nothing while the activity is in the background or after the user has ticked "不再提示",
     * which clears the preference for all later calls. Any earlier dialog is dismissed first and
     * the new one is kept in `ccd`, so at most one of these notices is open.
     */
    internal fun showTouzhuFengpangDialog(currentQihao: String) {
        if (!Utils.isForeground(this)) {
            return
        }
        if (YiboPreference.instance(this).isWarmRemind) {
            ccd?.dismiss()
            V7CustomConfirmDialog(this).apply {
                setTimeoutTitle("截止通知")
                setContent(
                    getString(R.string.touzhu_toast_when_timeup)
                        .format(currentQihao)
                )
                setRightButton("好的") { ccd?.dismiss() }
                setRadioButton("不再提示") { YiboPreference.instance(this@BaseTouzhuV3Activity).isWarmRemind = false }
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }.also {
                ccd = it
            }
        }
    }

    /**
     * 投注启动倒计时时判断上期开奖结果是否含有“？”，如果有则6秒后重载上期开奖结果
     */
    protected var lastOpenResult = ""
    /**
     * Only comma-separated results are checked. The check stops at the first piece that is not
     * numeric, or at a numeric piece when the whole string equals the previous draw; either case
     * schedules a reload after 6 seconds. Empty strings and strings without a comma never trigger
     * one. The pending reload is always cancelled first, so repeated calls leave at most one
     * waiting.
     */
    protected fun handleAcqureLastResult(currentHaoMa: String) {
        var hasMarkInNum = false
        if (!Utils.isEmptyString(currentHaoMa)) {
            if (currentHaoMa.contains(",")) {
                for (splitStr in Utils.splitString(currentHaoMa, ",")) {
                    if (Utils.isNumeric(splitStr)) {
                        if (splitStr == "?" || lastOpenResult == currentHaoMa) {
                            hasMarkInNum = true
                            break
                        }
                    } else {
                        hasMarkInNum = true
                        break
                    }
                }
            }
        }
        jobLastResult?.cancel()
        if (hasMarkInNum) {
            jobLastResult = lifecycleScope.launch {
                delay(6000)
                fetchKaiJianResult(lotteryData.code)
            }
        }
        // Saved after the check, so the comparison above is always against the draw from the
        // previous call.
        lastOpenResult = currentHaoMa
    }

    /**
     * Builds the bet from the current selections and `currentQihao`. If the game manager returns
     * no parameters, the method stops there; it also receives a callback for showing its own
     * messages. Six-mark lotteries post to their own endpoint.
     */
    protected fun onPeilvBet(selectNumList: List<PeilvPlayData>, mulSelect: Boolean, money: String) {
        val td = TouzhuInfo(
            lotteryData.czCode,
            lotteryData.code,
            lotteryData.name,
            cpVersion,
            selectedPlay.code,
            selectedSubplay.code,
            selectedPlay.name,
            selectedSubplay.name,
            currentQihao,
            selectedSubplay.maxBetNum
        )

        val params =
            gameManager.getPeilvPostBetApiParams(
                this,
                td,
                selectNumList,
                money
            ) { msg: String -> showToast(msg) }
                ?: return
        var api = "/native/dolotV2Bet.do"
        if (UsualMethod.isSixMark(this, lotteryData.code)) {
            api = "/native/doSixMarkBet.do"
        }
        lifecycleScope.launch {
            // The loading indicator wraps the whole request and is hidden after every outcome,
            // success or failure. A server message mentioning "登陆超时" triggers a new login, while a
            // transport error only shows a toast.
            showLoading()
            when (val result = httpRequest { postPeilvBetsResult(api, params) }) {
                is HttpResult.Success -> {
                    when (result.data!!.isSuccess) {
                        true -> {
                            doAfterPeilvBetSuccess()
                        }
                        else -> {
                            showToast(result.data?.msg.ifNullOrEmpty {
                                "下注时出现错误，请重新下注" })
                            val msg = result.data?.msg
                            if (msg?.contains("登陆超时") == true) {
                                UsualMethod.loginWhenSessionInvalid(this@BaseTouzhuV3Activity)
                            }
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast(result.message.ifNullOrEmpty {
                        "下注时出现错误，请重新下注" })
                }
            }
            hideLoading()
        }
    }
}
