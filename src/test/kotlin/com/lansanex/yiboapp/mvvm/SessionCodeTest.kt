package com.lansanex.yiboapp.mvvm

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.activity.V7DoVerificationActivity
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterActivity
import com.lansanex.yiboapp.mvvm.function.messagecenter.MessageCenterActivity
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.waitFor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A code from a screen's ViewModel: 0 (an expired session) ends it and opens login, 544 opens the verification. */
@RunWith(AndroidJUnit4::class)
class SessionCodeTest {
    @get:Rule
    val server = StandInServerRule()

    class CodeViewModel : BaseViewModel() {
        fun send(code: Int) = viewModelScope.launch { _code.emit(code) }
    }

    class CodeActivity : BaseViewModelActivity<CodeViewModel>() {
        override val viewModel: CodeViewModel by viewModels()
    }

    private fun nextStartedAfter(code: Int): String? {
        val activity = Robolectric.buildActivity(CodeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.viewModel.send(code)
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun code544OpensTheVerification() {
        assertEquals(V7DoVerificationActivity::class.java.name, nextStartedAfter(544))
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
