/*
 * Drives the main screen through one UiState flow that the screen observes. fetchGameData runs the
 * all-game and hot-game requests together and pairs their results. It then groups games into
 * module tabs in the order the backend config lists them, and splits the lottery module into group
 * sub-tabs. The two maps allGameData and allLotteryGame hold that grouping, and updateNowGameList
 * reads them, so they must be filled before tabs are selected. A game tap first checks login, then
 * either fetches lottery plays or resolves a forward URL into a NavigationEvent, which stays in
 * the state until clearNavigationEvent sets it back to null.
 */
package com.lansanex.yiboapp.mvvm.main

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.BBinActivity
import com.lansanex.yiboapp.activity.GameListActivity
import com.lansanex.yiboapp.activity.SportNewsWebActivity
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.Constant
import com.lansanex.yiboapp.data.CountdownData
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethodKt
import com.lansanex.yiboapp.entify.LotteryHot
import com.lansanex.yiboapp.extension.lotteryType
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.mvvm.forum.ForumArticleLobby
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlin.coroutines.coroutineContext
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Every state change goes through _uiState.update with copy, so fields that are not named keep
 * their current values; _uiState is internal, so other code in the module can write it too.
 */
class MainFragmentViewModel : BaseViewModel() {

    internal val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Whether the account name is shown in clear; it starts true, only onClickShowAccount flips
     * it, and it is not reset on logout.
     */
    private var showAccount = true

    /**
     * Games per module code, in the order onFetchAllGameData inserts them; LinkedHashMap keeps
     * that order, which becomes the tab order. Entries are overwritten but never removed here.
     */
    private val allGameData = LinkedHashMap<Int, List<LotteryData>>()
    /**
     * Lottery games per lottery group tag, filled by updateLotteryTabItems from allGameData[3] and
     * read by updateNowGameList when isLottery is true.
     */
    internal val allLotteryGame = LinkedHashMap<Int, List<LotteryData>>()

    /**
     * Recomputes login visibility, the account line and the balance on every resume, so a login or
     * logout made on another screen shows up here.
     */
    override fun onResume() {
        super.onResume()
        _uiState.update {
            it.copy(
                showLoginRegister = !(ManagerFactory.userManager.isLogin)
            )
        }
        updateAccount()
        updateBalance()
    }

    fun onClickShowAccount() {
        showAccount = !showAccount
        updateAccount()
    }

    /**
     * The logged-out branch does not return, so the update below also runs and its value is the
     * one that stays in the state.
     */
    private fun updateAccount() {
        if (!ManagerFactory.userManager.isLogin) {
            _uiState.update {
                it.copy(
                    account = ""
                )
            }
        }

        // When hidden, the name becomes a fixed four-asterisk mask whatever its real length.
        val account = if (showAccount) {
            ManagerFactory.userManager.account
        } else {
            "****"
        }
        _uiState.update {
            it.copy(
                account = account,
                showAccount = showAccount,
            )
        }
    }

    /**
     * The balance string is read only inside onComplete, after the banking manager reports that
     * its update call has finished.
     */
    fun updateBalance() = ManagerFactory.bankingManager.updateBalance(object : BankingManager.UpdateMemberInfoCallback {
        override fun onComplete() {
            val balanceString = ManagerFactory.bankingManager.loadBalanceString()
            _uiState.update {
                it.copy(balance = balanceString)
            }
        }
    })

