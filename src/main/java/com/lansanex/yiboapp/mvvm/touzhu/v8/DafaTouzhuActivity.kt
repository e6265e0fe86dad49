/*
 * Runs a lottery betting screen. It loads a lottery and its play rules from intent JSON, a local
 * cache or the server, and shows a two-level grid of plays and sub-plays. The chosen sub-play goes
 * to DafaJiangjinSimpleFragment or to DafaPeilvFragment, depending on isPeilvVersion and
 * lhcSelect. Replies to the requests started here come back through onResponse, which branches on
 * the seqnumber constants in the companion object. Countdown replies set the current period and
 * start either EndlineTouzhuTimer or a coroutine that runs the sealed phase, while the latest draw
 * is polled by a retrying timer. Odds-version bets are checked, optionally confirmed in a dialog
 * and posted from a coroutine.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.Gson
import com.lansanex.yiboapp.Event.WebChatPhotoEvent
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.KaijianListActivity
import com.lansanex.yiboapp.activity.RecordsGameType
import com.lansanex.yiboapp.activity.RecordsViewPagerActivity
import com.lansanex.yiboapp.activity.V7UserCenterActivity
import com.lansanex.yiboapp.adapter.ExpandOpenResultAdapter
import com.lansanex.yiboapp.adapter.OpenResultLotteryBallAdapter
import com.lansanex.yiboapp.adapter.RulePrimaryAdapter
import com.lansanex.yiboapp.adapter.RuleSecondaryAdapter
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.TouzhuInfo
import com.lansanex.yiboapp.data.UpdateListener
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityDafaTouzhuBinding
import com.lansanex.yiboapp.databinding.ViewExpandOpenResultHeaderBinding
import com.lansanex.yiboapp.entify.BoundsBean
import com.lansanex.yiboapp.entify.CountDown
import com.lansanex.yiboapp.entify.LhcServerTimeWrapper
import com.lansanex.yiboapp.entify.LocCountDownWraper
import com.lansanex.yiboapp.entify.LocPlaysWraper
import com.lansanex.yiboapp.entify.LotteryDownBean
import com.lansanex.yiboapp.entify.MemInfoWraper
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.entify.OpenResultDetailWraper
import com.lansanex.yiboapp.entify.PeilvWebResultWraper
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem
import com.lansanex.yiboapp.entify.WinLostWraper
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.interfaces.PeilvListener
import com.lansanex.yiboapp.manager.GameManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.hideLoading
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.showLoading
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.ui.V8SimpleCaizhongWindow
import com.lansanex.yiboapp.ui.XListView
import com.lansanex.yiboapp.utils.ChatRoomUtils
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.utils.WindowUtils
import com.lansanex.yiboapp.views.NoticeDialog
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import com.lansanex.yiboapp.views.floatball.FloatBallManager
import com.lansanex.yiboapp.views.floatball.floatball.FloatBallCfg
import crazy_wrapper.Crazy.CrazyResult
import crazy_wrapper.Crazy.GsonConverterFactory
import crazy_wrapper.Crazy.dialog.CustomConfirmDialog
import crazy_wrapper.Crazy.request.AbstractCrazyRequest
import crazy_wrapper.Crazy.request.CrazyRequest
import crazy_wrapper.Crazy.response.SessionResponse
import crazy_wrapper.RequestManager
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the UpdateListener behind the jiangjin fragment's bottom bar, and as the SessionResponse
 * listener whose onResponse handles the replies of the requests built here.
 */
class DafaTouzhuActivity : BaseActivityKotlin(), View.OnClickListener, UpdateListener, SessionResponse.Listener<CrazyResult<Any>> {
    private var adapterRulePrimary: RulePrimaryAdapter? = null
    private var adapterRuleSecondary: RuleSecondaryAdapter? = null
    private var selectedRule: PlayItem? = null
    private var subRules: List<SubPlayItem>? = null
    /**
     * Seconds before the draw at which betting closes, taken from LotteryData.ago. It is only used
     * when the native_fenpang_bet_switch config is off, where updateCurrenQihaoCountDown subtracts
     * it from the countdown.
     */
    private var ago = 0 //封盘时间差，投注结束秒后开奖
    internal lateinit var binding: ActivityDafaTouzhuBinding
    var caizhongWindow: V8SimpleCaizhongWindow? = null

    private var dafaPeilvFragment: DafaPeilvFragment? = null
    private var dafaJiangjinSimpleFragment: DafaJiangjinSimpleFragment? = null

    private var currentQihao: String? = null
    private var cpVersion: String? = null

    private var isPeilvVersion = false
    private var lhcSelect = false
    /**
     * Bonus odds of the selected sub-play. They come from getPlayInfo.do when that request
     * succeeds, otherwise from the sub-play's minBonusOdds, and are passed to the jiangjin
     * fragment and its bottom bar.
     */
    private var minBounds = 0f
    var ccd: V7CustomConfirmDialog? = null
    private var leftMoneyName: String? = null

    // for chat room
    private var chatRoomUtils: ChatRoomUtils? = null
    private var mFloatballManager: FloatBallManager? = null
    /**
     * Polls for the latest draw. updateLastOpenResultTimer cancels the previous instance before
     * creating a new one, so a stale poll does not keep running beside it.
     */
    private var lastResultAskTimer: CountDownTimer? = null
    private var soundPool: SoundPool? = null
    /**
     * Sound id returned by SoundPool.load, played when a new draw result updates the balls in
     * place.
     */
    private var music = 0
    /**
     * Reset to false by updateLotteryConstants whenever a lottery is applied. While it is false,
     * updateOpenResultLotteryBall rebuilds the ball adapter instead of updating it, and
     * fetchLastOpenResult requests the expanded list without its 2-second delay.
     */
    internal var isNeedRollLotteryBall = false //仅首次进入彩种展示最后一期开奖，接下来开奖后显示动画效果
    /**
     * Parsed when the activity object is constructed. Its switches decide the float ball, the
     * sealing mode and whether bets are confirmed before posting.
     */
    private val config = UsualMethod.getConfigFromJson(this)
    internal var endlineTouzhuTimer: CountDownTimer? = null //封盘时间
    /**
     * Coroutine that runs the sealed-phase countdown. It is cancelled when a new countdown
     * arrives, so an old loop does not keep writing the countdown text.
     */
    private var jobFenPang: Job? = null //封盘/投注计时器

    private val userManager = ManagerFactory.userManager
    private var accountName: String? = null
    private var balance = 0.0
    /**
     * Replaced wholesale by updateLotteryConstants and by the lottery picker. Its code, czCode and
     * name are read whenever requests and bet info are built.
     */
    internal var lotteryData = LotteryData() //当前彩种
    private var selectedPlay = PlayItem() //当前大玩法
    private var selectedSubplay: SubPlayItem = SubPlayItem() //当前小玩法
    /**
     * Plays of the current lottery, filtered in updateLotteryConstants to those with at least one
     * sub-play. Index 0 is selected by default.
     */
    private var playRules: MutableList<PlayItem>? = ArrayList()
    private var playPopupWindow: PopupWindow? = null

    /**
     * Period number of the draw shown in the result bar, set in updateLastOpenResult.
     */
    internal var currentOpenResultQihao = ""

    /**
     * Year of the last draw, handed to OpenResultLotteryBallAdapter when the balls are rebuilt.
     */
    private var lunarYear = 0
    /**
     * Counts consecutive result polls that found no usable draw. Any call with a non-zero time to
     * the next draw resets it to 0, and once it passes 5 the result bar shows an error message
     * instead.
     */
    internal var fetchOpenResultRetryTimes = 0

    /**
     * Resolved from ManagerFactory on first use. It validates odds bets and builds their post
     * parameters.
     */
    internal val gameManager: GameManager by lazy { ManagerFactory.gameManager }

