/*
 * Runs a lottery betting screen for one game code. onCreate first shows a pager of placeholder
 * tabs, then fetchLotteryPlays loads the play data, and onGetLotteryData builds the real
 * fragments, rebuilds the pager and wires the header delegate. The betting fragment reports each
 * selection through BetItemListener, and upDateBottomView turns it into a bet count and total
 * money. Bets are placed right away or collected in saveData as a shopping cart, in one of two
 * modes: peilv, a list of PeilvData, or jiangjin, one OrderDataInfo. The header callbacks feed the
 * current period, the open or closed state, and game switches, which restart the whole load.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.JieBaoZhuShuCalculator
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.LotteryPlayLogic
import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.TouzhuInfo
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.data.ZhushuMoneyInfo
import com.lansanex.yiboapp.databinding.ActivityTouzhuV7Binding
import com.lansanex.yiboapp.delagate.TouzhuV7HeaderCallBack
import com.lansanex.yiboapp.delagate.TouzhuV7HeaderDelegate
import com.lansanex.yiboapp.entify.BallonRules
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.fragment.EmptyFragment
import com.lansanex.yiboapp.fragment.LongQueueFragment
import com.lansanex.yiboapp.fragment.PagerFragment
import com.lansanex.yiboapp.fragment.V7OpenResultFragment
import com.lansanex.yiboapp.fragment.WebViewFragment
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.ui.V7TouzhuBottomCallBack
import com.lansanex.yiboapp.ui.V7TouzhuShoppingCartView
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.ChaseNumberDialogFragment
import com.lansanex.yiboapp.views.V7TouzhuConfirmDialog
import com.lansanex.yiboapp.views.floatball.FloatBallManager
import com.lansanex.yiboapp.views.floatball.floatball.FloatBallCfg
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Most state is lateinit or empty until the first successful fetchLotteryPlays, so members that
 * touch fragments or the header check isInitialized first.
 */
class TouzhuV7Activity : BaseActivityKotlin() {
    /**
     * Read once when the activity is constructed; it decides whether the chat float ball and the
     * trend tab appear.
     */
    private val sysConfig: SysConfig = UsualMethod.getConfigFromJson(this)
    /**
     * Replaced when the header switches to another lottery, and read again by fetchLotteryPlays.
     */
    internal lateinit var gameCode: String
    /**
     * Starts as the intent extra, but onGetLotteryData overwrites it with "2" for six-mark games
     * or with the stored gameVersion, before it reaches the fragment.
     */
    private lateinit var cpVersion: String
    /**
     * Stays null until the first plays fetch succeeds; its code is used for the trend URL,
     * wrapBets and the jiangjin item's cpCode.
     */
    private var lotteryData: LotteryData? = null
    /**
     * Formatted balance text, empty until fetchAccountInfo gets a value; it is handed to the cart
     * view.
     */
    private var balance: String = ""
    private lateinit var binding: ActivityTouzhuV7Binding

    /**
     * Set by initTouzhuFragment; clearData uses it without a check, so it must already be set when
     * a clear runs.
     */
    private lateinit var touzhuFragment: BaseTouzhuV7Fragment
    /**
     * Both result fragments are recreated on every onGetLotteryData, and bindPagerFragment falls
     * back to placeholders until they exist.
     */
    private lateinit var longQueueFragment: LongQueueFragment
    private lateinit var openResultFragment: V7OpenResultFragment


    /**
     * Rebuilt on every bindPagerFragment call; selectTabAt forwards to whichever instance is
     * current.
     */
    private lateinit var pagerFragment: PagerFragment
    private lateinit var touzhuShoppingCartView: V7TouzhuShoppingCartView
    /**
     * Created once on the first lottery data and then only updated, so its callbacks outlive game
     * switches.
     */
    private lateinit var headerDelegate: TouzhuV7HeaderDelegate


    /**
     * Chooses the betting flow everywhere: peilv uses allPeilvData and moneyInfo, jiangjin uses
     * the single jiangjinItem.
     */
    private var isPeilvVersion = true
    /**
     * True only for six-mark games, where it forces the peilv fragment whatever the stored version
     * says.
     */
    private var lhcSelect = false
    /**
     * Current period from the header; getTouzhuInfo stamps it onto touzhuInfo, and it goes into
     * the confirm dialog and the peilv post params.
     */
    private var qiHao = ""

