/*
 * Shows the balance-wallet summary and loads its figures from the income endpoint inside
 * lifecycleScope, so the request is cancelled if the activity is destroyed. fetchData runs once on
 * creation and again on every pull-to-refresh, and results are written straight into the bound
 * text views. The bill entry opens BalanceBaoRecordsActivity. The issue entry opens a web page in
 * V7KefuActivity.
 */
package com.lansanex.yiboapp.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.databinding.ActivityBalanceBaoBinding
import com.lansanex.yiboapp.extension.toTrimZeroString
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

/** 余额宝 */
class BalanceBaoActivity : BaseActivityKotlin() {
    private lateinit var binding: ActivityBalanceBaoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBalanceBaoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        fetchData()
    }

    private fun initView() {
        binding.topAppBar.middleTitle.text = "余额宝"
        binding.topAppBar.backText.setOnClickListener { onBackPressed() }
        binding.refreshLayout.setOnRefreshListener {
            fetchData()
        }
        binding.menuBill.setOnClickListener {
            startActivity(
                Intent(
                    this@BalanceBaoActivity,
                    BalanceBaoRecordsActivity::class.java
                )
            )
        }
        binding.menuIssue.setOnClickListener {
            // The URL is built from the base URL and used twice: first for syncCookieSession, then
            // as the url extra, with the sync call made before the activity starts.
            val url = Urls.BASE_URL + "/mobile/v3/userbill/issue.do"
            ManagerFactory.getRoutesManager().syncCookieSession(this@BalanceBaoActivity, url)
            val intent = Intent(this@BalanceBaoActivity, V7KefuActivity::class.java)
            intent.putExtra("title", "余额生金")
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    private fun fetchData() {
        lifecycleScope.launch {
            val result = httpRequest { ApiClient.service.getIncome() }
            // Cleared before the result is checked, so the refresh spinner stops on success,
            // business failure and transport error alike.
            binding.refreshLayout.isRefreshing = false
            when(result) {
                is HttpResult.Error -> ToastUtils.showShort(result.message)
                is HttpResult.Success -> {
                    // A successful HTTP response can still carry a failed flag; in that case the
                    // server message is toasted and the displayed figures keep their previous
                    // values.
                    if (result.data.isSuccess) {
                        val incomeBean = result.data.content
                        // A null content leaves every field unchanged and shows no message.
                        incomeBean?.let {
                            binding.moneyText.text = it.money.toTrimZeroString()
                            binding.yesterdayProfitText.text = "昨日收益：${it.yesterdayRecord.toTrimZeroString()} 元"
                            binding.cumulativeIncomeText.text = it.hisIncome.toTrimZeroString()
                            binding.highestProfitText.text = it.scaleEnd.toTrimZeroString()
                            binding.sevenDayRateText.text = it.sevendayRate.toTrimZeroString()
                            binding.expectYearProfitText.text = it.incomeYear.toTrimZeroString()
                            binding.expectMonthProfitText.text = it.incomeMon.toTrimZeroString()
                        }
                    } else {
                        ToastUtils.showShort(result.data.msg)
                    }
                }
            }
        }
    }
}
