/*
 * Finds the open red packet, shows recent grab records for it and lets the user grab it.
 * redPacketId is set by the first request and shared by showRecords and grab, with 0 meaning no
 * packet. After every grab reply, the records are loaded again.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

/**
 * Grab a red packet (抢红包): the red packet open now ("id" of its content), the latest grabs, and
 * the grab itself.
 */
open class V7RedPacketNewActivity : BaseActivityKotlin() {

    private var redPacketId = 0L
    private lateinit var state: TextView
    private lateinit var records: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        state = TextView(this)
        records = TextView(this)
        val grab = Button(this).apply { text = "抢红包" }
        setTitledContentView("抢红包", scrollColumn(state, grab, records))
        grab.setOnClickListener { grab() }
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.generalManager.fetchRedPacketValid() }) {
                is HttpResult.Success -> {
                    // content arrives untyped, so the id is read from a map as any Number and
                    // converted to Long. A Double 12.0, for example, still gives 12.
                    val content = result.data.content as? Map<*, *>
                    redPacketId = (content?.get("id") as? Number)?.toLong() ?: 0L
                    state.text = if (result.data.isSuccess && redPacketId != 0L) "红包活动进行中" else result.data.msg.ifEmpty { "当前没有红包活动" }
                    // Records are fetched only once a packet is known.
                    if (redPacketId != 0L) showRecords()
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }

    private fun showRecords() {
        lifecycleScope.launch {
            val result = httpRequest { ManagerFactory.generalManager.fetchFakeRedPacketData(redPacketId) }
            if (result is HttpResult.Success && result.data.isSuccess) {
                // Each record map becomes one line of its values joined by two spaces, in the
                // map's own order. A non-map entry is shown with toString. A failed reply leaves
                // the old text in place.
                records.text = (result.data.content as? List<*>).orEmpty().joinToString("\n") { record ->
                    (record as? Map<*, *>)?.values?.joinToString("  ") ?: record.toString()
                }
            }
        }
    }

    private fun grab() {
        if (redPacketId == 0L) {
            showToast("当前没有红包活动")
            return
        }
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.generalManager.grabPacket(redPacketId) }) {
                is HttpResult.Success -> {
                    // The amount may come as a bare number or under a money key of a map. When
                    // neither is present, the toast ends with just 元.
                    val money = (result.data.content as? Number) ?: (result.data.content as? Map<*, *>)?.get("money")
                    showToast(if (result.data.isSuccess) "恭喜抢到红包 ${money ?: ""}元" else result.data.msg.ifEmpty { "抢红包失败" })
                    if (!result.data.isSuccess) checkSessionValidity(result.data.code)
                    showRecords()
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }
}
