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
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A code from the ViewModel: 0 ends the session and opens login, 544 opens the verification. */
@RunWith(AndroidJUnit4::class)
class SessionCodeTest {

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
    fun code0DropsTheSessionAndOpensLogin() {
        val context = ApplicationProvider.getApplicationContext<YiboApplication>()
        YiboPreference.instance(context).token = "old"
        ManagerFactory.getUserManager().setLoginState(true)

        val started = nextStartedAfter(0) ?: shadowOf(context).nextStartedActivity?.component?.className
        assertEquals(LoginRegisterActivity::class.java.name, started)
        assertEquals("", YiboPreference.instance(context).token)
        assertFalse(ManagerFactory.getUserManager().isLogin)
    }
}
