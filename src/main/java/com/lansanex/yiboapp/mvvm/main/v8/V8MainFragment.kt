/*
 * Builds a home screen as one three-column grid: a full-width header (logo, two menu rows,
 * category tabs and an optional "all lotteries" row) sits above the game tiles, joined by a
 * ConcatAdapter. When the view is created, the fragment loads all game data and groups it by
 * module code into gameData. It then loads hot games into key 10, builds a category tab for each
 * configured module that has data, and selects the first tab. Tapping a tab swaps the tile list.
 * Tapping a tile either fetches a lottery's play rules and opens its betting page, or asks for a
 * forward address and shows the reply in a browser, a web page or an HTML view.
 */
package com.lansanex.yiboapp.mvvm.main.v8

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.BBinActivity
import com.lansanex.yiboapp.activity.DailyProfitActivity
import com.lansanex.yiboapp.activity.GameListActivity
import com.lansanex.yiboapp.activity.LotteryGameActivity
import com.lansanex.yiboapp.activity.SportActivity
import com.lansanex.yiboapp.activity.SportNewsWebActivity
import com.lansanex.yiboapp.adapter.GameRecycleAdapter
import com.lansanex.yiboapp.adapter.MainHeaderAdapter
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ItemMainMenuBinding
import com.lansanex.yiboapp.databinding.V8MainAllGameBinding
import com.lansanex.yiboapp.databinding.V8MainFragmentBinding
import com.lansanex.yiboapp.databinding.V8MainHeaderBinding
import com.lansanex.yiboapp.entify.LotteryHot
import com.lansanex.yiboapp.fragment.BaseMainFragment
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.GameManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.ui.V8GameCategoryView
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.widget.RoundedDrawable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class V8MainFragment : BaseMainFragment() {
    private lateinit var binding: V8MainFragmentBinding
    private lateinit var headerBinding: V8MainHeaderBinding
    private lateinit var gameBinding: V8MainAllGameBinding

    private lateinit var gameAdapter: GameRecycleAdapter
    private lateinit var mainHeaderAdapter: MainHeaderAdapter

    private val compositeDisposable = CompositeDisposable()
    private val gameManager: GameManager = ManagerFactory.getGameManager()
    /**
     * Tile lists keyed by module code. Key 10 holds hot games. Tabs are only added for keys with a
     * non-empty list, which keeps the non-null assertion in onGameCategoryClicked from failing on
     * a tab click.
     */
    private val gameData = mutableMapOf<Int, List<LotteryData>>()
    /**
     * Read once when the fragment object is constructed and never refreshed afterwards; every
     * config switch below reads this same object.
     */
    private val sysConfig = UsualMethod.getConfigFromJson(activity)
    /**
     * Set just before a listed non-lottery game is forwarded, and read when the asynchronous
     * forward reply arrives, to pick the page title and the "xsb" browser rule.
     */
    private var nowGameName: String = ""
    private var nowGameCode: String = ""

    /**
     * Header and all-games bindings are inflated but not attached here: the header root goes into
     * mainHeaderAdapter, and the all-games root is only added while the lottery tab is selected.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        headerBinding = V8MainHeaderBinding.inflate(inflater, container, false)
        gameBinding = V8MainAllGameBinding.inflate(inflater, container, false)
        binding = V8MainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters must exist before the load starts, because the responses fill gameData and
        // then call into gameAdapter.
        initView()
        initGameRecyclerView()
        loadGameDataFromWeb()
        initHeaderMenu()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the login prompt disappears after returning from a
        // successful login.
        binding.txtLogin.visibility = if (ManagerFactory.getUserManager().isLogin) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    private fun initView() {
        Glide.with(this).load(sysConfig.mobile_station_index_logo).into(binding.imageLobbyLogo)
        binding.txtLogin.setOnClickListener { UserManager.openLoginPage(requireContext()) }
        binding.txtAppDownload.setOnClickListener { ManagerFactory.getRoutesManager().openAppDownload(requireActivity()) }
        gameBinding.all.setOnClickListener { startActivity(Intent(activity, LotteryGameActivity::class.java)) }
        headerBinding.header.syncHeaderWebDatas()
    }

    private fun initGameRecyclerView() {
        // Routes a tile tap. Module 3 is the lottery module (the lottery tab is built with 3 in
        // initGameCategories). All other modules are forwarded or opened as lists.
        gameAdapter = GameRecycleAdapter(requireContext(), object : GameEventDelegate {
            override fun onGameEvent(gameCode: String, gameModule: Int, gameName: String, data: LotteryData) {
                Utils.LOG(TAG, "gameCode = $gameCode, gameModule = $gameModule, name = $gameName, data = $data")
                if (gameModule == 3) {
                    // The "ycp" code skips the login check and play-rule fetch, and is forwarded
                    // like a live game, preferring forwardUrl and falling back to forwardAction.
                    if (gameCode.equals("ycp", true)) {
                        val forwardUrl = if (!data.forwardUrl.isNullOrEmpty()) data.forwardUrl else data.forwardAction
                        openRealElectricGame(endsWithAmpersand(forwardUrl))
                    } else {
                        // Other lottery codes need a login first; the play rules are fetched only
                        // once the login check passes.
                        ManagerFactory.getUserManager().checkLoginState(requireActivity()) {
                            onCaipiaoClicked(gameCode)
                        }
                    }
                } else {
                    // Test players get no response at all from non-lottery tiles.
                    if (ManagerFactory.getUserManager().isTestPlayer) {
                        return
                    }
                    // isListGame picks the route: 1 goes to a game list, 2 to the sports screen
                    // with "0", 0 or 5 forwards the game directly, and any other value does
                    // nothing.
                    if (data.isListGame == 1) {
                        GameListActivity.createIntent(context, data.name, data.czCode)
                    } else if (data.isListGame == 2) {
                        SportActivity.createIntent(context, data.name, "0")
                    } else if (data.isListGame == 0 || data.isListGame == 5) {
                        // Stored before the request so openRealElectricGame can still read them
                        // when its reply comes back.
                        nowGameName = gameName
                        nowGameCode = gameCode
                        val forwardUrl = data.forwardUrl
                        openRealElectricGame(endsWithAmpersand(forwardUrl))
                    }
                }

            }
        })
        mainHeaderAdapter = MainHeaderAdapter()
        mainHeaderAdapter.add(headerBinding.root)
        val concatAdapter = ConcatAdapter(mainHeaderAdapter, gameAdapter)
        binding.recyclerView.adapter = concatAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // Header positions span all three columns and tiles take one each. With the header
                // and the all-games row present, getItemCount is 2, so positions 0 and 1 span 3
                // and position 2 onward fill single cells.
                override fun getSpanSize(position: Int) = if (position <= mainHeaderAdapter.getItemCount() - 1) 3 else 1
            })
        }
    }

    private fun initGameCategories() {
        if (sysConfig == null) return

        headerBinding.tabLayout.removeAllTabs()
        // Tabs were already removed, so an empty config leaves the strip with no tabs.
        if (Utils.isEmptyString(sysConfig.mainpage_module_indexs)) return

        val listener = View.OnClickListener {
            if (it is V8GameCategoryView) {
                onGameCategoryClicked(it.moduleCode)
            }
        }
        // Entries are trimmed and deduplicated in first-seen order, so "1, 3,1" yields tabs for
        // "1" then "3" only.
        sysConfig.mainpage_module_indexs.split(",")
            .map { it.trim() }
            .toSet()
            .forEach {
                if (!TextUtils.isEmpty(it) && Utils.isInteger(it)) {
                    val view = V8GameCategoryView(requireContext(), null, 0).apply { setViewSelected(false) }
                    // Maps the config's index to a module code, which is not the same number: "1"
                    // becomes lottery module 3, "3" becomes module 1, "5" becomes 0, and "10" is
                    // the hot list under key 10.
                    when (it) {
                        "1" -> view.initTab(R.drawable.v8_lottery, "彩票", listener, 3)
                        "3" -> view.initTab(R.drawable.v8_real, "真人", listener, 1)
                        "4" -> view.initTab(R.drawable.v8_electronic, "电子", listener, 2)
                        "5" -> view.initTab(R.drawable.v8_sport, "体育", listener, 0)
                        "6" -> view.initTab(R.drawable.v8_chess, "棋牌", listener, 4)
                        "7" -> view.initTab(R.drawable.v8_red_packet, "紅包", listener, 5)
                        "8" -> view.initTab(R.drawable.v8_esport, "电竞", listener, 6)
                        "9" -> view.initTab(R.drawable.v8_fish, "捕鱼", listener, 7)
                        "10" -> view.initTab(R.drawable.v8_hot, "热门", listener, 10)
                    }
                    val tab = headerBinding.tabLayout.newTab().setCustomView(view)
                    val data = gameData[view.moduleCode]
                    // A tab is added only when its module has tiles, so a configured module with
                    // no games shows no tab.
                    if (data != null && data.isNotEmpty()) {
                        headerBinding.tabLayout.addTab(tab)
                    }
                }
            }

        // A single tab gives no choice, so the strip is hidden. The first module's tiles are still
        // shown by onFetchHotGameData.
        if (headerBinding.tabLayout.tabCount <= 1) {
            headerBinding.tabLayout.visibility = View.GONE
        }
    }

    private fun loadGameDataFromWeb() {
        lifecycleScope.launch {
            // On failure, code 0 sends the user to log in again and 544 opens verification; any
            // other failure code is ignored silently. On success the token and cache are updated,
            // the data is grouped, and only then are hot games fetched, since matching hot games
            // needs gameData filled. If either request fails, no tabs are built.
            when (val result = httpRequest { gameManager.fetchAllGameData() }) {
                is HttpResult.Success -> {
                    val output = result.data
                    if (!output.isSuccess) {
                        if (output.code == 0) {
                            UsualMethod.loginWhenSessionInvalid(activity)
                        } else if (output.code == 544) {
                            UsualMethod.showVerifyActivity(activity)
                        }
                        return@launch
                    }
                    // Each successful response carries a fresh access token, which replaces the
                    // stored one.
                    YiboPreference.instance(activity).token = output.accessToken
                    CacheRepository.getInstance().saveLotteryData(activity, output.content)
                    onFetchAllGameData(output.content)
                    loadHotGameDataFromWeb()
                }
                is HttpResult.Error -> context?.showToast("获取游戏数据失败:" + result.message)
            }
        }
    }

    private fun loadHotGameDataFromWeb() {
        lifecycleScope.launch {
            // Uses the same failure handling as the full load but reads the success field instead,
            // and does not cache the result.
            when (val result = httpRequest { gameManager.fetchHotGamsData() }) {
                is HttpResult.Success -> {
                    val output = result.data
                    if (!output.success) {
                        if (output.code == 0) {
                            UsualMethod.loginWhenSessionInvalid(activity)
                        } else if (output.code == 544) {
                            UsualMethod.showVerifyActivity(activity)
                        }
                        return@launch
                    }
                    YiboPreference.instance(activity).token = output.accessToken
                    onFetchHotGameData(output.content)
                }
                is HttpResult.Error -> context?.showToast("获取游戏数据失败:" + result.message)
            }
        }
    }

    private fun onFetchAllGameData(data: List<LotteryData>?) {
        // A null or empty reply keeps the previous grouping rather than clearing it.
        if (data.isNullOrEmpty()) return
        gameData.clear()
        // For example, tiles with module codes 3, 3 and 1 become {3: [two tiles], 1: [one tile]}.
        gameData.putAll(data.groupBy { it.moduleCode })
    }

    /**
     * Resolves each hot entry to a full game record. When type is not 1, it matches by name across
     * all modules and falls back to a record built from the hot entry. Type 1 is matched by code
     * in module 3 only and dropped if no match is found.
     */
    private fun onFetchHotGameData(data: List<LotteryHot>?) {
        val hots = mutableListOf<LotteryData>()
        val lotteries = gameData.values.flatten()
        data?.forEach {
            if (it.type != 1) {
                val lottery = lotteries.firstOrNull {d -> d.name == it.name }
                hots += lottery ?: LotteryData(it)
            } else {
                gameData[3]?.firstOrNull { d -> d.code == it.code }?.let { l -> hots += l }
            }
        }
        // The hot list must be in place before the tabs are built, or the hot tab would be skipped
        // for having no data.
        gameData[10] = hots
        initGameCategories()
        if (headerBinding.tabLayout.tabCount > 0) {
            // Shows the first tab's tiles right away so the grid is not empty after loading.
            onGameCategoryClicked((headerBinding.tabLayout.getTabAt(0)?.customView as V8GameCategoryView).moduleCode)
        }
    }

    private fun onGameCategoryClicked(moduleCode: Int) {
        // Taps during a list animation are dropped, so the tile list is not swapped mid-animation.
        if (binding.recyclerView.isAnimating) return

        (0 until headerBinding.tabLayout.tabCount).forEach { index ->
            val view = headerBinding.tabLayout.getTabAt(index)?.customView as V8GameCategoryView
            view.setViewSelected(moduleCode == view.moduleCode)
            if (moduleCode == view.moduleCode) {
                // Posted rather than called directly, so the TabLayout selection runs after the
                // current pass instead of inside it.
                headerBinding.tabLayout.post {
                    headerBinding.tabLayout.getTabAt(index)?.select()
                }
            }
        }

        // The lottery tab adds the all-games row and prefers the hot lotteries; it falls back to
        // the full module 3 list only when there are no hot lotteries. Every other tab removes the
        // row.
        if (moduleCode == 3) {
            mainHeaderAdapter.add(gameBinding.root)
            val data = gameData[10]?.filter { it.moduleCode == 3 }
            if (!data.isNullOrEmpty()) {
                gameAdapter.setDataList(data)
                return
            }
        } else {
            mainHeaderAdapter.remove(gameBinding.root)
        }
        // Relies on the module having an entry, which holds for tabs because they are only added
        // with data.
        gameAdapter.setDataList(gameData[moduleCode]!!)
    }

    private fun onCaipiaoClicked(code: String) {
        lifecycleScope.launch {
            // A successful reply with null content does nothing. Otherwise the content is
            // serialized back to JSON as LotteryData and passed with the returned code to open the
            // betting page.
            when (val result = httpRequest { gameManager.fetchLotteryPlays(code) }) {
                is HttpResult.Success -> {
                    val output = result.data
                    if (!output.isSuccess) {
                        context?.showToast("无法取得彩种玩法")
                        return@launch
                    }
                    YiboPreference.instance(activity).token = output.accessToken
                    if (output.content != null) {
                        val gameCode = output.content.code
                        Utils.LOG(TAG, "after play rule, gameCode = $gameCode")
                        val data = Gson().toJson(output.content, LotteryData::class.java)
                        gameManager.openTouzhuPage(requireContext(), gameCode, data)
                    }
                }
                is HttpResult.Error -> context?.showToast(getString(R.string.request_fail) + ":" + result.message)
            }
        }
    }

    // Appends a random "times" query parameter to the url
    private fun endsWithAmpersand(url: String): String {
        // Example: "a?b=1" becomes "a?b=1&times=" plus a random 16-digit number, "a?b=1&" gets
        // only "times=…", and "a" gets "?times=…".
        if (!url.contains("?")) {
            return url + "?times=" + (1000000000000000L..9999999999999999L).random()
        }
        return if (url.endsWith("&")) url + "times=" + (1000000000000000L..9999999999999999L).random()
        else url + "&times=" + (1000000000000000L..9999999999999999L).random()
    }

    private fun openRealElectricGame(forwardUrl: String) {
        lifecycleScope.launch {
            // The reply is re-serialized to a JSON string, and both its raw text and its parsed
            // fields decide where the game opens.
            when (val result = httpRequest { gameManager.forwardGame(forwardUrl) }) {
                is HttpResult.Success -> {
                    val json = Gson().toJson(result.data)
                    // The check runs on the whole JSON text, so any key or value containing "html"
                    // with no "url" anywhere sends the full JSON to the HTML view.
                    if (json.contains("html") && !json.contains("url")) {
                        BBinActivity.createIntent(activity, json, " ")
                        return@launch
                    }
                    try {
                        val jo = JSONObject(json)
                        // A reply without a success value is dropped with no message.
                        if (jo.isNull("success")) { return@launch }
                        if (jo.getBoolean("success")) {
                            val url = if (jo.isNull("url")) "" else jo.getString("url")
                            val content = if(jo.isNull("content")) "" else jo.getString("content")
                            // A non-empty url wins; otherwise content is used. For example, url ""
                            // with content "x" opens "x".
                            val urlConent: String? = url.ifNullOrEmpty { content }
                            if (urlConent!!.length > 0) {
                                // The global switch sends every game to an outside view. Otherwise
                                // only "xsb" uses its own switch, and everything else opens in the
                                // in-app web page titled nowGameName.
                                if (isOn(sysConfig.zrdz_jump_broswer)) {
                                    UsualMethod.actionViewGame(activity, urlConent)
                                } else if ("xsb" == nowGameCode && isOn(sysConfig.onoff_new_shaba_jump_browsers)) {
                                    UsualMethod.actionViewGame(activity, urlConent)
                                } else {
                                    SportNewsWebActivity.createIntent(requireActivity(), urlConent, nowGameName)
                                }
                            } else {
                                // Reached when both url and content are empty. A missing html key
                                // throws JSONException, which the catch below turns into the
                                // jump-failure toast.
                                val html = jo.getString("html").ifNullOrEmpty { "" }
                                BBinActivity.createIntent(activity, html, " ")
                            }
                        } else if (!jo.isNull("msg")) {
                            val msg = jo.getString("msg")
                            context?.showToast(msg)
                            // A message containing "超时" or "其他" is treated as an expired session
                            // and leads to the login flow after the toast.
                            if (msg.contains("超时") || msg.contains("其他")) { UsualMethod.loginWhenSessionInvalid(activity) }
                        } else {
                            context?.showToast(getString(R.string.jump_fail))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        context?.showToast(getString(R.string.jump_fail))
                    }
                }
                is HttpResult.Error -> context?.showToast(getString(R.string.jump_fail) + ":" + result.message)
            }
        }
    }

    /**
     * Online count callbacks from the base class are accepted and ignored; this screen shows no
     * count.
     */
    override fun OnlineCountSwitch(sw: String?) {}
    override fun setOnlineCount(count: String) {}

    private fun initHeaderMenu() {

        // Fills the top row with items enabled by config switches, plus customer service, which is
        // always added. Each click goes to its route.
        headerBinding.topLayout.let {
            it.removeAllViews()
            if (isOn(sysConfig.onoff_money_income))
                addChildView("余额生金", it).setOnClickListener {
                    ManagerFactory.getRoutesManager().openYESJPage(requireContext())
                }
            if (Utils.onOrOffOriginalChat(requireContext()))
                addChildView("聊天室", it).setOnClickListener {
                    ManagerFactory.getRoutesManager().openChatRoom(requireActivity())
                }
            if (isOn(sysConfig.onoff_member_mobile_red_packet))
                addChildView("红包", it).setOnClickListener {
                    ManagerFactory.getRoutesManager().openRedPacket(requireActivity())
                }
            addChildView("客服", it).setOnClickListener {
                ManagerFactory.getRoutesManager().openOnlineKefu(requireContext())
            }
            val count = it.childCount
            it.visibility = if(count == 0) View.GONE else View.VISIBLE
        }

        // The bottom row always gets daily profit (behind a login check), withdraw and charge,
        // with the lottery-results site added only when its switch is on.
        headerBinding.bottomLayout.let {
            it.removeAllViews()
            addChildView("每日输赢", it).setOnClickListener {
                ManagerFactory.getUserManager().checkLoginState(requireActivity()) {
                    startActivity(Intent(activity, DailyProfitActivity::class.java))
                }
            }
            if (isOn(sysConfig.open_lottery_website_switch))
                addChildView("开奖网", it).setOnClickListener {
                    ManagerFactory.getRoutesManager().openKJWPage(requireContext())
                }
            addChildView("提现", it).setOnClickListener {
                BankingManager.openWithdrawPage(requireContext())
            }
            addChildView("充值", it).setOnClickListener {
                BankingManager.openChargePage(requireContext())
            }
            it.visibility = if(it.childCount == 0) View.GONE else View.VISIBLE
        }

        // Each row's background corners depend on whether the other row has items: a row alone
        // gets all four corners rounded, and when both have items the rounding is split between
        // them.
        var bitmap = BitmapFactory.decodeResource(requireContext().resources, R.drawable.v8_bg_orange)
        var drawable = RoundedDrawable(requireContext().resources, bitmap)
        if (headerBinding.bottomLayout.childCount == 0) {
            drawable.setRadius(8F, 8F, 8F, 8F, true)
            headerBinding.horizontalLine1.visibility = View.GONE
        } else {
            drawable.setRadius(8F, 8F, 0F, 0F, true)
        }
        headerBinding.topLayout.background = drawable

        bitmap = BitmapFactory.decodeResource(requireContext().resources, R.drawable.v8_bg_blue)
        drawable = RoundedDrawable(requireContext().resources, bitmap)
        if (headerBinding.topLayout.childCount == 0) {
            drawable.setRadius(8F, 8F, 8F, 8F, true)
            headerBinding.horizontalLine1.visibility = View.GONE
        } else {
            drawable.setRadius(0F, 0F, 8F, 8F, true)
        }
        headerBinding.bottomLayout.background = drawable
    }

    /**
     * Adds one menu item with zero width and full height, so weights set the widths. The first
     * item gets weight 1.5, a 25 start margin, an icon chosen by which row it is in, and no
     * divider. Later items get weight 1 and a divider but no icon. With three items the widths
     * split 1.5:1:1, roughly 43%, 29% and 29%.
     */
    private fun addChildView(title: String, linearLayout: LinearLayout) : View {
        val first = linearLayout.childCount == 0
        val ibmMainMenuBinding = ItemMainMenuBinding.inflate(layoutInflater)
        ibmMainMenuBinding.title.text = title
        ibmMainMenuBinding.root.layoutParams = LinearLayout.LayoutParams(0, -1)
        ibmMainMenuBinding.verticalLine.visibility = if(first) View.GONE else View.VISIBLE
        ibmMainMenuBinding.icon.visibility = if(first) View.VISIBLE else View.GONE
        if(first) {
            (ibmMainMenuBinding.root.layoutParams as LinearLayout.LayoutParams).weight = 1.5F
            (ibmMainMenuBinding.root.layoutParams as LinearLayout.LayoutParams).marginStart = 25
            if(linearLayout == headerBinding.topLayout)
                ibmMainMenuBinding.icon.setImageResource(R.drawable.v8_income)
            else ibmMainMenuBinding.icon.setImageResource(R.drawable.v8_main_daily_win_or_loss)

        }
        else (ibmMainMenuBinding.root.layoutParams as LinearLayout.LayoutParams).weight = 1F

        linearLayout.addView(ibmMainMenuBinding.root)
        return ibmMainMenuBinding.root
    }
}
