/*
 * Bet slip over the cart kept by DatabaseUtils. showOrders rereads the cart into the list, the
 * totals and the orders field, which both ways of betting use. Confirming fetches a bet token and
 * posts every order in one JSON body; chasing hands the cart as JSON to the chase dialog. Either
 * success empties the cart and closes the screen, while clearing empties it and redraws.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityTouzhuOrderBinding
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.views.BetSuccessDismissCallback
import com.lansanex.yiboapp.views.ChaseNumberDialogFragment
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The bet slip (投注单) of the bonus-mode pages: the orders in the cart, posted together with a
 * bet token or chased over coming draws; "继续投注" goes back to pick more.
 */
class TouzhuOrderActivity : BaseActivityKotlin() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, orderJson: String?, cpVersion: String?, cpName: String?, duration: Long) {
            context ?: return
            val intent = Intent(context, TouzhuOrderActivity::class.java)
            intent.putExtra("orderJson", orderJson)
            intent.putExtra("cpVersion", cpVersion)
            intent.putExtra("cpName", cpName)
            intent.putExtra("duration", duration)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityTouzhuOrderBinding
    /**
     * Shared by the list, so clear and addAll in showOrders redraw it.
     */
    private val adapter by lazy { ArrayAdapter<String>(this, android.R.layout.simple_list_item_1) }
    /**
     * The last cart read by showOrders; betting and chasing use this copy.
     */
    private var orders: List<OrderDataInfo> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTouzhuOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forced vertical so the list appended next stacks under the layout's views.
        binding.root.orientation = LinearLayout.VERTICAL
        // Height 0 with weight 1 lets the list fill the space the other views leave.
        binding.root.addView(
            ListView(this).apply { adapter = this@TouzhuOrderActivity.adapter },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        )
        binding.title.middleTitle.text = intent.getStringExtra("cpName") ?: ""
        binding.title.backText.setOnClickListener { finish() }
        binding.title.rightText.visibility = View.VISIBLE
        binding.title.rightText.text = "清空"
        binding.title.rightText.setOnClickListener {
            // Deletes every stored order, then redraws from the empty cart so the list and totals
            // drop to zero.
            DatabaseUtils.getInstance(this).deleteAllOrder()
            showOrders()
        }
        binding.againTouzhu.setOnClickListener { finish() }
        binding.confirm.setOnClickListener { postBets() }
        // Both buttons open the same chase dialog.
        binding.zuihaoBtn.setOnClickListener { chaseNumbers() }
        binding.btnChaseNumber.setOnClickListener { chaseNumbers() }
        showOrders()
    }

    private fun showOrders() {
        orders = DatabaseUtils.getInstance(this).getCartOrders()
        adapter.clear()
        adapter.addAll(orders.map { "${it.playName} ${it.subPlayName}  ${it.numbers}  ${it.zhushu}注 ${it.beishu}倍 ${it.money}元" })
        // Example: orders with zhushu 2 and 3 and money 4 and 6 give totals 5 and 10.
        binding.zhushuMoneyTxt.text = "共${orders.sumOf { it.zhushu }}注，${orders.sumOf { it.money }}元"
        // The empty view shows exactly when the cart has no orders.
        binding.empty.root.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Chase numbers (追号) of the cart's orders over the coming draws. */
    private fun chaseNumbers() {
        // The first order supplies the lottery and play codes for the whole dialog; an empty cart
        // shows the prompt and opens nothing.
        val first = orders.firstOrNull() ?: return showToast(R.string.noorder_please_touzhu_first)
        // The TypeToken keeps the list's element type for Gson.
        val json = Gson().toJson(orders, object : TypeToken<List<OrderDataInfo>>() {}.type)
        ChaseNumberDialogFragment.newInstance(
            this, json, first.lotcode, intent.getStringExtra("cpName"), first.playName, first.playCode,
            first.subPlayName, first.subPlayCode, intent.getLongExtra("duration", 0),
            object : BetSuccessDismissCallback {
                // Runs once the dialog reports a successful chase: the cart is emptied and the
                // slip closes.
                override fun betSuccessDismiss() {
                    DatabaseUtils.getInstance(this@TouzhuOrderActivity).deleteAllOrder()
                    finish()
                }
            }
        ).show(supportFragmentManager, "ChaseNumber")
    }

    /** "lotCode|subPlayCode|mode|beishu|numbers" for each order, as the betting pages send them. */
    private fun postBets() {
        // Checked before any request, so an empty cart never asks for a token.
        if (orders.isEmpty()) {
            showToast(R.string.noorder_please_touzhu_first)
            return
        }
        lifecycleScope.launch {
            // A fresh token is fetched for every post; an unsuccessful reply or a null content
            // shows the reply's message or the default text and stops.
            val token = when (val result = httpRequest { RetrofitFactory.api.getBetToken() }) {
                is HttpResult.Success -> result.data.takeIf { it.isSuccess }?.content
                    ?: return@launch showToast(result.data.msg.ifNullOrEmpty { getString(R.string.dobets_token_fail) })
                is HttpResult.Error -> return@launch showToast(R.string.dobets_token_fail)
            }
            // Every line uses the first order's lottery code, so the cart is posted as one
            // lottery.
            val lotCode = orders.first().lotcode
            val bets = JSONArray()
            orders.forEach {
                // Example: subPlayCode "dx", beishu 2 and numbers "1,2" give
                // "<lotCode>|dx|<mode>|2|1,2", where mode is convertPostMode's result.
                bets.put("$lotCode|${it.subPlayCode}|${UsualMethod.convertPostMode(it.mode)}|${it.beishu}|${it.numbers}")
            }
            val data = JSONObject().put("lotCode", lotCode).put("qiHao", "").put("token", token).put("bets", bets)
            when (val result = httpRequest { ManagerFactory.gameManager.postJianJinBets(data.toString()) }) {
                is HttpResult.Success -> {
                    // Only a successful reply empties the cart; on failure the orders stay so they
                    // can be sent again.
                    if (result.data.isSuccess) {
                        showToast(R.string.dobets_success)
                        DatabaseUtils.getInstance(this@TouzhuOrderActivity).deleteAllOrder()
                        finish()
                    } else {
                        showToast(result.data.msg.ifNullOrEmpty { "下注时出现错误，请重新下注" })
                        checkSessionValidity(result.data.code)
                    }
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }
}
