/*
 * Loads the current mining activity with a raw HttpUtil GET and keeps its id. The dig button then
 * sends a play request for that id with award type 1. The id is the only state shared between the
 * load callback and dig.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Mining (挖矿): the mining activity open now (its "id" in the reply's content) and a dig for its
 * award (awardType 1).
 */
class V7MiningActivity : BaseActivityKotlin() {

    /**
     * Empty until the list reply brings an id; dig refuses to send while it is empty.
     */
    private var activeId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = TextView(this)
        val dig = Button(this).apply { text = "挖矿" }
        setTitledContentView("挖矿", scrollColumn(state, dig))
        dig.setOnClickListener { dig() }
        HttpUtil.get(this, "/native/wakuangList.do", ApiParams(), false, "", 0) { result ->
            val content = runCatching { JSONObject(result.content ?: "").optJSONObject("content") }.getOrNull()
            // The reply's content is parsed as JSON and its inner content object is read. Bad or
            // empty JSON gives null, and so an empty id.
            activeId = content?.optString("id").orEmpty()
            // The activity counts as running only when the reply succeeded and an id was found.
            // Otherwise the server message, or a fallback, is shown.
            state.text = if (result.isSuccess && activeId.isNotEmpty()) "挖矿活动进行中" else result.msg.ifEmpty { "当前没有挖矿活动" }
        }
    }

    private fun dig() {
        if (activeId.isEmpty()) {
            showToast("当前没有挖矿活动")
            return
        }
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.generalManager.wakuangPlay(activeId, 1) }) {
                is HttpResult.Success -> {
                    showToast(result.data.msg.ifEmpty { if (result.data.isSuccess) "挖矿成功" else "挖矿失败" })
                    if (!result.data.isSuccess) checkSessionValidity(result.data.code)
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }
}