    /**
     * Builds one tab per key of allGameData, in insertion order, and uses the module code as the
     * tag so updateNowGameList can look the list up; an unknown code yields a blank tab with tag
     * 0.
     */
    internal fun updateAllGameTabItems(): List<TabItem> {
        val items = allGameData.keys.map { moduleCode ->
            when (moduleCode) {
                10 -> TabItem("热门", R.drawable.v7_hot, moduleCode)
                0 -> TabItem("体育", R.drawable.v7_sport, moduleCode)
                1 -> TabItem("真人", R.drawable.v7_real, moduleCode)
                2 -> TabItem("电子", R.drawable.v7_electronic, moduleCode)
                3 -> TabItem("彩票", R.drawable.v7_lottery, moduleCode)
                4 -> TabItem("棋牌", R.drawable.v7_chess, moduleCode)
                5 -> TabItem("紅包", R.drawable.v7_red_packet, moduleCode)
                6 -> TabItem("电竞", R.drawable.v7_esport, moduleCode)
                7 -> TabItem("捕鱼", R.drawable.v7_fish, moduleCode)
                else -> TabItem("", 0, 0)
            }
        }

        // V10 puts an extra tab with tag 99 first; onFetchAllGameData never stores key 99, so
        // selecting it, or fetchGameData choosing it as the first tab, gives an empty nowGameList.
        // V11 removes the hot (10) and sports (0) tabs by data-class equality.
        return when (GeneralManager.getAppVersion()) {
            Version.V10 -> items.toMutableList()
                .also { list ->
                    list.add(0, TabItem("互动", R.drawable.v7_lottery, 99))
                }

            Version.V11 -> items.toMutableList()
                .also { list ->
                    items.firstOrNull { it.tag == 10 }
                        ?.let { list.remove(it) }
                    items.firstOrNull { it.tag == 0 }
                        ?.let { list.remove(it) }
                }

            else -> items
        }
    }

    /**
     * Works only when module 3 exists in allGameData; otherwise it returns an empty list and
     * leaves allLotteryGame unchanged. Each group pair gives a tab titled by its second value; its
     * first value, parsed as an int, is the tag, or 0 if it is not numeric.
     */
    internal fun updateLotteryTabItems(): List<TabItem> {
        allGameData[3]?.let { lotteryList ->
            return UsualMethodKt.getLotteryGroupSortPairList(YiboApplication.getInstance()).map {
                val tabTag = it.first.toIntOrNull() ?: 0

                // Tags 1, 2, 3, 20, 5, 6, 7, 8 and 9 store the lottery list filtered by type, e.g.
                // pair ("1", title) stores the ssc games under tag 1. Tag 20 selects pk6. Any
                // other tag still makes a tab but stores no list, so selecting it shows nothing.
                when (tabTag) {
                    1 -> allLotteryGame[tabTag] = lotteryList.filter { data -> data.lotteryType.isSsc }
                    2 -> allLotteryGame[tabTag] = lotteryList.filter { data -> data.isDpLottery }
                    3 -> allLotteryGame[tabTag] = lotteryList.filter { data -> data.lotteryType.isPk10 }
                    20 -> allLotteryGame[tabTag] = lotteryList.filter { data -> data.lotteryType.isPk6 }
                    5 -> allLotteryGame[tabTag] = lotteryList.filter { data -> data.lotteryType.isX115 }
                    6 -> allLotteryGame[tabTag] = lotteryList.filter { data -> data.lotteryType.isLhc }
                    7 -> allLotteryGame[tabTag] = lotteryList.filter { data -> data.lotteryType.isK3 }
                    8 -> allLotteryGame[tabTag] = lotteryList.filter { data -> data.lotteryType.isHappy }
                    9 -> allLotteryGame[tabTag] = lotteryList.filter { data -> data.lotteryType.isPcEgg }
                }
                TabItem(it.second, 0, tabTag)
            }
        }
        return emptyList()
    }

