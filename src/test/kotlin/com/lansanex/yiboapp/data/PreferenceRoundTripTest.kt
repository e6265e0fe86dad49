/*
 * Checks that values written to the app's preferences come back as stored. A token saved in
 * YiboPreference goes out in the Cookie header that Urls.getHeader builds. A route saved through
 * NetworkManager is read back, then chosen, so that its name, id and base URL are kept.
 */
package com.lansanex.yiboapp.data

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.entify.RealDomainWraper
import com.lansanex.yiboapp.manager.NetworkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The session token and the server routes survive in the preferences and come back as stored. */
@RunWith(AndroidJUnit4::class)
class PreferenceRoundTripTest {

    private val context = ApplicationProvider.getApplicationContext<YiboApplication>()

    @Test
    fun tokenGoesOutAsTheSessionCookie() {
        YiboPreference.instance(context).token = "t-123"
        assertEquals("SESSION=t-123", Urls.getHeader(context)["Cookie"])
    }

    @Test
    fun savedRoutesComeBackAndTheChosenOneIsKept() {
        val route = RealDomainWraper.ContentBean().apply { name = "线路一"; domain = "a.test"; ip = ""; id = 7 }
        NetworkManager.saveDomainsJson(RealDomainWraper().apply { content = arrayListOf(route) })

        val saved = NetworkManager.getAllRouteBeans().single()
        assertEquals("https://a.test", saved.domain)

        // Choosing the route writes its name and id into the preferences and makes its domain the
        // base URL, which the next three asserts read back.
        NetworkManager.setRouteUrl(saved)
        val preference = YiboPreference.instance(context)
        assertEquals("线路一", preference.getCHOOSE_ROUTE_NAME())
        assertEquals(7, preference.getCHOOSE_ROUTE_ID())
        assertEquals("https://a.test", NetworkManager.getBaseUrl())
    }
}
