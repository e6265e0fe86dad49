/*
 * Drives the personal-centre screens through Robolectric against the test server and checks both
 * what they show and what the server's store records. Most tests plant a session with loginAs,
 * build an activity with open, act on its views, and use waitFor to wait for asynchronous replies,
 * toasts or store changes. personalRows takes the longer path from the launcher to the main
 * shell's last tab. rowTitles binds every adapter position itself, so rows that are off screen are
 * still read. Store queries such as checkPassword, profile and isLoggedIn confirm that an action
 * reached the server and not only the UI.
 */
package com.lansanex.yiboapp.personal

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.activity.AccountSettingActivity
import com.lansanex.yiboapp.activity.HelpCenterActivity
import com.lansanex.yiboapp.activity.V7AppSettingActivity
import com.lansanex.yiboapp.activity.V7UserCenterActivity
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterActivity
import com.lansanex.yiboapp.mvvm.function.changepassword.ChangePwdActivity
import com.lansanex.yiboapp.mvvm.function.changepassword.VerificationModifyActivity
import com.lansanex.yiboapp.mvvm.main.TabType
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.mvvm.main.v7.V7MainActivity
import com.lansanex.yiboapp.mvvm.personal.PersonCenterItem
import com.lansanex.yiboapp.mvvm.personal.PersonCenterMenuType
import com.lansanex.yiboapp.mvvm.personal.PersonalCenterFragment
import com.lansanex.yiboapp.mvvm.startup.StartupActivity
import com.lansanex.yiboapp.ui.SignInActivity
import com.lansanex.yiboapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Store

