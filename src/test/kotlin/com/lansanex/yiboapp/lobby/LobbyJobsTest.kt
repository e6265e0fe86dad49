/*
 * Drives the app's lobby screens under Robolectric against the server rule's store, which each
 * test seeds with config, users, balances, banners and sessions before starting the app. Most
 * tests go through startApp, which runs StartupActivity, builds the main shell from the intent it
 * started, and waits for the lobby fragment to have a view. tile then binds every adapter item off
 * screen to find a game card by its text. What a tap opens is read back as the next started intent
 * through started. Store settings are always written before startApp, while login comes after a
 * tile is found and before it is tapped, so the lobby is built logged out but the tap sees a
 * logged-in user.
 */
package com.lansanex.yiboapp.lobby

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.activity.GameListActivity
import com.lansanex.yiboapp.activity.SportNewsWebActivity
import com.lansanex.yiboapp.adapter.V7DrawLayoutAdapter
import com.lansanex.yiboapp.data.CountdownData
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterActivity
import com.lansanex.yiboapp.mvvm.main.TabType
import com.lansanex.yiboapp.mvvm.main.V10MainFragment
import com.lansanex.yiboapp.mvvm.main.v7.V7MainActivity
import com.lansanex.yiboapp.mvvm.startup.StartupActivity
import com.lansanex.yiboapp.mvvm.touzhu.v7.TouzhuV7Activity
import com.lansanex.yiboapp.ui.LotteryBannerView
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.waitFor
import com.donkingliang.banner.CustomBanner
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.Store

/** J17-J27: the lobbies, their game tiles, what a tap on one opens, and the colour themes. */
@RunWith(AndroidJUnit4::class)
class LobbyJobsTest {
    /**
     * Every store access goes through this rule's server, so settings written in a test and the
     * URLs asserted on come from the same server the rule holds.
     */
    @get:Rule
    val server = StandInServerRule()

    /** A plain screen to hold a lobby part the way its shell holds it. */
    class HostActivity : AppCompatActivity()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store: Store get() = server.server.store()

    /** A player logged in as the app keeps it after login: session token, name and login state. */
    private fun login(account: String = "player1", type: Int = Store.MEMBER) {
        // The user gets a fixed password, and the session opened for it becomes the saved token,
        // so the app's later requests carry this account's session.
        val user = store.addUser(account, "pass1234", type)
        val preference = YiboPreference.instance(app)
        preference.token = store.openSession(user)
        preference.saveUsername(account)
        preference.accountMode = type
        // The user manager's login flag is set as well as the preferences, so both places that
        // hold login state agree.
        ManagerFactory.userManager.setLoginState(true)
    }