    /**
     * Returns at once on an empty allGame, so both maps keep whatever an earlier fetch put in
     * them.
     */
    internal fun onFetchAllGameData(
        allGame: List<LotteryData>,
        hotGame: List<LotteryHot>,
    ) {
        if (allGame.isEmpty()) return
        // Hot entries of type 1 match an all-game item by code and are dropped when nothing
        // matches. Other types match by name and, if unmatched, are wrapped as a new LotteryData
        // built from the hot entry, so those are always kept.
        val mHotGame = ArrayList<LotteryData>()
        hotGame.forEach {
            if (it.type == 1) {
                allGame.firstOrNull { game -> it.code == game.code }?.also { it1 ->
                    mHotGame.add(it1)
                }
            } else {
                val data =
                    allGame.firstOrNull { game -> it.name == game.name }?.also { it1 ->
                        mHotGame.add(it1)
                    }
                if (data == null) {
                    mHotGame.add(LotteryData(it))
                }
            }
        }
        //首页根据后台配置显示相应模块 1--彩票 3--真人 4--电子 5--体育 6--棋牌 7--红包 8--电竞 9--捕鱼 10--热门
        val indexes = config.mainpage_module_indexs.split(",").map { it.trim() }.toSet()
        // The set drops repeated values but keeps first-seen order, and values are trimmed. For
        // example, config "3, 1,10,3" gives module codes 1, 3, 10 and thus tabs 真人, 彩票, 热门, if
        // each has games.
        indexes.forEach {
            // Translates config numbers to the moduleCode that LotteryData carries, e.g. "5"
            // becomes 0 and "1" becomes 3; unlisted values become -1.
            val moduleCode = when (it) {
                "10" -> 10
                "6" -> 4
                "7" -> 5
                "9" -> 7
                "8" -> 6
                "5" -> 0
                "3" -> 1
                "4" -> 2
                "1" -> 3
                else -> -1
            }
            // A module with games stores them. An empty module is skipped, except hot (10), which
            // falls back to the hot list built above when the hot response had entries.
            allGame.filter { it.moduleCode == moduleCode }
                .let { list ->
                    if (list.isNotEmpty()) {
                        allGameData[moduleCode] = list
                    } else {
                        if (moduleCode == 10 && hotGame.isNotEmpty()) {
                            allGameData[moduleCode] = mHotGame
                        }
                    }
                }
        }
    }

    /**
     * Cold flow: nothing runs until it is collected, and each collector runs its own loop, but all
     * of them change the shared Constant.FAKE_COUNT. With the switch off it completes without
     * emitting.
     */
    val onlineCountTimer = flow {
        if (!isOn(config.switch_mainpage_online_count)) {
            return@flow
        }
        while (true) {
            // Stops the loop once the collecting coroutine is cancelled; the delay below also
            // stops it then.
            if (!coroutineContext.isActive) {
                return@flow
            }
            // The count moves by a random step in -10..10 every 5 seconds and is held at a minimum
            // of 1. For example, 3 with a step of -7 gives -4, which becomes 1.
            val random = (-10..10).random()
            Constant.FAKE_COUNT += random
            if (Constant.FAKE_COUNT <= 0) {
                Constant.FAKE_COUNT = 1
            }
            emit(Constant.FAKE_COUNT)
            delay(5.seconds)
        }
    }

    /**
     * Appends times=N with N in [0, 10^16). The seed is the current millisecond, so two calls in
     * the same millisecond get the same N. E.g. "a" gives "a?times=N", "a?x=1&" gives
     * "a?x=1&times=N", and "a?x=1" gives "a?x=1&times=N".
     */
    private fun endsWithAmpersand(url: String): String {
        val randomString =
            Random(System.currentTimeMillis()).nextLong(10000000000000000L)
        return if (!url.contains("?")) {
            "$url?times=$randomString"
        } else if (url.endsWith("&")) {
            "${url}times=$randomString"
        } else {
            "$url&times=$randomString"
        }
    }

