/*
 * Drives login, register, guest trial, agent register, logout and quitting through Robolectric
 * activities and Compose test APIs, against an in-process server whose Store each test seeds and
 * then inspects. A test starts from the startup activity or a settings screen and taps real views
 * or Compose nodes. It then uses waitFor to poll for the asynchronous outcome, which is a
 * finishing screen, a toast or a dialog. Screens the app starts are taken from a shadow's next
 * started intent and built by opened, which records their controllers so close can later run them
 * through pause, stop and destroy. Assertions check both sides: the Store's users, sessions and
 * profile fields, and the app's YiboPreference and UserManager state.
 */
package com.lansanex.yiboapp.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.activity.GesturePswViewSetActivity
import com.lansanex.yiboapp.activity.RegisterActivity
import com.lansanex.yiboapp.activity.V7AppSettingActivity
import com.lansanex.yiboapp.activity.V7DoVerificationActivity
import com.lansanex.yiboapp.activity.VerificationSetActivity
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterActivity
import com.lansanex.yiboapp.mvvm.main.v7.V7MainActivity
import com.lansanex.yiboapp.mvvm.startup.StartupActivity
import com.lansanex.yiboapp.waitFor
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Store

/** J12-J16: log in, register, try as a guest, register as an agent, log out and quit. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1200dp")
class LoginJobsTest {
    /**
     * The server rule is the outer rule, so the server is running before the Compose rule and any
     * activity, and is torn down after them.
     */
    @get:Rule(order = 0)
    val server = StandInServerRule()

    /**
     * The empty rule launches no activity; the tests build activities with Robolectric, and the
     * rule finds whatever Compose content those activities show.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<YiboApplication>()
    /**
     * A getter rather than a stored value, so each read reaches the store of the server that the
     * rule set up for the current test.
     */
    private val store: Store get() = server.server.store()
    private val preference get() = YiboPreference.instance(app)

    /** The app from its launcher to the main shell, as AppStartTest goes. */
    private fun startApp(): V7MainActivity {
        // The startup screen decides where to go and starts it. The intent is taken from the
        // application's shadow and reused to build V7MainActivity, so any extras the startup put
        // in reach the main screen.
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(V7MainActivity::class.java, next).setup().get()
    }

    /**
     * Controllers of every screen built by opened, kept so close can look an activity up by
     * identity and drive its lifecycle.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Opens the screen that [from] started last. */
    private fun <A : Activity> opened(from: Activity, type: Class<A>): A {
        // The starting activity's shadow is checked first and the application's second, because a
        // screen may be started through either context. nextStartedActivity removes the intent it
        // returns, so each call takes the next start.
        val intent: Intent = waitFor { shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
        // Fails with a readable class-name diff when the app started a different screen than the
        // test expects.
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()
    }

    /** Ends a screen that has finished, as the system would. */
    private fun close(screen: Activity) {
        // Matches by identity (===), so two instances of one class are not confused. first throws
        // when the activity was not built through opened.
        screens.first { it.get() === screen }.pause().stop().destroy()
    }

    /** Taps the main shell's "登录" or "注册" and opens the login screen on its page. */
    private fun loginScreen(button: Int = R.id.buttonLogin): LoginRegisterActivity {
        val main = startApp()
        main.findViewById<View>(button).performClick()
        // inputTexts[1] holds the register page's fields. takeIf turns false into null, and
        // waitFor keeps polling until a promoCode field is present.
        return opened(main, LoginRegisterActivity::class.java).also { screen ->
            // The page's fields are complete once the register config has arrived.
            waitFor<Boolean> { screen.viewModel.uiState.value.inputTexts[1]?.any { it.key == "promoCode" }?.takeIf { it } }
        }
    }

    /** A member logged in as the app keeps it after login: session token, name and login state. */
    private fun loggedIn(account: String, type: Int = Store.MEMBER) {
        // Every helper-made user gets the same password. The token the store opens is saved where
        // the app reads it, so the app's requests carry that session without passing through the
        // login screen.
        val user = store.addUser(account, "abc12345", type)
        preference.token = store.openSession(user)
        preference.saveUsername(account)
        preference.accountMode = type
        ManagerFactory.userManager.setLoginState(true)
    }

    /**
     * Matches the one editable Compose node whose text equals the given hint. onNode fails when no
     * node or several nodes match.
     */
    private fun type(hint: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(hint)).performTextInput(text)

    /**
     * Requiring Role.Button means a plain text with the same label is not matched, which keeps the
     * lookup to a single node.
     */
    private fun press(label: String) = compose.onNode(
        hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
    ).performClick()

    private fun logIn(account: String, password: String) {
        type(ACCOUNT_HINT, account)
        type(PASSWORD_HINT, password)
        press("登入")
    }

    private fun fillRegister(account: String, password: String, again: String) {
        type(ACCOUNT_HINT, account)
        type(PASSWORD_HINT, password)
        type("请再次输入密码", again)
    }

    /** The latest toast's text (Toast.makeText or a toast with its own text view). */
    private fun toast(): String? {
        // Returns null when no toast has been shown at all.
        val latest = ShadowToast.getLatestToast() ?: return null
        // An empty makeText text counts as missing, so a toast built with its own view falls back
        // to the first non-empty TextView inside that view.
        return ShadowToast.getTextOfLatestToast()?.toString()?.ifEmpty { null } ?: latest.view?.let { textIn(it) }
    }

    /**
     * Searches depth-first in child order and returns the first non-empty text.
     */
    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString().ifEmpty { null }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun j12_aMemberLogsInFromTheMainScreen() {
        store.addUser("player1", "abc12345", Store.MEMBER)
        val screen = loginScreen()

        logIn("player1", "abc12345")

        // The screen finishes itself only after a successful login. takeIf keeps waitFor polling
        // while isFinishing is false.
        waitFor { screen.isFinishing.takeIf { it } }
        assertTrue(store.isLoggedIn("player1"))
        assertTrue(ManagerFactory.userManager.isLogin)
        assertEquals("player1", preference.username)
        assertEquals(Store.MEMBER, preference.accountMode)
    }

    @Test
    fun aLoginThatAsksForTheSecurityQuestionSetsItThenNeedsTheRightAnswer() {
        // With this switch on, the login first asks the member to set a security question, because
        // the new account has none.
        store.setConfig("login_security_question", "on")
        store.addUser("player1", "abc12345", Store.MEMBER)
        val screen = loginScreen()
        // no question yet (555): the member sets one and logs in again
        logIn("player1", "abc12345")
        // Instead of finishing, the login screen starts VerificationSetActivity.
        val set = opened(screen, VerificationSetActivity::class.java)
        // Destructuring takes the first two EditTexts in tree order, the answer and its repeat. A
        // third field would be ignored, and fewer than two would throw.
        val (answer, again) = set.window.decorView.views().filterIsInstance<EditText>()
        answer.setText("上海"); again.setText("上海")
        // Submits only after the question spinner's adapter has entries.
        waitFor { set.window.decorView.views().filterIsInstance<Spinner>().first().adapter?.takeIf { it.count > 0 } }
        set.window.decorView.views().first { it is Button && it.text == "提交" }.performClick()
        waitFor { set.isFinishing.takeIf { it } }
        // The answer reaches the server as the user's securityAnswer profile field.
        assertEquals("上海", store.profile("player1", "securityAnswer"))

        // with a question (666): the answer is asked for; a wrong one is refused, the right one logs in
        press("登入")
        // The second press on the still-open login screen now leads to V7DoVerificationActivity.
        val check = opened(screen, V7DoVerificationActivity::class.java)
        val field = check.window.decorView.views().filterIsInstance<EditText>().single()
        val submit = check.window.decorView.views().first { it is Button && it.text == "验证" }
        // Waits until the question stored on the server is on screen, so the check screen has
        // finished loading before any answer is typed.
        waitFor { check.window.decorView.views().firstOrNull { it is TextView && it.text == store.profile("player1", "securityQuestion") } }
        field.setText("北京")
        submit.performClick()
        // A wrong answer gives the toast "答案错误" and opens no session.
        assertEquals("答案错误", waitFor { toast()?.takeIf { it == "答案错误" } })
        assertFalse(store.isLoggedIn("player1"))
        field.setText("上海")
        submit.performClick()
        // After the right answer, the original login screen finishes and the session is open.
        waitFor { screen.isFinishing.takeIf { it } }
        assertTrue(store.isLoggedIn("player1"))
        assertTrue(ManagerFactory.userManager.isLogin)

        // the device keeps the answered login's uuid: the next login on it needs no answer
        close(check)
        close(screen)
        // Marking the app logged out and calling openLoginPage opens a fresh login screen without
        // restarting the app.
        ManagerFactory.userManager.setLoginState(false)
        UserManager.openLoginPage(screen)
        opened(screen, LoginRegisterActivity::class.java).let { again ->
            waitFor<Boolean> { again.viewModel.uiState.value.inputTexts[0]?.any { it.key == "password" }?.takeIf { it } }
            type(PASSWORD_HINT, "abc12345") // the account is filled in
            press("登入")
            // The screen finishes with no verification screen in between, which shows no answer
            // was asked.
            waitFor { again.isFinishing.takeIf { it } }
        }
        assertTrue(ManagerFactory.userManager.isLogin)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() {
        store.addUser("player1", "abc12345", Store.MEMBER)
        val screen = loginScreen()

        logIn("player1", "wrong999")

        // The server's own message comes back as the toast, and the screen stays open for another
        // try.
        assertEquals("账号或密码错误", waitFor { toast() })
        assertFalse(screen.isFinishing)
        assertFalse(ManagerFactory.userManager.isLogin)
        assertFalse(store.isLoggedIn("player1"))
    }

    @Test
    fun theVerifySwitchPutsThePictureCheckBeforeTheLogin() {
        // This switch puts a picture check between pressing 登入 and the login request.
        store.setConfig("on_off_recaptcha_verify", "on")
        store.addUser("player1", "abc12345", Store.MEMBER)
        val screen = loginScreen()

        logIn("player1", "abc12345")
        // The test server's port is not a usual one, so the screen warns before the check.
        val warning = waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        // The warning's message is expected to contain "包含端口".
        assertTrue(shadowOf(warning).message.contains("包含端口"))
        // The "确定" button is found by its label among the positive and negative buttons, so the
        // test does not depend on which side carries it.
        listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE).map { warning.getButton(it) }
            .first { it.text.toString() == "确定" }.performClick()
        // The check must be a new dialog, distinct from the warning just dismissed.
        val check = waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== warning && it.isShowing } }
        assertEquals("登录验证", shadowOf(check).title)
        // No session exists yet, so nothing reaches the login until the check passes.
        assertFalse(store.isLoggedIn("player1"))

        // Pressing the check dialog's positive button lets the login go ahead and the screen
        // finish.
        check.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing.takeIf { it } }
        assertTrue(store.isLoggedIn("player1"))
    }

    @Test
    fun anEmptyPasswordIsAskedForBeforeAnythingIsSent() {
        store.addUser("player1", "abc12345", Store.MEMBER)
        val screen = loginScreen()

        type(ACCOUNT_HINT, "player1")
        press("登入")

        // The empty-password toast repeats the password field's hint text, and no request reaches
        // the server.
        assertEquals(PASSWORD_HINT, waitFor { toast() })
        assertFalse(screen.isFinishing)
        assertFalse(store.isLoggedIn("player1"))
    }

    @Test
    fun anEmulatorIsRefusedWhenTheSiteSaysSo() {
        // The site refuses emulators, and a generic SDK fingerprint makes this device look like
        // one.
        store.setConfig("app_emulator_login", "off")
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic:15/test-keys")
        store.addUser("player1", "abc12345", Store.MEMBER)
        val screen = loginScreen()

        logIn("player1", "abc12345")

        assertEquals("模拟器不允许此操作，请联系管理员！", waitFor { toast() })
        assertFalse(screen.isFinishing)
        assertFalse(store.isLoggedIn("player1"))

        // and so is the agent register form's button
        ShadowToast.reset()
        agentRegisters(screen)
        assertEquals("模拟器不允许此操作，请联系管理员！", waitFor { toast() })
        // The refused agent form creates no user.
        assertEquals(null, store.user("agent001"))
    }

    @Test
    fun aRememberedPasswordIsFilledInUntilItIsUnticked() {
        store.addUser("player1", "abc12345", Store.MEMBER)
        val screen = loginScreen()
        // Ticking 记住密码 before logging in makes the app save the password.
        compose.onNodeWithText("记住密码").performClick()
        logIn("player1", "abc12345")
        waitFor { screen.isFinishing.takeIf { it } }
        assertEquals("abc12345", preference.pwd)
        close(screen)

        // Opened again, the page has the account and the password filled in.
        UserManager.openLoginPage(screen)
        val again = opened(screen, LoginRegisterActivity::class.java)
        // The login page's fields, keyed by field key, as the view model holds them on reopening.
        val fields = again.viewModel.uiState.value.inputTexts[0].orEmpty().associate { it.key to it.text }
        assertEquals("player1", fields["account"])
        assertEquals("abc12345", fields["password"])

        // Unticking clears the saved password at once and turns rememberPassword off, but the
        // member stays logged in.
        compose.onNodeWithText("记住密码").performClick()
        assertEquals("", preference.pwd)
        assertFalse(ManagerFactory.userManager.rememberPassword)
        assertTrue(ManagerFactory.userManager.isLogin)
    }

    @Test
    fun j13_aNewMemberRegistersAndIsLoggedIn() {
        // The register button opens the same screen on its register page.
        val screen = loginScreen(R.id.buttonRegister)

        fillRegister("newbie01", "pass1234", "pass1234")
        type("请输入真实姓名,没有可不填", "张三")
        press("注册")

        waitFor { screen.isFinishing.takeIf { it } }
        assertEquals(Store.MEMBER, store.user("newbie01").accountType)
        assertEquals("张三", store.profile("newbie01", "realName"))
        // A registration also opens a session on the server and logs the app in.
        assertTrue(store.isLoggedIn("newbie01"))
        assertEquals("newbie01", preference.username)
        assertTrue(ManagerFactory.userManager.isLogin)
    }

    @Test
    fun registerChecksThePasswordsAndTheRequiredFieldsBeforeSending() {
        // Adds a register field labelled 手机 with key phone to the site's register config. The test
        // expects it to be required.
        store.addRegField("手机", "phone", 2, 2)
        val screen = loginScreen(R.id.buttonRegister)

        fillRegister("newbie01", "pass1234", "pass9999")
        press("注册")
        // The required-field check runs before the password comparison: the passwords differ, yet
        // the first toast asks for the phone.
        assertEquals("请输入手机", waitFor { toast() })

        type("请输入手机", "13800000000")
        press("注册")
        // takeIf skips the previous toast's text, so the wait ends only on a new toast.
        assertEquals("两次密码设置不一致", waitFor { toast()?.takeIf { it != "请输入手机" } })

        // Sets the register page's values (index 1) on the view model directly and calls register,
        // which reaches the check that account and password differ.
        screen.viewModel.updateInputText(1, "password", "newbie01")
        screen.viewModel.updateInputText(1, "rpassword", "newbie01")
        screen.viewModel.register()
        assertEquals("账号和密码不能相同", waitFor { toast()?.takeIf { it != "两次密码设置不一致" } })
        // None of the three refused attempts created the user or closed the screen.
        assertNull(store.user("newbie01"))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun j14_aGuestTriesTheSiteFromTheLoginScreen() {
        val screen = loginScreen()

        compose.onNodeWithText("免费试玩").performClick()

        waitFor { screen.isFinishing.takeIf { it } }
        // The server chooses the guest's account name, so the test reads it back from preference.
        val account = preference.username
        assertEquals(Store.GUEST, store.user(account).accountType)
        // BigDecimal equality includes scale, so the balance must be exactly 2000.00 with two
        // decimals.
        assertEquals(BigDecimal("2000.00"), store.balance(account))
        assertTrue(ManagerFactory.userManager.isTestPlayer)
    }

    @Test
    fun aTestPlayerIsRefusedTheSafetyCentre() {
        store.setConfig("gesture_pwd_switch", "on")
        startApp()
        // Logging in after startApp means the main screen started logged out, and only the
        // settings screen sees the guest.
        loggedIn("guest123456", Store.GUEST)
        val settings = Robolectric.buildActivity(V7AppSettingActivity::class.java).setup().get()

        settings.findViewById<View>(R.id.rl_safety_center).performClick()

        assertEquals("操作权限不足，请联系客服！", waitFor { toast() })
        // The refusal must also stop the gesture password screen from being started.
        assertNotEquals(GesturePswViewSetActivity::class.java.name,
            shadowOf(settings).nextStartedActivity?.component?.className)
    }

    /** Opens the agent register form from the login screen's link and sends agent001 / pass1234. */
    private fun agentRegisters(screen: Activity): RegisterActivity {
        // onFirst takes the first of possibly several nodes with this text, where onNode would
        // fail on more than one.
        compose.onAllNodesWithText("代理注册").onFirst().performClick()
        val register = opened(screen, RegisterActivity::class.java)
        register.findViewById<EditText>(R.id.account).setText("agent001")
        register.findViewById<EditText>(R.id.password).setText("pass1234")
        register.findViewById<EditText>(R.id.confirm_password).setText("pass1234")
        register.findViewById<View>(R.id.reg_btn).performClick()
        return register
    }

    @Test
    fun j15_anAgentRegistersFromTheLoginScreensLink() {
        val register = agentRegisters(loginScreen())

        // The agent form finishes itself once the agent is registered.
        waitFor { register.isFinishing.takeIf { it } }
        assertEquals(Store.AGENT, store.user("agent001").accountType)
        assertTrue(store.isLoggedIn("agent001"))
    }

    @Test
    fun j16_aMemberLogsOutInTheSettings() {
        startApp()
        loggedIn("player1")
        val settings = Robolectric.buildActivity(V7AppSettingActivity::class.java).setup().get()

        settings.findViewById<View>(R.id.exit).performClick()
        // Exiting asks for confirmation in a dialog, and its right button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.v7_right_button).performClick()

        waitFor { settings.isFinishing.takeIf { it } }
        assertFalse(store.isLoggedIn("player1"))
        assertFalse(ManagerFactory.userManager.isLogin)
        // After logout the login screen is started, from either the application or the settings
        // screen.
        assertEquals(LoginRegisterActivity::class.java.name,
            waitFor { shadowOf(app).nextStartedActivity ?: shadowOf(settings).nextStartedActivity }.component?.className)
    }

    @Test
    fun aDoubleBackOnTheMainScreenQuitsAndForgetsTheLogin() {
        // Logging in before startApp here means the main screen starts logged in.
        loggedIn("player1")
        val main = startApp()

        // The first back press only arms the quit. The second finishes the main screen and clears
        // the login state.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertTrue(ManagerFactory.userManager.isLogin)

        main.onBackPressed()
        assertTrue(main.isFinishing)
        assertFalse(ManagerFactory.userManager.isLogin)
    }

    companion object {
        /**
         * The hints identify the Compose fields. PASSWORD_HINT is also the toast shown for an
         * empty password.
         */
        const val ACCOUNT_HINT = "请输入账号（请输入英文或数字）"
        const val PASSWORD_HINT = "请输入密码（由英文大小写和数字组成）"
    }
}

/**
 * Flattens a view tree in pre-order, with the view itself first, so tests can filter the whole
 * screen by type or text.
 */
private fun View.views(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()
