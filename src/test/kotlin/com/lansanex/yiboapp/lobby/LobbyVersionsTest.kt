package com.lansanex.yiboapp.lobby

import android.app.Activity
import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.content.Intent
import com.lansanex.yiboapp.mvvm.main.TabType
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.activity.LotteryGameActivity
import com.lansanex.yiboapp.mvvm.main.t8.T8MainActivity
import com.lansanex.yiboapp.mvvm.main.t8.T8MainFragment
import com.lansanex.yiboapp.mvvm.main.v3.V3MainActivity
import com.lansanex.yiboapp.mvvm.main.v3.V3MainFragment
import com.lansanex.yiboapp.mvvm.main.v7.V7MainFragment
import com.lansanex.yiboapp.mvvm.main.v8.V8MainActivity
import com.lansanex.yiboapp.mvvm.main.v8.V8MainFragment
import com.lansanex.yiboapp.mvvm.startup.StartupActivity
import com.lansanex.yiboapp.ui.LotteryBannerView
import com.lansanex.yiboapp.activity.AccountSettingActivity
import com.lansanex.yiboapp.activity.AgencyManagementActivity
import com.lansanex.yiboapp.mvvm.personal.PersonalCenterFragment
import com.lansanex.yiboapp.personal.apart
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.personal.withText
import com.lansanex.yiboapp.widget.RoundedDrawable
import com.lansanex.yiboapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.Store

