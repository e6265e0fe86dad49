/*
 * Runs a quota-conversion screen. It loads the game list, fetches every game's balance at the same
 * time, and publishes the result through one state flow that changes only by copy. Building the
 * ViewModel starts the main-balance request, the list-and-balance load and the remark check.
 * fetchGameDatasAndBalances passes the list to getBalancesForGames, which starts one
 * getSingleGameBalance call per game and writes the list once. A successful conversion reloads
 * both the list and the main balance. The navigate fields work as pending requests that the screen
 * clears with navigationHandled after acting on them.
 */
package com.lansanex.yiboapp.mvvm.function.quotaconvert

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lansanex.yiboapp.entify.OtherPlay
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isNumeric
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class QuotaConvertViewModel : BaseViewModel() {

    /**
     * Holds the whole screen state. Every change goes through update with copy, so collectors
     * always get a new snapshot instead of a changed object.
     */
    private val _uiStateFlow = MutableStateFlow(QuotaConvertUiState())
    /**
     * Read-only view of the state for the screen to collect; only this class writes to it.
     */
    val uiStateFlow: Flow<QuotaConvertUiState> = _uiStateFlow.filterNotNull()
    /**
     * Play code that selects the separate balance endpoint and adds the token parameter to
     * conversions.
     */
    val REAL_CODE = "shaba"

    /**
     * Snapshot of the screen. A navigate field is null while no navigation is pending.
     */
    data class QuotaConvertUiState(
        var gameList: List<OtherPlay> = emptyList(), // 已包含余额的游戏列表
        var mainBalance: String = "", // 游戏中心余额
        var isLoading: Boolean = false,
        var isRefreshing: Boolean = false,
        var showQuotaRemark: Boolean = false,
        var navigateToGame: Pair<String, String>? = null, // url, gameName
        var navigateToBrowser: String? = null, // url 或 html
        var navigateToGameList: Pair<String, String>? = null, // title, playCode
        var navigateToSport: Pair<String, String>? = null // title, "0"
    )

    /**
     * These three start on their own. fetchGameDatasAndBalances calls syncHeaderWebDatas again
     * after a successful list load, so the main balance is requested twice at startup.
     */
    init {
        syncHeaderWebDatas() // 确保初始加载 mainBalance
        fetchGameDatasAndBalances(false)
        checkQuotaRemarkVisibility()
    }

    private fun checkQuotaRemarkVisibility() {
        _uiStateFlow.update {
            // The remark shows for any value other than exactly "off", and that includes null.
            it.copy(showQuotaRemark = config.third_auto_exchange != "off")
        }
    }

    // 获取主账户（游戏中心）余额
    fun syncHeaderWebDatas() {
        viewModelScope.launch {
            // Only a Success whose body reports isSuccess with non-null content can change
            // mainBalance.
            when (val response = httpRequest { ManagerFactory.userManager.fetchMemberInfo() }) {
                is HttpResult.Success -> {
                    val body = response.data
                    if (body.isSuccess && body.content != null) {
                        // A null or empty balance keeps the previous value instead of blanking the
                        // header.
                        if (!body.content.balance.isNullOrEmpty()) {
                            _uiStateFlow.update {
                                it.copy(mainBalance = body.content.balance)
                            }
                        }
                    } else {
                        // Shows the server's msg, with the fixed text given to ifNullOrEmpty as
                        // the fallback.
                        showToast(body.msg.ifNullOrEmpty { "请求失败" })
                    }
                }
                else -> showToast("请求失败")
            }
        }
    }

    // 获取游戏列表、加载状态、并同步余额
    fun fetchGameDatasAndBalances(isRefresh: Boolean) {
        // A pull-to-refresh shows the refreshing flag. Other loads emit a loading dialog with
        // false and the text.
        if (isRefresh) {
            _uiStateFlow.update { it.copy(isRefreshing = true) }
        } else {
            viewModelScope.launch { _loadingDialog.emit(false to "同步余额中...") }
        }

        viewModelScope.launch {
            when (val response = httpRequest { ManagerFactory.gameManager.fetchRealGameData() }) {
                is HttpResult.Success -> {
                    val body = response.data
                    if (body.isSuccess && body.content != null) {
                        // Passes the list on for balance fetching; that call also clears the
                        // loading flags.
                        body.content?.let {
                            getBalancesForGames(it)
                        }
                            ?: _uiStateFlow.update {
                                it.copy(
                                    gameList = emptyList(),
                                    isLoading = false,
                                    isRefreshing = false
                                )
                            }
                        // Refreshes the main balance after each successful list load, so the
                        // header and the list match.
                        syncHeaderWebDatas()
                    } else {
                        showToast("获取失败")
                        // Emits 0 on _code when the reply's code is 0, the same signal that some
                        // conversion and forward messages send.
                        if (body.code == 0) _code.emit(0)
                        // Clears both flags so neither the refresh spinner nor the loading state
                        // is left on.
                        _uiStateFlow.update { it.copy(isLoading = false, isRefreshing = false) }
                    }
                }
                else -> {
                    showToast("获取失败")
                    _uiStateFlow.update { it.copy(isLoading = false, isRefreshing = false) }
                }
            }
        }
    }

    /**
     * Suspends until every balance call has returned, then writes the state once.
     */
    private suspend fun getBalancesForGames(datas: List<OtherPlay>?) {
        // For a null or empty list, only the flags are cleared and gameList keeps its previous
        // contents.
        if (datas.isNullOrEmpty()) {
            _uiStateFlow.update { it.copy(isLoading = false, isRefreshing = false) }
            return
        }

        _uiStateFlow.update { it.copy(isLoading = true) }

        // 并发调用所有游戏的余额接口
        val balancesDeferred = datas.map { item ->
            viewModelScope.async {
                // gameType is used when it is present. For example, gameType "" with playCode "X"
                // queries "X".
                val code = if (!item.gameType.isNullOrEmpty()) {
                    item.gameType
                } else {
                    item.playCode
                }
                getSingleGameBalance(code!!)
            }
        }
        // awaitAll returns results in the order of the list, so balances[i] belongs to datas[i].
        val balances = balancesDeferred.awaitAll()

        // 更新 UI 状态
        val updatedList = datas.toMutableList().apply {
            // Each Double goes through its string form to Float, so 12.5 becomes "12.5" and then
            // 12.5f. toMutableList copies only the list, so the same OtherPlay objects in datas
            // are changed too.
            balances.forEachIndexed { index, balance ->
                this[index].balance = balance.toString().toFloat()
            }
        }

        // One update sets the list and clears both flags together.
        _uiStateFlow.update {
            it.copy(gameList = updatedList, isLoading = false, isRefreshing = false)
        }
    }

    // 获取单个游戏的余额
    private suspend fun getSingleGameBalance(gameCode: String): Double {
        // REAL_CODE uses its own balance endpoint; every other code uses the general one.
        val balanceJsonResponse = if (gameCode != REAL_CODE) {
            httpRequest { ManagerFactory.gameManager.fetchRealGameBalance(gameCode) }
        } else {
            httpRequest { ManagerFactory.gameManager.fetchSBGameBalance(gameCode) }
        }
        when(balanceJsonResponse){
            is HttpResult.Success -> {
                val data = balanceJsonResponse.data
                try {
                    // Turns the response back into JSON with Gson so fields can be read by name
                    // whatever the response type is.
                    val json = JSONObject(Gson().toJson(data))
                    var money = 0.0
                    // balance wins over money. For example, {"balance":null,"money":3} gives 3.0,
                    // and when neither field is present the result is 0.0.
                    if (!json.isNull("balance")) {
                        money = json.getDouble("balance")
                    } else if (!json.isNull("money")) {
                        money = json.getDouble("money")
                    }
                    return money
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            else ->{
                // Each failed game shows its own toast, so several failures can show several
                // toasts.
                showToast("同步余额失败")
            }
        }
        // Reached after an HTTP failure or a JSONException; such a game shows a balance of 0.
        return 0.0 // 默认或失败时返回 0
    }

    // 额度转换操作
    fun performQuotaConvert(from: String, to: String, money: String, fromSys: Boolean, url: String, key: String) {
        // Checks the input before any request. An empty amount and a non-numeric amount get
        // different messages.
        if (money.isEmpty()) { showToast("请输入金额(整数金额)"); return }
        if (!money.isNumeric()) { showToast("金额须为整数"); return }

        viewModelScope.launch {
            // The amount is sent under the key name the caller passes, to the url the caller
            // passes.
            val params = mutableMapOf(
                "changeFrom" to from,
                "changeTo" to to,
                key to money,
            )
            // Adds the token as "v" when either side is REAL_CODE and config is non-null.
            if (to == REAL_CODE || from == REAL_CODE) {
                if (config != null)
                    params["v"] =
                        config.sys_shaba_center_token
            }
            val quotaConvertResponse = httpRequest {
                ManagerFactory.gameManager.QuotaConvert(url, params)
            }

            when(quotaConvertResponse){
                is HttpResult.Success ->{
                    val data = quotaConvertResponse.data
                    try {
                        val json = JSONObject(Gson().toJson(data))

                        // If success is missing or null, nothing is shown and the state does not
                        // change.
                        if (json.isNull("success")) {
                            return@launch
                        }
                        val success = json.getBoolean("success")

                        if (success) {
                            showToast("额度转换成功")
                            // The reload shows the dialog. fetchGameDatasAndBalances asks for the
                            // main balance again itself, so it is requested twice here.
                            fetchGameDatasAndBalances(false)
                            syncHeaderWebDatas()
                        } else {
                            if (json.isNull("msg")) {
                                showToast("额度转换失败")
                                return@launch
                            }
                            val message = json.getString("msg")
                            if (Utils.isEmptyString(message)) {
                                showToast("额度转换失败")
                                return@launch
                            }
                            // A failure message containing 登錄 emits 0 on _code instead of showing
                            // a toast.
                            if (message.contains("登錄")) {
                                _code.emit(0)
                            } else {
                                showToast(message)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showToast("额度转换失败")
                    }
                }

                else -> {
                    showToast("额度转换失败")
                }
            }
        }
    }

    // 处理游戏跳转
    fun handleGameForward(data: OtherPlay, gameName: String) {
        // 0 fetches a forward URL, 1 opens a list for the play code, and 2 opens sport with "0".
        // Any other value does nothing.
        when(data.isListGame){
            0 -> forwardToGame(data.forwardUrl, gameName)
            1 -> _uiStateFlow.update{
                it.copy(navigateToGameList = Pair(data.title, data.playCode))
            }
            2 -> _uiStateFlow.update{
                it.copy(navigateToSport = Pair(data.title, "0"))
            }
        }
    }

    // 获取游戏跳转链接并设置导航状态
    private fun forwardToGame(relativeUrl: String?, gameName: String) {
        // Without a relative URL no request is made.
        if (relativeUrl.isNullOrEmpty()) {
            showToast("获取跳转链接失败")
            return
        }
        viewModelScope.launch {
            when(val urlResponse = httpRequest{ ManagerFactory.gameManager.forwardGame(relativeUrl) }){
                is HttpResult.Success -> {
                    val data = urlResponse.data
                    try {
                        val json = JSONObject(Gson().toJson(data))
                        // If the success field is missing or null, the user sees no toast and no
                        // navigation happens.
                        if (!json.isNull("success")) {
                            val success = json.getBoolean("success")
                            if (success) {
                                val url = if (!json.isNull("url")) {
                                    json.getString("url")
                                } else {
                                    ""
                                }
                                // A name containing one of the three words goes to the browser
                                // only when zrdz_jump_broswer is "on" and to the in-app game
                                // otherwise. Any other name always goes to the browser.
                                if (!Utils.isEmptyString(url)) {
                                    //判断游戏名字是真人、电子、捕鱼游戏如果跳转浏览器
                                    if (gameName.contains("真人") || gameName.contains("電子") || gameName.contains(
                                            "捕魚"
                                        )
                                    ) {
                                        if (config.zrdz_jump_broswer == "on") {
                                            _uiStateFlow.update {
                                                it.copy(navigateToBrowser = url)
                                            }
                                        } else {
                                            _uiStateFlow.update {
                                                it.copy(navigateToGame = Pair(url, gameName))
                                            }
                                        }
                                    } else {
                                        _uiStateFlow.update {
                                            it.copy(navigateToBrowser = url)
                                        }
                                    }
                                } else {
                                    // With no url, the html field is sent to browser navigation,
                                    // or an empty string when html is null.
                                    val html = if (!json.isNull("html")) {
                                        json.getString("html")
                                    } else {
                                        ""
                                    }
                                    _uiStateFlow.update{
                                        it.copy(navigateToBrowser = html)
                                    }
                                }

                            } else {
                                if (!json.isNull("msg")) {
                                    val message = json.getString("msg")
                                    showToast(message)
                                    // After the toast, messages containing either of these texts
                                    // also emit 0 on _code.
                                    if (message.contains("超時") || message.contains("其他")) {
                                        _code.emit(0)
                                    }
                                } else {
                                    showToast("获取跳转链接失败")
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showToast("获取跳转链接失败")
                    }
                }

                else -> {
                    showToast("获取跳转链接失败")
                }
            }
        }
    }



    // 重置导航状态
    fun navigationHandled() {
        // Clears all four requests so the same navigation is not repeated when the state is
        // collected again. Loading flags and data stay as they are.
        _uiStateFlow.update{
            it.copy(
                navigateToGame = null,
                navigateToBrowser = null,
                navigateToGameList = null,
                navigateToSport = null
            )
        }
    }
}
