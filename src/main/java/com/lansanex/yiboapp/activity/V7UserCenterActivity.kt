/*
 * Shows the member's account, balance and level on a view-binding layout with its own title bar,
 * all filled from one member-info request.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.databinding.ActivityUserCenterBinding
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

/**
 * The member's own page (个人中心): account, balance and level from the member info.
 */
class V7UserCenterActivity : BaseActivityKotlin() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?) {
            // A null context skips the launch.
            context?.startActivity(Intent(context, V7UserCenterActivity::class.java))
        }
    }

    private lateinit var binding: ActivityUserCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.middleTitle.text = "个人资料"
        // The layout's back text closes the screen, because this page sets up its own title
        // instead of a titled content view.
        binding.title.backText.setOnClickListener { finish() }
        // The layout's empty-list view is hidden from the start and is never shown again here.
        binding.emptyList.root.visibility = View.GONE
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.userManager.fetchMemberInfo() }) {
                is HttpResult.Success -> {
                    val info = result.data.content
                    // A successful reply without content counts as a failure: its message is shown
                    // and its code is checked for an expired session.
                    if (result.data.isSuccess && info != null) {
                        binding.accountName.text = info.account
                        binding.balance.text = info.balance
                        // A null level shows as empty text.
                        binding.accountLevel.text = info.level ?: ""
                    } else {
                        showToast(result.data.msg)
                        checkSessionValidity(result.data.code)
                    }
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }
}