    /**
     * Latest peilv selection; upDatePeilvBottom writes the bottom-bar money into its selected
     * sub-items before totals are computed.
     */
    private var allPeilvData: List<PeilvData> = listOf()

    /**
     * The jiangjin order being built, changed in place by onJiangjinItemsChanged; clearData swaps
     * in a fresh object instead of resetting this one.
     */
    private var jiangjinItem: OrderDataInfo = OrderDataInfo()

    /**
     * Result of the last peilv calculation; its selectedData is the source for both cart entries
     * and direct peilv bets.
     */
    private var moneyInfo: ZhushuMoneyInfo = ZhushuMoneyInfo()

    /**
     * Shopping cart contents. It is emptied on new lottery data and after a jiangjin success, and
     * partly emptied after a peilv success by matching returned uids.
     */
    private val saveData: MutableList<OrderDataInfo> = mutableListOf()

    /**
     * Open or closed state from the header, forwarded to the bottom bar and to the cart view if
     * one exists.
     */
    private var isOpenBet = true

    private var lastUid = 0L

    /**
     * Gives increasing ids even within one millisecond: two calls at time 1000 return "1000" and
     * then "1001", because the second takes lastUid + 1. postPeilvBets relies on these being
     * distinct when it removes cart entries.
     */
    private fun nextUid(): String {
        lastUid = maxOf(System.currentTimeMillis(), lastUid + 1)
        return lastUid.toString()
    }


    /**
     * Returns null until the betting fragment has reported a selection; otherwise it writes the
     * current qiHao into the shared object before returning it.
     */
    private fun getTouzhuInfo(): TouzhuInfo? {
        return touzhuInfo?.also {
            it.currentQihao = qiHao
        }
    }

    private var touzhuInfo: TouzhuInfo? = null

    private var mFloatballManager: FloatBallManager? = null

    /**
     * Both stay at their defaults unless button sound is allowed in preferences; the play call is
     * skipped while the pool is null.
     */
    private var buttonAudioID = 0
    private var buttonPool: SoundPool? = null

    companion object {
        /**
         * Starts the activity itself rather than returning the Intent; the two extra keys must
         * match the ones read in onCreate.
         */
        fun createIntent(context: Context, gameCode: String, cpVersion: String) {
            val intent = Intent(context, TouzhuV7Activity::class.java)
            intent.putExtra("gameCode", gameCode)
            intent.putExtra("cpVersion", cpVersion)
            context.startActivity(intent)
        }
    }

    /**
     * Order matters here: the binding must exist before any view work, the placeholder pager is
     * shown before data arrives, and initData starts the plays fetch while the balance fetch runs
     * alongside it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTouzhuV7Binding.inflate(layoutInflater)
        setContentView(binding.root)
        gameCode = intent.getStringExtra("gameCode") ?: ""
        cpVersion = intent.getStringExtra("cpVersion") ?: ""
        bindPagerFragment(true)
        initViews()
        initData()
        toggleZuihaoEnter()
        fetchAccountInfo()
        // The float ball is created only when both the chat switch and the bet-page chat icon
        // switch are on.
        if (isOn(sysConfig.onoff_chat) &&
            isOn(sysConfig.chat_icon_in_betpage_switch) &&
            this is TouzhuV7Activity
        ) {
            initFloatBall()
        }
    }

    /**
     * Reads the config from preferences rather than the sysConfig field. The chase button is shown
     * only when the chase switch is exactly "on", and is hidden for an empty config or any other
     * value.
     */
    private fun toggleZuihaoEnter() {
        val preference = YiboPreference.instance(this)
        val sysConfig = preference.sysConfig
        if (!Utils.isEmptyString(sysConfig)) {
            val config = Gson().fromJson(sysConfig, SysConfig::class.java)
            binding.bottomView.setChaseNumberVisible(
                if (Utils.isEmptyString(config.lottery_order_chase_switch) || config.lottery_order_chase_switch != "on") View.GONE else View.VISIBLE
            )
        } else {
            binding.bottomView.setChaseNumberVisible(View.GONE)
        }
    }

