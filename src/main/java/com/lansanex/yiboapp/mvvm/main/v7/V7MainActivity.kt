/*
 * Main activity for V7, V10 and V11, laid out as a title bar, a left drawer hosting
 * V7DrawLayoutFragment, and a ViewPager2 with a TabLayout that BaseMainActivity drives through the
 * overridden viewPager and tabLayout. onCreate sets the layout and drawer and then builds the tabs
 * for the version, ending with the personal-center tab, whose message listener is stored, and
 * selects MAIN. onResume brings the title bar up to date with the login state and refreshes the
 * balance on every return. Some tabs carry a fragment and others only run an action when selected.
 */
package com.lansanex.yiboapp.mvvm.main.v7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.V7ActivityMainBinding
import com.lansanex.yiboapp.fragment.CooperateFragment
import com.lansanex.yiboapp.fragment.V7DrawLayoutFragment
import com.lansanex.yiboapp.fragment.V8ActiveFragment
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.function.noticespage.NoticesPageActivity
import com.lansanex.yiboapp.mvvm.main.BaseMainActivity
import com.lansanex.yiboapp.mvvm.main.TabType
import com.lansanex.yiboapp.mvvm.main.V10MainFragment
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.mvvm.openresultnotice.OpenResultNoticeFragment
import com.lansanex.yiboapp.mvvm.personal.PersonalCenterFragment

/**
 * The main shell of V7, V10 and V11: title bar, side drawer (V7DrawLayoutFragment) and the tabs of
 * TabType.getTitleAndIcon for the version.
 */
class V7MainActivity : BaseMainActivity() {
    /**
     * lazy makes the binding, and so the views returned by viewPager and tabLayout, the same
     * single inflated instance whenever they are first read.
     */
    private val binding by lazy { V7ActivityMainBinding.inflate(layoutInflater) }

    /**
     * The version is read once when the activity is constructed.
     */
    override val version: Version = GeneralManager.getAppVersion()
    override val viewPager: ViewPager2
        get() = binding.viewPager
    override val tabLayout: TabLayout
        get() = binding.tabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportFragmentManager.beginTransaction().replace(
            binding.fragmentContainer.id,
            V7DrawLayoutFragment { binding.layoutDrawer.closeDrawer(GravityCompat.START) }
        ).commit()
        binding.imageMenu.setOnClickListener { binding.layoutDrawer.openDrawer(GravityCompat.START) }
        binding.buttonLogin.setOnClickListener { UserManager.openLoginPage(this) }
        binding.buttonRegister.setOnClickListener { UserManager.openRegisterPage(this) }
        binding.v10TopbarDownload.setOnClickListener { ManagerFactory.routesManager.openAppDownload(this) }
        // "[]" passes an empty JSON list of notices.
        binding.v10TopbarNotice.setOnClickListener { NoticesPageActivity.createIntent(this, "[]") }
        initTabItem()
    }

    override fun onResume() {
        super.onResume()
        // Login happens on other screens, so the title bar follows the login state on every resume.
        val isLogin = ManagerFactory.userManager.isLogin()
        binding.buttonLogin.isVisible = !isLogin
        // Whether the register button shows comes from isShowRegister alone, not from the login
        // state.
        binding.buttonRegister.isVisible = ManagerFactory.userManager.isShowRegister()
        binding.textTitleAccount.isVisible = isLogin
        binding.textAccountBalance.isVisible = isLogin
        binding.textTitleAccount.text = YiboPreference.instance(this).username
        // The balance arrives asynchronously and is written into the title bar only in onComplete.
        ManagerFactory.bankingManager.updateBalance(object : BankingManager.UpdateMemberInfoCallback {
            override fun onComplete() { binding.textAccountBalance.text = ManagerFactory.bankingManager.loadBalanceString() }
        })
    }

    private fun initTabItem() {
        when (version) {
            Version.V10, Version.V11 -> {
                val lobby = V10MainFragment()
                // V11 shows the one lobby page for both 体育 (MAIN) and 游戏 (GAME).
                newTabItem(TabType.MAIN, lobby) { if (version == Version.V11) lobby.onSelectedSport(true) }
                if (version == Version.V11)
                    // On V11 the GAME tab has no page of its own and switches the same lobby to
                    // games.
                    newTabItem(TabType.GAME) { lobby.onSelectedSport(false) }
                newTabItem(TabType.ACTIVE, V8ActiveFragment())
                if (version == Version.V10)
                    newTabItem(TabType.COOPERATE, CooperateFragment())
                // SERVICE opens online customer service instead of a page.
                newTabItem(TabType.SERVICE) { ManagerFactory.routesManager.openOnlineKefu(this) }
            }
            else -> {
                newTabItem(TabType.MAIN, V7MainFragment())
                newTabItem(TabType.ACTIVE, V8ActiveFragment())
                newTabItem(TabType.LOTTERY_NOTICE, OpenResultNoticeFragment())
                // APP_DOWNLOAD is added with neither a fragment nor an action.
                newTabItem(TabType.APP_DOWNLOAD)
            }
        }
        // The personal-center tab is added last, on every version, and its message listener is
        // kept for the unread count.
        messageListener = newTabItem(TabType.PERSON_CENTER, PersonalCenterFragment(version)).getMessageListener()
        // MAIN is selected at startup.
        onTabItemSelected(TabType.MAIN)
    }

    companion object {
        /**
         * isRestart: the shell is built again (after a theme or day/night change), so the screens
         * under it are closed and it starts as a new task.
         */
        fun createIntent(context: Context, isRestart: Boolean) {
            val intent = Intent(context, V7MainActivity::class.java)
            if (isRestart)
                // NEW_TASK together with CLEAR_TASK empties the task before this activity starts,
                // so the back button does not return to the screens it replaces.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
