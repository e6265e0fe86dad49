/*
 * Checks the lottery result screens against the draws in the server store of StandInServerRule. It
 * covers the notice board with each lottery's latest draw and its history, the balls of a six-mark
 * draw, and paging through the history. It also covers the results tab of the betting page, the
 * results website, the long-dragon streak page, the trend chart and the rules page. Pages are
 * opened the way the app opens them, and opened() builds each one from the intent it started. The
 * view helpers lay the window out at a fixed size before walking the tree, because the rows of a
 * RecyclerView exist only after measure and layout.
 */
package com.lansanex.yiboapp.openresult

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingSource
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.entify.OpenResultNotice
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.personal.apart
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.KaijianListActivity
import com.lansanex.yiboapp.activity.LongLonngActivity
import com.lansanex.yiboapp.activity.V7KefuActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.enums.LotteryBallStyle
import com.lansanex.yiboapp.fragment.V7OpenResultPagingSource
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.RoutesManager
import com.lansanex.yiboapp.mvvm.openresultnotice.OpenResultNoticeFragment
import com.lansanex.yiboapp.mvvm.touzhu.v7.TouzhuV7Activity
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.waitFor
import java.net.URL
import java.text.SimpleDateFormat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.Store

/** J33-J38: the draws of the lotteries, their streaks, trend chart, rules page and results website. */
@RunWith(AndroidJUnit4::class)
class OpenResultJobsTest {
    @get:Rule
    val server = StandInServerRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store: Store get() = server.server.store()

    @Before
    fun route() {
        // The route the startup chain picks: the stand-in server.
        Urls.BASE_URL = server.server.baseUrl()
    }

    /** The screen a page is opened from. */
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /**
     * Waits for an intent started from host or from the application, then sets up the activity
     * class that intent names with the intent itself, so the page gets the caller's extras. The
     * cast is unchecked because the class is looked up by name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun opened(): Activity {
        val intent: Intent = waitFor { shadowOf(host).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
    }

    /**
     * Depth-first: each view is tested before its children, and the first match wins.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /** Lays the screen out and waits until a text on it contains [text]. */
    private fun Activity.shows(text: String): TextView = try {
        // Measures and lays out at 1080 by 1920 on every poll, so rows that arrived since the last
        // try are created and can be found.
        waitFor {
            val root = window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            find(root) { it is TextView && it.isShown && it.text.contains(text) } as TextView?
        }
    } catch (e: AssertionError) {
        // On timeout the error lists every visible text, to show what the screen held instead.
        throw AssertionError("\"$text\" not shown; shown: " + allTexts(window.decorView), e)
    }

