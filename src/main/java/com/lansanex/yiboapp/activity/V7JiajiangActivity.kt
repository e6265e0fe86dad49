/*
 * Adds a 领取 button to the web page inherited from ActiveDetailActivity. The button claims one of
 * two bonuses, chosen by the page title.
 */
package com.lansanex.yiboapp.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

/**
 * The bonus pages (每日加奖 / 周周转运): the web page of the "url" extra under "title", and "领取"
 * to receive the bonus.
 */
class V7JiajiangActivity : ActiveDetailActivity() {

    override fun initView() {
        // super.initView runs first, so the right-text settings here come after the inherited
        // setup.
        super.initView()
        tvRightText.visibility = View.VISIBLE
        tvRightText.text = "领取"
        tvRightText.setOnClickListener { receive() }
    }

    private fun receive() {
        // The title chooses the request: exactly 每日加奖 claims the daily bonus, and any other title,
        // including a missing one, claims 周周转运.
        val daily = intent.getStringExtra("title") == "每日加奖"
        lifecycleScope.launch {
            val result = httpRequest {
                if (daily) ManagerFactory.generalManager.receiveJIAJIANG() else ManagerFactory.generalManager.receiveZHUANYUN()
            }
            when (result) {
                is HttpResult.Success -> {
                    showToast(result.data.msg.ifEmpty { if (result.data.isSuccess) "领取成功" else "领取失败" })
                    if (!result.data.isSuccess) checkSessionValidity(result.data.code)
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }
}