/** J17-J19, J21, J22, J25, J26, J62/J74: the lobbies of the other versions, each in its shell (or held as its shell holds it). */
@RunWith(AndroidJUnit4::class)
class LobbyVersionsTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * An empty activity, so that a lobby fragment can be added to it directly, as j18 does with
     * `V7MainFragment`.
     */
    class HostActivity : AppCompatActivity()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use asks the rule's server for its store again.
     */
    private val store: Store get() = server.server.store()

    /** The launcher's start (routes and station config), then the given shell. */
    private fun <A : Activity> boot(shell: Class<A>): A = start(shell).get()

    /**
     * The config is written before `StartupActivity` is built, because the startup and the shell
     * read it from the server. The controller is returned so that callers can recreate the
     * activity.
     */
    private fun <A : Activity> start(shell: Class<A>): ActivityController<A> {
        store.setConfig("onoff_show_mode", "on")
        store.setConfig("mainpage_module_indexs", "1,3,4")
        store.setConfig("lottery_group_sort", "1,2,3")
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        // Polls until the startup screen has launched its next screen, which marks its work done.
        // That intent is taken and dropped, and the shell is built directly instead.
        waitFor { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(shell).setup()
    }

    /**
     * Recursive. A `RecyclerView` gives both its laid-out children and a freshly bound holder for
     * each item, so a text can appear twice. Its items are capped at 100, and a row whose bind
     * throws adds nothing. An `AdapterView` asks its adapter for each item's view, with no view to
     * reuse.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        // The rows laid out, and every row bound as the list binds it (a list without a layout
        // manager shows none).
        is RecyclerView -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } +
            (view.adapter?.takeIf { view.layoutManager != null }?.let { adapter ->
                @Suppress("UNCHECKED_CAST")
                val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
                // a ticker repeats its rows without end: its first ones
                (0 until a.itemCount.coerceAtMost(100)).flatMap { i ->
                    runCatching { texts(a.createViewHolder(view, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView) }
                        .getOrDefault(emptyList())
                }
            }.orEmpty())
        is AdapterView<*> -> view.adapter?.let { a -> (0 until a.count).flatMap { texts(a.getView(it, null, view)) } }.orEmpty()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * `waitFor` gets a non-null result only once every name is among the texts. On timeout, the
     * error is replaced by one that lists the texts found at that moment.
     */
    private fun shows(root: () -> View?, vararg names: String) = try {
        waitFor(10_000) { root()?.let { texts(it) }?.takeIf { shown -> names.all { it in shown } } }
    } catch (e: AssertionError) {
        throw AssertionError("${names.toList()} not in ${root()?.let { texts(it) }}")
    }

    /**
     * Exact measure specs of 1080 by 4000 make the view take that size whatever its layout params
     * say, so a list lays out as many rows as fit.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    /**
     * A fragment that is added but has no view yet is skipped, and polling goes on.
     */
    private fun <F : Fragment> AppCompatActivity.fragment(type: Class<F>): F = waitFor {
        supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.takeIf { it.view != null }
    }

    @Test
    fun j18_theV7LobbyShowsGamesAndTheFeaturedLotteriesCountdown() {
        // Two featured codes, FFC then BJSC. The test expects exactly two countdowns, named 分分彩
        // and 北京赛车 in that order.
        store.setConfig("priority_lotterys", "FFC,BJSC")
        store.setConfig("on_off_forum_status", "on")
        val host = boot(HostActivity::class.java)
        val lobby = V7MainFragment()
        // `commitNow` attaches the fragment and creates its view before `shows` starts polling.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, lobby).commitNow()
        shows({ lobby.view }, "重庆时时彩")
        val countdowns = waitFor { lobby.viewModel.uiState.value.countdownList.takeIf { it.size == 2 } }
        assertEquals(listOf("分分彩", "北京赛车"), countdowns.map { it.lotteryName })
        // Every countdown's active time still lies ahead of the server time.
        assertTrue(countdowns.all { it.activeTime > it.serverTime })
        // a shown card's name, period and countdown side by side (the cards turn every 3 s)
        fun cards(v: View): List<View> = if (v is LotteryBannerView) listOf(v) else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cards(g.getChildAt(it)) } }.orEmpty()
        // Polls until some `LotteryBannerView` card passes `apart` for its name, period and
        // countdown views.
        waitFor { cards(lobby.requireView()).firstOrNull { card ->
            apart(listOf(R.id.textLotteryName, R.id.textQihao, R.id.textCountdown).map { card.findViewById(it) })
        } }
        // The forum articles are fetched explicitly. `on_off_forum_status` is on, so they can be
        // shown.
        lobby.viewModel.fetchAllForumArticle()
        val posts = waitFor { lobby.viewModel.uiState.value.articles.takeIf { it.isNotEmpty() } }
        shows({ lobby.view }, posts.first().title)
    }

    @Test
    fun j19_j22_theV8LobbyAndAllLotteriesByType() {
        val main = boot(V8MainActivity::class.java)
        val lobby = main.fragment(V8MainFragment::class.java)
        // The lottery tab opens on the server's hot lotteries.
        shows({ lobby.view }, "分分彩", "PC蛋蛋")
        // a category tab shows its name whole, under its icon
        val name = lobby.requireView().findViewById<View>(R.id.textCategory)
        // The category tab is taken to be the name's direct parent.
        val tab = name.parent as View
        // `name.bottom <= tab.height` checks that the name is not cut off at the tab's lower edge.
        assertTrue(apart(listOf(tab.findViewById(R.id.imageCategory), name)) && name.bottom <= tab.height)
        // "all" is a row of the game list: lay the list out on a screen-sized area to reach it.
        val all = waitFor {
            // `findViewById` or `run` yields null until the list exists, so `waitFor` keeps
            // polling. The list is laid out again on each try.
            lobby.requireView().findViewById<RecyclerView>(R.id.recyclerView)?.run {
                layOut(this)
                findViewById<View>(R.id.all)
            }
        }
        all.performClick()
        // Clicking "all" must start `LotteryGameActivity`.
        val intent = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(LotteryGameActivity::class.java.name, intent.component?.className)
        // The same intent is passed on, so the screen gets the extras the lobby put in it.
        val allLotteries = Robolectric.buildActivity(LotteryGameActivity::class.java, intent).setup().get()
        // The type chips as the screen lays them out (a chip draws its selection at its size).
        val chips = allLotteries.findViewById<RecyclerView>(R.id.gridGameType)
        // Lays the chips out on each poll until at least one chip row exists.
        val chip = waitFor {
            layOut(chips)
            (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.takeIf { it.isNotEmpty() }
        }
        // 全部, then the groups of lottery_group_sort ("1,2,3"); 全部 is the one picked at first.
        assertEquals(listOf("全部", "时时彩", "低频彩"), chip.take(3).map { it.text.toString() })
        // Waits until the first chip's background is a `RoundedDrawable`, which is how a picked
        // chip is drawn.
        waitFor { chip[0].background as? RoundedDrawable }
        assertTrue(texts(allLotteries.findViewById(R.id.gridGames)).containsAll(listOf("福彩3D", "北京赛车")))
        // Picking 时时彩 filters the grid. 重庆时时彩 and 分分彩 stay, and 北京赛车 goes.
        chip[1].performClick()
        val games = texts(allLotteries.findViewById(R.id.gridGames))
        assertTrue(games.toString(), "重庆时时彩" in games && "分分彩" in games && "北京赛车" !in games)
    }

    @Test
    fun j25_theRoundButtonGridOpensTheComputerVersion() {
        // With `switch_backto_computer` on, the round-button grid has a 返回电脑版 item.
        store.setConfig("switch_backto_computer", "on")
        val main = boot(V3MainActivity::class.java)
        main.onTabItemSelected(TabType.ROUND_BUTTON)
        // The round button opens a popup, and its grid is read through the adapter, not through
        // laid-out children.
        val grid = shadowOf(app).latestPopupWindow.contentView.findViewById<GridView>(R.id.grid_view)
        val titles = (0 until grid.adapter.count).map { texts(grid.adapter.getView(it, null, grid)) }
        val pc = titles.indexOfFirst { "返回电脑版" in it }
        assertEquals("切换线路", titles.first().first { it.isNotEmpty() })
        grid.adapter.getView(pc, null, grid).performClick()
        // The start may be recorded on the activity or on the application, so both are polled.
        val intent = waitFor { shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Opening the computer version views the server's base URL plus `/?toPC=1`.
        assertEquals(server.server.baseUrl() + "/?toPC=1", intent.dataString)
    }

    @Test
    fun j21_theT8LobbyShowsTheGameHallAndTheWinners() {
        // a bet the station settles as won goes on the winners list
        store.addUser("lucky01", "abc12345", Store.MEMBER)
        // A 10-yuan order settled with a 19.5 win. With `onoff_show_winning_data` on, the line 恭喜
        // lucky01 在重庆时时彩中奖 19.5元 must appear.
        store.lottery.settle(store.lottery.addOrder("lucky01", "CQSSC", "20260101001", "1,2,3,4,5", java.math.BigDecimal("10"), 0), java.math.BigDecimal("19.5"))
        store.setConfig("onoff_show_winning_data", "on")
        val main = boot(T8MainActivity::class.java)
        val lobby = main.fragment(T8MainFragment::class.java)
        shows({ lobby.view }, "重庆时时彩", "恭喜 lucky01 在重庆时时彩中奖 19.5元")
    }

    @Test
    fun j26_theFeaturedActivityBallOpensItsPageForAMemberOnly() {
        store.setConfig("show_temp_activity_switch", "on")
        // the chat and red-packet balls off, so that the activity's is the one there
        store.setConfig("onoff_chat", "off")
        store.setConfig("onoff_member_mobile_red_packet", "off")
        val main = boot(T8MainActivity::class.java)
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // The ball is the first `ImageView` among the direct children of the content view.
        val ball = waitFor { (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it is ImageView } }
        // Sends a down event and an up event at (5, 5) straight to the ball, so the tap goes
        // through its touch handling rather than `performClick`.
        val tap = { listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 5f, 5f, 0)) } }
        tap()
        // A logged-out tap only shows this toast and opens nothing.
        assertEquals("您还未登录，请先登录再使用噢!", ShadowToast.getTextOfLatestToast())
        server.loginAs("ball01")
        tap()
        val intent = waitFor { shadowOf(main).nextStartedActivity }
        // Once logged in, the page's address is passed in the `url` extra.
        assertEquals(server.server.baseUrl() + "/m/home.do#/active?id=1", intent.getStringExtra("url"))
    }

    @Test
    fun j17_theV3LobbyShowsTheGamesByCategory() {
        val main = boot(V3MainActivity::class.java)
        val lobby = main.fragment(V3MainFragment::class.java).requireView()
        // Searches the whole window, not only the lobby fragment.
        shows({ main.window.decorView }, "重庆时时彩")
        // the header, the category tabs and the games below them
        assertTrue(apart(listOf(lobby.findViewById(R.id.headerView), lobby.findViewById(R.id.tabLayout), lobby.withText("重庆时时彩")!!)))
        // the winners marquee, started with no winners, turns as its timer turns it
        waitFor { main.findViewById<ViewFlipper>(R.id.marqueeView).takeIf { it.isFlipping } }.showNext()
    }

    @Test
    fun j17_theV3LobbyAndItsDrawerComeBackAfterARotation() {
        server.loginAs("player03")
        // `start` keeps the controller, so that the activity can be recreated.
        val controller = start(V3MainActivity::class.java)
        shows({ controller.get().window.decorView }, "重庆时时彩")
        controller.recreate()
        // After `recreate`, `controller.get()` returns the new activity, whose views are searched
        // again.
        shows({ controller.get().window.decorView }, "重庆时时彩")
    }

    @Test
    fun theV3DrawerShowsTheBalanceAgainOnceUnmasked() {
        server.loginAs("player04")
        store.setBalance("player04", java.math.BigDecimal("88"))
        val drawer = boot(V3MainActivity::class.java).fragment(PersonalCenterFragment::class.java).requireView()
        val money = drawer.findViewById<TextView>(R.id.left_money)
        // `startsWith` accepts any formatting of 88, whatever the decimals.
        waitFor { money.text.toString().takeIf { it.startsWith("88") } }
        // The first click masks the balance as `****`, and the second click shows it again.
        drawer.findViewById<View>(R.id.tvYinCang).performClick()
        assertEquals("****", money.text.toString())
        drawer.findViewById<View>(R.id.tvYinCang).performClick()
        assertTrue(money.text.toString(), money.text.startsWith("88"))
    }

    @Test
    fun j62_j74_theV8PersonalMenuOpensTheAgencyCentreAndTheAccountSettings() {
        store.setConfig("onoff_all_level_fixed", "on")
        server.loginAs("agent01", Store.AGENT)
        val main = boot(V8MainActivity::class.java)
        // Switches to the personal centre tab, then waits for its fragment to have a view.
        main.onTabItemSelected(TabType.PERSON_CENTER)
        val menu = main.fragment(PersonalCenterFragment::class.java)
        fun tap(row: String): String? {
            val text = waitFor { menu.view?.withText(row) }
            // Climbs the parents from the row's text to the first view with a click listener,
            // since the text itself need not be clickable.
            generateSequence(text) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            // `nextStartedActivity` takes each start it returns, so the second tap sees only its
            // own.
            return waitFor { shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.component?.className
        }
        assertEquals(AgencyManagementActivity::class.java.name, tap("代理中心"))
        assertEquals(AccountSettingActivity::class.java.name, tap("账户设置"))
    }
}