    /**
     * Both request flows are cold and start only when zip collects them. zip emits only when each
     * flow emits, so if either completes without a value the collect block never runs and no tabs
     * change.
     */
    fun fetchGameData() {
        val allGameFlow = flow<List<LotteryData>> {
            // The flow collector is passed to handleAllGameResponse, so that function is what
            // emits the list into the zip.
            httpRequest { fetchAllGameData() }
                .ifSuccess { handleAllGameResponse(this@MainFragmentViewModel, this, it) }
                .ifError { showAllGameError(this@MainFragmentViewModel, it) }
        }
        val hotGameFlow = flow<List<LotteryHot>> {
            httpRequest { fetchHotGameData() }
                .ifSuccess { handleHotGameBean(it, this) }
                .ifError { showHotGameError(it) }
        }

        // Order matters here: onFetchAllGameData must fill allGameData before either tab builder
        // runs. The lottery updateNowGameList call replaces the all-game one, so nowGameList ends
        // up holding the first lottery tab's games, or an empty list when there are no lottery
        // tabs.
        viewModelScope.launch {
            allGameFlow.zip(hotGameFlow) { allGame, hotGame -> allGame to hotGame }
                .collect { (allGame, hotGame) ->
                    onFetchAllGameData(allGame, hotGame)

                    updateAllGameTabItems().let { tabItems ->
                        updateNowGameList(false, tabItems.firstOrNull()?.tag ?: 0)
                        _uiState.update {
                            it.copy(allGameTabItems = tabItems)
                        }
                    }

                    //彩票模块
                    updateLotteryTabItems().let { tabItems ->
                        updateNowGameList(true, tabItems.firstOrNull()?.tag ?: 0)
                        _uiState.update {
                            it.copy(lotteryTabItems = tabItems)
                        }
                    }
                }
        }
    }

    /**
     * Does nothing unless config has priority lottery codes; the whole config string goes out in
     * one request.
     */
    fun fetchLotteryCountDown() {
        val lotteryCodes = config.priority_lotterys
        if (lotteryCodes.isNullOrEmpty()) return
        viewModelScope.launch {
            httpRequest { fetchLotteryCountdownResponse(lotteryCodes) }
                .ifSuccess { list ->
                    applyCountdownResult(list)
                }
                .ifError { showCountdownError(it) }
        }
    }

    fun fetchOnlineUserCounts() {
        viewModelScope.launch {
            httpRequest { fetchOnlineUserCountRequest() }
                .ifSuccess { onlineUserCountResult(it) }
                .ifError { onlineUserCountError(it) }
        }
    }

    /**
     * A logged-out user gets a login dialog event instead of a request.
     */
    fun fetchLotteryPlays(
        code: String
    ) {
        if (!ManagerFactory.userManager.isLogin) {
            _uiState.update {
                it.copy(
                    navigationEvent = NavigationEvent.ShowLoginDialog
                )
            }

            return
        }

        viewModelScope.launch {
            httpRequest { fetchLotteryPlaysResponse(code) }
                .ifSuccess { plays -> applyLotteryPlays(plays) }
                .ifError { showToast(it) }
        }
    }

