/*
 * Checks what the start of the app does against the server of StandInServerRule. It covers the
 * skip countdown and its setting, finding the route list from seed hosts, picking a route by hand,
 * and how a route sets the route type and base addresses. It also covers the station config and
 * theme, the version check, and the page shown when the server refuses access. launch() runs
 * StartupActivity and returns the intent of the screen startup hands over to. The tests then read
 * the preferences, Urls values and toasts that startup left behind.
 */
package com.lansanex.yiboapp.mvvm.startup

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.activity.V7AppSettingActivity
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.RealDomainWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.NetworkManager
import com.lansanex.yiboapp.mvvm.Limit403Activity
import com.lansanex.yiboapp.mvvm.main.v7.V7MainActivity
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.views.RouteUrlChooseDialog
import com.lansanex.yiboapp.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J02-J06: the route list, the route choice, the station config, the version check, the 403 page. */
@RunWith(AndroidJUnit4::class)
class StartupJobsTest {
    @get:Rule
    val server = StandInServerRule()

    private val app = ApplicationProvider.getApplicationContext<YiboApplication>()
    private val store get() = server.server.store()
    /**
     * A getter, so each use asks YiboPreference.instance again instead of holding one object.
     */
    private val preference get() = YiboPreference.instance(app)

    private fun launch(): Intent {
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        // Blocks until startup has started its next screen; the tests read config, theme and
        // toasts only after this handover.
        return waitFor { shadowOf(app).nextStartedActivity }
    }

