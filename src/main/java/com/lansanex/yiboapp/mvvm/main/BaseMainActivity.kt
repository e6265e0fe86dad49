/*
 * Provides the shared main screen that several version-specific activities extend. Subclasses
 * supply the version, TabLayout and ViewPager2, and build their tabs through newTabItem, which
 * fills fragmentList and routes each tab click to onTabItemSelected. fragmentList is the single
 * source for both the pager adapter and the tab-to-page lookup. onCreate sets up the pager,
 * uploads any crash dump, starts the push service, checks login and registers with EventBus, and
 * onDestroy stops the services and unregisters. View-model flows for the message count and popup
 * notices are collected only while the activity is resumed.
 */
package com.lansanex.yiboapp.mvvm.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.Event.VerifyEvent
import com.lansanex.yiboapp.Event.VervificationSuccessEvent
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.interfaces.FileResultCallback
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.NetworkManager
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.function.changepassword.ChangePwdActivity
import com.lansanex.yiboapp.mvvm.main.t8.T8MainActivity
import com.lansanex.yiboapp.mvvm.main.v3.V3MainActivity
import com.lansanex.yiboapp.mvvm.main.v7.V7MainActivity
import com.lansanex.yiboapp.mvvm.main.v8.V8MainActivity
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.services.MessagePushService
import com.lansanex.yiboapp.services.NetworkCheckingService
import com.lansanex.yiboapp.ui.MainBottomTab
import com.lansanex.yiboapp.ui.MessageListener
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.NoticeDialog
import com.lansanex.yiboapp.views.RouteUrlChooseDialog
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.HashMap

abstract class BaseMainActivity : BaseViewModelActivity<MainViewModel>(), OnTabItemSelected {
    /**
     * Set only when this activity started the push service, so onDestroy stops the service only in
     * that case.
     */
    private var isStartService: Boolean = false
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private var firstTime: Long = 0
    /**
     * Kept so a second notice popup is not stacked on one that is still showing.
     */
    private var dialog: NoticeDialog? = null

    /**
     * The position of each pair in this list equals its ViewPager page index. Tabs created without
     * a fragment have no entry here.
     */
    val fragmentList = mutableListOf<Pair<TabType, Fragment>>()
    protected var messageListener: MessageListener? = null

    private val noticeManager = ManagerFactory.noticeManager

    abstract val version: Version
    abstract val tabLayout: TabLayout
    abstract val viewPager: ViewPager2


    override val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewPager()

        crashUpload()
        viewModel.actionLHCMark()
        startMessagePushService()
        checkIsLogin()