    /** The app from its launcher to the main shell (the configured V11), as AppStartTest goes. */
    private fun startApp(): Pair<V7MainActivity, V10MainFragment> {
        // Every test that uses startApp runs with onoff_show_mode on, on top of whatever it set
        // itself.
        store.setConfig("onoff_show_mode", "on")
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        // The intent StartupActivity started is replayed into a new V7MainActivity, so the shell
        // receives whatever the launcher put in it.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        val main = Robolectric.buildActivity(V7MainActivity::class.java, next).setup().get()
        // The fragment appears some time after setup, so this waits until it exists and has
        // inflated its view; binding is only read after this.
        val lobby = waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<V10MainFragment>().firstOrNull()
                ?.takeIf { it.view != null }
        }
        return main to lobby
    }

    /**
     * Collects every TextView's text depth-first; views that are neither text nor groups add
     * nothing, so an image-only tile gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The tiles the lobby shows now, bound as its grid binds them. */
    private fun tiles(lobby: V10MainFragment): List<View> {
        // Each item is bound into a fresh holder parented to the lobby's grid instead of reading
        // the grid's children, so items not laid out still count; the result follows the adapter's
        // item count at the moment of the call.
        val adapter = lobby.gameAdapter
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(lobby.binding.recyclerView, adapter.getItemViewType(i))
                .also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    private fun tile(lobby: V10MainFragment, name: String): View = try {
        // Rebinds all tiles on every try for up to 10 000 ms until one shows the name; on timeout
        // the error lists every tile's texts and the view model's state.
        waitFor(10_000) { tiles(lobby).firstOrNull { name in texts(it) } }
    } catch (e: AssertionError) {
        throw AssertionError("no tile $name in ${tiles(lobby).map { texts(it) }}; state ${lobby.viewModel.uiState.value}")
    }

    private fun started(vararg from: android.app.Activity): Intent = waitFor {
        // The given activities are checked before the application, since a tap may start its
        // screen from either context; nextStartedActivity consumes the intent it returns, so each
        // call waits for a new start.
        from.firstNotNullOfOrNull { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity
    }

    @Test
    fun j20_theConfiguredLobbyShowsTheServersGamesByCategory() {
        // the station's own modules: 彩票, 真人, 电子, 体育, 棋牌, 捕鱼
        val (main, lobby) = startApp()
        // V11 opens on the sport games (体育 tab of the bottom bar).
        tile(lobby, "沙巴体育")
        // With the game tab chosen and the sport view turned off, the grid follows the category
        // tabs below.
        main.onTabItemSelected(TabType.GAME)
        lobby.onSelectedSport(false)
        val tabs = lobby.binding.gameTabLayout
        // in the order of mainpage_module_indexs; V11 drops 体育 and 热门.
        assertEquals(5, tabs.tabCount)
        // Tab 1 then tab 0 are picked, and each picked tab must bring its own game into the grid.
        tabs.getTabAt(1)!!.select()
        tile(lobby, "AG真人")
        tabs.getTabAt(0)!!.select()
        tile(lobby, "重庆时时彩")
    }

    @Test
    fun j20_theLobbyAndTheTitleBarShowTheBalanceTheServerHolds() {
        // The balance is set after login and before startApp, so it is in the store before the app
        // starts.
        login("rich")
        store.setBalance("rich", BigDecimal("123.45"))
        val (main, lobby) = startApp()
        // The lobby's text is awaited first; the title bar is then checked without waiting, so
        // both must show the same value by then.
        waitFor { lobby.binding.textBalance.text.toString().takeIf { it == "123.45" } }
        assertEquals("123.45", main.findViewById<TextView>(R.id.textAccountBalance).text.toString())
        // The store change alone does not reach the screen; the refresh image's click makes the
        // lobby show it, formatted with two decimals, so 200 reads 200.00.
        store.setBalance("rich", BigDecimal("200"))
        lobby.binding.imageRefresh.performClick()
        waitFor { lobby.binding.textBalance.text.toString().takeIf { it == "200.00" } }
    }

    @Test
    fun lotterySubTabsFollowTheGroupSortAndFilterByType() {
        store.setConfig("mainpage_module_indexs", "1")
        // The sort holds x, which is not a group number; only two sub-tabs appear, so that entry
        // yields no tab.
        store.setConfig("lottery_group_sort", "3,2,x")
        val (_, lobby) = startApp()
        lobby.onSelectedSport(false)
        val subTabs = lobby.binding.lotteryTabLayout
        waitFor { subTabs.tabCount.takeIf { it == 2 } }
        // The first sub-tab's custom view carries its group number as the tag, 3 here, the first
        // entry of the sort.
        assertEquals(3, subTabs.getTabAt(0)!!.customView!!.tag)
        // While the first sub-tab is selected, the view model's current list holds the one game of
        // that group.
        assertEquals(listOf("北京赛车"), lobby.viewModel.uiState.value.nowGameList.map { it.name })
        subTabs.getTabAt(1)!!.select()
        // 低频彩: the lotteries drawn once a day.
        assertEquals(listOf("福彩3D", "香港六合彩"), lobby.viewModel.uiState.value.nowGameList.map { it.name })
    }

    @Test
    fun j23_aLotteryTileOpensItsBettingPage() {
        store.setConfig("mainpage_module_indexs", "1")
        // One module and one group keep the grid to the lottery group holding the tile.
        store.setConfig("lottery_group_sort", "1")
        val (main, lobby) = startApp()
        lobby.onSelectedSport(false)
        val card = tile(lobby, "重庆时时彩")
        login()
        card.performClick()
        val intent = started(main)
        assertEquals(TouzhuV7Activity::class.java.name, intent.component?.className)
        // The betting page learns which lottery to open from the gameCode extra.
        assertEquals("CQSSC", intent.getStringExtra("gameCode"))
    }

    @Test
    fun aLoggedOutTapAsksToLogIn() {
        // Modules 1 and 5 put the sport tile in the lobby's opening view, so no tab change is
        // needed before the tap.
        store.setConfig("mainpage_module_indexs", "1,5")
        val (_, lobby) = startApp()
        tile(lobby, "沙巴体育").performClick()
        // No login was done; idling the main looper lets the dialog show so the latest dialog is
        // the login prompt.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("请您先登录!"))
    }

    @Test
    fun j24_aThirdPartyTileOpensTheGameLinkTheServerGives() {
        store.setConfig("mainpage_module_indexs", "1,5")
        val (main, lobby) = startApp()
        val card = tile(lobby, "沙巴体育")
        login("sporty")
        card.performClick()
        val intent = started(main)
        assertEquals(SportNewsWebActivity::class.java.name, intent.component?.className)
        val url = intent.getStringExtra("url")!!
        // The link must start with the server's base URL and carry the game code and this test's
        // account.
        assertTrue(url, url.startsWith(server.server.baseUrl() + "/native/gamePage.do?gameCode=xsb&account=sporty"))
    }

    /**
     * Depth-first search for the first ListView under a view, null when there is none.
     */
    private fun listIn(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }

    @Test
    fun j24_aListGameTileOpensTheListOfItsGames() {
        store.setConfig("mainpage_module_indexs", "4")
        val (main, lobby) = startApp()
        lobby.onSelectedSport(false)
        val card = tile(lobby, "MG电子")
        login("lister")
        card.performClick()
        // The tap's intent builds a real GameListActivity, so its list is filled the way the app
        // fills it.
        val list = Robolectric.buildActivity(GameListActivity::class.java, started(main)).setup().get()
        // Rows arrive after the activity is set up, so this waits for a non-empty list.
        val rows = waitFor { listIn(list.window.decorView)?.takeIf { it.count > 0 } }
        assertEquals("MG电子", rows.adapter.getItem(0))
        // A null view with position 0 runs the list's item listener for the first row.
        rows.performItemClick(null, 0, 0)
        val intent = started(list)
        assertEquals(SportNewsWebActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getStringExtra("url")!!.startsWith(server.server.baseUrl() + "/native/gamePage.do?gameCode=mg&account=lister"))
    }

    @Test
    fun j24_aListGameOfKindTwoOpensItsListUnderItsName() {
        // Module 6 alone puts the kind-two tile in the lobby.
        store.setConfig("mainpage_module_indexs", "6")
        val (main, lobby) = startApp()
        lobby.onSelectedSport(false)
        val card = tile(lobby, "开元棋牌")
        login("chess")
        card.performClick()
        val list = Robolectric.buildActivity(GameListActivity::class.java, started(main)).setup().get()
        waitFor { listIn(list.window.decorView)?.takeIf { it.count > 0 } }
        // The list screen shows the tile's name among its texts.
        assertTrue(texts(list.window.decorView).contains("开元棋牌"))
    }

    @Test
    fun anEndedSessionRefusesTheGameLinkAndOpensLogin() {
        store.setConfig("mainpage_module_indexs", "3")
        val (main, lobby) = startApp()
        lobby.onSelectedSport(false)
        val card = tile(lobby, "AG真人")
        login("late")
        // Expiring the session after login leaves the app holding a token the server refuses when
        // the tap asks for the game link.
        store.expireSessions("late")
        card.performClick()
        val intent = started(main)
        // The refusal shows the server's message as a toast and starts the login screen.
        assertTrue(ShadowToast.showedToast("会话超时，请重新登录"))
        assertEquals(LoginRegisterActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun j26_aBannerWithALinkOpensIt() {
        store.setConfig("mainpage_module_indexs", "1")
        val promo = server.server.baseUrl() + "/native/gamePage.do?gameCode=promo"
        // Two banners at positions 5 and 3, only the first with a link.
        store.addBanner(5, server.server.baseUrl() + "/native/gamePage.do?icon=promo", promo, 0)
        store.addBanner(3, server.server.baseUrl() + "/native/gamePage.do?icon=other", "", 0)
        val (main, lobby) = startApp()
        fun banners(view: View): List<CustomBanner> = when (view) {
            is CustomBanner -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { banners(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The banner's one page (the position-3 banner is not the lobby's).
        val page = waitFor {
            (banners(lobby.binding.header).single().getChildAt(0) as ViewGroup)
                .takeIf { it.childCount == 1 }?.getChildAt(0)
        }
        // A linked banner opens with ACTION_VIEW, so the intent's data is the link exactly as
        // stored.
        page.performClick()
        val intent = started(main)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(promo, intent.dataString)
    }

    @Test
    fun twoBannersTurnEveryIntervalAndTheLobbySettles() {
        store.addBanner(5, server.server.baseUrl() + "/native/gamePage.do?icon=one", "", 0)
        // Two position-5 banners without links give the lobby's banner two pages.
        store.addBanner(5, server.server.baseUrl() + "/native/gamePage.do?icon=two", "", 0)
        val (_, lobby) = startApp()
        fun banner(v: View): CustomBanner? = v as? CustomBanner ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { banner(g.getChildAt(it)) } }
        // Returns the indices of visible pages once both pages exist, and null before that so
        // waitFor keeps trying.
        fun shown() = (banner(lobby.binding.header)?.getChildAt(0) as? ViewGroup)?.takeIf { it.childCount == 2 }
            ?.let { pages -> (0 until 2).filter { pages.getChildAt(it).visibility == View.VISIBLE } }
        // At first only page 0 is visible.
        assertEquals(listOf(0), waitFor { shown() })
        // the station's 3 s interval: the looper comes back with the second page sliding in
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(1 in shown()!!)
    }

    @Test
    fun aCountdownCardCountsToZeroThenCallsForTheNextPeriod() {
        val clock = TestScheduler()
        // The computation scheduler becomes the test clock, so the countdown moves only when the
        // test advances it; io work runs at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            val card = LotteryBannerView(host)
            var timeUp = 0
            card.callback = object : LotteryBannerView.CountdownCallback {
                override fun onTimeUp() {
                    timeUp++
                }
            }
            card.updateUI(SysConfig(), CountdownData().apply {
                // activeTime 62 000 against serverTime 0 gives 62 seconds to count.
                lotteryName = "分分彩"; code = "FFC"; qihao = "20260101001"; activeTime = 62_000; serverTime = 0
            })
            val text = card.findViewById<TextView>(R.id.textCountdown)
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            ShadowLooper.idleMainLooper()
            // After 1 s, 61 s are left: 00:01:01.
            assertEquals("00:01:01", text.text.toString())
            clock.advanceTimeBy(61, TimeUnit.SECONDS)
            ShadowLooper.idleMainLooper()
            // At 62 s the text reads zero but onTimeUp has not fired yet.
            assertEquals("00:00:00", text.text.toString())
            assertEquals(0, timeUp)
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            ShadowLooper.idleMainLooper()
            // One more second past zero fires onTimeUp exactly once.
            assertEquals(1, timeUp)
        } finally {
            // Resets the scheduler handlers even on failure, so the fake clock does not reach
            // other tests.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun j27_aThemePickedInTheDrawerRestartsTheShellInIt() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(FrameLayout(host).apply { addView(list) })
        // The drawer adapter sits in a bare RecyclerView with a layout manager and starts with one
        // menu entry.
        val adapter = V7DrawLayoutAdapter(host, listOf("版本切换"), SysConfig())
        // Binds a fresh holder on each call, so a row read after the adapter changes shows its new
        // content.
        fun row(position: Int): View =
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
        row(0).findViewById<View>(R.id.v7_menu_item).performClick()
        // Clicking the version-switch entry expands the list to 14 rows.
        assertEquals(14, adapter.itemCount)
        val earthBlue = row(6)
        assertTrue(texts(earthBlue).toString(), "地球蓝" in texts(earthBlue))
        earthBlue.findViewById<View>(R.id.v7_menu_item).performClick()
        val restart = started(host)
        assertEquals(V7MainActivity::class.java.name, restart.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK makes the restarted shell replace the task's existing
        // activities.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // ThemeUtil now reports the Day5 theme of the picked colour.
        assertEquals(R.style.AppTheme_Day5, ThemeUtil.getThemeID())
        // the restarted shell paints the site colour of the theme picked (its buttons take colorPrimary)
        val shell = Robolectric.buildActivity(V7MainActivity::class.java, restart).setup().get()
        val login = shell.findViewById<View>(R.id.buttonLogin)
        // The login button's tint for its current state must be the picked theme's colour.
        assertEquals(0xFF095CDA.toInt(), login.backgroundTintList!!.getColorForState(login.drawableState, 0))
        // The user's choice now stands over the station's default.
        ManagerFactory.generalManager.setDefaultColor(SysConfig().apply { v7_mobile_theme_color = "luckyRed" })
        // A station config with another colour applied afterwards still leaves style mode 5, the
        // one picked.
        assertEquals("5", YiboPreference.instance(app).themeStyleMode)
    }

    @Test
    fun theStationsThemeNameAndModeGiveTheTheme() {
        // Style mode 2 is stored first; the station's sunnyGreen and night then give Night6.
        YiboPreference.instance(app).themeStyleMode = "2"
        ManagerFactory.generalManager.setDefaultColor(SysConfig().apply {
            v7_mobile_theme_color = "sunnyGreen"; v7_mobile_day_night_mode = "night"
        })
        assertEquals(R.style.AppTheme_Night6, ThemeUtil.getThemeID())
        ManagerFactory.generalManager.setDefaultColor(SysConfig().apply {
            v7_mobile_theme_color = "noSuchColour"; v7_mobile_day_night_mode = "dusk"
        })
        // An unknown name gives theme 0; an unknown mode keeps night.
        assertEquals(R.style.AppTheme_Night0, ThemeUtil.getThemeID())
    }
}