/** Issue 16, J59-J66: the personal centre, personal info, passwords, security question, settings, check-in. */
@RunWith(AndroidJUnit4::class)
class PersonalJobsTest {
    @get:Rule
    val server = StandInServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * setup() drives the activity through create, start, resume and visible. The default intent is
     * an explicit one for type; passing an intent lets a test replay one that the app itself
     * started.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * This reads only the latest toast, so tests that can see several toasts filter with takeIf
     * until the one they want is latest.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** From the launcher to the main shell, logged in as [account], on the 我的 tab: the rows it shows. */
    private fun personalRows(account: String, type: Int): Pair<V7MainActivity, RecyclerView> {
        // The launcher is opened only to capture the intent it starts next. The session is planted
        // before that intent opens V7MainActivity, so the main shell starts logged in.
        open(StartupActivity::class.java)
        val next = waitFor { shadowOf(app).nextStartedActivity }
        server.loginAs(account, type)
        val main = open(V7MainActivity::class.java, next)
        // The last tab is the one taken to be 我的; clicking the tab's own view switches the shell's
        // fragment.
        main.tabLayout.getTabAt(main.tabLayout.tabCount - 1)!!.view.performClick()
        // waitFor retries until PersonalCenterFragment is attached and its view holds the list.
        val list = waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PersonalCenterFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        }
        return main to list
    }

    /**
     * Each position is bound into a freshly created holder rather than read from laid-out
     * children, so every row counts even if the RecyclerView has laid none out. The title is the
     * item view itself when that is a TextView, otherwise its R.id.title or R.id.txt child. When
     * none is found, the text is null and the pair's string is "null".
     */
    private fun RecyclerView.rowTitles(): List<Pair<String, android.view.View>> {
        val adapter = adapter!!
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(this, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            val text = (holder.itemView as? TextView)?.text
                ?: (holder.itemView.findViewById<TextView>(R.id.title) ?: holder.itemView.findViewById(R.id.txt))?.text
            text.toString() to holder.itemView
        }
    }

    @Test
    fun personalCentreShowsAFormalPlayerRecordRowsAndOpensTheHelpCentre() {
        val (main, list) = personalRows("player01", Store.MEMBER)
        val rows = list.rowTitles()
        // 充值记录 is the row that aTestPlayerSeesNoRechargeRecordRow expects a guest not to get.
        assertTrue(rows.any { it.first == "充值记录" })
        // the default station switches on the rows its switches gate
        assertTrue(rows.map { it.first }.toString(), rows.map { it.first }.containsAll(listOf("建议反馈", "会员乐捐", "充值卡")))
        // first throws if no row has this title, which fails the test before the click.
        rows.first { it.first == "帮助中心" }.second.performClick()
        assertEquals(HelpCenterActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun profilePictureIsPickedUploadedAndKeptAsTheAvatar() {
        val (main, _) = personalRows("player09", Store.MEMBER)
        // The header is taken to be the first child fragment of PersonalCenterFragment; its avatar
        // opens a picker dialog.
        val header = main.supportFragmentManager.fragments.filterIsInstance<PersonalCenterFragment>().first()
            .childFragmentManager.fragments.first()
        header.requireView().findViewById<android.view.View>(R.id.avatar).performClick()
        // Clicking the dialog's first item is expected to start an activity for a result, which is
        // read next.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().let { it as androidx.appcompat.app.AlertDialog }
            .listView.let { it.performItemClick(it.getChildAt(0), 0, 0) }
        val pick = shadowOf(main).nextStartedActivityForResult
        // A four-byte file in the cache directory is handed back as the result's data URI, in the
        // way a picker returns a chosen image.
        val picture = java.io.File(app.cacheDir, "pick.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picture)))
        assertEquals("设置头像成功", waitFor { toast()?.takeIf { it.startsWith("设置头像") } })
        // The server must have stored an avatar path under /upload/header, which shows that the
        // upload went through and was not just shown locally.
        assertTrue(server.server.store().profile("player09", "avatar").contains("/upload/header"))
    }

    @Test
    fun guestsLoseRecordAndCardRowsAndSwitchesGateTheOthers() {
        // A default SysConfig tests the menu gating without any UI. For RECHARGE_RECORD, the
        // second argument alone decides: true hides the row and false shows it.
        val config = SysConfig()
        assertFalse(PersonCenterMenuType.RECHARGE_RECORD.isEnabled(config, true))
        assertTrue(PersonCenterMenuType.RECHARGE_RECORD.isEnabled(config, false))
        assertFalse(PersonCenterMenuType.BANK_CARD.isEnabled(config, true))
        assertFalse(PersonCenterMenuType.TEAM_OVERVIEW.isEnabled(config, false))
        // Turning onoff_all_level_fixed on makes TEAM_OVERVIEW enabled even with the second
        // argument true.
        config.onoff_all_level_fixed = "on"
        assertTrue(PersonCenterMenuType.TEAM_OVERVIEW.isEnabled(config, true))
        assertFalse(PersonCenterMenuType.USER_LIST.isEnabled(config, false))
        // The V11 agency group holds three entries, and APP_DOWNLOAD in V8 yields an empty title
        // with icon 0.
        val v11 = PersonCenterItem.wrapPersonCenterList(Version.V11)
        assertEquals(3, v11.first { it.menuType == PersonCenterMenuType.AGENCY_MANAGEMENT }.list.size)
        assertEquals("我的", TabType.PERSON_CENTER.getTitleAndIcon(Version.V11).first)
        assertEquals("" to 0, TabType.APP_DOWNLOAD.getTitleAndIcon(Version.V8))
    }

    @Test
    fun aTestPlayerSeesNoRechargeRecordRow() {
        // The account is created with type Store.GUEST, which loginAs also stores as the account
        // mode.
        val (_, list) = personalRows("guest01", Store.GUEST)
        assertFalse(list.rowTitles().any { it.first == "充值记录" })
    }

    @Test
    fun personalInfoShowsTheAccountAndBalance() {
        server.loginAs("player02")
        // The deposit is added after login but before the page opens, so the page's first fetch
        // sees 150, shown with two decimals.
        server.server.store().addDeposit("player02", java.math.BigDecimal("150"))
        val page = open(V7UserCenterActivity::class.java)
        // Waiting for the account name first makes sure the page has loaded its data before the
        // balance is checked.
        waitFor { page.window.decorView.withText("player02") }
        assertTrue(page.window.decorView.withText("150.00") != null)
    }

    @Test
    fun accountSecurityMenuOpensTheLoginPasswordChange() {
        server.loginAs("player03")
        val menu = open(AccountSettingActivity::class.java)
        menu.findViewById<TextView>(R.id.txtChangeLoginPwd).performClick()
        val next = shadowOf(menu).nextStartedActivity
        assertEquals(ChangePwdActivity::class.java.name, next.component?.className)
        // The isLoginPassword extra set to true is what marks this as the login-password change
        // rather than the withdrawal one.
        assertTrue(next.getBooleanExtra("isLoginPassword", false))
    }

    /**
     * Each call opens a fresh page with an extra-free explicit intent, fills all three fields and
     * presses confirm. The page is returned so the caller can inspect what it started.
     */
    private fun changePassword(old: String, new: String, confirm: String): ChangePwdActivity {
        val page = open(ChangePwdActivity::class.java, Intent(app, ChangePwdActivity::class.java))
        page.findViewById<EditText>(R.id.edit_old_password).setText(old)
        page.findViewById<EditText>(R.id.edit_new_password).setText(new)
        page.findViewById<EditText>(R.id.edit_confirm_password).setText(confirm)
        page.findViewById<android.view.View>(R.id.button_confirm).performClick()
        return page
    }

    @Test
    fun changingTheLoginPasswordNeedsTheOldOneThenSendsTheUserToLogin() {
        server.loginAs("player04", password = "old12345")
        val store = server.server.store()
        changePassword("wrong123", "new12345", "new12345")
        // The wrong old password is refused by the server, and the check below confirms that the
        // stored password did not change.
        assertEquals("修改失败: 旧密码错误", waitFor { toast()?.takeIf { it.startsWith("修改失败") } })
        assertTrue(store.checkPassword("player04", "old12345"))

        val page = changePassword("old12345", "new12345", "new12345")
        // The test first waits for the server to hold the new password, then for the move to
        // LoginRegisterActivity, which may be started from the page or from the application
        // context.
        waitFor { store.checkPassword("player04", "new12345").takeIf { it } }
        assertEquals(LoginRegisterActivity::class.java.name,
            waitFor { shadowOf(page).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.component?.className)
    }

    @Test
    fun passwordChecksRefuseEmptyShortAndDifferingPasswordsBeforeSending() {
        server.loginAs("player05", password = "old12345")
        // An empty old password is refused on the page; the final checkPassword proves that none
        // of these three attempts reached the server.
        changePassword("", "new12345", "new12345")
        assertEquals("请输入旧密码", waitFor { toast() })
        // "abc" has three characters, below the six-character minimum.
        changePassword("old12345", "abc", "abc")
        // takeIf skips the previous toast while it is still the latest one.
        assertEquals("密码长度须为6-16位", waitFor { toast()?.takeIf { it != "请输入旧密码" } })
        // new12345 and new54321 differ, so the mismatch toast is expected.
        changePassword("old12345", "new12345", "new54321")
        assertEquals("两次密码输入不一致", waitFor { toast()?.takeIf { it.startsWith("两次") } })
        assertTrue(server.server.store().checkPassword("player05", "old12345"))
    }

    @Test
    fun withdrawalPasswordIsSetFirstThenChangedWithTheOldOne() {
        server.loginAs("player11")
        val store = server.server.store()
        fun openChange(): ChangePwdActivity {
            val menu = open(AccountSettingActivity::class.java)
            menu.findViewById<TextView>(R.id.txtChangeWithdrawPwd).performClick()
            return open(ChangePwdActivity::class.java, shadowOf(menu).nextStartedActivity)
        }
        // none set yet: the change page hands over to the page that sets the first one
        val change = openChange()
        // With no withdrawal password yet, the change page starts another page at once, and that
        // intent is replayed to open SetBankPwdActivity.
        val next = waitFor { shadowOf(change).nextStartedActivity }
        val page = open(com.lansanex.yiboapp.mvvm.password.SetBankPwdActivity::class.java, next)
        page.findViewById<EditText>(R.id.edit_new_password).setText("pay123")
        page.findViewById<EditText>(R.id.edit_confirm_password).setText("pay123")
        page.findViewById<android.view.View>(R.id.button_confirm).performClick()
        // The test waits until the store holds the password, because otherwise the second
        // openChange would hand over again.
        waitFor { store.hasWithdrawPassword("player11").takeIf { it } }

        // Now that a password exists, the change page stays open and asks for the old one.
        val again = openChange()
        again.findViewById<EditText>(R.id.edit_old_password).setText("pay123")
        again.findViewById<EditText>(R.id.edit_new_password).setText("pay456")
        again.findViewById<EditText>(R.id.edit_confirm_password).setText("pay456")
        again.findViewById<android.view.View>(R.id.button_confirm).performClick()
        assertEquals("密码修改成功", waitFor { toast()?.takeIf { it.startsWith("密码") } })
        assertTrue(store.checkWithdrawPassword("player11", "pay456"))
    }

    @Test
    fun securityQuestionIsSavedWithItsAnswer() {
        server.loginAs("player06")
        val page = open(VerificationModifyActivity::class.java)
        // The wait lasts until the spinner's adapter has more than one entry. Index 1 is then
        // selected, moving away from the default selection at 0.
        val spinner = waitFor { page.window.decorView.findSpinner()?.takeIf { it.adapter?.count ?: 0 > 1 } }
        spinner.setSelection(1)
        // The first two EditTexts in depth-first order both get the answer, filling the answer and
        // what is taken to be its repeat.
        val edits = page.window.decorView.edits()
        edits[0].setText("上海")
        edits[1].setText("上海")
        page.window.decorView.withText("提交")!!.performClick()
        val store = server.server.store()
        // ifEmpty { null } keeps waitFor polling while the stored answer is still empty.
        assertEquals("上海", waitFor { store.profile("player06", "securityAnswer").ifEmpty { null } })
        // The stored question must equal the spinner's item at the selected index.
        assertEquals(spinner.adapter.getItem(1), store.profile("player06", "securityQuestion"))
    }

    @Test
    fun clearCacheEmptiesTheLauncherImageAndSavedPlays() {
        server.loginAs("player07")
        val preference = YiboPreference.instance(app)
        // The launcher image and a saved play list are seeded so that clearing has something to
        // remove.
        preference.setLauncherImg("http://127.0.0.1/launch.png")
        CacheRepository.getInstance().saveLotteryPlayJson(app, "CQSSC", "[]")
        val page = open(V7AppSettingActivity::class.java)
        page.findViewById<android.view.View>(R.id.clear_cache_layout).performClick()
        assertEquals("緩存清除完成", waitFor { toast() })
        // The default of "?" makes a missing key fail; the key must still be present, with an
        // empty value.
        assertEquals("", app.getSharedPreferences("yibo_preference", 0).getString("launcherImg", "?"))
        // After clearing, the load is expected to fail, and onErrorReturnItem turns that failure
        // into "gone"; a surviving cache would return its saved JSON instead.
        assertTrue(CacheRepository.getInstance().loadLotteryPlayJson(app, "CQSSC").onErrorReturnItem("gone").blockingGet() == "gone")
    }

    @Test
    fun settingsOpenAboutAndLogOutEndsTheSession() {
        server.loginAs("player10")
        val page = open(V7AppSettingActivity::class.java)
        // The about row starts V7AboutActivity. The exit button then opens a dialog whose 去意已决
        // button confirms logout.
        page.findViewById<android.view.View>(R.id.rl_app_setting_about).performClick()
        assertEquals(com.lansanex.yiboapp.activity.V7AboutActivity::class.java.name,
            shadowOf(page).nextStartedActivity.component?.className)
        page.findViewById<android.view.View>(R.id.exit).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.withText("去意已决")!!.performClick()
        // The page finishing marks the logout path as done, after which the server must no longer
        // count the session.
        waitFor { page.isFinishing.takeIf { it } }
        assertFalse(server.server.store().isLoggedIn("player10"))
    }

    @Test
    fun checkInCountsOncePerDay() {
        server.loginAs("player08")
        // Sign-in is switched on in the server config before the page opens, since the page reads
        // it on load.
        server.server.store().setConfig("onoff_sign_in", "on")
        val page = open(SignInActivity::class.java)
        // the calendar opens at this month
        val month = java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.CHINA)
        // Only the year and month are compared, formatted in the same locale, because the
        // calendar's date may differ from now in its day and time.
        assertEquals(month.format(java.util.Date()), month.format(java.util.Date(page.findViewById<android.widget.CalendarView>(R.id.calendarView).date)))
        page.findViewById<android.view.View>(R.id.signInBtn).performClick()
        // The first press counts one day this month.
        waitFor { page.findViewById<TextView>(R.id.signInDay).text.toString().takeIf { it == "本月已签到1天" } }
        page.findViewById<android.view.View>(R.id.signInBtn).performClick()
        // A second press on the same day is refused; takeIf skips the earlier success toast.
        assertEquals("今日已签到", waitFor { toast()?.takeIf { it != "签到成功" } })
    }
}

/**
 * This does a depth-first search and returns the first Spinner, or null if the tree has none.
 */
private fun android.view.View.findSpinner(): Spinner? = when (this) {
    is Spinner -> this
    is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findSpinner() }
    else -> null
}

/**
 * This collects every EditText in depth-first child order, and
 * securityQuestionIsSavedWithItsAnswer relies on that order.
 */
private fun android.view.View.edits(): List<EditText> = when (this) {
    is EditText -> listOf(this)
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).edits() }
    else -> emptyList()
}
