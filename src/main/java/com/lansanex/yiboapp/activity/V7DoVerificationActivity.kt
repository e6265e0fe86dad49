/*
 * Runs the security-question check in two requests. On create it fetches the member's question
 * with accountParams, and the submit button sends the stored question with the typed answer. The
 * question field links the two, so an answer sent before the first reply arrives goes out with an
 * empty question. On success, the login flag decides whether the uuid in content is saved by
 * rememberLogin before the event is posted and the screen finishes.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lansanex.yiboapp.Event.VervificationSuccessEvent
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.LoginUUIDBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.compose.login.LoginUuidListTypeToken
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The server asks for the member's security answer (密保验证), at login ("isLogin", with
 * "accountId", "userName", "passWord") or during a session. A right answer hands the new session
 * on as a [VervificationSuccessEvent]; at login the device keeps the server's uuid for that user.
 */
class V7DoVerificationActivity : BaseActivityKotlin() {

    /**
     * Filled from the fetch reply's content and sent back unchanged with the answer. It stays
     * empty if the fetch fails.
     */
    private var question = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val questionView = TextView(this)
        val answer = EditText(this).apply { hint = "请输入答案" }
        val submit = Button(this).apply { text = "验证" }
        setTitledContentView("密保验证", scrollColumn(questionView, answer, submit))
        submit.setOnClickListener {
            val text = answer.text.toString().trim()
            // Blank or whitespace-only answers are rejected on the device, and trim removes
            // surrounding spaces before sending.
            if (text.isEmpty()) showToast("请输入答案") else checkAnswer(text)
        }
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.generalManager.fetchQuestionByMember(accountParams()) }) {
                is HttpResult.Success -> {
                    if (result.data.isSuccess) {
                        // content is shown through toString, so whatever type the reply carries
                        // appears as its string form.
                        question = result.data.content?.toString() ?: ""
                        questionView.text = question
                    } else {
                        showToast(result.data.msg.ifEmpty { "获取密保问题失败" })
                    }
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }

    private fun accountParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // hasExtra is checked first, so a missing id sends no accountId at all instead of 0.
        if (intent.hasExtra("accountId")) params["accountId"] = intent.getLongExtra("accountId", 0).toString()
        intent.getStringExtra("userName")?.let { params["account"] = it }
        return params
    }

    private fun checkAnswer(answer: String) {
        // The account keys come from the same extras as the question fetch, so both requests name
        // the same member.
        val params = accountParams() + mapOf("question" to question, "answer" to answer)
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.generalManager.checkAnswer(params) }) {
                is HttpResult.Success -> {
                    if (result.data.isSuccess) {
                        // Only the login flow keeps the uuid, which is the content's string form;
                        // a null content stores a null uuid.
                        if (intent.getBooleanExtra("isLogin", false)) rememberLogin(result.data.content?.toString())
                        EventBus.getDefault().post(
                            VervificationSuccessEvent(
                                result.data.accessToken,
                                intent.getBooleanExtra("isLogin", false),
                                intent.getStringExtra("userName"),
                                intent.getStringExtra("passWord")
                            )
                        )
                        // The screen closes only on a right answer. A wrong one shows the server
                        // message and leaves the input for another try.
                        finish()
                    } else {
                        showToast(result.data.msg.ifEmpty { "答案错误" })
                    }
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }

    /** Keeps the verified login's uuid on this device (one entry a user name); the next login sends it. */
    private fun rememberLogin(uuid: String?) {
        // Without a user name, nothing is stored.
        val userName = intent.getStringExtra("userName") ?: return
        val preference = YiboPreference.instance(this)
        // A missing or unreadable stored list becomes empty, and any earlier entry for the same
        // user name is dropped. Each name therefore keeps at most one entry: entries for a and b,
        // saved again for b, give a followed by the new b.
        val saved = runCatching { Gson().fromJson<List<LoginUUIDBean>>(preference.loginUuid, LoginUuidListTypeToken().type) }
            .getOrNull().orEmpty().filter { it.username != userName }
        preference.loginUuid = Gson().toJson(saved + LoginUUIDBean(userName, intent.getLongExtra("accountId", 0), uuid))
    }
}
