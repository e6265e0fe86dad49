/*
 * Runs whole screens against the server of StandInServerRule to see how the app reacts to session
 * codes. In the verification test, startup hands over to the lobby, and the server then demands
 * verification. The test answers the security question on the screen that opens, then checks that
 * the demand is cleared and a new token is stored. In the expiry test, the app holds a token the
 * server does not know, and the message center must clear it and open login.
 */
package com.lansanex.yiboapp.mvvm

import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.activity.V7DoVerificationActivity
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterActivity
import com.lansanex.yiboapp.mvvm.function.messagecenter.MessageCenterActivity
import com.lansanex.yiboapp.mvvm.main.v7.V7MainActivity
import com.lansanex.yiboapp.mvvm.startup.StartupActivity
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A code from a screen's ViewModel: 0 (an expired session) ends it and opens login, 544 opens the verification. */
@RunWith(AndroidJUnit4::class)
class SessionCodeTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun aVerificationDemandOnTheLobbyOpensTheQuestionAndTheRightAnswerGoesOn() {
        val context = ApplicationProvider.getApplicationContext<YiboApplication>()
        server.loginAs("verify01")
        val store = server.server.store()
        store.setProfile("verify01", "securityQuestion", "您的出生地是？")
        store.setProfile("verify01", "securityAnswer", "上海")
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        // The intent startup launches is replayed into the lobby below, so the lobby starts
        // exactly as startup would start it.
        val main = waitFor { shadowOf(context).nextStartedActivity }
        // The demand is raised only after startup has handed over, so it is the lobby's requests
        // that meet it.
        store.setProfile("verify01", "verifyDemand", "1")
        // The token before verification, kept to tell when the app has stored a new one.
        val before = YiboPreference.instance(context).token
        val lobby = Robolectric.buildActivity(V7MainActivity::class.java, main).setup().get()

        // The verification screen may be started from the activity or from the application
        // context, so both are polled.
        val asked = waitFor { shadowOf(lobby).nextStartedActivity ?: shadowOf(context).nextStartedActivity }
        assertEquals(V7DoVerificationActivity::class.java.name, asked.component?.className)
        val check = Robolectric.buildActivity(V7DoVerificationActivity::class.java, asked).setup().get()
        // Breadth-first walk of the view tree. Each level is the children of the previous level's
        // groups, and the sequence ends at the first empty level. Flattening gives every view
        // once.
        val views = generateSequence(listOf(check.window.decorView)) { level ->
            level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null }
        }.flatten().toList()
        waitFor { views.firstOrNull { it is TextView && it.text == "您的出生地是？" } }
        views.filterIsInstance<EditText>().single().setText("上海")
        views.first { it is Button && it.text == "验证" }.performClick()

        // isFinishing maps to null while false, so the wait lasts until the screen closes itself.
        waitFor { check.isFinishing.takeIf { it } }
        assertEquals("", store.profile("verify01", "verifyDemand"))
        // the new session is the app's now
        val token = waitFor { YiboPreference.instance(context).token.takeIf { it != before } }
        assertEquals("verify01", store.sessionUser(token)?.account)
    }

    @Test
    fun anExpiredSessionOnAScreenDropsItAndOpensLogin() {
        val context = ApplicationProvider.getApplicationContext<YiboApplication>()
        server.loginAs("expired01")
        YiboPreference.instance(context).token = "old" // a session the server no longer knows
        val page = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()

        val started = waitFor { shadowOf(page).nextStartedActivity ?: shadowOf(context).nextStartedActivity }
        assertEquals(LoginRegisterActivity::class.java.name, started.component?.className)
        assertEquals("", YiboPreference.instance(context).token)
        assertFalse(ManagerFactory.getUserManager().isLogin)
    }
}
