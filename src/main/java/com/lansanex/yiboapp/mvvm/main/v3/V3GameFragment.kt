/*
 * Shows a three-column grid of game entries from the list passed to the constructor and turns each
 * tap into a network request that opens a game page. Taps arrive through a GameEventDelegate,
 * which routes them in one of three ways: to a lottery betting page via onLotteryClicked, to a
 * list or sports activity, or to openRealElectricGame. openRealElectricGame requests a forward for
 * a URL and, from the JSON reply, opens either an HTML page, an external browser, an in-app web
 * page or a toast. nowGameName and nowGameCode are written before the forward request and read
 * when its reply arrives; the "ycp" branch does not write them.
 */
package com.lansanex.yiboapp.mvvm.main.v3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.BBinActivity
import com.lansanex.yiboapp.activity.GameListActivity
import com.lansanex.yiboapp.activity.SportActivity
import com.lansanex.yiboapp.activity.SportNewsWebActivity
import com.lansanex.yiboapp.adapter.GameRecycleAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.OldClassicMainViewBinding
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModelFragment
import com.lansanex.yiboapp.mvvm.main.MainViewModel
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import kotlin.ranges.random
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * gameData is handed to the adapter once in onViewCreated, and an empty list gives an empty grid.
 */
class V3GameFragment(private val gameData: List<LotteryData> = listOf()) : BaseViewModelFragment<MainViewModel>() {

    /**
     * The lazy binding is inflated from the fragment's layoutInflater on first use and then kept
     * for the fragment's lifetime, so each call to onCreateView returns the same root view.
     */
    private val binding by lazy { OldClassicMainViewBinding.inflate(layoutInflater)}

