/*
 * Shows a deposit order that is passed in as JSON. createIntent serializes ConfirmPayInfo under
 * "info", and onCreate reads it back before building the rows, the QR image and the button in
 * code. The button simply finishes the screen unless payType is 0. In that case payOnline posts
 * the charge through BankingManager and acts on the reply's success flag and content.
 */
package com.lansanex.yiboapp.mvvm.banking.charge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.scrollColumn
import com.lansanex.yiboapp.activity.setTitledContentView
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.OnlinePay
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Confirms a deposit: the order's details (a tap copies a value) and its QR code. An online
 * payment (payType 0) is submitted here and its payment page opened; the other kinds were
 * submitted already.
 */
class ConfirmPayActivity : BaseActivityKotlin() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, info: ConfirmPayInfo) {
            // A null context starts nothing.
            context ?: return
            context.startActivity(
                Intent(context, ConfirmPayActivity::class.java).putExtra("info", Gson().toJson(info))
            )
        }
    }

    private lateinit var info: ConfirmPayInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        info = Gson().fromJson(intent.getStringExtra("info"), ConfirmPayInfo::class.java)
        // Rows keep this order, and a null or empty value drops its row. For example, without
        // depositor and depositorAccount only six rows appear.
        val rows = listOf(
            "订单号" to info.orderNo, "会员账号" to info.accountName, "充值金额" to info.chargeMoney,
            "支付方式" to info.payMethodName, "收款姓名" to info.receiveName, "收款账号" to info.receiveAccount,
            "存款人" to info.depositor, "存款账号" to info.depositorAccount
        ).filter { !it.second.isNullOrEmpty() }.map { (label, value) ->
            TextView(this).apply {
                text = "$label：$value"
                setOnClickListener {
                    // Only the value is copied, not the label.
                    UsualMethod.copy(value, this@ConfirmPayActivity)
                    showToast("复制成功")
                }
            }
        }
        val qrCode = ImageView(this)
        // No image is loaded for a null or empty URL; the empty ImageView still sits above the
        // button.
        info.qrcodeUrl?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(this).load(UsualMethod.getGlide(this, it)).into(qrCode)
        }
        val confirm = Button(this).apply {
            text = if (info.payType == 0) "确认支付" else "确定"
            setOnClickListener { if (info.payType == 0) payOnline() else finish() }
        }
        setTitledContentView("确认充值", scrollColumn(*rows.toTypedArray(), qrCode, confirm))
    }

    private fun payOnline() {
        val pay = Gson().fromJson(info.payJson, OnlinePay::class.java)
        // payMethod is fixed to "0" here, and a null chargeMoney is sent as an empty string.
        val params = mapOf("payMethod" to "0", "money" to (info.chargeMoney ?: ""), "payId" to pay.id.toString())
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.bankingManager.postChargeData(params) }) {
                is HttpResult.Success -> {
                    // The body is read once as text and parsed as a JSON object carrying success,
                    // msg and content.
                    val reply = JSONObject(result.data.string())
                    val content = reply.optString("content")
                    when {
                        !reply.optBoolean("success") -> showToast("提交失败:" + reply.optString("msg"))
                        content.startsWith("http") || content.startsWith("/") -> {
                            // A relative content such as "/pay/123" becomes Urls.BASE_URL +
                            // "/pay/123"; an absolute http URL is opened as it is.
                            val url = if (content.startsWith("/")) Urls.BASE_URL + content else content
                            ActiveDetailActivity.createIntentForThirdUrl(this@ConfirmPayActivity, false, url)
                            finish()
                        }
                        else -> {
                            // This branch covers a successful reply whose content is neither a URL
                            // nor a path, so no page is opened and the screen just closes.
                            showToast("订单提交成功")
                            finish()
                        }
                    }
                }
                is HttpResult.Error -> showToast("提交失败:${result.message}")
            }
        }
    }
}
