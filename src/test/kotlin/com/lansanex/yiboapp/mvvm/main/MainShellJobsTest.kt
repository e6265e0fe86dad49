package com.lansanex.yiboapp.mvvm.main

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.NetworkManager
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterActivity
import com.lansanex.yiboapp.mvvm.main.v7.V7MainActivity
import com.lansanex.yiboapp.mvvm.personal.PersonalCenterFragment
import com.lansanex.yiboapp.personal.apart
import com.lansanex.yiboapp.ui.MainBottomTab
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.NoticeDialog
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import com.lansanex.yiboapp.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Store
import java.io.File

/** J07-J09, J11, J98: the main tab shell, its popup notices, the password reminder, the crash upload. */
@RunWith(AndroidJUnit4::class)
class MainShellJobsTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * Read as `YiboApplication`, the application class these tests run under.
     */
    private val app = ApplicationProvider.getApplicationContext<YiboApplication>()
    private val store get() = server.server.store()
    /**
     * Taken from `ManagerFactory` once, when the test instance is created.
     */
    private val noticeManager = ManagerFactory.noticeManager

    /**
     * Runs before every test. It picks the first route from the fetched domain list and loads the
     * system config that the shell reads.
     */
    @Before
    fun routeAndConfig() = runBlocking {
        // The domain list is saved only when the fetch succeeds, and `first()` below throws if no
        // route was saved.
        NetworkManager.fetchDomainList().ifSuccess { NetworkManager.saveDomainsJson(it) }
        NetworkManager.setRouteUrl(NetworkManager.getAllRouteBeans().first())
        ManagerFactory.generalManager.fetchSysConfig()
        // Makes `runBlocking` return `Unit`, so the method stays a void JUnit method.
        Unit
    }

    /** A logged-in user, as the app keeps one after login. */
    private fun login(password: String = "abc12345") {
        val user = store.addUser("tester", password, Store.MEMBER)
        // The token comes from a session the store opened for this user, so the server accepts it.
        YiboPreference.instance(app).token = store.openSession(user)
        YiboPreference.instance(app).saveUsername("tester")
        ManagerFactory.userManager.setLoginState(true)
    }

    private fun openMain(): ActivityController<V7MainActivity> = Robolectric.buildActivity(V7MainActivity::class.java).setup()

    private fun V7MainActivity.selectTab(type: TabType) {
        // Finds the tab whose `MainBottomTab` reports the type, and throws if there is none.
        val index = (0 until tabLayout.tabCount).first { (tabLayout.getTabAt(it)?.customView as MainBottomTab).getTabType() == type }
        tabLayout.getTabAt(index)!!.view.performClick()
    }

    @Test
    fun theShellComesBackWithItsPersonCenterAfterARotation() {
        login()
        val controller = openMain()
        controller.get().selectTab(TabType.PERSON_CENTER)
        controller.recreate()
        waitFor { controller.get().supportFragmentManager.fragments.filterIsInstance<PersonalCenterFragment>().firstOrNull()?.view }
    }

    @Test
    fun thePersonCenterTabShowsTheUnreadCountAndFallsBackToMainOnceLoggedOut() {
        login()
        // Two messages for the user, so the badge must read 2.
        store.addMessage("tester", "通知", "一")
        store.addMessage("tester", "通知", "二")
        val controller = openMain()
        val main = controller.get()
        main.selectTab(TabType.PERSON_CENTER)
        assertEquals(TabType.PERSON_CENTER, main.fragmentList[main.viewPager.currentItem].first)
        // The badge is looked up on the last tab, the personal centre tab that this test selected.
        val badge = main.tabLayout.getTabAt(main.tabLayout.tabCount - 1)!!.customView!!.findViewById<TextView>(R.id.messages)
        waitFor { badge.text.toString().takeIf { it == "2" && badge.isShown } }

        ManagerFactory.userManager.setLoginState(false)
        // Once logged out, a pause and resume send the pager back to the `MAIN` tab.
        controller.pause().resume()
        assertEquals(TabType.MAIN, main.fragmentList[main.viewPager.currentItem].first)
    }

    @Test
    fun popupNoticesShowAndLaterSilencesThem() {
        openMain()
        val dialog = waitFor { ShadowDialog.getShownDialogs().filterIsInstance<NoticeDialog>().firstOrNull() }
        assertEquals("网站公告", dialog.findViewById<TextView>(R.id.tv_notice_title).text.toString())
        // The popup holds exactly one notice, titled 欢迎.
        assertEquals("欢迎", dialog.content.single().title)

        dialog.findViewById<Button>(R.id.buttonPostpone).performClick()
        assertFalse(dialog.isShowing)
        // Silenced past the default interval of one second.
        Thread.sleep(1_100)
        assertFalse(noticeManager.needToShowPopupNotice())
    }

    @Test
    fun thePopupIntervalComesFromItsLabelAndAnUnknownLabelIsRefused() {
        // 1分钟 is accepted, and recording the popup time right after it means no popup is due.
        noticeManager.setPopupIntervalByString(app, "1分钟")
        noticeManager.updatePopupTime()
        assertFalse(noticeManager.needToShowPopupNotice())

        // An unknown label shows the 设置时出错 toast and keeps the interval at 1分钟.
        noticeManager.setPopupIntervalByString(app, "2分钟")
        assertEquals("设置时出错", ShadowToast.getTextOfLatestToast())
        assertEquals("1分钟", noticeManager.getPopupIntervalString())
    }

    @Test
    fun aWeakPasswordIsRemindedAndLaterWaitsADay() {
        // A weak password, 123456, triggers the 密码需要升级 reminder on opening.
        login("123456")
        val main = openMain().get()
        val dialog = waitFor { ShadowDialog.getShownDialogs().filterIsInstance<V7CustomConfirmDialog>().firstOrNull() }
        assertTrue(dialog.findViewById<TextView>(R.id.v7_content).text.contains("密码需要升级"))
        // title, text and buttons apart on the dialog's own panel, not on the dimmed screen
        val parts = listOf(R.id.v7_tv_notice_title, R.id.v7_content, R.id.v7_left_button, R.id.v7_right_button).map { dialog.findViewById<View>(it) }
        // The title's parent must have a background, so the parts sit on the dialog's panel.
        assertTrue(apart(parts) && (parts[0].parent as View).background != null)

        dialog.findViewById<Button>(R.id.v7_right_button).performClick()
        // The right button records a reminder timestamp above zero.
        assertTrue(YiboPreference.instance(app).updatePasswordTimestamp > 0)
        main.selectTab(TabType.MAIN)
        // The timeout is swallowed, so this only gives a second dialog time to appear. The count
        // must stay at one.
        runCatching { waitFor(1_000) { null } }
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<V7CustomConfirmDialog>().size)
    }

    @Test
    fun anEndedSessionSendsTheReminderToLogin() {
        // A token the server does not know. Opening the shell must log out and start
        // `LoginRegisterActivity`.
        YiboPreference.instance(app).token = "ended"
        ManagerFactory.userManager.setLoginState(true)
        openMain()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LoginRegisterActivity::class.java.name, next.component?.className)
        assertFalse(ManagerFactory.userManager.isLogin())
    }

    @Test
    fun theLastCrashReportIsUploadedThenDeleted() {
        val dump = File(Utils.createFilepath(Utils.DIR_CATEGORY.LOG, "crashDump.txt"))
        openMain()
        // Gives the first opening time to upload. No crash has happened yet, so no report may
        // arrive.
        Thread.sleep(300)
        assertTrue(store.crashReports().isEmpty())
        // Calls the installed default handler directly. It records `lastCrashTime` and the dump
        // that the next opening uploads.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val crashTime = YiboPreference.instance(app).lastCrashTime
        openMain()
        val report = waitFor { store.crashReports().firstOrNull() }
        // The uploaded file starts with the exception's class and message, and its `crashTime`
        // matches the stored one.
        assertTrue(report["file"]!!.startsWith("java.lang.IllegalStateException: boom"))
        assertEquals(crashTime.toString(), report["crashTime"])
        assertEquals("p098", report["stationId"])
        // After the upload, the dump file is deleted.
        waitFor { (!dump.exists()).takeIf { it } }
    }
}