    override val viewModel: MainViewModel by viewModels()
    /**
     * nowGameName and nowGameCode carry the tapped entry into the asynchronous reply: the code
     * selects the "xsb" browser switch and the name becomes the in-app page title.
     */
    private var nowGameName = ""
    private var nowGameCode = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val delegate = object : GameEventDelegate {
            override fun onGameEvent(gameCode: String, gameModule: Int, gameName: String, data: LotteryData) {
                Utils.LOG(TAG, "gameCode = $gameCode, gameModule = $gameModule, name = $gameName, data = $data")
                // For gameModule 3, a "ycp" code (any letter case) forwards at once, using
                // forwardAction when forwardUrl is null or empty; every other code goes through
                // checkLoginState first.
                if (gameModule == 3) {
                    if ("ycp".equals(gameCode, true)) {
                        openRealElectricGame(endsWithAmpersand(if ( data.forwardUrl.isNullOrEmpty()) data.forwardAction else data.forwardUrl))
                    } else {
                        ManagerFactory.userManager.checkLoginState(requireActivity()) {
                            onLotteryClicked(gameCode)
                        }
                    }
                } else {
                    // For test players this returns from onGameEvent, so tapping a non-module-3
                    // entry does nothing.
                    if (ManagerFactory.userManager.isTestPlayer) {
                        return
                    }

                    // isListGame 1 goes to the game list with name and czCode, 2 goes to sports
                    // with "0", 0 and 5 fall through to the forward below, and any other value
                    // ends the tap.
                    when (data.isListGame) {
                        0 -> {}
                        1 -> {
                                GameListActivity.createIntent(
                                    context,
                                    data.name,
                                    data.czCode
                                )
                            return
                        }
                        2 -> {
                            SportActivity.createIntent(
                                    context,
                                    data.name,
                                    "0"
                                )
                            return
                        }
                        5 -> {}
                        else -> return
                    }
                    // These are set before the request is launched so that the reply handler reads
                    // this tap's values.
                    nowGameName = gameName
                    nowGameCode = gameCode
                    // Unlike the "ycp" branch, only forwardUrl is used here, with no forwardAction
                    // fallback.
                    openRealElectricGame(endsWithAmpersand(data.forwardUrl))
                }
            }
        }
        val adapter = GameRecycleAdapter(requireContext(), delegate)
        adapter.setDataList(gameData)
        binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        with(binding.recyclerView) {
            this.adapter = adapter
            // A span count of 3 lays the entries out three per row.
            this.layoutManager = GridLayoutManager(requireContext(), 3)
        }
    }

    private fun openRealElectricGame(forwardUrl: String) {
        // lifecycleScope ties the request to the fragment's lifecycle, so a reply that arrives
        // after the fragment is destroyed is not handled.
        lifecycleScope.launch {
            val result = httpRequest { ManagerFactory.gameManager.forwardGame(forwardUrl) }
            when (result) {
                is HttpResult.Success -> {
                    // The reply is serialized back into a JSON string so it can be searched as
                    // text and then parsed as a JSONObject.
                    val data = Gson().toJson(result.data)
                    // The check runs on the whole text, keys and values alike: {"html":"<form>"}
                    // goes straight to BBinActivity, while {"html":"x","url":""} is parsed below.
                    if (data.contains("html") && !data.contains("url")) {
                        BBinActivity.createIntent(activity, data, " ")
                    } else {
                        try {
                            val json = JSONObject(data)
                            // When "success" is missing or null, no branch runs and the user gets
                            // no feedback.
                            if (!json.isNull("success")) {
                                if (json.getBoolean("success")) {
                                    val url = if (!json.isNull("url")) json.getString("url") else ""
                                    val content = if (!json.isNull("content")) json.getString("content") else ""
                                    // The value of "url" is used first, with "content" supplied as
                                    // the ifNullOrEmpty fallback; a missing key becomes an empty
                                    // string.
                                    val gameUrl = url.ifNullOrEmpty { content }
                                    if (gameUrl.isNotEmpty()) {
                                        // The zrdz_jump_broswer switch applies to every game and
                                        // is checked first; the shaba switch only applies when the
                                        // stored code is "xsb".
                                        if (config.zrdz_jump_broswer.isOn) {
                                            // 结果是一个链接
                                            UsualMethod.actionViewGame(activity, gameUrl)
                                        } else if ("xsb" == nowGameCode && config.onoff_new_shaba_jump_browsers.isOn) {
                                            UsualMethod.actionViewGame(activity, gameUrl)
                                        } else {
                                            SportNewsWebActivity.createIntent(requireActivity(), gameUrl, nowGameName)
                                        }
                                    } else {
                                        // getString throws JSONException when "html" is absent,
                                        // and the catch below then shows jump_fail.
                                        val html = json.getString("html").ifNullOrEmpty { "" }
                                        BBinActivity.createIntent(activity, html, " ")
                                    }
                                } else {
                                    if (!json.isNull("msg")) {
                                        val msg = json.getString("msg")
                                        context?.showToast(msg)
                                        // 如果是登录超时则需要跳转到登录页面
                                        if (msg.contains("超时") || msg.contains("其他")) {
                                            UsualMethod.loginWhenSessionInvalid(activity)
                                        }
                                    } else {
                                        context?.showToast(getString(R.string.jump_fail))
                                    }
                                }
                            }
                        } catch (e: JSONException) {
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

    /**
     * Appends a "times" query parameter holding a random 16-digit number, so each forward URL
     * differs. For example, "a/b" becomes "a/b?times=N", "a/b?x=1&" becomes "a/b?x=1&timesN" with
     * "times=" added, and "a/b?x=1" becomes "a/b?x=1&times=N". The range fits in a Long.
     */
    private fun endsWithAmpersand(url :String) = if (!url.contains("?")) {
                "$url?times=${(1000_0000_0000_0000..9999_9999_9999_9999).random()}"
            } else {
                // Each branch draws its own number from the same range, so exactly one random
                // value is appended per call.
                if (url.endsWith("&")) {
            url + "times=" + (1000_0000_0000_0000..9999_9999_9999_9999).random()
        } else {
            "$url&times=" + (1000_0000_0000_0000..9999_9999_9999_9999).random()
        }
    }

    /**
     * Fetches the plays for the lottery code, saves the returned access token, then opens the
     * betting page for the returned content.
     */
    private fun onLotteryClicked(code: String) {
        lifecycleScope.launch {
            val result = httpRequest { ManagerFactory.gameManager.fetchLotteryPlays(code) }
            when (result) {
                is HttpResult.Success -> {
                    // When isSuccess is false, the token is not saved and no page opens.
                    if (!result.data.isSuccess) {
                        context?.showToast("无法取得彩种玩法")
                    } else {
                        YiboPreference.instance(activity)
                            .setToken(result.data.accessToken)
                        if (result.data.content != null) {
                            val content = result.data.content
                            // The page is opened with content.code from the reply, not with the
                            // code that was tapped.
                            val gameCode = content.code
                            Utils.LOG(TAG, "after play rule, gameCode = $gameCode")
                            // Passing LotteryData::class.java makes Gson serialize content as that
                            // declared type.
                            val gameJson = Gson().toJson(content, LotteryData::class.java)
                            ManagerFactory.gameManager.openTouzhuPage(this@V3GameFragment.requireContext(), gameCode, gameJson)
                        }
                    }
                }
                is HttpResult.Error -> {
                    // A transport error shows request_fail followed by the error message.
                    context?.showToast(getString(R.string.request_fail) + ":" + result.message)
                }
            }
        }
    }
}