    /**
     * Reads the extras written by createIntent. cpVersion falls back to the stored game version
     * when the extra is null or empty. A JSON lottery is applied at once. When a gameCode is
     * given, the plays are also synced from the server, and that reply applies them again in
     * onResponse under ACQUIRE_PLAYS_REQUEST.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDafaTouzhuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val lotteryJson = intent.getStringExtra("lottery")
        val gameCode = intent.getStringExtra("gameCode")
        isPeilvVersion = intent.getBooleanExtra("isPeilvVersion", false)
        cpVersion = intent.getStringExtra("cpVersion").ifNullOrEmpty { YiboPreference.instance(this).gameVersion }

        // Allows up to 5 simultaneous streams on the system stream. The draw sound is loaded once
        // here and played from updateOpenResultLotteryBall.
        soundPool = SoundPool(5, AudioManager.STREAM_SYSTEM, 5)
        music = soundPool!!.load(this, R.raw.scroolsound, 1)

        initView()

        if (!lotteryJson.isNullOrEmpty()) {
            initOnGetLotteryJson(lotteryJson)
        }
        if (!gameCode.isNullOrEmpty()) {
            UsualMethod.syncLotteryPlaysByCode(this, gameCode, false, ACQUIRE_PLAYS_REQUEST, this)
        }
    }

    /**
     * Refreshes the balance and account name each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        fetchAccountInfo()
    }

    /**
     * The chat float ball follows the window: it is shown on attach and hidden on detach. It
     * exists only when initView created it, and otherwise these calls do nothing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mFloatballManager?.show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFloatballManager?.hide()
    }

    /**
     * Both timers are cancelled here, while the sealed-phase and delayed-fetch coroutines run in
     * lifecycleScope and end with it. Orders stored in the local database are deleted when the
     * screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        playRules?.clear()
        playRules = null
        endlineTouzhuTimer?.cancel()
        lastResultAskTimer?.cancel()
        DatabaseUtils.getInstance(this).deleteAllOrder()
    }

    private fun initView() {

        binding.imageBack.setOnClickListener { onBackPressed() }

        // The play-name bar toggles the rule grid panel, and tapping the panel's background closes
        // it again.
        binding.linearPlayName.setOnClickListener {
            binding.relativePlayRules.visibility =
                if (binding.relativePlayRules.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.relativePlayRules.setOnClickListener {
            binding.relativePlayRules.visibility = View.GONE
        }

        binding.textLotteryName.setOnClickListener {
            showCaizhongWindow()
        }


        binding.imageRuleQuestion.setOnClickListener {
            // Opens the rules page for the current lottery code in the in-app web page activity.
            var rulesUrl = Urls.BASE_URL + "/mobile/v3/lottery_rules.do?lotCode=" + lotteryData.code + "&source=" + 1
            ActiveDetailActivity.createIntent(this, "", "玩法说明", rulesUrl)
        }

        // Opens the full draw list and collapses the expanded panel, so the panel is closed when
        // the user returns.
        binding.expandOpenResultMore.setOnClickListener {
            KaijianListActivity.createIntent(this, lotteryData.name, lotteryData.code, lotteryData.czCode)
            triggerExpandOpenResultPanel(false)
        }

        binding.viewRecords.setOnClickListener {
            openTouzhuRecord(lotteryData.code)
        }

        // Today's win/loss (syncWinlost and its dialog) is asked for from this control.
        findViewById<View>(R.id.textWinLost).setOnClickListener {
            syncWinlost(true)
        }

        // The result bar and the expanded panel both call triggerExpandOpenResultPanel with no
        // argument, so a tap on either toggles the panel.
        listOf(binding.openResultClickView, binding.expandOpenResultLayout).forEach { view ->
            view.setOnClickListener {
                triggerExpandOpenResultPanel()
            }
        }

        binding.expandOpenResultSource.setOnClickListener {
            ManagerFactory.routesManager.openKJWPage(this)
        }


        // The float ball is created only when chat and its bet-page icon are both switched on;
        // otherwise mFloatballManager stays null.
        if (isOn(config.onoff_chat) && isOn(config.chat_icon_in_betpage_switch)) {
            initFloatBall()
        }

        // The notice is fetched while the preference flag is set. A successful, non-empty reply
        // clears the flag in onResponse, so later visits skip the fetch.
        if (YiboPreference.instance(this).isShowLotteryNotice) {
            fetchLotteryNotice()
        }
    }

    // 不传参数时切换展开/收起
    private fun triggerExpandOpenResultPanel(isOpen: Boolean = binding.expandOpenResultLayout.visibility != View.VISIBLE) {
        // The default argument is evaluated at call time, so a call without arguments opens the
        // panel when it is hidden and closes it otherwise. The arrow icon is turned 180 degrees
        // while the panel is open.
        binding.expandOpenResultLayout.visibility = if (isOpen) View.VISIBLE else View.GONE
        binding.openResultExpandIcon.rotation = if (isOpen) 180f else 0f
    }

    /**
     * Applies a lottery given as JSON and starts the init path. The first play's first sub-play is
     * fetched with isInit = true, and refreshFragments then creates the betting fragment and
     * builds the rule grids.
     */
    private fun initOnGetLotteryJson(lotteryJson: String) {
        val lotteryData = Gson().fromJson(lotteryJson, LotteryData::class.java)
        updateLotteryConstants(lotteryData)
        // playRules holds only plays that have sub-plays, so an empty list here means there is
        // nothing to bet on.
        if (!playRules.isNullOrEmpty()) {
            selectedPlay = playRules!![0]
            val subPlayItems = selectedPlay.rules

            //选定玩法后，默认第一个选项
            if (!subPlayItems.isNullOrEmpty()) {
                fetchPlayDetails(subPlayItems[0], true)
            }

        } else {
            showToast("没有玩法，请检查平台是否开启玩法")
        }
    }

    /**
     * Loads the sub-play's bonus odds before showing it. The callback sets minBounds from the
     * reply, or from the sub-play's minBonusOdds when the reply is unsuccessful, and then calls
     * refreshFragments.
     */
    private fun fetchPlayDetails(subPlayItem: SubPlayItem, isInit: Boolean) {
        val params = ApiParams()
        params["playId"] = subPlayItem.playId
        val url = "/mobile/v3/getPlayInfo.do"

        // The last argument is a cache period of 60*24*60*1000 = 86,400,000 ms, which is one day.
        HttpUtil.get(this, url, params, false, "加载中...", (60 * 24 * 60 * 1000).toLong()) { resultString ->
            minBounds = if(resultString.isSuccess){
                val boundsBean = Gson().fromJson(resultString.content, BoundsBean::class.java)
                boundsBean.data.bonusOdds.toFloat()
            }else{
                subPlayItem.minBonusOdds
            }
            refreshFragments(subPlayItem, isInit)
        }
    }

    /**
     * Shows the selected sub-play in the fragment that fits the mode: the jiangjin fragment when
     * neither isPeilvVersion nor lhcSelect is set, and the peilv fragment otherwise. With isInit,
     * the fragment is created and swapped in first, and the rule grids are built at the end.
     */
    private fun refreshFragments(subPlayItem: SubPlayItem, isInit: Boolean) {
        selectedSubplay = subPlayItem

        // Fragment transactions commit asynchronously, so the rule is delivered after a delay: 200
        // ms when a fragment was just created, 20 ms when it already exists.
        val delayTime = if (isInit) 200L else 20L

        if (isPeilvVersion.not() && lhcSelect.not()) {
                if (isInit) {
                    dafaJiangjinSimpleFragment = DafaJiangjinSimpleFragment()
                    dafaJiangjinSimpleFragment!!.setCpBianHao(lotteryData.code)
                    fragmentManager.beginTransaction().replace(
                        R.id.fragment,
                        dafaJiangjinSimpleFragment!!
                    ).commit()
                }

                Handler().postDelayed({
                    dafaJiangjinSimpleFragment!!.onPlayRuleSelected(
                        cpVersion, lotteryData.czCode, selectedPlay.code,
                        selectedSubplay.code, selectedPlay.name, selectedSubplay.name,
                        minBounds, selectedSubplay.minRakeback,
                        currentQihao, lotteryData.name,
                        lotteryData.duration, selectedSubplay.maxBetNum)
                }, delayTime)

        } else {
            if (isInit) {
                dafaPeilvFragment = DafaPeilvFragment()
                dafaPeilvFragment!!.setPeilvListener(TouzhuPeilvListener())
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fragment, dafaPeilvFragment!!).commit()
            }

            Handler().postDelayed({
                // On this path the version sent is "2" while lhcSelect is on, and cpVersion
                // otherwise.
                val info = TouzhuInfo(
                    lotteryData.czCode, lotteryData.code, lotteryData.name, if (lhcSelect) "2" else cpVersion, selectedPlay.code, selectedSubplay.code,
                    selectedPlay.name, selectedSubplay.name, currentQihao, selectedSubplay.maxBetNum
                )
                dafaPeilvFragment!!.onPlayRuleSelected(info)
            }, delayTime)
        }