    @Test
    fun theLaunchScreenCountsDownAndATapSkipsIt() {
        val launcher = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val countDown = launcher.findViewById<TextView>(R.id.textCountDown)
        assertTrue(countDown.isShown)
        // The countdown starts at three and is shown inside the skip label.
        assertEquals("跳过 3", countDown.text.toString())
        // A tap skips the rest of the countdown and starts the main shell at once.
        countDown.performClick()
        assertEquals(V7MainActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }.component?.className)
    }

    @Test
    fun theCountdownSwitchedOffInTheSettingsIsNotShown() {
        val settings = Robolectric.buildActivity(V7AppSettingActivity::class.java).setup().get()
        // Clicking the setting's row turns the countdown from its default of shown to off.
        settings.findViewById<View>(R.id.start_up_activity_count_down).performClick()
        assertFalse(preference.isShowCountDown)
        val launcher = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        assertFalse(launcher.findViewById<View>(R.id.textCountDown).isShown)
        // Without the countdown, startup still goes on to its next screen.
        waitFor { shadowOf(app).nextStartedActivity }
    }

    @Test
    fun routeDiscoveryAsksEverySeedLastFirstWhenNoneAnswers() = runBlocking {
        // Every seed answers 500, so none yields a route list.
        store.setRouteListStatus(500)
        val result = NetworkManager.fetchDomainList()
        assertEquals("无法取得备用域名", (result as HttpResult.Error).message)
        // Each seed is asked once, in reverse of its listed order, before discovery gives up with
        // the error message.
        assertEquals(listOf("203.0.113.10:59789", "route-b.example:59789", "route-a.example:443"),
            store.routeListAsks())
    }

    @Test
    fun routeDiscoveryStopsAtOnceOn417() = runBlocking {
        // A 417 is not retried on another seed: the first answer ends discovery, and its code
        // stays on the error.
        store.setRouteListStatus(417)
        val result = NetworkManager.fetchDomainList() as HttpResult.Error
        assertEquals(417, result.code)
        assertEquals(1, store.routeListAsks().size)
    }

    @Test
    fun theUserPicksARouteByHandWhenNoneIsStored() {
        // Three route names on the server and none stored in the preferences, so the main shell
        // asks the user to choose.
        store.setRouteNames(listOf("线路一", "线路二", "线路三"))
        Robolectric.buildActivity(V7MainActivity::class.java).setup()
        // The dialog is already showing when setup returns, but its list fills later, so the wait
        // is for three rows.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<RouteUrlChooseDialog>().single()
        val list = waitFor { findList(dialog.window!!.decorView)?.takeIf { it.count == 3 } }
        // Picks the second route.
        shadowOf(list).performItemClick(1)

        assertFalse(dialog.isShowing)
        assertEquals("线路二", preference.getCHOOSE_ROUTE_NAME())
        // Type 3 matches the rule below for a route that holds an ip, and the chosen route's host
        // address is the rule's server.
        assertEquals(3, Urls.APP_ROUTE_TYPE)
        assertEquals(server.server.baseUrl(), Urls.BASE_HOST_URL)
    }

    /**
     * Depth-first search for the first ListView; a ListView is returned before its own children
     * are searched.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun setRouteUrlTakesTheRouteTypeFromWhatTheRouteHolds() {
        fun route(ip: String, domain: String) = RealDomainWraper.ContentBean().also {
            it.ip = ip
            it.domain = domain
            it.name = "r"
        }
        // With an ip: type 3, BASE_URL is the ip and BASE_HOST_URL the domain.
        NetworkManager.setRouteUrl(route("https://1.example", "https://d.example"))
        assertEquals(listOf(3, "https://1.example", "https://d.example"), listOf(Urls.APP_ROUTE_TYPE, Urls.BASE_URL, Urls.BASE_HOST_URL))
        // Without an ip: type 2, the domain becomes BASE_URL and BASE_HOST_URL is empty.
        NetworkManager.setRouteUrl(route("", "https://d.example"))
        assertEquals(listOf(2, "https://d.example", ""), listOf(Urls.APP_ROUTE_TYPE, Urls.BASE_URL, Urls.BASE_HOST_URL))
        // With neither: type 1 and both addresses empty, and the saved baseUrl preference is empty
        // too.
        NetworkManager.setRouteUrl(route("", ""))
        assertEquals(listOf(1, "", ""), listOf(Urls.APP_ROUTE_TYPE, Urls.BASE_URL, Urls.BASE_HOST_URL))
        assertEquals("", preference.baseUrl)
    }

    @Test
    fun theStartAppliesTheStationConfigAndItsDefaultTheme() {
        // The station config asks for night mode and a theme colour, and the user has chosen no
        // theme, so both are applied.
        store.setConfig("v7_mobile_day_night_mode", "night")
        store.setConfig("v7_mobile_theme_color", "earthBlue")
        launch()
        // The config's colour is applied as theme style mode "5", alongside night mode.
        assertEquals("5", preference.themeStyleMode)
        assertTrue(preference.isNightMode)
        assertEquals("网站公告", UsualMethod.getConfigFromJson(app).popNoticeTitle)
        // The app is as new as the server's latest version: nothing to tell.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aThemeTheUserChoseIsKept() = runBlocking {
        // With the user's own choice recorded, fetching the config keeps style "2" and leaves day
        // mode in place.
        preference.setChangeMode(true)
        preference.setThemeStyleMode("2")
        ManagerFactory.generalManager.fetchSysConfig()
        assertEquals("2", preference.themeStyleMode)
        assertFalse(preference.isNightMode)
    }

    @Test
    fun theStartTellsOfANewerAppVersion() {
        // A newer version on the server, which startup must report in a toast together with its
        // notes.
        store.setLatestAppVersion("260501001", "修复了若干问题")
        launch()
        assertEquals("发现新版本 260501001 修复了若干问题", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusingServerShowsTheAccessRestrictedPage() {
        // No routes and an access restriction, so startup's next screen is the 403 page.
        store.setRouteNames(emptyList())
        store.setAccessRestriction("您的IP受限<br/>请联系客服")
        val next = launch()
        assertEquals(Limit403Activity::class.java.name, next.component?.className)
        val page = Robolectric.buildActivity(Limit403Activity::class.java, next).setup().get()
        // The page turns the message's <br/> tags into line breaks.
        assertEquals("您的IP受限\n请联系客服", page.findViewById<TextView>(R.id.textMessage).text.toString())
    }
}