    private fun allTexts(view: View): List<String> = when {
        // A hidden view adds nothing, and neither do its children.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Climbs to the child directly under a RecyclerView, which is the row; a cast error follows if
     * no RecyclerView lies above.
     */
    private fun rowOf(child: View): View {
        var v = child
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /**
     * The view and every view below it, hidden ones included, in depth-first order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A plain FragmentActivity with OpenResultNoticeFragment as its content; commitNow attaches
     * the fragment before returning.
     */
    private fun noticeBoard(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, OpenResultNoticeFragment()).commitNow()
        return host
    }

    @Test
    fun j33_theBoardShowsEachLotterysLatestDrawAndOpensItsHistory() {
        // The board must show this latest CQSSC period, and so must the history it opens.
        val latest = store.lottery.latest("CQSSC")

        val board = noticeBoard()
        val period = board.shows("第${latest.qiHao}期")
        // The click goes to the row, not the period text, since the row is what opens the history.
        rowOf(period).performClick()

        val history = opened()
        assertTrue(history is KaijianListActivity)
        history.shows("第${latest.qiHao}期")
    }

    @Test
    fun aSixMarkDrawShowsItsBallColoursAndZodiac() {
        // The draw time is read as a local date and time; per the comment below, its year decides
        // the zodiac animals.
        val june2026 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-06-01 21:30:00")!!.time
        // Seven numbers, the last being the special number.
        store.lottery.addDraw("LHC", "2026152", june2026, listOf("01", "03", "05", "12", "20", "33", "49"))

        val board = noticeBoard()
        val list = board.findViewById<RecyclerView>(R.id.open_result_notice_recycle_view)
        // Waits for an LHC row in the adapter's current list and takes its index; -1 is mapped to
        // null so the wait goes on.
        val lhc = waitFor { (list.adapter as? ListAdapter<*, *>)?.currentList?.indexOfFirst { (it as OpenResultNotice).lotCode == "LHC" }?.takeIf { it >= 0 } }
        // Brings the LHC row on screen so shows() can find its period.
        list.scrollToPosition(lhc)
        val balls = rowOf(board.shows("第2026152期")).findViewById<RecyclerView>(R.id.lottery_ball_recycle_view)
        // The balls as their adapter binds them (the row keeps its ball list from laying out again).
        @Suppress("UNCHECKED_CAST")
        val adapter = balls.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Every position gets a fresh holder bound by the adapter, regardless of what the nested
        // list has laid out.
        val cells = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(balls, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
        assertEquals(8, cells.size)
        fun zodiac(i: Int) = cells[i].findViewById<TextView>(R.id.zodiac_text).text.toString()
        fun colour(i: Int) = cells[i].findViewById<TextView>(R.id.ball_text).currentTextColor

        // 2026 is a year of the horse: 01 is the horse, each next number the animal before it.
        assertEquals(listOf("马", "龙", "虎"), listOf(zodiac(0), zodiac(1), zodiac(2)))
        // The first ball's colour is checked against what LotteryBallStyle gives "01", while 03
        // and 05 are checked as blue and green.
        assertEquals(LotteryBallStyle.getLhcBallColor(board, "01"), colour(0))
        assertEquals(app.getColor(R.color.color_open_result_lottery_ball_blue), colour(1))
        assertEquals(app.getColor(R.color.color_open_result_lottery_ball_green), colour(2))
        // The special number comes after a "+".
        assertEquals("+", cells[6].findViewById<TextView>(R.id.ball_sign).text.toString())
    }

    @Test
    fun j34_theHistoryPagesThroughTheDrawsAndEnds() = runBlocking {
        // The store's draws are read newest first, since the first page's first row is compared
        // with draws[0].
        val draws = store.lottery.draws("LHC")
        val source = V7OpenResultPagingSource("LHC")

        // Refresh with a null key loads page 1 of 20 rows: there is no previous key, and the next
        // key is 2.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        // Page 3 holds what is left after two full pages, draws.size - 40 rows, and still offers
        // key 4, so the draw count lies between 41 and 60.
        val last = source.load(PagingSource.LoadParams.Append(3, 20, false)) as PagingSource.LoadResult.Page
        // Page 4 is past the end: no rows and a null next key, which ends paging.
        val past = source.load(PagingSource.LoadParams.Append(4, 20, false)) as PagingSource.LoadResult.Page

        assertEquals(draws[0].qiHao, first.data[0].qiHao)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        assertEquals(draws.size - 40, last.data.size)
        assertEquals(4, last.nextKey)
        assertTrue(past.data.isEmpty())
        assertNull(past.nextKey)
    }

    @Test
    fun j34_theResultsPageOfTheV7BettingPageShowsEveryBallOfADraw() {
        server.loginAs("player8")
        val latest = store.lottery.latest("CQSSC")
        // opened() then finds the page through the intent this call starts from host.
        TouzhuV7Activity.createIntent(host, "CQSSC", "2")
        val page = opened()

        val tab = page.shows("开奖记录")
        // Walks up from the label, itself included, to the first view with a click listener, which
        // is the tab that gets clicked.
        generateSequence<View>(tab) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val row = rowOf(page.shows("第${latest.qiHao}期"))
        // A CQSSC draw has five balls, so the wait ends when the row holds five visible ball
        // texts.
        val balls = waitFor { views(row).filter { it.id == R.id.ball_text && it.isShown }.takeIf { it.size == 5 } }
        assertTrue(apart(balls))
    }

    @Test
    fun j35_theResultsWebsiteOpensTheConfiguredPage() {
        store.setConfig("open_lottery_website_switch", "on")
        store.setConfig("open_lottery_website_url", "/kjw/index.html")
        // Fetching the config again brings the two settings just stored into the app before
        // openKJWPage reads them.
        runBlocking { ManagerFactory.generalManager.fetchSysConfig() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        RoutesManager().openKJWPage(host)

        val view = shadowOf(host).nextStartedActivity
        // The page goes to an outside viewer through ACTION_VIEW, at the configured path joined to
        // the server's base url.
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(server.server.baseUrl() + "/kjw/index.html", view.dataString)
        assertTrue(URL(view.dataString).readText().contains(store.lottery.latest("CQSSC").qiHao))
    }

    @Test
    fun j36_theLongDragonPageListsTheCurrentStreaks() {
        // Six new draws whose first ball is 9 (big), after one whose first ball is 0.
        val after = store.lottery.latest("CQSSC").time
        (0..6).forEach { i ->
            val first = if (i == 0) "0" else "9"
            // Each time is 1 to 7 ms after the latest draw, so these seven are the newest draws.
            // Draw 0's first ball 0 comes before the run of six 9s. The other balls vary with i,
            // so only the first ball forms a streak.
            store.lottery.addDraw("CQSSC", "DRAGON$i", after + i + 1, listOf(first, "${i % 2}", "3", "4", "${i % 3}"))
        }

        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK; opened() picks
        // the intent up there.
        app.startActivity(Intent(app, LongLonngActivity::class.java).putExtra("code", "CQSSC")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val page = opened()

        // shows() lays the page out first, so the list's rows exist when the row with "第一球" and
        // "大" is looked for.
        val row = waitFor {
            page.shows("第一球")
            val list = find(page.window.decorView) { it is RecyclerView } as RecyclerView
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "第一球" in texts(it) && "大" in texts(it) }
        }
        // The run of six 9s is reported as six draws, and the message lists the row's texts when
        // it is not.
        assertTrue(texts(row).toString(), "6 期" in texts(row))
        assertTrue(apart(listOf(R.id.name, R.id.names, R.id.sort_num).map { row.findViewById<View>(it) }))
    }

    /**
     * Unlike allTexts, this walk includes hidden views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aLotteryWithoutLongDragonsHasNoLongDragonPage() {
        server.loginAs("player9")

        // FC3D offers no long-dragon page, so once the results tab is shown, no "长龙" label may
        // appear anywhere.
        TouzhuV7Activity.createIntent(host, "FC3D", "2")
        val page = opened()

        page.shows("开奖记录")
        waitFor { page.texts().takeIf { "开奖记录" in it && "长龙" !in it } }
    }

    private fun Activity.texts(): List<String> {
        // The same fixed layout pass as shows(), followed by every text, hidden ones included.
        val root = window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return texts(root)
    }

    @Test
    fun j37_theTrendChartLoadsTheLotterysChart() {
        // The chart url lies on the base url set by route().
        val url = Urls.BASE_URL + "/lottery/trendChart/index.do?lotCode=GD11X5"
        app.startActivity(Intent(app, V7KefuActivity::class.java).putExtra("url", url).putExtra("title", "走势图")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val page = opened()

        val web = find(page.window.decorView) { it is WebView } as WebView
        // The web view loaded exactly this url, and the server's page behind it names GD11X5's
        // latest period.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(URL(url).readText().contains(store.lottery.latest("GD11X5").qiHao))
    }

    @Test
    fun j38_theRulesPageDescribesTheLottery() {
        server.loginAs("reader1")
        val url = Urls.BASE_URL + "/mobile/v3/lottery_rules.do?lotCode=JSSB3&source=1"
        // The rules page opens as an ActiveDetailActivity carrying its url, which opened() builds
        // from the started intent.
        ActiveDetailActivity.createIntent(host, "", "玩法说明", url)
        val page = opened()

        val web = find(page.window.decorView) { it is WebView } as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The server's rules page for JSSB3 carries the lottery's name.
        assertTrue(URL(url).readText().contains("江苏快三"))
    }
}