    @Suppress("DEPRECATION")
    private fun bindPagerFragment(isFirstBind: Boolean) {
        val touzhuPage =
            if (isFirstBind || !this::touzhuFragment.isInitialized) EmptyFragment() else touzhuFragment
        val openResultPage =
            if (isFirstBind || !this::openResultFragment.isInitialized) EmptyFragment() else openResultFragment
        // Trend is a new WebViewFragment on each later bind, with lotteryData's code appended as
        // the lotCode query value.
        val trendPage =
            if (isFirstBind) EmptyFragment()
            else WebViewFragment(Urls.BASE_URL + "/lottery/trendChart/index.do?lotCode=" + lotteryData?.code)
        val fragment: MutableList<Pair<String, Fragment>> = mutableListOf(
            "玩法" to touzhuPage,
            "开奖记录" to openResultPage
        )
        if (isOn(sysConfig.show_lottery_trend)) {
            fragment.add("走势图" to trendPage)
        }
        // The long-queue tab is added only for games that LotteryType does not mark as excluded,
        // which shifts tab positions for selectTabAt.
        if (!LotteryType.isNotLongQueue(lotteryData?.czCode)) {
            val longQueuePage =
                if (isFirstBind || !this::longQueueFragment.isInitialized) EmptyFragment() else longQueueFragment
            fragment.add("长龙" to longQueuePage)
        }
        pagerFragment = PagerFragment(fragment)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frameContent, pagerFragment)
            .commit()
    }

    /**
     * Wires the balance refresh tap and every bottom-bar action; the listeners read the current
     * state fields at the time they fire, not when they are registered.
     */
    private fun initViews() {
        val that = this
        // A tap spins the refresh icon one full turn backwards over a second and re-fetches the
        // account info at the same time.
        binding.moneyLayout.setOnClickListener {
            val duration = 1000L
            // Uses half the icon's height, by integer division, for both pivot coordinates: a
            // height of 45 gives 22.0.
            fun getCenter(): Float {
                val height = binding.moneyBalanceRefreshIcon.height
                return (height / 2).toFloat()
            }
            val targetView = binding.moneyBalanceRefreshIcon
            val animation = RotateAnimation(
                360f,
                0f,
                getCenter(),
                getCenter()
            )
            animation.apply {
                setDuration(duration)
            }
            targetView.startAnimation(animation)
            fetchAccountInfo()
        }

        binding.bottomView.setTouzhuBottomCallBack(object : V7TouzhuBottomCallBack {
            override fun onMoneyChange() {
                upDateBottomView()
            }

            // With the confirm preference on, the dialog shows the summary and runs the same bet
            // path on confirm. Otherwise the bet goes out at once. Peilv bets use
            // wrapPeilvBetData's default list, and jiangjin bets send only the current item.
            override fun onBetClick() {
                if (YiboPreference.instance(that).isShowBetConfirmDialog) {
                    V7TouzhuConfirmDialog(
                        that,
                        qiHao,
                        isPeilvVersion,
                        getTouzhuInfo()!!,
                        moneyInfo,
                        jiangjinItem
                    ) {
                        if (isPeilvVersion) {
                            onPeilvBet()
                        } else {
                            onJiangjinBet(listOf(jiangjinItem))
                        }
                    }.show()
                } else {
                    if (isPeilvVersion)
                        onPeilvBet()
                    else
                        onJiangjinBet(
                            listOf(
                                jiangjinItem
                            )
                        )
                }
            }

            // Serializes the current jiangjin item as a one-element JSON list through a TypeToken,
            // and passes the lottery duration as 0 when lotteryData is missing.
            override fun onChaseNumberClick() {
                val type: Type = object : TypeToken<List<OrderDataInfo>>() {}.type
                val json = Gson().toJson(listOf(jiangjinItem), type)
                ChaseNumberDialogFragment.newInstance(
                    that,
                    json,
                    jiangjinItem.cpCode,
                    lotteryData?.name,
                    jiangjinItem.playName,
                    jiangjinItem.playCode,
                    jiangjinItem.subPlayName,
                    jiangjinItem.subPlayCode,
                    lotteryData?.duration ?: 0,
                    null
                ).show(supportFragmentManager, "ChaseNumber")
            }


            // In peilv mode, checkbox selections are grouped into one order and every other
            // selection becomes its own order; each order gets a uid from nextUid. For example,
            // selections A (checkbox), B and C (checkbox) give the orders B and then [A, C].
            override fun onAddToCart() {
                if (isPeilvVersion) {
                    val temp = mutableListOf<PeilvPlayData>()
                    moneyInfo.selectedData?.forEach {
                        if (it.isCheckbox) {
                            temp.add(PeilvPlayData(it))
                        } else {
                            val bet = OrderDataInfo()
                            bet.playDataList = listOf(PeilvPlayData(it))
                            bet.touzhuInfo = getTouzhuInfo()
                            bet.uid = nextUid()
                            saveData.add(bet)
                        }
                    }
                    if (temp.isNotEmpty()) {
                        val bet = OrderDataInfo()
                        bet.playDataList = temp
                        bet.touzhuInfo = getTouzhuInfo()
                        bet.uid = nextUid()
                        saveData.add(bet)
                    }
                } else {
                    // The cart keeps this very instance; onClear then points jiangjinItem at a new
                    // object, so later selections don't change the carted order.
                    saveData.add(jiangjinItem)
                }
                // Clearing also refreshes the summary, which updates the cart badge with the new
                // saveData size.
                onClear()
            }

            override fun onClear() {
                clearData()
            }

            // A new cart view is built on each open and kept in the field, so the header's
            // bet-state callback can reach it. The submit lambda receives the chosen orders and
            // the dialog, and the dialog is dismissed only after a successful post.
            override fun onShoppingCart() {
                touzhuShoppingCartView = V7TouzhuShoppingCartView(
                    that
                    , getTouzhuInfo()!!
                    , saveData
                    , isPeilvVersion
                    , balance
                    , isOpenBet
                ) { temp, dialog ->
                    if (isPeilvVersion) {
                        // The cart path passes isShoppingCart as true, so postPeilvBets can warn
                        // when some orders stay in the cart.
                        onPeilvBet(temp, {
                            if (it) {
                                dialog.dismiss()
                            }
                        }, true)
                    } else {
                        onJiangjinBet(temp) {
                            if (it) {
                                dialog.dismiss()
                            }
                        }
                    }
                }
                // Closing the cart recalculates the bottom bar, because the cart may have changed
                // saveData.
                touzhuShoppingCartView.setOnDismissListener {
                    upDateBottomView()
                }
                touzhuShoppingCartView.show()
            }
        })
    }


    /**
     * Works in two steps: first fetch a bet token, then wrap the bets with it and post. A failed
     * token step or a null from wrapBets returns without calling callBack, so a cart dialog stays
     * open.
     */
    private fun onJiangjinBet(data: List<OrderDataInfo>, callBack: (Boolean) -> Unit = {}) {
        lifecycleScope.launch {
            when (val result = httpRequest { RetrofitFactory.api.getBetToken() }) {
                is HttpResult.Success -> {
                    val data1 = result.data
                    if (data1.isSuccess) {
                        val param =
                            wrapBets(data1.content, data)
                                ?: return@launch
                        val postResult = postJiangjinBets(param)
                        callBack(postResult)
                    } else {
                        showToast(ifNullOrEmpty(data1.msg) { "下注时出现错误，请重新下注" })
                        // A message containing the login-timeout text also starts the re-login
                        // flow; the same check appears after each post.
                        if (data1.msg.contains("登陆超时")) {
                            UsualMethod.loginWhenSessionInvalid(this@TouzhuV7Activity)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast(ifNullOrEmpty(result.message) { "获取下注口令失败" })
                }
            }
        }
    }

    /**
     * Returns true only when the server flags success. A success then empties the whole cart,
     * resets the selection and reloads the balance. Every other outcome shows a toast and returns
     * false.
     */
    private suspend fun postJiangjinBets(params: String): Boolean {
        return when (val result = httpRequest { RetrofitFactory.api.postJiangjinBets(params) }) {
            is HttpResult.Success -> {
                val data = result.data
                if (data.isSuccess) {
                    showToast(R.string.dobets_success)
                    saveData.clear()
                    clearData()
                    fetchAccountInfo()
                    true
                } else {
                    showToast(ifNullOrEmpty(data.msg) { "下注时出现错误，请重新下注" })
                    if (data.msg.contains("登陆超时")) {
                        UsualMethod.loginWhenSessionInvalid(this)
                    }
                    false
                }
            }
            is HttpResult.Error -> {
                showToast(ifNullOrEmpty(result.message) { "下注时出现错误，请重新下注" })
                false
            }
        }
    }


    /**
     * The default data is built from moneyInfo at call time. An empty list returns without calling
     * callBack. The game manager builds the param string and reports its own errors through the
     * toast lambda, and the post then runs in lifecycleScope.
     */
    private fun onPeilvBet(
        data: List<OrderDataInfo> = wrapPeilvBetData(),
        callBack: (Boolean) -> Unit = {},
        isShoppingCart: Boolean = false
    ) {
        if (data.isEmpty()) {
            return
        }
        val temp = ManagerFactory.gameManager.getPeilvPostMultiBetsApiParams(
            this,
            data,
            qiHao
        ) {
            showToast(it)
        }
        lifecycleScope.launch {
            val postResult = postPeilvBets(temp, isShoppingCart)
            callBack(postResult)
        }
    }

    /**
     * Six-mark games post to their own endpoint, chosen by the current info's cpBianHao.
     */
    suspend fun postPeilvBets(params: String, isShoppingCart: Boolean): Boolean {
        // 发起请求
        val result = if (!UsualMethod.isSixMark(this, getTouzhuInfo()?.cpBianHao)) {
            httpRequest { RetrofitFactory.api.postPeilvBets(params) }
        } else {
            httpRequest { RetrofitFactory.api.postSixMarkPeilvBets(params) }
        }

        // 解析请求结果
        return when (result) {
            is HttpResult.Success -> {
                val data = result.data
                // Success here depends on a non-empty content, not on a success flag; an empty
                // content is treated as failure and shows the server message.
                if (data.content.isNullOrEmpty()) {
                    showToast(ifNullOrEmpty(data.msg) { "下注时出现错误，请重新下注" })
                    if (data.msg.contains("登陆超时")) {
                        UsualMethod.loginWhenSessionInvalid(this)
                    }
                    false
                } else {
                    showToast(R.string.dobets_success)
                    // The content is read as comma-separated uids to drop from the cart. For cart
                    // uids 1001, 1002 and 1003 with the content "1001,1003", only 1002 stays, and
                    // a cart submit then shows the partial-failure toast.
                    val split =
                        data.content.split(",")
                    saveData.removeAll { split.contains(it.uid) }
                    if (saveData.isNotEmpty() && isShoppingCart) showToast("部分下注失败")
                    clearData()
                    fetchAccountInfo()
                    true
                }
            }
            is HttpResult.Error -> {
                showToast(ifNullOrEmpty(result.message) { "下注时出现错误，请重新下注" })
                false
            }
        }
    }

    private fun initData() {
        fetchLotteryPlays()
        initKeySound()
    }

    /**
     * Resets the fragment's selection, both modes' pending data and the summary line;
     * touzhuFragment must be initialized first.
     */
    private fun clearData() {
        touzhuFragment.onClickClear()
        allPeilvData = emptyList()
        jiangjinItem = OrderDataInfo()
        upDateBetCountAndMoney(0, 0.0)
    }

    /**
     * Refreshes the header on every resume, but only once the first lottery data has created the
     * delegate.
     */
    override fun onResume() {
        super.onResume()
        if (this::headerDelegate.isInitialized) {
            headerDelegate.fetchData()
        }
    }

    /**
     * Lets the header delegate reset its state when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::headerDelegate.isInitialized) {
            headerDelegate.clearHeaderState()
        }
    }

    /**
     * The float ball follows the window: it is shown on attach and hidden on detach, and does
     * nothing when it was never created.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mFloatballManager?.show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFloatballManager?.hide()
    }

    //加载音频资源id
    @Suppress("DEPRECATION")
    private fun initKeySound() {
        YiboPreference.instance(this).apply {
            if (isButtonSoundAllow) {
                val soundPool = SoundPool(1, AudioManager.STREAM_SYSTEM, 5)
                soundPool.also {
                    buttonPool = it
                    buttonAudioID = buttonPool!!.load(this@TouzhuV7Activity, R.raw.bet_select, 1)
                }
            }
        }
    }

    /**
     * Builds a 60dp chat icon on the right edge, centred vertically; a tap opens the chat room and
     * child clicks do nothing.
     */
    private fun initFloatBall() {
        val size = ConvertUtils.dp2px(60f)
        val iconId = R.drawable.icon_chat_room_mormal
        val cfg = FloatBallCfg(
            this,
            size,
            ContextCompat.getDrawable(this, iconId),
            FloatBallCfg.Gravity.RIGHT_CENTER
        )
        cfg.setHideHalfLater(false)
        mFloatballManager = FloatBallManager(this, cfg).apply {
            setOnFloatBallClickListener(object : FloatBallManager.OnFloatBallClickListener {
                override fun onFloatBallClick() {
                    ManagerFactory.routesManager.openChatRoom(this@TouzhuV7Activity)
                }

                override fun onChildClick(str: String, postion: Int) {}
            })
        }
    }


    /**
     * Does nothing for an empty gameCode. A success with content goes to onGetLotteryData. A
     * server failure shows a toast and passes the code to the session check, and a transport error
     * only shows a toast. It runs again whenever the header switches games.
     */
    private fun fetchLotteryPlays() {
        if (gameCode.isNotEmpty()) {
            lifecycleScope.launch {
                when (val result = httpRequest { RetrofitFactory.api.getLotteryPlays(gameCode) }) {
                    is HttpResult.Success -> {
                        val data = result.data
                        if (data.isSuccess) {
                            data.content?.also {
                                onGetLotteryData(it)
                            }

                        } else {
                            showToast(ifNullOrEmpty(data.msg) { "同步玩法失败" })
                            checkSessionValidity(data.code)
                        }
                    }
                    is HttpResult.Error -> {
                        showToast(ifNullOrEmpty(result.message) { "同步玩法失败" })
                    }
                }
            }
        }
    }

    private fun onGetLotteryData(data: LotteryData) {
        // Six-mark games always use version "2" and the peilv flow; other games take both the
        // version and the mode from stored preferences.
        cpVersion = if (UsualMethod.isSixMark(this, data.code))
            "2"
        else
            YiboPreference.instance(this).gameVersion
        lotteryData = data
        longQueueFragment = LongQueueFragment(lotteryData)
        openResultFragment = V7OpenResultFragment.newInstance(lotteryData)
        if (UsualMethod.isSixMark(applicationContext, data.code)) {
            lhcSelect = true
            isPeilvVersion = true
        } else {
            lhcSelect = false
            isPeilvVersion = UsualMethod.isPeilvVersionMethod(this)
        }
        // Cart entries belong to the previous game, so they are dropped before the new mode is
        // pushed to the bottom bar.
        saveData.clear()
        binding.bottomView.upDatePeilvVersion(isPeilvVersion)

        // commit() only schedules the fragment transaction, so the new betting fragment is not
        // attached right away; the 500 ms wait comes before it receives the version and the data.
        lifecycleScope.launch {
            initTouzhuFragment()
            bindPagerFragment(false)
            delay(500)
            touzhuFragment.updateLotteryData(cpVersion, data)
        }
        // Created only on the first load; later loads, including header-driven game switches, just
        // hand the new data to the existing delegate.
        if (this::headerDelegate.isInitialized.not()) {
            headerDelegate = TouzhuV7HeaderDelegate(
                this,
                lifecycleScope,
                binding.touzhuHeader,
                data,
                object : TouzhuV7HeaderCallBack {
                    override fun onBetStateChange(isOpenBet: Boolean) {
                        this@TouzhuV7Activity.isOpenBet = isOpenBet
                        binding.bottomView.setIsOpenBet(isOpenBet)
                        if (this@TouzhuV7Activity::touzhuShoppingCartView.isInitialized) {
                            touzhuShoppingCartView.setIsOpenBet(isOpenBet)
                        }
                    }

                    // Switching games re-enters the full load path through fetchLotteryPlays,
                    // which ends in onGetLotteryData again.
                    override fun onChangeLotteryData(data: LotteryData) {
                        gameCode = data.code
                        fetchLotteryPlays()
                    }

                    override fun onPeriodChange(qiHao: String) {
                        this@TouzhuV7Activity.qiHao = qiHao
                    }

                    // Long queue is refreshed only when it is added, since that tab is omitted for
                    // some game types; the result fragment is refreshed every time.
                    override fun onUpdateOpenResult() {
                        if (longQueueFragment.isAdded) {
                            longQueueFragment.refreshData()
                        }
                        openResultFragment.refreshData()
                    }

                })
        } else {
            headerDelegate.updateLotteryData(data)
        }
    }

    /**
     * Picks the fragment class from the mode flags. The listener keeps touzhuInfo, allPeilvData
     * and jiangjinItem in step with the user's selection.
     */
    private fun initTouzhuFragment() {

        touzhuFragment =
            if (isPeilvVersion || lhcSelect) PeilvV7Fragment() else JiangjinV7Fragment()
        touzhuFragment.betItemListener = (object : BetItemListener {
            // Stores the new selection, recomputes the totals and plays the click sound if a pool
            // was loaded.
            override fun onPeilvItemsChanged(
                info: TouzhuInfo,
                data: List<PeilvData>
            ) {
                allPeilvData = data
                touzhuInfo = info
                upDateBottomView()

                buttonPool?.apply {
                    play(buttonAudioID, 1f, 1f, 0, 0, 1f)
                }
            }

            // Fills the shared jiangjinItem in place. The numbers come from the selected balls,
            // and the order number is the current millis followed by the MD5 of those numbers, or
            // the millis alone if MD5 is not available.
            override fun onJiangjinItemsChanged(
                info: TouzhuInfo,
                balloonList: List<BallonRules>
            ) {
                touzhuInfo = info
                jiangjinItem.also {
                    it.numbers =
                        LotteryPlayLogic.figureOutNumbersAfterUserSelected(
                            balloonList,
                            info.getPlayCode(),
                            info.getSubPlayCode()
                        )
                    it.cpCode = lotteryData?.code
                    it.lottype = info.czCode
                    it.playName = info.getPlayName()
                    it.playCode = info.getPlayCode()
                    it.subPlayName = info.getSubPlayName()
                    it.subPlayCode = info.getSubPlayCode()
                    it.saveTime = System.currentTimeMillis()
                    var orderno = System.currentTimeMillis().toString()
                    try {
                        orderno += Utils.getMD5(it.numbers)
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }
                    it.orderno = orderno
                    var zhushu = 0
                    try {
                        // The count uses czCode parsed as an Int. Any exception leaves zhushu at
                        // 0, which keeps the summary hidden and the money at zero.
                        zhushu = JieBaoZhuShuCalculator.calc(
                            info.czCode.toInt(),
                            info.subPlayCode,
                            it.numbers
                        )
                    } catch (e: Exception) {
                    }
                    it.zhushu = zhushu
                    it.bounds = info.minBounds
                    it.user = YiboPreference.instance(this@TouzhuV7Activity).username
                }
                upDateBottomView()
            }
        })

    }

    private fun upDateBottomView() {
        if (isPeilvVersion) {
            upDatePeilvBottom()
        } else {
            upDateJiangjinBottom()
        }
    }

    /**
     * With no touzhuInfo yet, nothing is recalculated and the previous moneyInfo is shown again.
     * Otherwise every selected sub-item gets the bottom-bar money before the game manager computes
     * count and total. Each PeilvData must have non-null sub-data.
     */
    private fun upDatePeilvBottom() {
        if (getTouzhuInfo() != null) {
            allPeilvData.forEach {
                it.getSubData()!!.forEach { item ->
                    if (item.isSelected) {
                        item.money = binding.bottomView.getMoney()
                    }
                }
            }
            moneyInfo = ManagerFactory.gameManager.calculateZhushuAndMoney(
                this,
                getTouzhuInfo()!!,
                allPeilvData
            )
        }
        upDateBetCountAndMoney(moneyInfo.zhushu, moneyInfo.totalMoney)
    }

    /**
     * Total money is zhushu × the cents type's amount × beishu × 2: zhushu 3, amount 1 and beishu
     * 2 give 12.
     */
    private fun upDateJiangjinBottom() {
        jiangjinItem.beishu = binding.bottomView.getBetCount()
        val centsType = binding.bottomView.getCentsType()
        jiangjinItem.mode = centsType.mode
        jiangjinItem.money =
            jiangjinItem.zhushu * centsType.amount * jiangjinItem.beishu * 2
        upDateBetCountAndMoney(jiangjinItem.zhushu, jiangjinItem.money)
    }

    /**
     * Formats the summary with "0.##", so 12.0 shows as "12" and 12.50 as "12.5". It refreshes the
     * cart badge from saveData, and it shows the summary only when both count and money are
     * nonzero.
     */
    private fun upDateBetCountAndMoney(zhushu: Int, totalMoney: Double) {
        binding.total.also {
            it.text = String.format(
                Locale.CHINA,
                "已選%d注,共%s元",
                zhushu,
                DecimalFormat("0.##").format(totalMoney)
            )
            val size = saveData.size
            binding.bottomView.upDateShoppingCartCount(size)
            val showBet = zhushu != 0 && totalMoney != 0.0
            it.visibility = if (showBet) View.VISIBLE else View.GONE
            binding.bottomView.setIsInputBetCountAndMoney(showBet)
        }
    }

    /**
     * Each bet becomes one pipe-joined string: lottery code, sub-play code, post mode, multiplier,
     * numbers. These go into a JSON object with the token and an empty qiHao. Any exception shows
     * a toast and returns null, which stops onJiangjinBet.
     */
    private fun wrapBets(token: String, bets: List<OrderDataInfo>): String? {
        var param: String? = null
        try {
            val betArray = JSONArray()
            for (bet in bets) {
                val item = (lotteryData?.code + "|"
                        + bet.subPlayCode
                        + "|"
                        + UsualMethod.convertPostMode(bet.mode)
                        + "|"
                        + bet.beishu + "|"
                        + bet.numbers)
                betArray.put(item)
            }

            val requestObj = JSONObject()
            requestObj.put("lotCode", lotteryData?.code)
            requestObj.put("qiHao", "")
            requestObj.put("token", token)
            requestObj.put("bets", betArray)
            param = requestObj.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("注单信息有误，请重新下注")
        }
        return param
    }

    /**
     * Null content or a transport error changes nothing. The balance area is shown only for a
     * logged-in user, and an empty balance keeps the previous text. "#.##" turns "10.00" into "10"
     * and "1234.5" stays "1234.5".
     */
    private fun fetchAccountInfo() {
        lifecycleScope.launch {
            when (val result = httpRequest { RetrofitFactory.api.getMemInfo() }) {
                is HttpResult.Success -> {
                    val data = result.data
                    val info = data.content ?: return@launch
                    binding.moneyLayout.visibility = if (info.isLogin) View.VISIBLE else View.GONE
                    if (info.balance.isNullOrEmpty()) return@launch
                    balance =
                        DecimalFormat("#.##").format(info.balance!!.toDouble())
                    binding.moneyBalance.text = "¥$balance"
                }
                is HttpResult.Error -> {

                }
            }
        }
    }


    /**
     * Uses the same grouping as onAddToCart, but assigns no uid and leaves saveData untouched; it
     * serves only as the default list for direct peilv bets.
     */
    private fun wrapPeilvBetData(): List<OrderDataInfo> {
        val temp = mutableListOf<OrderDataInfo>()
        val bets = mutableListOf<PeilvPlayData>()
        moneyInfo.selectedData?.forEach {
            if (it.isCheckbox) {
                bets.add(PeilvPlayData(it))
            } else {
                temp.add(OrderDataInfo().also { bet ->
                    bet.playDataList = listOf(PeilvPlayData(it))
                    bet.touzhuInfo = getTouzhuInfo()
                })
            }
        }
        if (bets.isNotEmpty()) {
            temp.add(OrderDataInfo().also { bet ->
                bet.playDataList = bets
                bet.touzhuInfo = getTouzhuInfo()
            })
        }
        return temp
    }

    /**
     * Lets other code trigger a header reload; it is ignored before the first lottery data
     * arrives.
     */
    fun updateOpenResult() {
        if (this@TouzhuV7Activity::headerDelegate.isInitialized) {
            headerDelegate.fetchData()
        }
    }

    /**
     * Tab positions depend on which optional tabs bindPagerFragment added: with trend off, index 2
     * is the long-queue tab when that tab is present.
     */
    fun selectTabAt(tabPosition: Int) {
        if (this::pagerFragment.isInitialized) {
            pagerFragment.selectTabAt(tabPosition)
        }
    }


}
