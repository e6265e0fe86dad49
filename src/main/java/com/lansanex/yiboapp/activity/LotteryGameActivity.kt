/*
 * Shows lottery category chips above a grid of lottery games, loads the games from CacheRepository
 * and opens a game when one is tapped. onCreate builds the chip grid, then the game grid, then
 * starts the load. Both grids work through the shared data list: a chip callback refills it from
 * allData and refreshes gameAdapter. A tapped game either goes through forwardGame, whose JSON
 * reply is checked for html, url, content or msg, or through fetchLotteryPlays, which opens the
 * betting page.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.GameAdapter
import com.lansanex.yiboapp.adapter.LotteryGameAdapter
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityLotteryGameBinding
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class LotteryGameActivity:BaseActivityKotlin() {

    private lateinit var binding: ActivityLotteryGameBinding
    /**
     * allData holds every loaded entry with moduleCode 3, and data is the subset the game grid
     * shows. gameAdapter is built with this same data instance, so the grid changes only through
     * in-place clear and addAll plus notifyDataSetChanged; assigning a new list would leave the
     * adapter on the old one.
     */
    private val allData: MutableList<LotteryData> = mutableListOf()
    private val data: MutableList<LotteryData> = mutableListOf()
    private lateinit var typeAdapter: LotteryGameAdapter
    private lateinit var gameAdapter: GameAdapter
    private val sysConfig: SysConfig by lazy { UsualMethod.getConfigFromJson(this) }

    /**
     * nowGameName and nowGameCode are set only by the isListGame 0 and 5 branches, just before
     * openRealElectricGame. That method reads them for the "xsb" browser rule and the web page
     * title. The "ycp" path does not set them, so it sees whatever an earlier tap left.
     */
    private var nowGameName:String = ""
    private var nowGameCode:String = ""

    // 彩种分类 -> groupCode 关键字
    private val lotteryTypeMap: Map<String, List<String>> = mapOf(
            "快三" to listOf("k3"),
            "时时彩" to listOf("ssc", "ffc"),
            "PK10" to listOf("pk10"),
            "PK6" to listOf("pk6"),
            "六合彩" to listOf("six"),
            "十一选五" to listOf("syxw"),
            "PC蛋蛋" to listOf("pcdd"),
            "快乐十分" to listOf("klsf"))

    /**
     * typeAdapter and gameAdapter are created before initData starts the load, because onSuccess
     * and the chip callback use both adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLotteryGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initGameRecyclerView()
        initData()
    }

    private fun initView() {
        binding.title.middleTitle.text = "全部彩种"
        binding.title.backText.setOnClickListener { onBackPressed() }
        //初始化侧边游戏类型
        val gridLayoutManager = GridLayoutManager(this, 6)
        // There are 6 spans and an item normally takes 2, so each row holds 3 items. Items in a
        // partial last row are widened to (3 / mod) * 2 spans to fill it. For example, 8 items
        // give mod 2 and num 3, so positions 6 and 7 (position + 1 > 6) take 3 spans each. One
        // leftover item takes all 6 spans. When mod is 0 no position passes the check.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemCount = typeAdapter.itemCount
                val mod = itemCount % 3
                val num = if (mod == 0) 2F else (3F / mod) * 2
                if (position + 1 > itemCount / 3 * 3) {
                    //如果是最后一行
                    return num.toInt()
                }
                return 2
            }
        }
        binding.gridGameType.layoutManager = gridLayoutManager
        // The callback gets the chip label. "全部" restores every entry, and "低频彩" keeps those with
        // isDpLottery. Other labels match the groupCode substrings in lotteryTypeMap; a label not
        // in the map leaves the grid empty. Each keyword for a label adds its own matches, so with
        // "ssc" and "ffc" a groupCode containing both substrings is added twice.
        val consumer: (String) -> Unit = { s: String ->
            data.clear()
            if (s == "全部") data.addAll(allData) else if (s == "低频彩") {
                data.addAll(allData.filter { it.isDpLottery })
            } else {
                val stringList: List<String>? = lotteryTypeMap[s]
                if (stringList != null) {
                    for (type in stringList) {
                        data.addAll(allData.filter { it.groupCode.contains(type) })
                    }
                }
            }
            gameAdapter.notifyDataSetChanged()
        }
        typeAdapter = LotteryGameAdapter(consumer,this)
        binding.gridGameType.adapter = typeAdapter
    }

    private fun initData(){
        // The load runs on the io scheduler and its result comes back on the main thread. The
        // subscription goes into compositeDisposable so it can be disposed with the activity.
        CacheRepository.getInstance().loadLotteryData(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<LotteryData>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }
                    override fun onSuccess(t: List<LotteryData>) {
                        // An empty result leaves both lists empty and does no refresh. Errors are
                        // only printed, with no message to the user.
                        if (t.isNotEmpty()) {
                            allData.addAll(t.filter { it.moduleCode == 3 })
                            data.addAll(allData)
                            // The first chip is highlighted once the type list has laid it out.
                            binding.gridGameType.doOnLayout { typeAdapter.initView() }
                            gameAdapter.notifyDataSetChanged()
                        }
                    }
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    private fun initGameRecyclerView(){
        gameAdapter = GameAdapter(this, data, R.layout.caipiao_item)
        gameAdapter.setDelegate(object : GameEventDelegate {
            override fun onGameEvent(gameCode: String, gameModule: Int, name: String, data: LotteryData) {
                Utils.LOG(TAG, "gameCode = " + gameCode + ", gameModule = " + gameModule + ", name = " + name + ", data = " + data)
                // Module 3 with code "ycp" (any case) forwards without a login check. It uses
                // forwardUrl, or forwardAction when forwardUrl is null or empty. Every other
                // module 3 code needs a login first, and otherwise the login page opens.
                if (gameModule == 3) {
                    if (gameCode.equals("ycp", ignoreCase = true)) {
                        openRealElectricGame(ifNullOrEmpty(data.forwardUrl, { data.forwardAction }))
                    } else {
                        if (!ManagerFactory.userManager.isLogin) {
                            showToast("请先登录")
                            UserManager.openLoginPage(this@LotteryGameActivity)
                        } else {
                            onLotteryClicked(gameCode)
                        }
                    }
                } else {
                    // Test players get no response and no toast for games outside module 3.
                    if (ManagerFactory.userManager.isTestPlayer) return

                    // isListGame 0 and 5 act the same way: they record the name and code, then
                    // forward. 1 opens the game list with czCode, and 2 opens the sport page with
                    // "0". Any other value does nothing.
                    when (data.isListGame) {
                        0 -> {
                            nowGameName = name
                            nowGameCode = gameCode
                            openRealElectricGame(data.forwardUrl)
                        }
                        1 -> {
                            GameListActivity.createIntent(this@LotteryGameActivity, data.name, data.czCode)
                        }
                        2 -> {
                            SportActivity.createIntent(this@LotteryGameActivity, data.name, "0")
                        }
                        5 -> {
                            nowGameName = name
                            nowGameCode = gameCode
                            openRealElectricGame(data.forwardUrl)
                        }
                    }
                }
            }
        })
        binding.gridGames.adapter = gameAdapter
    }

    /**
     * 打开真人电子
     */
    private fun openRealElectricGame(forwardUrl: String) {
        lifecycleScope.launch {
            // The call runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            // httpRequest wraps the outcome as Success or Error.
            when (val result = httpRequest { ManagerFactory.gameManager.forwardGame(forwardUrl) }) {
                is HttpResult.Success -> {
                    // The reply is turned back into a JSON string so it can be checked by text and
                    // then parsed as a JSONObject.
                    val toJson: String = Gson().toJson(result.data)
                    // This is a substring test on the whole JSON text, keys and values included. A
                    // reply whose text contains "html" but not "url" goes to BBinActivity as the
                    // raw JSON string.
                    if (toJson.contains("html") && !toJson.contains("url")) {
                        BBinActivity.createIntent(this@LotteryGameActivity, toJson, " ")
                    } else {
                        try {
                            val jsonObject = JSONObject(toJson)
                            // If "success" is missing or null, nothing happens and no toast is
                            // shown.
                            if (!jsonObject.isNull("success")) {
                                if (jsonObject.getBoolean("success")) {
                                    val url: String?= if (!jsonObject.isNull("url")) jsonObject.getString("url") else ""
                                    val content: String? = if(!jsonObject.isNull("content")) jsonObject.getString("content") else ""
                                    // url wins unless it is null or empty, and then content is
                                    // used. For example, url "" and content "abc" give "abc".
                                    // content is never null here because a missing key becomes "".
                                    val gameUrl = ifNullOrEmpty(url) { content!! }
                                    if (gameUrl.isNotEmpty()) {
                                        // zrdz_jump_broswer sends every game to an outside
                                        // browser. Otherwise only "xsb" goes outside, and only
                                        // when onoff_new_shaba_jump_browsers is on. All other
                                        // games open in SportNewsWebActivity, titled with
                                        // nowGameName.
                                        if (isOn(sysConfig.zrdz_jump_broswer)) {
                                            UsualMethod.actionViewGame(this@LotteryGameActivity, gameUrl)
                                        } else if (nowGameCode == "xsb" && isOn(sysConfig.onoff_new_shaba_jump_browsers)) {
                                            UsualMethod.actionViewGame(this@LotteryGameActivity, gameUrl)
                                        } else {
                                            SportNewsWebActivity.createIntent(this@LotteryGameActivity, gameUrl, nowGameName)
                                        }
                                    } else {
                                        // getString throws when "html" is missing. The catch below
                                        // then shows the jump_fail toast.
                                        var html: String = ifNullOrEmpty(jsonObject.getString("html"), { "" })
                                        BBinActivity.createIntent(this@LotteryGameActivity, html, " ")
                                    }
                                } else {
                                    if (!jsonObject.isNull("msg")) {
                                        val msg = jsonObject.getString("msg")
                                        showToast(msg)
                                        // After the toast, a message containing 超时 or 其他 sends the
                                        // user to log in again.
                                        if (msg.contains("超时") || msg.contains("其他")) {
                                            UsualMethod.loginWhenSessionInvalid(this@LotteryGameActivity)
                                        }
                                    } else {
                                        showToast(getString(R.string.jump_fail))
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            showToast(getString(R.string.jump_fail))
                        }
                    }
                }
                is HttpResult.Error -> showToast(getString(R.string.jump_fail) + ":" + result.message)
            }
        }
    }

    /**
     * 打开彩票
     */
    private fun onLotteryClicked(code: String) {
        lifecycleScope.launch {
            when(val result = httpRequest {  ManagerFactory.gameManager.fetchLotteryPlays(code)}){
                is HttpResult.Success -> {
                    val response = result.data
                    // When the reply fails, only a toast is shown. When it succeeds, the access
                    // token is saved first. If content is null, nothing opens after that.
                    if (!response.isSuccess) {
                        showToast("无法取得彩种玩法")
                    } else {
                        YiboPreference.instance(this@LotteryGameActivity).setToken(response.accessToken)
                        response.content?.let {
                            val gameCode = it.code
                            Utils.LOG(TAG, "after play rule, gameCode = $gameCode")
                            // The betting page gets the content's code and the content itself
                            // serialized as LotteryData JSON.
                            ManagerFactory.gameManager.openTouzhuPage(
                                    this@LotteryGameActivity,
                                    gameCode,
                                    Gson().toJson(response.content, LotteryData::class.java))
                        }
                    }
                }
                is HttpResult.Error ->  showToast(getString(R.string.request_fail) + ":" + result.message)
            }

        }
    }
}