        // Called on every sub-play change. It returns at once unless the lottery code is an XG
        // six-mark one.
        startSyncLhcServerTime()
        // Runs only on init. Building the grid clicks play 0, which clicks its sub-play 0 and
        // calls fetchPlayDetails again with isInit = false. When play 0 is open, one init
        // therefore refreshes the fragment twice.
        if (isInit) refreshGridPrimaryRule()
    }

    /**
     * Asks the server for the six-mark betting time. The reply, handled under SYNC_LHC_TIME,
     * stores the new token and passes the content to the peilv fragment.
     */
    private fun startSyncLhcServerTime(){
        if (!UsualMethod.isXGSixMark(lotteryData.code)) return

        val request = AbstractCrazyRequest.Builder()
            .url("${Urls.BASE_URL}/native/get_server_bettime_for_lhc.do?lotCode=${lotteryData.code}")
            .seqnumber(SYNC_LHC_TIME)
            .headers(Urls.getHeader(this))
            .cachePeroid(30 * 1000.toLong())
            .listener(this)
            .shouldCache(false)
            .placeholderText(getString(R.string.get_peilv_recording))
            .priority(CrazyRequest.Priority.HIGH.ordinal)
            .execMethod(CrazyRequest.ExecuteMethod.GET.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(LhcServerTimeTypeToken.type))
            .loadMethod(CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()

        RequestManager.getInstance().startRequest(this@DafaTouzhuActivity, request)
    }


    /**
     * Asks for lottery notices with code=9. The reply is handled under GET_LOTTERY_NOTICE.
     */
    private fun fetchLotteryNotice(){
        val url = "${Urls.BASE_URL}/native/new_notice_v2.do?code=9"
        val request = AbstractCrazyRequest.Builder()
            .url(url)
            .seqnumber(GET_LOTTERY_NOTICE)
            .headers(Urls.getHeader(this))
            .execMethod(CrazyRequest.ExecuteMethod.GET.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(LotteryNoticeTypeToken.getType()))
            .loadMethod(CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()

        RequestManager.getInstance().startRequest(this@DafaTouzhuActivity, request)
    }
    /**
     * Builds a 60 dp ball at the right centre that is not half-hidden later. Tapping it opens the
     * chat room, and child items do nothing.
     */
    private fun initFloatBall() {
        val ballCfg =
            FloatBallCfg(this, ConvertUtils.dp2px(60f), ContextCompat.getDrawable(this, R.drawable.icon_chat_room_mormal), FloatBallCfg.Gravity.RIGHT_CENTER)
        ballCfg.setHideHalfLater(false)
        mFloatballManager = FloatBallManager(this, ballCfg)
        mFloatballManager!!.setOnFloatBallClickListener(object : FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                ManagerFactory.routesManager.openChatRoom(this@DafaTouzhuActivity)
            }

            override fun onChildClick(str: String, postion: Int) {}
        })
    }

    /**
     * Fetches today's bet, win and profit totals. With loading = true the request shows its
     * loading indicator, and onResponse passes the reply to showWinlostDialog.
     */
    private fun syncWinlost(loading: Boolean) {
        val request = AbstractCrazyRequest.Builder()
            .url("${Urls.BASE_URL}/native/win_lost.do")
            .seqnumber(WIN_LOST_REQUEST_CODE)
            .headers(Urls.getHeader(this))
            .shouldCache(false)
            .placeholderText(getString(R.string.loading))
            .priority(CrazyRequest.Priority.HIGH.ordinal)
            .execMethod(CrazyRequest.ExecuteMethod.GET.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(WinLostTypeToken.type))
            .loadMethod(if (loading) CrazyRequest.LOAD_METHOD.LOADING.ordinal else CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()

        RequestManager.getInstance().startRequest(this@DafaTouzhuActivity, request)
    }

    private fun fetchAccountInfo() {
        val random = Random()
        random.nextLong()
        // 随机数作为请求参数，避免缓存
        val t: Long = (Math.floor(random.nextDouble() * 9000000000000000L) + 1000000000000000L).toLong()
        // The times parameter t is a random 16-digit number: floor(r * 9e15) + 1e15 lies from 1e15
        // up to just under 1e16. For example, r = 0.5 gives 5,500,000,000,000,000.
        val request = AbstractCrazyRequest.Builder()
            .url("${Urls.BASE_URL}/native/meminfo.do?times=$t")
            .seqnumber(ACCOUNT_REQUEST)
            .listener(this)
            .headers(Urls.getHeader(this))
            .execMethod(CrazyRequest.ExecuteMethod.FORM.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(AccountInfoTypeToken.type))
            .loadMethod(CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()

        RequestManager.getInstance().startRequest(this@DafaTouzhuActivity, request)
    }

    /**
     * Builds the play grid, 4 columns, on the first call and only replaces its rows afterwards.
     * Either way it ends by clicking position 0, which selects the first play and its first
     * sub-play unless that play is closed.
     */
    private fun refreshGridPrimaryRule() {
        if (adapterRulePrimary == null) {
            binding.gridPrimaryRule.layoutManager = GridLayoutManager(this, 4)
            adapterRulePrimary = RulePrimaryAdapter(playRules!!.toMutableList())
            binding.gridPrimaryRule.adapter = adapterRulePrimary
            adapterRulePrimary!!.callback = (object : RulePrimaryAdapter.OnRuleClickListener {
                override fun onRuleClicked(position: Int) {
                    // A closed play shows a toast and leaves the current selection unchanged.
                    if (playRules!![position].isOpenStatus.not()) {
                        showToast(R.string.play_disable_from_web)
                        return
                    }
                    for (item in playRules!!) {
                        item.isSelected = false
                    }

                    selectedRule = playRules!![position]
                    selectedRule!!.isSelected = true

                    // selectedPlay becomes a fresh PlayItem that carries just the code and name;
                    // the sub-plays are read from selectedRule instead.
                    selectedPlay = PlayItem()
                    selectedPlay.code = selectedRule!!.code
                    selectedPlay.name = selectedRule!!.name

                    adapterRulePrimary!!.notifyDataSetChanged()

                    val secondaryList = selectedRule!!.rules

                    // Non-null here because updateLotteryConstants kept only plays with sub-plays.
                    refreshGridSecondaryRule(secondaryList!!)
                }
            })
        } else {
            adapterRulePrimary!!.refreshRules(playRules!!)
        }

        adapterRulePrimary?.callback?.onRuleClicked(0)
    }

    /**
     * Uses the same pattern for sub-plays. The click callback reads the subRules field, not this
     * parameter, so after refreshRules it indexes the current list. A click marks the sub-play,
     * fetches its details with isInit = false and shows its name in the play bar.
     */
    private fun refreshGridSecondaryRule(secondaryRules: List<SubPlayItem>) {
        subRules = secondaryRules

        if (adapterRuleSecondary == null) {
            binding.gridSecondaryRule.layoutManager = GridLayoutManager(this, 4)
            adapterRuleSecondary = RuleSecondaryAdapter(secondaryRules.toMutableList())
            binding.gridSecondaryRule.adapter = adapterRuleSecondary
            adapterRuleSecondary!!.callback = (object : RuleSecondaryAdapter.OnRuleClickListener {
                override fun onRuleClicked(position: Int) {
                    for (item in subRules!!) {
                        item.isSelected = false
                    }
                    subRules!![position].isSelected = true
                    adapterRuleSecondary!!.notifyDataSetChanged()

                    fetchPlayDetails(subRules!![position],false)

                    binding.textPlayName.text = subRules!![position].name
                }
            })
        } else {
            adapterRuleSecondary!!.refreshRules(secondaryRules)
        }

        adapterRuleSecondary?.callback?.onRuleClicked(0)
    }

    /**
     * Applies a lottery: stores it, keeps only plays with sub-plays, sets the sealing lead and the
     * title, and hides the result bar until a draw for this lottery arrives. isNeedRollLotteryBall
     * goes back to false, so the first result is drawn by rebuilding the balls.
     */
    private fun updateLotteryConstants(result: LotteryData?) {
        result ?: return

        lotteryData = result
        playRules = result.rules.filter { !it.rules.isNullOrEmpty() }.toMutableList()

        ago = result.ago
        binding.textLotteryName.text = result.name

        isNeedRollLotteryBall = false
        binding.openResultGroup.visibility = View.GONE
    }

    /**
     * Requests the latest draw under LAST_RESULT_REQUEST and the expanded draw list under
     * EXPAND_OPEN_RESULT_REQUEST. When isNeedRollLotteryBall is set, the list request waits 2
     * seconds; otherwise it goes out at once.
     */
    internal fun fetchLastOpenResult() {
        val version: String? = YiboPreference.instance(this).gameVersion

        val request = AbstractCrazyRequest.Builder()
            .url("${Urls.BASE_URL}/mobile/v3/lotteryDown.do?lotCode=${lotteryData.code}&version=${version}")
            .seqnumber(LAST_RESULT_REQUEST)
            .headers(Urls.getHeader(this))
            .shouldCache(false)
            .priority(CrazyRequest.Priority.HIGH.ordinal)
            .execMethod(CrazyRequest.ExecuteMethod.FORM.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(LastOpenResultTypeToken.type))
            .loadMethod(CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()

        RequestManager.getInstance().startRequest(this@DafaTouzhuActivity, request)


        lifecycleScope.launch {
            if (isNeedRollLotteryBall) {
                delay(2.seconds)
                fetchExpandLastOpenResult()
            } else {
                fetchExpandLastOpenResult()
            }
        }

    }

    internal fun fetchExpandLastOpenResult() {
        val expandRequest = AbstractCrazyRequest.Builder()
            .url("${Urls.BASE_URL}/native/open_result_detail.do?lotCode=${lotteryData.code}")
            .seqnumber(EXPAND_OPEN_RESULT_REQUEST)
            .headers(Urls.getHeader(this))
            .shouldCache(false)
            .priority(CrazyRequest.Priority.HIGH.ordinal)
            .execMethod(CrazyRequest.ExecuteMethod.GET.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(ExpandLastOpenResultTypeToken.type))
            .loadMethod(CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()

        RequestManager.getInstance().startRequest(this@DafaTouzhuActivity, expandRequest)

    }

    /**
     * Parses server time strings in the yyyy-MM-dd HH:mm:ss format, and null or unparseable input
     * gives 0. If both times fail to parse, their difference is 0, which updateLastOpenResultTimer
     * counts as a failed poll.
     */
    private fun parseTime(timeString: String): Long {
        return try {
            val simpleDataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            simpleDataFormat.parse(timeString)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    //  获取开奖结果，如果没拿到则定时获取
    internal fun updateLastOpenResultTimer(timeToNextCountDown: Long = 0L) {
        // A zero time means the last poll found no usable draw and counts toward the retry limit;
        // any other value resets the count. The timer runs timeToNextCountDown plus 5 seconds,
        // ticking every second. For example, 90,000 ms to the next draw gives a 95,000 ms timer,
        // and a failed poll gives a 5,000 ms retry.
        var timeInterval = 5.seconds.inWholeMilliseconds

        lastResultAskTimer?.cancel()

        if (timeToNextCountDown == 0L) {
            fetchOpenResultRetryTimes++
        } else {
            fetchOpenResultRetryTimes = 0
        }

        // The sixth consecutive zero call (count 6 > 5) stops polling and shows the error text in
        // place of the balls.
        if (fetchOpenResultRetryTimes > 5) {
            binding.openResultGroup.visibility = View.GONE
            binding.openResultErrorMsg.visibility = View.VISIBLE
            binding.openResultErrorMsg.text = "无法取得开奖结果"
        } else {
            lastResultAskTimer = UpdateLastOpenResultTimer(timeToNextCountDown, this, timeToNextCountDown + timeInterval, 1.seconds.inWholeMilliseconds)
            lastResultAskTimer!!.start()
        }

    }


    /**
     * Stores a new cut-off timer for the given period. The caller starts it, and
     * updateCurrenQihaoCountDown cancels the old timer before calling this.
     */
    private fun createEndlineTouzhuTimer(timeToEnd: Long, currentQihao: String) {
        endlineTouzhuTimer = EndlineTouzhuTimer(timeToEnd, this@DafaTouzhuActivity, currentQihao)
    }

    /**
     * Runs fetchCountdownInfoAfter inside lifecycleScope, so any pending wait is dropped when the
     * activity is destroyed.
     */
    internal fun fetchCountdownInfo(delay: Long = 0) {
        lifecycleScope.launch {
            fetchCountdownInfoAfter(delay)
        }
    }

    /**
     * Passes the sealed state to whichever betting fragments exist; a fragment that has not been
     * created is skipped.
     */
    private fun setFengPan(fengpan: Boolean) {
        dafaPeilvFragment?.setFengPan(fengpan)
        dafaJiangjinSimpleFragment?.setFengPan(fengpan)
    }

    /**
     * Runs the sealed phase of a period on the main dispatcher. It shows the next period, seals
     * both fragments, counts duration down to 0 once per second, then unseals and asks for the new
     * countdown. The next period is the current one plus 1, shown by its last 7 digits: 1234567890
     * becomes 4567891期. The loop runs duration + 1 times, so duration 3 shows 3, 2, 1, 0 over four
     * seconds.
     */
    fun setFengPaningOperation(duration: Int) {
        jobFenPang = lifecycleScope.launch(Dispatchers.Main) {
            var duration = duration
            if (currentQihao != null) {
                val nextQihao: Long = currentQihao!!.toLong() + 1
                binding.textCurrentQihao.text = String.format("%d", nextQihao).takeLast(7) + "期"
                binding.betStateText.text = "开盘"
            }

            setFengPan(true)

            while (-1 < duration) {
                binding.textCurrentCountdown.text = Utils.int2Time(duration * 1000)
                delay(1000)
                --duration
            }

            binding.textCurrentCountdown.text = ""

            setFengPan(false)

            fetchCountdownInfo()
        }
    }

    /**
     * Shows the cut-off notice only while the app is in the foreground, dismissing any earlier
     * notice first. The radio button flips the stored remind preference on each press. The dialog
     * cannot be closed by touching outside it or by pressing back.
     */
    internal fun showToastTouzhuEndlineDialog(endline: String) {
        if (!Utils.isForeground(this)) {
            return
        }

        if (ccd != null) {
            ccd!!.dismiss()
        }

        ccd = V7CustomConfirmDialog(this)

        ccd!!.setTimeoutTitle("截止通知")

        var endlineContent = getString(R.string.touzhu_toast_when_timeup)
        endlineContent = String.format(endlineContent, endline)

        ccd!!.setContent(endlineContent)

        ccd!!.setRightButton("好的") {
            ccd!!.dismiss()
        }

        ccd!!.setRadioButton("不再提示") {
            val isCheck = YiboPreference.instance(this).isWarmRemind
            YiboPreference.instance(this).setWarmRemind(!isCheck)
        }
        ccd!!.setCanceledOnTouchOutside(false)
        ccd!!.setCancelable(false)
        ccd!!.show()
    }

    /**
     * These UpdateListener callbacks feed the jiangjin fragment's bottom bar, and they are ignored
     * in peilv or six-mark mode.
     */
    override fun onBottomUpdate(zhushuOrOrderNum: Int, totalMoney: Double) {
        if (!isPeilvVersion && !lhcSelect) {
            dafaJiangjinSimpleFragment?.updateBottom(zhushuOrOrderNum, totalMoney, minBounds)
        }
    }

    override fun onClearView() {
        if (!isPeilvVersion && !lhcSelect) {
            dafaJiangjinSimpleFragment!!.updateBottom(0, 0.0, 0f)
        }
    }

    /**
     * Receives the replies of the requests built here. The manager is told the request finished,
     * and the loading view is hidden, before anything else, so both happen even when the activity
     * is finishing or the response is null. Branches are chosen by response.action, which matches
     * the seqnumber given to the request.
     */
    override fun onResponse(response: SessionResponse<CrazyResult<Any>>?) {
        RequestManager.getInstance().afterRequest(response)
        hideLoading()

        if (isFinishing || response == null) return


        when (response.action) {
            ACCOUNT_REQUEST -> {
                val memInfo = response.result?.result as? MemInfoWraper
                if (memInfo?.isSuccess == true) {
                    updateAccount(memInfo.content)
                }
            }
            // An unsuccessful draw reply counts as a failed poll with zero time and schedules a
            // 5-second retry.
            LAST_RESULT_REQUEST -> {
                val lastOpenResult = response.result?.result as? LotteryDownBean

                if (lastOpenResult?.isSuccess == true) {
                    updateLastOpenResult(lastOpenResult)
                } else {
                    updateLastOpenResultTimer(0L)
                }
            }
            // Reply of startSyncLhcServerTime. It is ignored unless both the transport and the
            // server report success.
            SYNC_LHC_TIME -> {
                val syncLhcWrapper = (response.result ?: return)

                if(!syncLhcWrapper.crazySuccess) return

                val syncLhcTimeResult = syncLhcWrapper.result as LhcServerTimeWrapper
                if(!syncLhcTimeResult.isSuccess) return

                YiboPreference.instance(this).setToken(syncLhcTimeResult.accessToken)

                dafaPeilvFragment!!.setLhcServerTime(syncLhcTimeResult.content)
            }
            GET_LOTTERY_NOTICE -> {
                val result = (response.result ?: return)
                if (!result.crazySuccess) return
                val noticeStatus = result.result as NoticeNewBean
                if (!noticeStatus.isSuccess || noticeStatus.content.isNullOrEmpty()) {
                    return
                }
                // The preference is cleared before the dialog is shown, so the notice is not
                // fetched again while the flag stays false.
                YiboPreference.instance(this).setShowLotteryNotice(false)
                showMutilMessageDialog(noticeStatus.content)
            }
            // Countdown for the current period. betting is blocked through stopCountdownTimer on a
            // transport failure, on a server failure (after the session check), or when the
            // content has no period or both of its times are 0.
            COUNT_DOWN_REQUEST -> {
                val countdownWraper = response.result

                if (countdownWraper == null || !countdownWraper.crazySuccess) {
                    stopCountdownTimer()
                    return
                }

                val countdownResult = countdownWraper.result as LocCountDownWraper

                if (!countdownResult.isSuccess) {
                    checkSessionValidity(countdownResult.code)
                    stopCountdownTimer(countdownResult.msg)
                    return
                }

                val countDown = countdownResult.content

                if (countDown == null || TextUtils.isEmpty(countDown.qiHao) || (countDown.serverTime == 0L && countDown.activeTime == 0L)) {
                    stopCountdownTimer()
                    return
                }

                YiboPreference.instance(this).setToken(countdownResult.accessToken)
                updateCurrenQihaoCountDown(countdownResult.content)
            }
            // Plays synced from the server. The lottery JSON is cached under its code for
            // refreshLotteryPlayRules and then applied. The first play and sub-play are selected,
            // with minBounds taken from the sub-play itself.
            ACQUIRE_PLAYS_REQUEST -> {
                val playResult = response.result

                if (playResult == null || !playResult.crazySuccess) {
                    showToast("同步玩法失败")
                    return
                }

                val result = playResult.result as LocPlaysWraper

                if (!result.isSuccess) {
                    showToast(result.msg.ifNullOrEmpty { "同步玩法失败" })
                    checkSessionValidity(result.code)
                    return
                } else {
                    YiboPreference.instance(this).setToken(result.accessToken)
                }

                if (result.content != null) {
                    val lotteryJson = Gson().toJson(result.content, LotteryData::class.java)
                    val lotCode = result.content.code
                    CacheRepository.getInstance().saveLotteryPlayJson(applicationContext, lotCode, lotteryJson)
                    updateLotteryConstants(result.content)
                    if (playRules.isNullOrEmpty()) {
                        showToast("没有玩法，请检查平台是否开启玩法")
                        return
                    }
                    selectedPlay = playRules!![0]
                    val subPlayItems = selectedPlay.rules

                    //选定玩法后，默认第一个选项
                    if (!subPlayItems.isNullOrEmpty()) {
                        selectedSubplay = subPlayItems[0]
                        minBounds = subPlayItems[0].minBonusOdds
                    }
                    // An existing fragment is reused and reattached with a new listener, and the
                    // rule is handed over 200 ms after the commit. On this path the peilv fragment
                    // always gets version "2", whereas refreshFragments sends cpVersion unless
                    // lhcSelect is on.
                    if (isPeilvVersion || lhcSelect) {
                        if (dafaPeilvFragment == null) {
                            dafaPeilvFragment = DafaPeilvFragment()
                        }

                        dafaPeilvFragment!!.setPeilvListener(TouzhuPeilvListener())
                        val transaction = supportFragmentManager.beginTransaction()

                        transaction.replace(R.id.fragment, dafaPeilvFragment!!)

                        transaction.commit()

                        Handler().postDelayed(Runnable {
                            val info = TouzhuInfo(lotteryData.czCode, lotteryData.code, lotteryData.name, "2", selectedPlay.code, selectedSubplay.code,
                                selectedPlay.name, selectedSubplay.name, currentQihao, selectedSubplay.maxBetNum)
                            dafaPeilvFragment!!.onPlayRuleSelected(info)
                        }, 200)
                    } else {
                        if (dafaJiangjinSimpleFragment == null) {
                            dafaJiangjinSimpleFragment = DafaJiangjinSimpleFragment()
                        }
                        dafaJiangjinSimpleFragment!!.setCpBianHao(lotteryData.code)
                        val transaction = fragmentManager.beginTransaction()

                        transaction.replace(R.id.fragment, dafaJiangjinSimpleFragment!!)

                        transaction.commit()
                        Handler().postDelayed(Runnable {
                            dafaJiangjinSimpleFragment!!.onPlayRuleSelected(cpVersion, lotteryData.czCode, selectedPlay.code,
                                selectedSubplay.code, selectedPlay.name, selectedSubplay.name, minBounds,
                                selectedSubplay.minRakeback, currentQihao, lotteryData.name,
                                lotteryData.duration, selectedSubplay.maxBetNum)
                        }, 200)
                    }

                    // The loading view stays up until a later reply reaches onResponse and hides
                    // it. The draw and the countdown are then fetched and the bottom bar is
                    // cleared. refreshGridPrimaryRule finally selects play 0 and sub-play 0, and
                    // that selection calls fetchPlayDetails for the real bonus odds.
                    this@DafaTouzhuActivity.showLoading()

                    fetchLastOpenResult()
                    fetchCountdownInfo()

                    onBottomUpdate(0, 0.0)

                    refreshGridPrimaryRule()
                }
            }
            // Win/loss reply. A failure shows a toast, plus a session check when the server
            // reports it; on success the token is saved and the totals dialog opens.
            WIN_LOST_REQUEST_CODE -> {
                val winLostWraperResult = response.result

                if (winLostWraperResult == null || !winLostWraperResult.crazySuccess) {
                    showToast(R.string.acquire_data_fail)
                    return
                }

                val winlost = winLostWraperResult.result as WinLostWraper

                if (!winlost.isSuccess) {
                    showToast(winlost.msg.ifNullOrEmpty { getString(R.string.acquire_data_fail) })
                    checkSessionValidity(winlost.code)
                    return
                } else {
                    YiboPreference.instance(this).setToken(winlost.accessToken)
                }

                showWinlostDialog(winlost)
            }
            // Expanded draw list. The day and week columns show when the first entry has 7 numbers
            // or fewer, or when the list or its numbers are missing: 5 numbers show them and 10 do
            // not. K3 lotteries hide them and get their own header block instead.
            EXPAND_OPEN_RESULT_REQUEST -> {
                val openResult = response.result?.result as? OpenResultDetailWraper

                if (openResult == null || openResult.content == null) {
                    return
                }

                var displayDayAndWeek =
                    if (openResult.content.isEmpty() || openResult.content[0] == null || openResult.content[0].haoMaList == null || openResult.content[0].haoMaList!!.size <= 7) true else false

                if (LotteryType.isK3(lotteryData.czCode)) {
                    displayDayAndWeek = false
                }

                updateExpandOpenResultHeader(displayDayAndWeek, LotteryType.isK3(lotteryData.czCode))
                //过滤掉非数字开奖结果，如：???,???,??,??期开奖结果等
                val filteredResult = openResult.content.filter { item -> !(item.haoMaList?.any { s -> s.contains("?") } ?: false) }

                // Draws with a '?' in any number are left out of the adapter, while
                // checkOpenResultOrder still receives the unfiltered list.
                binding.expandOpenResultRecycleView.adapter = ExpandOpenResultAdapter(lotteryData.czCode, displayDayAndWeek, filteredResult)

                if (openResult.content.isNotEmpty()) lifecycleScope.launch {
                    checkOpenResultOrder(openResult.content)
                }

            }
        }
    }

    /**
     * Rebuilds the list header on every call. Seven '0' characters fill the period placeholder,
     * matching the 7-character periods shown through takeLast(7). The time column follows
     * displayDayAndWeek, the K3 block follows isK3, and six-mark lotteries relabel the time column
     * as the draw date.
     */
    private fun updateExpandOpenResultHeader(displayDayAndWeek: Boolean, isK3: Boolean) {
        binding.expandOpenResultHeaderLayout.removeAllViews()

        val headerBinding = ViewExpandOpenResultHeaderBinding.inflate(layoutInflater, binding.expandOpenResultHeaderLayout,  false)

        val phTxt = StringBuilder()
        for (i in 0 until 7) {
            phTxt.append("0")
        }
        headerBinding.expandOpenResultHeaderPeriodPlaceholder.text = phTxt.toString()

        headerBinding.openResultTime.visibility = if (displayDayAndWeek) View.VISIBLE else View.GONE
        headerBinding.k3Layout.visibility = if (isK3) View.VISIBLE else View.GONE

        if (LotteryType.isLhc(lotteryData.czCode)) {
            headerBinding.openResultTime.text = "开奖日期"
        }

        binding.expandOpenResultHeaderLayout.addView(headerBinding.root)

    }

    /**
     * Used when no valid period is known. It shows the server message or a default text as a
     * toast, replaces the period with a placeholder, drops the cut-off timer and shows the
     * stop-betting state.
     */
    private fun stopCountdownTimer(msg: String? = null) {
        showToast(msg.ifNullOrEmpty { getString(R.string.acquire_current_qihao_fail) })
        currentQihao = "???????"
        endlineTouzhuTimer?.cancel()
        endlineTouzhuTimer = null
        binding.betStateText.text = getString(R.string.stop_touzhu)
    }

    private fun showMutilMessageDialog(datas: List<NoticeNewBean.ContentBean>) {
        val dialog = NoticeDialog(
                this,  "彩票公告", datas
        )

        dialog.hideButtonPostpone()
        dialog.show()
    }

    /**
     * Ignores a null Meminfo. The balance is kept both as text with two decimals ("12.5" gives
     * "12.50元") and as a number, and a blank account name gets a default.
     */
    private fun updateAccount(meminfo: Meminfo?) {
        meminfo ?: return

        if (!meminfo.balance.isNullOrEmpty()) {
            leftMoneyName =
                    java.lang.String.format("%.2f元", java.lang.Double.valueOf(meminfo.balance))
        }
        if (!meminfo.balance.isNullOrEmpty()) {
            balance = java.lang.Double.valueOf(meminfo.balance)
        }

        accountName = meminfo.account.ifNullOrEmpty { "暂无名称" }
    }

    /**
     * Handles a successful draw reply. If any number is not all digits, as with '?' placeholders,
     * the reply counts as a failed poll. Otherwise the bar shows the period's last 7 digits and
     * the balls are updated. Polling also restarts with activeTime minus serverTime of the current
     * period, so times 90 seconds apart give a 95,000 ms timer.
     */
    private fun updateLastOpenResult(lastOpenResult: LotteryDownBean) {
        lunarYear = lastOpenResult.last.year

        val logResult =lastOpenResult.last

        logLastOpenResultForDebug(logResult)

        val numberList = lastOpenResult.last.haoMa.split(",")

        if (numberList.isNotEmpty()) {

            if (numberList.any { !TextUtils.isDigitsOnly(it) }) {
                updateLastOpenResultTimer(0L)
                return
            }

            binding.openResultGroup.visibility = View.VISIBLE
            binding.openResultErrorMsg.visibility = View.GONE

            currentOpenResultQihao = lastOpenResult.last.qiHao
            binding.openResultQihao.text = currentOpenResultQihao.takeLast(7) + "期开奖号码"

            //开奖倒计时
            val timeToNext = parseTime(lastOpenResult.current.activeTime) - parseTime(lastOpenResult.current.serverTime)

            //更换开奖结果后，继续获取开奖，自动更新一期
            updateLastOpenResultTimer(timeToNext)

            updateOpenResultLotteryBall(numberList)

            // The balance is refreshed 5 seconds after a draw is shown, inside lifecycleScope.
            lifecycleScope.launch {
                delay(5.seconds)
                fetchAccountInfo()
            }

        } else {
            updateLastOpenResultTimer(0L)
        }

    }

    /**
     * Writes the draw's lot code, year, period and numbers to the log between two box-drawing rule
     * lines.
     */
    private fun logLastOpenResultForDebug(lotteryLast: LotteryDownBean.Last) {
        Utils.LOG(TAG, "\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u6700\u65b0\u5f00\u5956\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
        Utils.LOG(TAG, "│ lotCode   :" + lotteryLast.lotCode)
        Utils.LOG(TAG, "│ year      :" + lotteryLast.year)
        Utils.LOG(TAG, "│ 期号 qiHao :" + lotteryLast.qiHao)
        Utils.LOG(TAG, "│ 号码 haoMa :" + lotteryLast.haoMa)
        Utils.LOG(TAG, "\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
    }

    /**
     * For six-mark lotteries, a '+' is inserted before the last number, so a..g become a b c d e f
     * + g. The adapter is rebuilt when none exists or when the balls should not roll. Eight or
     * more raw numbers use a grid with one column per item at full width; fewer use a wrapping
     * horizontal row. Otherwise the existing adapter updates its balls and the draw sound plays if
     * the preference allows it.
     */
    private fun updateOpenResultLotteryBall(openNumberList: List<String>) {
        var adapter = binding.openResultBallRecycleView.adapter
        val list = openNumberList.toMutableList()

        if (LotteryType.isLhc(lotteryData.czCode)) {
            list.add(list.lastIndex, "+")
        }

        if (adapter == null || !isNeedRollLotteryBall) {

            adapter = OpenResultLotteryBallAdapter(list, lotteryData.czCode ?: "", lunarYear)
            binding.openResultBallRecycleView.adapter = adapter

            if (openNumberList.size >= 8) {
                binding.openResultBallRecycleView.layoutManager = GridLayoutManager(this, list.size)
                binding.openResultBallRecycleView.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                binding.openResultBallRecycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.openResultBallRecycleView.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

        } else {

            if (adapter is OpenResultLotteryBallAdapter) {
                adapter.updateOpenNumberLotteryBall(list)
                if (YiboPreference.instance(this).isKaiJiangSoundAllow) soundPool?.play(music, 1.0f, 1.0f, 0, 0, 1.0f)
            }

        }
    }

    //更新当前期号与倒计时
    private fun updateCurrenQihaoCountDown(countDown: CountDown?) {
        // Starts timing a new period and passes the period to the peilv fragment. The cut-off
        // timer and the sealed-phase job are stopped first. The gap is the absolute difference
        // between activeTime and serverTime.
        countDown ?: return

        currentQihao = countDown.qiHao
        dafaPeilvFragment?.setCurrentQihao(currentQihao)

        val timeDiff = Math.abs(countDown.activeTime - countDown.serverTime)

        endlineTouzhuTimer?.cancel()

        if (jobFenPang != null && jobFenPang!!.isActive) {
            jobFenPang?.cancel()
        }

        // With native sealing on, the cut-off timer runs for the whole gap. Otherwise betting
        // closes ago seconds early: a 65,000 ms gap with ago = 60 gives a 5,000 ms timer, while a
        // 30,000 ms gap with ago = 60 goes straight into a 30-second sealed phase.
        if (isOn(config.native_fenpang_bet_switch)) {
            createEndlineTouzhuTimer(timeDiff, countDown.qiHao)
            endlineTouzhuTimer?.start()
        } else {
            Utils.LOG(TAG, "┌ 当前倒数期号 = " + countDown.qiHao)
            Utils.LOG(TAG, "│ 倒数时间 = " + timeDiff / 1000)
            Utils.LOG(TAG, "└ 封盘时间(秒) = $ago")
            if (timeDiff > ago * 1000) {
                val timeInterval = timeDiff - ago * 1000
                createEndlineTouzhuTimer(timeInterval, countDown.qiHao)
                endlineTouzhuTimer?.start()
            } else {
                setFengPaningOperation((timeDiff / 1000).toInt())
            }
        }
    }

    /**
     * Loads odds for a sub-play on the IO scheduler and handles the result on the main thread. The
     * subscription is added to compositeDisposable.
     */
    private fun getPeilvData(lotCategoryType: String?, playCode: String, showTransform: Boolean) {
        RetrofitFactory.api().getPvOddsUrl(playCode, lotCategoryType!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<PeilvWebResultWraper> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(reg: PeilvWebResultWraper) {

                    // A reply for a sub-play the fragment no longer shows is dropped, for example
                    // when the user switched sub-play while it was loading.
                    if (playCode != dafaPeilvFragment?.info?.subPlayCode) return

                    // On a server failure with a message other than the no-odds text, the message
                    // is shown and the session checked. With no message, or with the no-odds text,
                    // the token is saved and the play area is cleared with null.
                    if (!reg.isSuccess) {
                        if (!TextUtils.isEmpty(reg.msg) && reg.msg != getString(R.string.no_peilv_data)) {
                            showToast(reg.msg.ifNullOrEmpty { getString(R.string.acquire_peilv_fail) })
                            checkSessionValidity(reg.code)
                            return
                        } else {
                            showToast("没有赔率数据，请联系客服")
                            YiboPreference.instance(applicationContext).setToken(reg.accessToken)
                            dafaPeilvFragment!!.updatePlayArea(null)
                            return
                        }
                    }

                    YiboPreference.instance(applicationContext).setToken(reg.accessToken)

                    dafaPeilvFragment!!.updatePlayArea(reg.content)
                }

                override fun onError(e: Throwable) {
                    showToast(R.string.acquire_peilv_fail)
                }
            })
    }

    /**
     * Builds the lottery picker once and reuses it. Its callbacks switch the mode flags, replace
     * lotteryData, unseal the fragments and reload the play rules. Showing it dims the window to
     * 0.4.
     */
    private fun showCaizhongWindow() {
        if (caizhongWindow == null) {
            caizhongWindow = V8SimpleCaizhongWindow(binding.constraintTitleBar as ViewGroup, this, this)

            caizhongWindow!!.setCurrentLotteryData(lotteryData)
            caizhongWindow!!.setCaizongSelectListener(object : V8SimpleCaizhongWindow.CaizongSelectListener {
                override fun onClearAndUpdateListener() {
                    if (!isPeilvVersion && !lhcSelect && dafaJiangjinSimpleFragment != null) {
                        dafaJiangjinSimpleFragment!!.clearZhushuBottonView()
                        dafaJiangjinSimpleFragment!!.updateBottomClearBtn()
                    }
                }

                override fun onLhcSelectAndisPeilvVersionChangeListener(lhcSelect: Boolean, isPeilvVersion: Boolean) {
                    this@DafaTouzhuActivity.lhcSelect = lhcSelect
                    this@DafaTouzhuActivity.isPeilvVersion = isPeilvVersion
                }

                // Switching lotteries unseals both fragments right away; the new play rules arrive
                // through refreshLotteryPlayRules.
                override fun onCurrentLotteryChangeListener(lotteryData: LotteryData) {
                    this@DafaTouzhuActivity.lotteryData = lotteryData
                    setFengPan(false)
                }

                override fun refreshLotteryPlayRules(gameCode: String, showLoading: Boolean) {
                    this@DafaTouzhuActivity.refreshLotteryPlayRules(gameCode, showLoading)
                }

            })
            caizhongWindow!!.initView(this)
        }

        caizhongWindow!!.showAsDropDown(binding.constraintTitleBar)

        WindowUtils.setWindowAttributes(this, 0.4f)
    }

    /**
     * Uses the cached play JSON when there is one: it is applied right away, and then the plays
     * are synced from the server, whose reply applies them again. Without a cache only the server
     * sync runs, with its flag argument set to true instead of false.
     */
    fun refreshLotteryPlayRules(gameCode: String, showLoading: Boolean) {
        CacheRepository.getInstance().loadLotteryPlayJson(this, gameCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(lotteryJson: String) {
                    Utils.LOG(TAG, "find the backup of play rules")

                    initOnGetLotteryJson(lotteryJson)
                    UsualMethod.syncLotteryPlaysByCode(this@DafaTouzhuActivity, gameCode, false, ACQUIRE_PLAYS_REQUEST, this@DafaTouzhuActivity)
                }

                override fun onError(e: Throwable) {
                    Utils.LOG(TAG, "can't find the backup of play rules")
                    e.printStackTrace()
                    UsualMethod.syncLotteryPlaysByCode(this@DafaTouzhuActivity, gameCode, true, ACQUIRE_PLAYS_REQUEST, this@DafaTouzhuActivity)
                }
            })

    }

    /**
     * The betting-amount controls act only in peilv or six-mark mode, where they open the peilv
     * fragment's amount window.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.total_fee, R.id.zhushu, R.id.setting -> {
                if (!isPeilvVersion && !lhcSelect) return
                dafaPeilvFragment!!.showZhudangWindow()
            }
            R.id.clickable_title, R.id.middle_title -> showCaizhongWindow()
            R.id.iv_image -> V7UserCenterActivity.createIntent(this)
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result for request code 36865 is posted on the default EventBus as a
        // WebChatPhotoEvent.
        when (requestCode) {
            36865 -> {
                val event = WebChatPhotoEvent(requestCode, resultCode, data)
                EventBus.getDefault().post(event)
            }
            else -> {}
        }
    }

    /**
     * Dialog shown after a successful bet, with two buttons: the left opens the lottery bet
     * records and the right only closes the dialog. It cannot be dismissed any other way.
     */
    private fun showAfterBetDialog() {
        val customConfirmDialog = CustomConfirmDialog(this)

        customConfirmDialog.setBtnNums(2)
        customConfirmDialog.setContent("下注成功！")
        customConfirmDialog.setTitle("温馨提示")
        customConfirmDialog.setLeftBtnText("查看记录")
        customConfirmDialog.setRightBtnText("继续下注")

        customConfirmDialog.setLeftBtnClickListener {
            openTouzhuRecord(lotteryData.code)
            customConfirmDialog.dismiss()
        }
        customConfirmDialog.setRightBtnClickListener {
            customConfirmDialog.dismiss()
        }
        customConfirmDialog.setCanceledOnTouchOutside(false)
        customConfirmDialog.setCancelable(false)
        customConfirmDialog.createDialog()
    }

    /**
     * Confirm dialog before an odds bet. With isMulSelect, a summary header shows the play name
     * (with the first item's name when present), the numbers and the first item's amount;
     * otherwise a non-refreshing list of the items is shown. Count 3 and total 6.0 read as
     * 共3注,共6.00元. Confirming posts the bets and then closes the dialog.
     */
    private fun showConfirmBetDialog(selectDatas: List<PeilvPlayData>, isMulSelect: Boolean,
                                     money: String, count: Int, totalMoney: Double, playRule: String, winMoney:String) {
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this).create()
        val view = View.inflate(this, R.layout.simple_bet_dialog, null)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        val btn_confirm = view.findViewById<Button>(R.id.btn_confirm_bet)
        val ivClose: ImageView = view.findViewById(R.id.iv_close)
        val confirm_xlistview = view.findViewById<XListView>(R.id.xlistview)
        val tv_amount = view.findViewById<TextView>(R.id.tv_bets_and_money)
        val llHeader = view.findViewById<LinearLayout>(R.id.ll_simple_bet_dialog_header)
        val llMutilHeader = view.findViewById<LinearLayout>(R.id.ll_multiple_selection)
        val tvType = view.findViewById<TextView>(R.id.tv_type)
        val tvNumbers = view.findViewById<TextView>(R.id.tv_numbers)
        val tvMoney = view.findViewById<TextView>(R.id.tv_money)
        val tvWinMoney = view.findViewById<TextView>(R.id.tv_win_money)
        tvWinMoney.text = getString(R.string.xiazhu_keying_format, winMoney)

        if (isMulSelect) {
            llMutilHeader.visibility = View.VISIBLE
            llHeader.visibility = View.VISIBLE
            confirm_xlistview.visibility = View.GONE
        } else {
            llMutilHeader.visibility = View.GONE
            llHeader.visibility = View.GONE
            confirm_xlistview.visibility = View.VISIBLE
        }
        val amountText = String.format(Locale.CHINA, "共%d注,共%.2f元", count, totalMoney)
        tv_amount.text = amountText
        btn_confirm.setOnClickListener {
            realPeilvPostBets(selectDatas, isMulSelect, money)
            if (dialog.isShowing) dialog.dismiss()
        }

        ivClose.setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
        }

        if (!isMulSelect) {
            confirm_xlistview.setPullRefreshEnable(false)
            confirm_xlistview.setPullLoadEnable(false)
            confirm_xlistview.setAdapter(ConfirmBetAdapter(selectDatas, this, playRule) as ListAdapter?)
        } else {
            val playData = selectDatas[0]
            if (!playData.itemName.isNullOrEmpty()) {
                val playName = String.format(Locale.CHINA, "%s-%s", playRule, playData.itemName)
                tvType.text = playName
            } else {
                tvType.text = playRule
            }

            val playCode = playData.peilvData.playCode
            // 11x5 direct-choice plays are converted by the game manager into one line per bet;
            // other plays list their numbers separated by commas.
            if(gameManager.is11x5Zhixuan(playCode)) {
                tvNumbers.text =
                    gameManager.transform11x5ZhixuanPeilvToNumbers(selectDatas).joinToString("\n")
            }else{
                tvNumbers.text = selectDatas.map { data -> data.number }.joinToString(",")
            }
            tvMoney.text = playData.money.toString()
        }

    }

    /**
     * The buttons of the simple_bet_dialog confirm dialog: btn_confirm_bet posts the bets, and
     * every button closes the dialog.
     */
    @Suppress("UNCHECKED_CAST")
    fun onDialogClick(selectDatas: List<*>, isMulSelect: Boolean, money: String, dialog: android.app.Dialog, v: View) {
        if (v.id == R.id.btn_confirm_bet) {
            realPeilvPostBets(selectDatas as List<PeilvPlayData>, isMulSelect, money)
        }
        if (dialog.isShowing) dialog.dismiss()
    }


    /**
     * Shows today's totals on three lines: bet, win and profit. With no content the dialog is
     * still shown, only empty.
     */
    private fun showWinlostDialog(winLost: WinLostWraper?) {
        val ccd = V7CustomConfirmDialog(this)

        val content = if(winLost != null && winLost.content!=null) {
            "今日消费:" + winLost.content.allBetAmount + "元\n" + "今日中奖:" +
                    winLost.content.allWinAmount + "元\n" + "今日盈亏:" +
                    winLost.content.yingkuiAmount + "元\n"
        } else {
            ""
        }

        ccd.setContent(content)

        ccd.setTitle("今日输赢")

        ccd.setRightButton("好的") {
            ccd.dismiss()
        }
        ccd.setCanceledOnTouchOutside(false)
        ccd.setCancelable(false)
        ccd.show()
    }


    /**
     * Opens the records screen on its lottery tab.
     */
    private fun openTouzhuRecord(cpBianma: String) {
        RecordsViewPagerActivity.startActivityByGameType(this, RecordsGameType.LOTTERY)
    }

    /**
     * While playPopupWindow is showing, the back key only dismisses it and super is not called, so
     * the activity stays open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (playPopupWindow != null && playPopupWindow!!.isShowing) {
                playPopupWindow!!.dismiss()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // 赔率版下注
    private fun realPeilvPostBets(betDatas: List<PeilvPlayData>, mulSelect: Boolean, money: String) {

        // Builds bet info from the current selection and period. getPeilvPostBetApiParams reports
        // problems through the toast callback and returns null, which ends the call here. Six-mark
        // lotteries post to doSixMarkBet.do, others to dolotV2Bet.do.
        val info = TouzhuInfo(
            lotteryData.czCode, lotteryData.code, lotteryData.name, cpVersion, selectedPlay.code, selectedSubplay.code,
            selectedPlay.name, selectedSubplay.name, currentQihao, selectedSubplay.maxBetNum
        )

        val param = gameManager.getPeilvPostBetApiParams(this, info, betDatas, money)
                {msg -> showToast(msg)} ?: return

        val url = if (UsualMethod.isSixMark(this,lotteryData.code)) { "/native/doSixMarkBet.do" }else{ "/native/dolotV2Bet.do" }

        // The loading view is hidden at the end of every branch. On success the balance is
        // refreshed, the fragment's bets are cleared and the after-bet dialog opens. A server
        // failure shows its message, and a message reporting a login timeout also sends the user
        // to log in.
        lifecycleScope.launch {
            showLoading()
            val result = httpRequest (0,
                { postPeilvResult(url, param) }
            )
            if(result is HttpResult.Success){
                val resp = result.data
                if(resp.isSuccess){
                    showToast(R.string.dobets_success)
                    fetchAccountInfo()
                    dafaPeilvFragment!!.clearAllBets()
                    showAfterBetDialog()
                } else{
                    showToast(resp.msg.ifNullOrEmpty { "下注时出现错误，请重新下注" })
                    if(resp.msg.contains("登陆超时")){
                        UsualMethod.loginWhenSessionInvalid(this@DafaTouzhuActivity)
                    }
                }
            } else if (result is HttpResult.Error){
                showToast(result.message.ifNullOrEmpty { "下注时出现错误，请重新下注" })
            }

           hideLoading()
        }
    }

    /**
     * Links DafaPeilvFragment back to the activity for loading odds, posting bets and adding
     * balls.
     */
    private inner class TouzhuPeilvListener : PeilvListener {
        /**
         * Odds are requested by newCzCode when it is non-empty, otherwise by czCode.
         */
        override fun onPeilvAcquire(playCode: String, showTransform: Boolean) {
            if(lotteryData.newCzCode!!.isNotEmpty()){
                getPeilvData(lotteryData.newCzCode,playCode,false)
            }else{
                getPeilvData(lotteryData.czCode,playCode,false)
            }
        }

        override fun onBetPost(selectDatas: List<PeilvPlayData>, isMulSelect: Boolean, money: String, count: Int,
                               totalMoney: Double, playRule: String, winMoney: String) {

            // The count check returns a pair: first tells whether the selection passes, and second
            // is the message shown as a toast when it does not.
            gameManager.checkBetItemCount(this@DafaTouzhuActivity, lotteryData.code, lotteryData.czCode,
                selectedPlay.code, selectedSubplay.code, selectedSubplay.maxBetNum, selectDatas, true).apply {
                if(!first) {
                    showToast(second)
                    return
                }
            }

            // The config switch decides between the confirm dialog and posting at once. The play
            // label passed to the dialog comes from the play-name bar.
            if(isOn(config.confirm_dialog_before_bet)){
                showConfirmBetDialog(selectDatas, isMulSelect, money, count, totalMoney, binding.textPlayName.text.toString(), winMoney)
            }else{
                realPeilvPostBets(selectDatas, isMulSelect, money)
            }
        }

        /**
         * Returns false for every selection, so the fragment is never allowed to add a ball.
         */
        override fun canAddBall(selectDatas: List<PeilvPlayData>): Boolean {
            return false
        }
    }

    /**
     * Request codes used as each request's seqnumber, which comes back as response.action and is
     * matched in onResponse. ACQUIRE_PLAYS_REQUEST is also passed to syncLotteryPlaysByCode.
     */
    companion object {

        const val LAST_RESULT_REQUEST = 1
        const val COUNT_DOWN_REQUEST = 2
        const val ACQUIRE_PLAYS_REQUEST = 5
        const val WIN_LOST_REQUEST_CODE = 9
        const val ACCOUNT_REQUEST = 16
        const val EXPAND_OPEN_RESULT_REQUEST = 17
        const val SYNC_LHC_TIME = 256
        const val GET_LOTTERY_NOTICE = 512

        /**
         * Starts this screen with the extras that onCreate reads. lotteryJson may be null, and
         * then only gameCode drives the loading.
         */
        fun createIntent(context: Context, lotteryJson: String? = null, gameCode: String,
                         isPeilvVersion: Boolean = false, cpVerison: String? = null) {
            val intent = Intent(context, DafaTouzhuActivity::class.java)
            intent.putExtra("lottery", lotteryJson)
            intent.putExtra("gameCode", gameCode)
            intent.putExtra("isPeilvVersion", isPeilvVersion)
            intent.putExtra("cpVersion", cpVerison)
            context.startActivity(intent)
        }
    }

}
