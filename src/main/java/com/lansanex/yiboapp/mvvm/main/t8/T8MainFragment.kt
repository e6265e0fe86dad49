/*
 * Builds the T8 home screen: a promo banner carousel, a scrolling notice strip, a two-column grid
 * of game sections, and shortcut buttons, plus forum articles, winning data and a lottery-result
 * carousel that each appear only when a config switch is on. onViewCreated configures views once
 * in initView and then launches independent coroutine requests on lifecycleScope, which finish in
 * any order. Each response feeds an update method that rewrites a backing list (gameData,
 * bannerData, notices) and rebinds its view. Pull-to-refresh repeats the same requests under the
 * same switches. Tapping a game either fetches play rules and opens the betting page, or asks the
 * server for a forward URL and opens it in-app or in the browser; nowGameName and nowGameCode
 * carry the tapped game's details into that later step.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.donkingliang.banner.CustomBanner
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.BBinActivity
import com.lansanex.yiboapp.activity.GameListActivity
import com.lansanex.yiboapp.activity.LoginActivity
import com.lansanex.yiboapp.activity.RecordsActivityNew
import com.lansanex.yiboapp.activity.SportActivity
import com.lansanex.yiboapp.activity.SportNewsWebActivity
import com.lansanex.yiboapp.adapter.LotteryBallAdapter
import com.lansanex.yiboapp.adapter.MallHallAdapter
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.UsualMethodKt
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ItemHomeNoticePagerBinding
import com.lansanex.yiboapp.databinding.T8FragmentMainBinding
import com.lansanex.yiboapp.entify.LocPlaysWraper
import com.lansanex.yiboapp.entify.LotterysWraper
import com.lansanex.yiboapp.entify.LunboResult
import com.lansanex.yiboapp.entify.MallHallData
import com.lansanex.yiboapp.entify.NoticeNewBean.ContentBean
import com.lansanex.yiboapp.entify.OpenResultNotice
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModelFragment
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.forum.ForumArticleLobby
import com.lansanex.yiboapp.mvvm.forum.ForumLatestArticlesAdapter
import com.lansanex.yiboapp.mvvm.forum.LatestArticleCallback
import com.lansanex.yiboapp.mvvm.function.noticespage.NoticesPageActivity
import com.lansanex.yiboapp.mvvm.main.MainViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.utils.getSortedNoticeList
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import kotlin.math.max
import kotlinx.coroutines.launch

class T8MainFragment : BaseViewModelFragment<MainViewModel>() {
    /**
     * Comes from viewModels(), so the ViewModel is scoped to this fragment, not shared with the
     * host activity.
     */
    override val viewModel: MainViewModel by viewModels()

    /**
     * Created on first access and then kept on the fragment instance, so every later access
     * returns the same view tree, including each onCreateView call.
     */
    internal val binding: T8FragmentMainBinding by lazy {
        T8FragmentMainBinding.inflate(layoutInflater)
    }

    /**
     * Cleared and rebuilt on each non-empty game-data response and handed to a new MallHallAdapter
     * as its list of sections.
     */
    private val gameData = mutableListOf<MallHallData>()
    /**
     * Pages shown by the main banner, replaced as a whole on each non-empty banner response.
     */
    private val bannerData = mutableListOf<LunboResult>()
    /**
     * Holds the last non-empty notice list. An empty later response hides the strip but leaves
     * this list unchanged. A tap serializes it for NoticesPageActivity.
     */
    private val notices = mutableListOf<ContentBean>()
    /**
     * Written together with nowGameCode only when a tapped game has isListGame 0 or 5. Read after
     * the forward-game response arrives, as the in-app page title.
     */
    private var nowGameName: String = ""
    /**
     * Compared with "xsb" in openRealElectricGame to choose the browser rule for that game.
     */
    private var nowGameCode: String = ""

    /**
     * jumpType values a banner may carry. The page click listener maps each to a route, and any
     * value outside 0..10 matches no branch and does nothing.
     */
    companion object {
        //不跳转
        const val NOT_JUMP = 0

        //优惠活动
        const val YYHD = 1

        const val YESJ = 2

        const val BIG_PAN = 3

        //领取红包
        const val RED_PACKET = 4

        /**
         * MRJJ and ZZZY both open the same bonus page, as page 1 and page 2 respectively.
         */
        const val MRJJ = 5

        const val ZZZY = 6

        //挖矿
        const val WAKUAN = 7

        //中秋页面
        const val BOBIN = 8

        //赛龙舟
        const val SAILONGZHOU = 9

        //充值
        const val CHONGZHI = 10
    }

    /**
     * The supplied inflater and container go unused; the view returned is the root of the lazily
     * inflated binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * initView runs first so the banner, refresh and click listeners exist before any coroutine
     * callback writes into those views. The fetches then run concurrently, and each result is
     * applied on its own.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadGameDataFromWeb()
        fetchLunbos()
        fetchNotices()
        // The forum, winning-data and open-result requests are made only when their switches are
        // on. The refresh listener repeats the same three checks.
        if (config.on_off_forum_status.isOn()) {
            fetchAllForumArticle()
        }
        if(config.onoff_show_winning_data.isOn()){
            fetchWinningData()
        }
        if(config.t8_lottery_bet_windows.isOn()){
            fetchOpenResultNotice()
        }

    }

    /**
     * Login state is read again on every resume, so coming back from LoginActivity swaps the
     * login/register button for the activity-center button. Exactly one of the two is visible.
     */
    override fun onResume() {
        super.onResume()
        val isLogin = ManagerFactory.userManager.isLogin()
        binding.loginReg.visibility = if (!isLogin) View.VISIBLE else View.GONE
        binding.activityCenter.visibility = if (!isLogin) View.GONE else View.VISIBLE
    }

    private fun initView() {
        // lunbo_speed_seconds is in seconds and becomes milliseconds, so "2" gives 2000. An empty
        // or non-numeric value falls back to 500 ms. This sets the page-slide animation time, not
        // the auto-turn interval.
        val duration = config.lunbo_speed_seconds.toIntOrNull()?.let {
            it * 1000
        } ?: 500
        binding.banner.setScrollDuration(duration)
        binding.banner.setIndicator(
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_point_select),
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_point_unselect)
        )

        // A non-empty titleUrl takes priority: a banner with both a titleUrl and jumpType 10 opens
        // the link and ignores the jump type.
        binding.banner.setOnPageClickListener(object : CustomBanner.OnPageClickListener<LunboResult> {
            override fun onPageClick(position: Int, data: LunboResult) {
                if(!data.titleUrl.isNullOrEmpty()) {
                    UsualMethod.viewLink(binding.banner.context, data.titleUrl)
                }else{
                    when (data.jumpType) {
                        NOT_JUMP -> {

                        }

                        YYHD -> {
                            ManagerFactory.routesManager.openYoHuiPage(binding.banner.context)
                        }

                        YESJ -> {
                            ManagerFactory.routesManager.openYESJPage(binding.banner.context)
                        }

                        BIG_PAN -> {
                            ManagerFactory.routesManager.openBigPan(binding.banner.context)
                        }

                        RED_PACKET -> {
                            ManagerFactory.routesManager.openRedPacket(binding.banner.context)
                        }

                        MRJJ -> {
                            ManagerFactory.routesManager.openBonusPage(binding.banner.context, page = 1)
                        }

                        ZZZY -> {
                            ManagerFactory.routesManager.openBonusPage(binding.banner.context, page = 2)

                        }

                        WAKUAN -> {
                            ManagerFactory.routesManager.openMiningPage(binding.banner.context)

                        }

                        BOBIN -> {
                            ManagerFactory.routesManager.openMidAutumnPage(binding.banner.context)

                        }

                        SAILONGZHOU -> {
                            ManagerFactory.routesManager.openDragonBoatPage(binding.banner.context)

                        }
                        // Opening the charge page is passed as the callback to checkLoginState
                        // rather than called directly.
                        CHONGZHI -> {
                            ManagerFactory.userManager.checkLoginState(binding.banner.context) {
                                BankingManager.openChargePage(binding.banner.context)
                            }

                        }
                    }
                }
            }

        })
        // Re-runs the same requests as onViewCreated. Only loadGameDataFromWeb turns the spinner
        // off, so it stops when game data finishes, whatever the other requests are doing.
        binding.swipeRefreshLayout.setOnRefreshListener {
            // 刷新数据
            loadGameDataFromWeb()
            fetchLunbos()
            fetchNotices()
            if (config.on_off_forum_status.isOn()) {
                fetchAllForumArticle()
            }
            if(config.onoff_show_winning_data.isOn()){
                fetchWinningData()
            }
            if(config.t8_lottery_bet_windows.isOn()){
                fetchOpenResultNotice()
            }
        }
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        // The forum card follows the same switch that gates the forum request, and the activity
        // shortcut follows config.isActive.
        binding.clForumView.isVisible = config.on_off_forum_status.isOn()
        binding.activityLayout.isVisible = config.isActive
        // The TypeToken keeps the List<ContentBean> element type for Gson, and the JSON string is
        // what NoticesPageActivity receives. With no stored notices the tap does nothing.
        binding.noticeLayout.setOnClickListener {
            if (notices.isNullOrEmpty()) return@setOnClickListener
            val listType = object : TypeToken<List<ContentBean>>() {}.type
            val newCacheList = Gson().toJson(notices, listType)
            NoticesPageActivity.createIntent(requireContext(), newCacheList)

        }
        // Passes the username and password stored in YiboPreference so the login screen can start
        // prefilled.
        binding.loginReg.setOnClickListener {
            LoginActivity.createIntent(
                context,
                YiboPreference.instance(context).username,
                YiboPreference.instance(context).pwd
            )
        }
        binding.cqkLayout.setOnClickListener {
            ManagerFactory.userManager.checkLoginState(requireContext()) {
                BankingManager.openChargePage(requireContext())
            }
        }
        binding.tzjlLayout.setOnClickListener {
            BankingManager.openWithdrawPage(requireContext())
        }
        binding.activityCenter.setOnClickListener {
            ManagerFactory.userManager.checkLoginState(requireContext()) {
                RecordsActivityNew.createIntent(context, "投注记录", 0, "")
            }
        }
        binding.activityLayout.setOnClickListener {
            ManagerFactory.routesManager.openYoHuiPage(requireContext())
        }
        binding.zxkfLayout.setOnClickListener {
            ManagerFactory.routesManager.openOnlineKefu(requireContext())
        }
        // Opens the forum lobby with an empty code. initForumArticleRecyclerView later replaces
        // this listener with one that passes no code.
        binding.clForumView.setOnClickListener {
            ManagerFactory.forumManager.openForumLobbyPage(requireContext(), "")
        }
    }

    /**
     * Re-binds the forum card click, then hides the article list when data is null or empty.
     * Otherwise it shows at most the first three articles, and tapping one opens the lobby with
     * that article's lotCode.
     */
    internal fun initForumArticleRecyclerView(data: List<ForumArticleLobby>) {
        binding.clForumView.setOnClickListener {
            ManagerFactory.forumManager.openForumLobbyPage(requireActivity())
        }
        if (data.isNullOrEmpty()) {
            binding.rvForum.isVisible = false
            return
        }
        val adapterLc = ForumLatestArticlesAdapter(data.take(3))
        adapterLc.articleCallback = object : LatestArticleCallback {
            override fun onArticleClicked(data: ForumArticleLobby) {
                ManagerFactory.forumManager.openForumLobbyPage(requireActivity(),data.lotCode)
            }
        }

        binding.rvForum.adapter = adapterLc
    }

    /**
     * Only the success path is handled here: a failed request leaves the screen as it was and
     * shows no message. The open-result and forum fetches below follow the same shape.
     */
    private fun fetchWinningData() {
        lifecycleScope.launch {
            httpRequest { fetchWinningDataResult() }.ifSuccess { showWinningData(it) }
        }
    }

    private fun fetchOpenResultNotice() {
        lifecycleScope.launch {
            httpRequest { fetchOpenResultNoticeResult() }.ifSuccess { handleOpenResultNotice(it) }
        }
    }

    private fun fetchAllForumArticle() {
        lifecycleScope.launch {
            httpRequest { fetchAllForumArticleLatest() }.ifSuccess { fetchAllForumArticleApply(it) }
        }
    }

    /**
     * There are two failure kinds, a server reply with isSuccess false and a transport error that
     * carries a message. Each shows its own toast. Successful content is sorted by
     * getSortedNoticeList before display.
     */
    private fun fetchNotices() {
        lifecycleScope.launch {
            when (val result = httpRequest { fetchNoticeResult() }) {
                is HttpResult.Success -> {
                    val resp = result.data
                    if (resp.isSuccess) {
                        updateNotices(getSortedNoticeList(resp.content))
                    } else {
                        showToast("获取最新公告失败")
                    }
                }

                is HttpResult.Error -> {
                    showToast("获取最新公告失败：" + result.message)
                }
            }
        }
    }

    /**
     * Same success and failure split as fetchNotices. A successful reply's content goes to
     * updateHeaderLundo, which also handles a null or empty list.
     */
    private fun fetchLunbos() {
        lifecycleScope.launch {
            when (val result = httpRequest { fetchLunboResult() }) {
                is HttpResult.Success -> {
                    val resp = result.data
                    if (resp.isSuccess) {
                        updateHeaderLundo(resp.content)

                    } else {
                        showToast("获取轮播图失败")
                    }
                }

                is HttpResult.Error -> {
                    showToast("获取轮播图失败：" + result.message)
                }
            }
        }
    }

    /**
     * On an unsuccessful reply, code 0 sends the user to log in again and 544 opens the
     * verification screen. Any other code changes nothing on screen. The spinner reset after the
     * when runs for success, failure and transport error alike.
     */
    private fun loadGameDataFromWeb() {
        lifecycleScope.launch {
            when (val result = httpRequest { loadGameDataResult() }) {
                is HttpResult.Success -> {
                    val resp: LotterysWraper = result.data
                    if (!resp.isSuccess) {
                        if (resp.code == 0) {
                            UsualMethod.loginWhenSessionInvalid(activity)
                        } else if (resp.code == 544) {
                            UsualMethod.showVerifyActivity(activity)
                        }
                    } else {
                        //保存令牌
                        YiboPreference.instance(activity).token = resp.accessToken
                        // Runs after the session token is overwritten with the response's
                        // accessToken, which updateLocImage later sends as the SESSION cookie. The
                        // lottery list is cached before the grid is rebuilt.
                        CacheRepository.getInstance().saveLotteryData(activity, resp.content)
                        // 更新界面
                        onFetchAllGameData(resp.content)

                    }
                }

                is HttpResult.Error -> {
                    context?.showToast("获取游戏数据失败:" + result.message)
                }
            }
            // 停止刷新
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Contents are joined with joinToString's default ", " separator, so ["A", "B"] becomes "A,
     * B". That text is wrapped in a minimal HTML page and parsed into spanned text.
     */
    private fun updateNotices(data: List<ContentBean>?) {
        if (!data.isNullOrEmpty()) {
            notices.clear()
            notices.addAll(data)
            val contentData = data.map {
                it.content
            }.joinToString()
            binding.noticeLayout.visibility = View.VISIBLE
            try {
                val html = "<html><head></head><body>" + contentData + "</body></html>"
                binding.noticeTip.text = UsualMethodKt.parseHtmlToSpannedString(html)
                // Selecting the TextView is what lets its text scroll when it uses marquee
                // ellipsizing.
                binding.noticeTip.isSelected = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.noticeLayout.visibility = View.GONE
        }

    }

    /**
     * With null or empty data nothing changes, and the previous adapter stays. Otherwise
     * mainpage_module_indexs is split on commas, trimmed and deduplicated, keeping first-seen
     * order, so "1, 3,5,3" gives {"1","3","5"}: lottery, live and sports sections in that order.
     */
    private fun onFetchAllGameData(data: List<LotteryData>?) {
        if (!data.isNullOrEmpty()) {
            val moduleSet = config.mainpage_module_indexs.split(",").map {
                it.trim()
            }.toSet()
            gameData.clear()
            moduleSet.forEach {
                // Config indexes and moduleCode values differ: 1→3, 3→1, 4→2, 5→0, 6→4, 7→5, 8→6,
                // 9→7. Index "2" and any other string fall to the empty pair.
                val mainGame = when (it) {
                    "1" -> {
                        "彩票" to data.filter {
                            it.moduleCode == 3
                        }
                    }

                    "3" -> {
                        "真人" to data.filter {
                            it.moduleCode == 1
                        }
                    }

                    "4" -> {
                        "电子" to data.filter {
                            it.moduleCode == 2
                        }
                    }

                    "5" -> {
                        "体育" to data.filter {
                            it.moduleCode == 0
                        }
                    }

                    "6" -> {
                        "棋牌" to data.filter {
                            it.moduleCode == 4
                        }
                    }

                    "7" -> {
                        "紅包" to data.filter {
                            it.moduleCode == 5
                        }
                    }

                    "8" -> {
                        "电竞" to data.filter {
                            it.moduleCode == 6
                        }
                    }

                    "9" -> {
                        "捕鱼" to data.filter {
                            it.moduleCode == 7
                        }
                    }

                    else -> "" to emptyList()
                }
                // Sections with no matching games are skipped entirely, including the else case.
                if (mainGame.second.isNotEmpty()) {
                    if (mainGame.first == "彩票") {
                        // With the unified switch on, all lottery games go into one section.
                        // Otherwise they are split by isDpLottery into two sections, and both are
                        // added even if one is empty.
                        if (config.new_version_mainpage_lottery_tongyi.isOn()) {
                            gameData.add(MallHallData("热门彩", mainGame.second))
                        } else {
                            val flag = config.lottery_type_exchange.isOn()
                            val isT8Flag = config.mobile_t8_gao_di_ping_order == "v1"
                            val groupedData = mainGame.second.groupBy {
                                it.isDpLottery
                            }
                            // The isDpLottery == true group always gets the second label of each
                            // pair (传统彩 or 低频彩), and the other group gets the first. "v1" only
                            // changes order: it puts the false group first, and any other value
                            // puts the true group first.
                            val child = if (isT8Flag) {
                                if (flag) {
                                    "热门彩" to "传统彩"
                                } else {
                                    "高频彩" to "低频彩"
                                }
                            } else {
                                if (flag) {
                                    "传统彩" to "热门彩"
                                } else {
                                    "低频彩" to "高频彩"
                                }
                            }
                            gameData.add(MallHallData(child.first, groupedData[!isT8Flag] ?: emptyList()))
                            gameData.add(MallHallData(child.second, groupedData[isT8Flag] ?: emptyList()))
                        }
                    } else {
                        gameData.add(MallHallData(mainGame.first, mainGame.second))
                    }
                }

            }
            // Module 3 is lottery. Code "ycp", matched without regard to case, goes through the
            // forward-game flow using forwardUrl, or forwardAction when forwardUrl is empty. Other
            // lottery codes check login and then fetch play rules.
            val adapter = MallHallAdapter(requireContext(), gameData, object : GameEventDelegate {
                override fun onGameEvent(gameCode: String, gameModule: Int, name: String, data: LotteryData) {
                    Utils.LOG(
                        TAG,
                        "gameCode = $gameCode, gameModule = ${gameModule}, name = $name, data = $data"
                    )
                    when (gameModule) {
                        3 -> {
                            if (gameCode.equals("ycp", true)) {
                                openRealElectricGame(
                                    endsWithAmpersand(
                                        data.forwardUrl.ifNullOrEmpty {
                                            data.forwardAction
                                        }
                                    )
                                )
                            } else {
                                ManagerFactory.userManager.checkLoginState(requireActivity()) {
                                    onCaipiaoClicked(gameCode)
                                }
                            }
                        }

                        else -> {
                            // Test players are stopped here: this return exits onGameEvent, so no
                            // non-lottery game opens for them.
                            if (ManagerFactory.userManager.isTestPlayer()) {
                                return
                            }
                            // isListGame 0 or 5 launches the game by URL, 1 opens a game list for
                            // czCode, and 2 opens the sports page. Any other value does nothing.
                            when (data.isListGame) {
                                5, 0 -> {
                                    nowGameName = name
                                    nowGameCode = gameCode
                                    openRealElectricGame(endsWithAmpersand(data.forwardUrl))
                                }

                                1 -> {
                                    GameListActivity.createIntent(context, data.name, data.czCode)
                                }

                                2 -> {
                                    SportActivity.createIntent(context, data.name, "0")
                                }

                            }
                        }

                    }
                }

            })
            // Each data load builds a new adapter and a new two-column grouped layout manager and
            // replaces both on the list.
            val layoutManager =
                GroupedGridLayoutManager(requireContext(), 2, adapter)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = layoutManager
        }
    }

    /**
     * A null or empty list hides the banner. Pages auto-turn only when there are at least two.
     */
    private fun updateHeaderLundo(results: List<LunboResult>?) {
        if (!results.isNullOrEmpty()) {
            binding.banner.isVisible = true
            bannerData.clear()
            bannerData.addAll(results)
            if (bannerData.isNullOrEmpty()) return

            binding.banner.setPages(HeaderBannerViewCreator(), bannerData)
            if (bannerData.size > 1) {
                // The interval is read from UsualMethod.getConfigFromJson in seconds: "5" gives
                // 5000 ms. An empty or non-numeric value throws NumberFormatException and falls
                // back to 3 seconds, or 3000 ms.
                val interval = UsualMethod.getConfigFromJson(context).lunbo_interval_switch
                val intervalTime = try {
                    interval.toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    3
                }
                val items = intervalTime * 1000
                binding.banner.startTurning(items)
            }
        } else {
            binding.banner.isGone = true
        }
    }

    /**
     * Tapping a result page fetches play rules for its lotCode and skips pages with an empty code.
     * Auto-turn and the interval rule match updateHeaderLundo, and the carousel is made visible
     * only after its pages are set.
     */
    internal fun updateOpenLotteryLundo(results: List<OpenResultNotice>) {
        binding.openLotteryBanner.setOnPageClickListener(object : CustomBanner.OnPageClickListener<OpenResultNotice> {
            override fun onPageClick(position: Int, data: OpenResultNotice) {
                if(Utils.isEmptyString(data.lotCode)) return
                onCaipiaoClicked(data.lotCode)
            }

        })
        binding.openLotteryBanner.setPages(object : CustomBanner.ViewCreator<OpenResultNotice> {
            override fun createView(context: Context, position: Int): View {
                // Each page is inflated without a parent. updateUI then binds data into the same
                // view by re-binding it.
                val layout = ItemHomeNoticePagerBinding.inflate(layoutInflater)
                return layout.root
            }

            override fun updateUI(
                context: Context,
                view: View,
                position: Int,
                data: OpenResultNotice
            ) {
                val itemOpenLotteryBinding = ItemHomeNoticePagerBinding.bind(view)
                // When dynamicIcon is present, it is drawn as an animated GIF decoration on the
                // page.
                if(!Utils.isEmptyString(data.dynamicIcon)){
                    Glide.with(context).asGif().load(data.dynamicIcon)
                        .into(itemOpenLotteryBinding.ivDecy)
                }
                // Uses lotIcon when present. Otherwise it builds a static path from the code, with
                // "ycp" in any case prefixed "native_": lotCode "ycp" gives
                // …/images/native_ycp.png, and "ABC" gives …/images/ABC.png.
                if (!Utils.isEmptyString(data.lotIcon)) {
                    updateLocImage(itemOpenLotteryBinding.logo, data.lotIcon)
                } else {
                    val s = if (data.lotCode.equals("ycp", true)) "native_" + data.lotCode else data.lotCode
                    val staticImage =
                        "${Urls.BASE_URL}/native/resources/images/${s}.png"
                    updateLocImage(itemOpenLotteryBinding.logo, staticImage)
                }
                itemOpenLotteryBinding.name.text = data.lotName
                // date and openTime are joined with a space and must match yyyy-MM-dd HH:mm:ss in
                // the device's default time zone. Any parse failure falls back to the current
                // time.
                val timestamp = try {
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"
                    ).parse("${data.date} ${data.openTime}").time
                } catch (e: Exception) {
                    System.currentTimeMillis()
                }

                itemOpenLotteryBinding.lotteryBallRecycleView.adapter =
                    LotteryBallAdapter(
                        data.lotType.toString(),
                        data.haoma.split(",").toMutableList(),
                        timestamp
                    )
                // Balls come from haoma split on commas. Eight or more balls use a grid with at
                // least 9 columns, so 8 balls get 9 columns in one row and 10 balls get 10. Fewer
                // than eight use a horizontal list, so "1,2,3" lays out three balls in a row.
                val layoutManager =
                    if (data.haoma.split(",").size >= 8) GridLayoutManager(
                        context, max(
                            data.haoma.split(",").size,
                            9
                        )
                    ) else LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                itemOpenLotteryBinding.lotteryBallRecycleView.layoutManager = layoutManager
                // Suppresses later layout and scroll calls on the ball list, so it stays fixed
                // inside the carousel page.
                itemOpenLotteryBinding.lotteryBallRecycleView.suppressLayout(true)
            }

        }, results)
        if (results.size > 1) {
            val interval = UsualMethod.getConfigFromJson(context).lunbo_interval_switch
            val intervalTime = try {
                interval.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                3
            }
            val items = intervalTime * 1000
            binding.openLotteryBanner.startTurning(items)
        }
        binding.openLotteryBanner.isVisible = true
    }

    /**
     * An empty URL returns early and leaves the view's current image. Otherwise leading and
     * trailing spaces and control characters are trimmed, and the stored token is sent as a
     * SESSION cookie. The same drawable serves as placeholder and error image.
     */
    private fun updateLocImage(lotImageView: ImageView, imgUrl: String) {
        if (Utils.isEmptyString(imgUrl)) {
            return
        }
        val trimmedUrl = imgUrl.trim { it <= ' ' }
        val glideUrl = GlideUrl(
            trimmedUrl, LazyHeaders.Builder()
                .addHeader("Cookie", "SESSION=" + YiboPreference.instance(context).token)
                .build()
        )
        val options = RequestOptions()
            .placeholder(R.drawable.t8_lottery_hall_selected)
            .error(R.drawable.t8_lottery_hall_selected)

        Glide.with(requireContext())
            .load(glideUrl)
            .apply(options)
            .into(lotImageView)
    }

    /**
     * Adds a times parameter holding a new random 16-digit number on every call. The separator
     * depends on the URL. "a/b" becomes "a/b?times=N", "a/b?x=1&" becomes "a/b?x=1&times=N", and
     * "a/b?x=1" becomes "a/b?x=1&times=N".
     */
    private fun endsWithAmpersand(url: String): String {
        // Any "?" anywhere in the string counts as an existing query, whatever follows it.
        if (!url.contains("?")) {
            val times = "?times=" + (1_000_000_000_000_000..9_999_999_999_999_999).random()
            return url + times
        } else if (url.endsWith("&")) {
            return url + "times=" + (1_000_000_000_000_000..9_999_999_999_999_999).random()
        } else {
            return url + "&times=" + (1_000_000_000_000_000..9_999_999_999_999_999).random()
        }
    }

    /**
     * Fetches play rules for the code. On success it stores the new access token and opens the
     * betting page. A reply with null content opens nothing and shows no message.
     */
    private fun onCaipiaoClicked(code: String) {
        lifecycleScope.launch {
            when (val result = httpRequest { requestLotteryPlays(code) }) {
                is HttpResult.Success -> {
                    val resp: LocPlaysWraper = result.data
                    if (!resp.isSuccess) {
                        context?.showToast("无法取得彩种玩法")
                        return@launch
                    } else {
                        YiboPreference.instance(activity).token = resp.accessToken
                        if (resp.content != null) {
                            // The code passed on comes from the response, not from the code
                            // requested, and the whole content goes along serialized as
                            // LotteryData JSON.
                            val gameCode = resp.content.code
                            Utils.LOG(TAG, "after play rule, gameCode = $gameCode")
                            ManagerFactory.gameManager.openTouzhuPage(
                                requireContext(),
                                gameCode,
                                Gson().toJson(resp.content, LotteryData::class.java)
                            )
                        }
                    }

                }

                is HttpResult.Error -> {
                    context?.showToast(getString(R.string.request_fail) + ":" + result.message)
                }
            }
        }
    }


    /**
     * The response arrives untyped, so it is serialized back to JSON text s. If that text contains
     * "html" but nowhere contains "url", the whole JSON string is handed to BBinActivity as page
     * content. Otherwise the JSON is parsed and routed by its success field. A reply with no
     * success key does nothing.
     */
    private fun openRealElectricGame(forwardUrl: String) {

        lifecycleScope.launch {
            when (val result = httpRequest { requestForwardGame(forwardUrl) }) {

                is HttpResult.Success -> {
                    val resp: Any = result.data
                    val s = Gson().toJson(resp)
                    if (s.contains("html") && !s.contains("url")) {
                        BBinActivity.createIntent(activity, s, " ")
                    } else {
                        try {
                            val jo = JSONObject(s)
                            if (!jo.isNull("success")) {
                                if (jo.getBoolean("success")) {
                                    val url = if (!jo.isNull("url")) jo.getString("url") else ""
                                    val content =
                                        if (!jo.isNull("content")) jo.getString("content") else ""
                                    // Prefers url and falls back to content. Both read as "" when
                                    // the key is missing or null.
                                    val loc = url.ifNullOrEmpty { content }

                                    if (loc.isNotEmpty()) {
                                        // The browser is used when zrdz_jump_broswer is on, or for
                                        // game code "xsb" when its own switch is on. Every other
                                        // case opens the in-app web page titled with nowGameName.
                                        if (config.zrdz_jump_broswer.isOn()) {
                                            UsualMethod.actionViewGame(activity, loc)
                                        } else if ("xsb" == nowGameCode && config.onoff_new_shaba_jump_browsers.isOn()) {
                                            UsualMethod.actionViewGame(activity, loc)
                                        } else {
                                            SportNewsWebActivity.createIntent(requireActivity(), loc, nowGameName)
                                            return@launch
                                        }
                                    } else {
                                        // getString throws JSONException when "html" is missing.
                                        // The catch below turns that into the jump-failed toast.
                                        val html = jo.getString("html").ifNullOrEmpty { "" }
                                        BBinActivity.createIntent(activity, html, " ")
                                    }

                                } else {
                                    // A server message is shown as it is, and one containing
                                    // either of the two substrings also sends the user to log in
                                    // again. Without a message, a generic jump-failed toast is
                                    // shown.
                                    if (!jo.isNull("msg")) {
                                        val msg = jo.getString("msg")
                                        context?.showToast(msg)
                                        if (msg.contains("超时") || msg.contains("其他")) {
                                            UsualMethod.loginWhenSessionInvalid(activity)
                                        }
                                    } else {
                                        context?.showToast(getString(R.string.jump_fail))
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON or a missing required key ends here with the generic
                            // jump-failed toast.
                            e.printStackTrace()
                            context?.showToast(getString(R.string.jump_fail))
                        }
                    }
                }

                is HttpResult.Error -> {
                    context?.showToast(getString(R.string.jump_fail) + ":" + result.message)
                }
            }
        }

    }
}