        EventBus.getDefault().register(this)
        YiboPreference.instance(this).setStartNetworkService(true)
    }

    override fun onStart() {
        super.onStart()

        // With no stored routes the user must pick a route URL first; this check repeats on every
        // start.
        if (NetworkManager.getAllRouteBeans().isEmpty())
            RouteUrlChooseDialog(this).show()
        // The popup time is recorded before the fetch. The result arrives through viewModel.notice
        // and is shown by showMultiMessageDialog.
        if (noticeManager.needToShowPopupNotice()) {
            noticeManager.updatePopupTime()
            viewModel.fetchPopNotice()
        }
    }

    override fun onResume() {
        super.onResume()

        // If the user returns to the person-center page after being logged out, the screen falls
        // back to the main tab.
        if (fragmentList[viewPager.currentItem].first == TabType.PERSON_CENTER && !ManagerFactory.userManager.isLogin())
            onTabItemSelected(TabType.MAIN)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (isStartService)
            stopService(Intent(this@BaseMainActivity, MessagePushService::class.java))
        if (EventBus.getDefault().isRegistered(this@BaseMainActivity))
            EventBus.getDefault().unregister(this@BaseMainActivity)
        stopService(Intent(this@BaseMainActivity, NetworkCheckingService::class.java))
        YiboPreference.instance(this).setStartNetworkService(true)
    }

    override fun onBackPressed() {
        // Exit takes two presses within 2000 ms. A press at 10000 shows the hint and stores 10000;
        // a press at 11500 (gap 1500) logs out and finishes all activities, while a press at 12500
        // (gap 2500) would show the hint again.
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTime > 2000) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.showShort(R.string.press_again_exit)
            firstTime = secondTime
        } else {
            ManagerFactory.userManager.setLoginState(false)
            ActivityUtils.finishAllActivities()
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // repeatOnLifecycle cancels both collectors when the activity leaves RESUMED and restarts
        // them on resume, so counts and popups are not delivered while paused. launchIn runs the
        // two flows in parallel within that scope.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                listOf(
                        viewModel.uiState.onEach {
                            messageListener?.setMessageCount(it.messageCount)
                        },
                        viewModel.notice.onEach {
                            showMultiMessageDialog(it)
                        }
                ).forEach { it.launchIn(this) }
            }
        }
    }

    /**
     * The side action runs first: chat room and app download open through routesManager, while
     * main and a logged-in person center trigger the password check. The page switch follows; on
     * V11 the GAME tab shows the MAIN page. If no fragment matches, the pager and the tab check
     * states stay unchanged.
     */
    override fun onTabItemSelected(tabType: TabType) {
        when (tabType) {
            TabType.CHATROOM -> ManagerFactory.routesManager.openChatRoom(this)
            TabType.MAIN -> checkNeedUpdatePassword()
            TabType.APP_DOWNLOAD -> ManagerFactory.routesManager.openAppDownload(this)
            TabType.PERSON_CENTER -> if (ManagerFactory.userManager.isLogin())
                checkNeedUpdatePassword()
            else -> {
            }
        }

        fragmentList.find {
            if (version == Version.V11 && tabType == TabType.GAME) {
                it.first == TabType.MAIN
            } else {
                it.first == tabType
            }
        }?.also {
            val index = fragmentList.indexOf(it)
            viewPager.currentItem = index

            // The cast relies on every tab's custom view being a MainBottomTab, which holds for
            // tabs made by newTabItem.
            for (i in 0 until tabLayout.tabCount) {
                (tabLayout.getTabAt(i)?.customView as MainBottomTab).apply {
                    setChecked(tabType == getTabType())
                }
            }
        }
    }

    private fun checkNeedUpdatePassword() {
        if (!ManagerFactory.userManager.isLogin())
            return

        val timestamp = YiboPreference.instance(this).updatePasswordTimestamp
        // 24 * 3600 * 1000 = 86,400,000 ms, so after "later" is pressed the server check is
        // skipped for one day.
        if (System.currentTimeMillis() > timestamp + 24 * 3600 * 1000) {
            lifecycleScope.launch {
                val result = httpRequest { RetrofitFactory.api().fetchNeedUpgradePassword() }
                if (result is HttpResult.Success) {
                    result.data.also { f ->
                        if (!f.isSuccess) {
                            if (!TextUtils.isEmpty(f.msg)
                                    && f.msg.contains("登陆超时")) {
                                showToast(f.msg)
                                UsualMethod.loginWhenSessionInvalid(this@BaseMainActivity)
                            }
                        } else if (f.isNeedUpgrade) {
                            showUpdatePasswordDialog("为了您的账户安全，您的密码需要升级，请修改密码再继续使用!")
                        } else if (f.isNeed_update_member_login_password) {
                            showUpdatePasswordDialog("您已经长期没有更换密码，为了您的账户安全，请定期更换密码。")
                        }
                    }
                }
            }
        }
    }

    /**
     * Tabs must be added in the order their pages should appear, because the fragment is appended
     * to fragmentList. clickEvent runs before the selection logic.
     */
    protected fun newTabItem(type: TabType, fragment: Fragment? = null, clickEvent: (() -> Unit)? = null): MainBottomTab {
        fragment?.run { fragmentList.add(type to this) }

        val tab = MainBottomTab(this)
        tab.initialize(type)
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab).also {
            it.view.setOnClickListener {
                clickEvent?.invoke()
                onTabItemSelected(tab.getTabType())
            }
        })
        return tab
    }

    private fun initViewPager() {
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragmentList.size

            override fun createFragment(position: Int): Fragment = fragmentList[position].second
        }
        // Keeps up to ten pages on each side alive. With swiping disabled, pages change only
        // through tab selection.
        viewPager.offscreenPageLimit = 10
        viewPager.isUserInputEnabled = false // 禁止滑动
    }

    private fun checkIsLogin() {
        // Redirects to login only when the user is not logged in and either config switch is "on".
        if (!ManagerFactory.userManager.isLogin() && (config.onoff_mobile_notlogged_to_loginview == "on" || config.not_login_permission == "on")) {
            ToastUtils.showShort("请先登录")
            UserManager.openLoginPage(this)
        }
    }

    private fun crashUpload() {
        // Runs on a plain background thread so the file checks and upload stay off the main
        // thread. Without a dump file it returns before any network call.
        Thread {
            val params = HashMap<String, Any>()
            params["crashTime"] = YiboPreference.instance(this).lastCrashTime
            params["platform"] = "0"
            params["domain_url"] = Urls.BASE_URL
            params["osVersion"] = "android/${Build.VERSION.RELEASE}"
            params["appVersion"] = Utils.getVersionName(this)
            params["buildModel"] = Utils.getBuildModel()
            params["username"] = YiboPreference.instance(this).username
            // station id is the last segment of the package name
            val stationId = "com.lansanex.color.v11.p098".substring("com.lansanex.color.v11.p098".lastIndexOf(".") + 1)
            params["stationId"] = stationId
            val fileName = Utils.createFilepath(Utils.DIR_CATEGORY.LOG, "crashDump.txt")
            val file = File(fileName)
            if (!file.exists()) {
                return@Thread
            }

            UsualMethod.postFile(this, "https://api.crashlog.example/upload/upload_crash_log", params, file, FileResultCallback { success, result ->
                Utils.LOG(TAG, "success = $success;result json = $result")
                // The dump is deleted only after a successful upload, so a failed upload is
                // retried on the next launch.
                if (success) file.delete()
            })
        }.start()
    }

    private fun startMessagePushService() {
        if (YiboPreference.instance(this).messagePush) {
            startService(Intent(this@BaseMainActivity, MessagePushService::class.java))
            isStartService = true
        }
    }

    /**
     * A new notice list that arrives while the previous dialog is visible is dropped, not queued.
     */
    internal fun showMultiMessageDialog(content: List<NoticeNewBean.ContentBean>) {
        if (dialog != null && dialog?.isShowing!!)
            return

        val title = config.popNoticeTitle
        dialog = NoticeDialog(this, title, content).also {
            it.show()
        }
    }

    private fun showUpdatePasswordDialog(message: String) {
        val dialog = V7CustomConfirmDialog(this)
        dialog.setContent(message)
        dialog.setTitle("请修改密码")
        // "Later" stores the current time, which suppresses the check for 24 hours. "Go now"
        // stores nothing, so the check runs again on the next qualifying tab selection.
        dialog.setRightButton("以后再说") {
            YiboPreference.instance(applicationContext).setUpdatePasswordTimestamp(System.currentTimeMillis())
            dialog.dismiss()
        }
        dialog.setLeftButton("立即前往") {
            startActivity(Intent(this, ChangePwdActivity::class.java))
            dialog.dismiss()
        }
        dialog.show()
    }

    @Subscribe
    fun onEvent(vervificationSuccessEvent: VervificationSuccessEvent) {
        // 验证成功
        if (vervificationSuccessEvent.isIslogin) {
            return
        }
        // Reached only when the event is not already in the logged-in state; it stores the token
        // and marks the user logged in.
        YiboPreference.instance(this).setToken(vervificationSuccessEvent.getAccessToken())
        ManagerFactory.userManager.setLoginState(true)

    }

    @Subscribe
    fun onEvent(event: VerifyEvent) {
        if (event.isSuccess) {
            // Recreating the activity reruns onCreate, including the pager setup and the login
            // check, after a successful verification.
            recreate()
        } else {
            showToast("连线逾时，请切换更稳定的网路环境后重启动APP")
        }
    }

    companion object {

        /**
         * Starts the activity directly rather than returning an Intent. Only V3, V8 and T8 have
         * their own activities; every other version, V11 included, opens V7MainActivity.
         */
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, when (GeneralManager.getAppVersion()) {
                Version.V3 -> V3MainActivity::class.java
                Version.V8 -> V8MainActivity::class.java
                Version.T8 -> T8MainActivity::class.java
                else -> V7MainActivity::class.java
            }))
        }
    }
}
