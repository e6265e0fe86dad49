/*
 * Drives the launcher against a fresh StandInServer and checks where it ends up. The route list
 * must be filled, the base URL must point at that server, and the main activity built from the
 * launcher's intent must have its tabs.
 */
package com.lansanex.yiboapp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.manager.NetworkManager
import com.lansanex.yiboapp.mvvm.main.v7.V7MainActivity
import com.lansanex.yiboapp.mvvm.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J01-J03: the launcher finds the routes, chooses one and opens the main shell. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun launcherReachesTheMainScreenThroughTheStandInServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        // The launcher starts the next activity only after its route requests complete, so the
        // looper is pumped until one appears.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(V7MainActivity::class.java.name, next.component?.className)
        assertTrue(NetworkManager.getAllRouteBeans().isNotEmpty())
        // The chosen route must belong to this rule's server, which each test gets anew on a free
        // port.
        assertTrue(Urls.BASE_URL.startsWith(server.server.baseUrl()))

        val main = Robolectric.buildActivity(V7MainActivity::class.java, next).setup().get()
        // At least three tabs shows that the main shell built its tab bar.
        assertTrue(main.tabLayout.tabCount >= 3)
    }
}
