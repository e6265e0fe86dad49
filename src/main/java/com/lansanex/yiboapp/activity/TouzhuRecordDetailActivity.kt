/*
 * Shows one bet's details as plain text lines. The screen reads the order id and lottery code from
 * its extras and asks the record manager for the member's lottery records with both as parameters.
 * It then shows the record whose orderId matches. createIntent sets the two extras that onCreate
 * reads.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One lottery bet (投注详情), looked up among the member's bets by its order id and lottery.
 */
class TouzhuRecordDetailActivity : BaseActivityKotlin() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, orderId: String?, lotCode: String?) {
            // A null context returns before anything starts. The method launches the screen itself
            // and returns nothing to the caller.
            context ?: return
            context.startActivity(
                Intent(context, TouzhuRecordDetailActivity::class.java)
                    .putExtra("orderId", orderId).putExtra("lotCode", lotCode)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detail = TextView(this)
        setTitledContentView("投注详情", scrollColumn(detail))
        // A missing extra becomes the empty string, which is both sent and matched below. The
        // lookup then finds only a record whose orderId is also empty.
        val orderId = intent.getStringExtra("orderId") ?: ""
        val params = mapOf("orderId" to orderId, "lotCode" to (intent.getStringExtra("lotCode") ?: ""))
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.recordManager.getLotteryRecord(params) }) {
                is HttpResult.Success -> {
                    // The reply may hold several records, and only the first one with the
                    // requested orderId is shown. A null content or results list counts as not
                    // found.
                    val order = result.data.content?.results?.firstOrNull { it.orderId == orderId }
                    if (order == null) {
                        showToast(result.data.msg.ifEmpty { "没有找到该注单" })
                        // Only a failed reply has its code checked for an expired session. A
                        // successful reply without the order just shows the toast.
                        if (!result.data.isSuccess) checkSessionValidity(result.data.code)
                        return@launch
                    }
                    // The lines are joined with newlines into one TextView. createTime goes
                    // through Date(Long), so it is read as milliseconds since the epoch.
                    detail.text = listOf(
                        "订单号：${order.orderId}",
                        "彩种：${order.lotName}",
                        "期号：${order.qiHao}",
                        "投注号码：${order.haoMa}",
                        "投注金额：${order.buyMoney}",
                        "中奖金额：${order.winMoney}",
                        "下注时间：" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(order.createTime))
                    ).joinToString("\n")
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }
}
