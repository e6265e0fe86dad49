/*
 * Shows the agency centre menu with three entries: team overview, member list and my
 * recommendation. Only the team overview entry checks the guest flag, and it shows a toast instead
 * of navigating when that flag is set. The other two entries always open their screens, the last
 * one through the routes manager.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.lansanex.yiboapp.databinding.ActivityAgencyManagementBinding
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.function.agencymanagement.MemberListActivity
import com.lansanex.yiboapp.mvvm.function.agencymanagement.TeamOverViewListActivity
import com.lansanex.yiboapp.utils.ThemeUtil

class AgencyManagementActivity : BaseActivity() {
    lateinit var binding: ActivityAgencyManagementBinding
    /**
     * Read once when the activity object is constructed, so a change to the user's test-player
     * status while this screen is open is not picked up.
     */
    private var isGuest = ManagerFactory.getUserManager().isTestPlayer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeId = ThemeUtil.getThemeID()
        //加载主题
        theme.applyStyle(themeId, true)
        binding = ActivityAgencyManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initView() {
        super.initView()
        tvMiddleTitle.text = "代理中心"
        binding.txtTeamOverView.setOnClickListener {
            // Guests get a short toast saying permissions are insufficient, and no screen is
            // started.
            if (isGuest) {
                Toast.makeText(this, "操作权限不足，请联系客服！", Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this@AgencyManagementActivity, TeamOverViewListActivity::class.java))
            }
        }
        binding.txtMemberList.setOnClickListener {
            startActivity(Intent(this@AgencyManagementActivity, MemberListActivity::class.java))
        }
        binding.txtMyRecommendation.setOnClickListener {
            ManagerFactory.getRoutesManager().openMyRecommendation(this@AgencyManagementActivity)
        }
    }

    companion object {
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, AgencyManagementActivity::class.java))
        }
    }

}