    /**
     * Serialises the response back to JSON with Gson and picks a destination from that text. HTML
     * without a url key opens BBinActivity with the raw JSON as detail; otherwise the JSON's
     * success flag decides.
     */
    fun openRealElectricGame(
        forwardUrl: String,
        gameCode: String,
        gameName: String,
    ) {
        viewModelScope.launch {
            httpRequest {
                forwardGameResult(forwardUrl)
            }.let { result ->

                if (result is HttpResult.Success) {
                    val jsonStr = Gson().toJson(result.data)
                    // This is a substring test on the whole JSON text, so a key or value
                    // containing these words counts. {"html":"x"} comes here, while
                    // {"html":"x","url":""} goes to parsing.
                    if (jsonStr.contains("html") && !jsonStr.contains("url")) {
                        val bundle = Bundle()
                        bundle.putString("detail", jsonStr)
                        bundle.putString("title", " ")
                        _uiState.update {
                            it.copy(
                                navigationEvent = NavigationEvent.NavigateToActivity(
                                    BBinActivity::class.java,
                                    bundle
                                )
                            )
                        }
                    } else {
                        try {
                            val json = JSONObject(jsonStr)
                            // A missing or null success key skips every branch, so no event and no
                            // toast result.
                            if (!json.isNull("success")) {
                                if (json.getBoolean("success")) {
                                    val url = json.optString("url")
                                    val content = json.optString("content")
                                    // url is used when it is non-empty, otherwise content; when
                                    // both are empty, the html field is shown in BBinActivity
                                    // instead.
                                    val gameUrl = ifNullOrEmpty(url) { content }
                                    if (gameUrl.isNotEmpty()) {
                                        // The general browser switch is checked first and covers
                                        // every game; the xsb switch matters only when it is off,
                                        // and otherwise the URL opens in SportNewsWebActivity
                                        // titled with gameName.
                                        if (isOn(config.zrdz_jump_broswer)) { //跳转浏览器
                                            _uiState.update {
                                                it.copy(
                                                    navigationEvent = NavigationEvent.OpenExternalBrowser(
                                                        gameUrl
                                                    )
                                                )
                                            }
                                        } else if (gameCode == "xsb" && isOn(config.onoff_new_shaba_jump_browsers)) { //新沙巴单独处理跳转外部浏览器
                                            _uiState.update {
                                                it.copy(
                                                    navigationEvent = NavigationEvent.OpenExternalBrowser(
                                                        gameUrl
                                                    )
                                                )
                                            }
                                        } else {
                                            val bundle = Bundle()
                                            bundle.putString("url", gameUrl)
                                            bundle.putString("title", gameName)
                                            _uiState.update {
                                                it.copy(
                                                    navigationEvent = NavigationEvent.NavigateToActivity(
                                                        SportNewsWebActivity::class.java,
                                                        bundle
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        val html = json.optString("html")
                                        val bundle = Bundle()
                                        bundle.putString("detail", html)
                                        bundle.putString("title", " ")
                                        _uiState.update {
                                            it.copy(
                                                navigationEvent = NavigationEvent.NavigateToActivity(
                                                    BBinActivity::class.java,
                                                    bundle
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    // The server message is shown as a toast; a message containing
                                    // 超时 or 其他, such as a session timeout text, also emits 0 on
                                    // the inherited _code flow.
                                    if (!json.isNull("msg")) {
                                        val msg = json.optString("msg")
                                        showToast(msg)
                                        if (msg.contains("超时") || msg.contains("其他")) { //会话超时
                                            _code.emit(0)
                                        }
                                    } else {
                                        showToast("获取跳转链接失败")
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON ends in the same generic toast as a failure response
                            // without msg.
                            e.printStackTrace()
                            showToast("获取跳转链接失败")
                        }
                    }
                } else if (result is HttpResult.Error) {
                    showToast("获取跳转链接失败:${result.message}")
                }
            }
        }
    }

    /**
     * Success replaces the whole article list; on error the previous list stays in the state.
     */
    fun fetchAllForumArticle() {
        viewModelScope.launch {
            httpRequest {
                fetchLatestForumArticles()
            }.ifSuccess { articles ->
                _uiState.update {
                    it.copy(articles = articles)
                }
            }
                .ifError { showForumArticleToast(this@MainFragmentViewModel, it) }
        }
    }

    /**
     * Login is checked first for every module. Module 3 fetches plays, except code ycp in any
     * case, which opens as a forwarded game using forwardUrl, or forwardAction when forwardUrl is
     * empty.
     */
    fun onGameEvent(
        gameCode: String,
        gameModule: Int,
        gameName: String,
        data: LotteryData,
    ) {
        if (!ManagerFactory.userManager.isLogin) {
            _uiState.update {
                it.copy(
                    navigationEvent = NavigationEvent.ShowLoginDialog
                )
            }

            return
        }

        when (gameModule) {
            3 -> {
                if (gameCode.equals("ycp", ignoreCase = true)) {
                    openRealElectricGame(
                        endsWithAmpersand(ifNullOrEmpty(data.forwardUrl) { data.forwardAction }),
                        gameCode,
                        gameName
                    )
                    return
                }
                fetchLotteryPlays(gameCode)
            }
            else -> {
                // Test players are stopped with a toast for every module except 3.
                if (ManagerFactory.userManager.isTestPlayer) {
                    showToast("操作权限不足，请联系客服！")
                    return
                }
                // 1 opens the game list by czCode, 2 opens it by name with code "0", and 0 and 5
                // open the forward URL, e.g. "a?x=1" becomes "a?x=1&times=N". Any other value does
                // nothing.
                when (data.isListGame) {
                    1 -> {
                        val bundle = Bundle()
                        bundle.putString("title", data.name)
                        bundle.putString("gameCode", data.czCode)
                        _uiState.update {
                            it.copy(
                                navigationEvent = NavigationEvent.NavigateToActivity(
                                    GameListActivity::class.java,
                                    bundle
                                )
                            )
                        }
                        return
                    }
                    2 -> {
                        val bundle = Bundle()
                        bundle.putString(
                            "gameName",
                            data.name
                        )
                        bundle.putString("code", "0")
                        _uiState.update {
                            it.copy(
                                navigationEvent = NavigationEvent.NavigateToActivity(
                                    GameListActivity::class.java,
                                    bundle
                                )
                            )
                        }
                        return
                    }
                    0, 5 -> {
                        val forwardUrl = data.forwardUrl
                        val parsedUrl = endsWithAmpersand(forwardUrl)
                        openRealElectricGame(parsedUrl, gameCode, gameName)
                    }
                }
            }
        }
    }

    /**
     * 更新当前显示的游戏列表
     */
    fun updateNowGameList(
        isLottery: Boolean,
        tag: Int,
    ) {
        // A tag with no entry gives an empty list rather than keeping the list that was shown
        // before.
        val nowGameList = if (isLottery) {
            allLotteryGame[tag] ?: emptyList()
        } else {
            allGameData[tag] ?: emptyList()
        }
        _uiState.update {
            it.copy(
                nowGameList = nowGameList,
            )
        }
    }

    /**
     * StateFlow replays its latest value to new collectors and skips equal values. An uncleared
     * event is therefore seen again by a re-collecting observer, and setting ShowLoginDialog again
     * without clearing emits nothing.
     */
    fun clearNavigationEvent() {
        _uiState.update {
            it.copy(navigationEvent = null)
        }
    }

    /**
     * One immutable snapshot of the screen; every field has a default, so UiState() is the blank
     * starting state.
     */
    data class UiState(
        val showLoginRegister: Boolean = false,
        val account: String = "",
        val balance: String = "",
        val showAccount: Boolean = true,

        val allGameTabItems: List<TabItem> = emptyList(),
        val lotteryTabItems: List<TabItem> = emptyList(),
        val countdownList: List<CountdownData> = emptyList(),
        val nowGameList: List<LotteryData> = emptyList(),
        val articles: List<ForumArticleLobby> = emptyList(),
        val navigationEvent: NavigationEvent? = null,
    )

    /**
     * tag is the key into allGameData or allLotteryGame, depending on the tab row; lottery tabs
     * carry icon 0.
     */
    data class TabItem(
        val title: String,
        val icon: Int,
        val tag: Int
    )

    /**
     * Destinations the view model asks the screen to open, passed through UiState.navigationEvent.
     */
    sealed class NavigationEvent {
        /**
         * The extras keys used here are detail and title for BBinActivity, url and title for
         * SportNewsWebActivity, and title and gameCode, or gameName and code, for
         * GameListActivity.
         */
        data class NavigateToActivity(
            val targetActivity: Class<out Activity>,
            val extras: Bundle? = null
        ) : NavigationEvent()

        /**
         * json holds the Gson form of the lottery the plays response carries.
         */
        data class OpenTouzhuPage(val gameCode: String, val json: String) : NavigationEvent()

        data class OpenExternalBrowser(val url: String) : NavigationEvent()
        /**
         * It is an object, so every login prompt is an equal value.
         */
        object ShowLoginDialog : NavigationEvent()
    }

}
