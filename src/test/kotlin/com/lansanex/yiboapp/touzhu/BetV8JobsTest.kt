/*
 * Drives the V8 betting page, DafaTouzhuActivity, under Robolectric against the test server.
 * openV8 sets the clock, member, balance and odds version, fetches the station config and opens
 * the page from a bare lobby activity. It counts how often the odds table's adapter reports a full
 * data change, and returns once the table has filled for the plays and for the first play's
 * details. With playsFirst it also swaps the server's getPlayInfo handler for one that blocks on a
 * latch, so the plays fill the table before the details do. The tests then bet through cell and
 * field, check the six-mark close and read today's win/loss.
 */
package com.lansanex.yiboapp.touzhu

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.touzhu.v8.DafaPeilvFragment
import com.lansanex.yiboapp.mvvm.touzhu.v8.DafaTouzhuActivity
import com.lansanex.yiboapp.personal.apart
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import standin.Store
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking

/** J30: betting on the V8 page, and the six-mark close time it keeps. */
@RunWith(AndroidJUnit4::class)
class BetV8JobsTest {
    @get:Rule
    val server = StandInServerRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store: Store get() = server.server.store()

    /**
     * A member with 100 on the odds version, the server's clock [beforeDraw] ms before a draw of [lotCode], and the V8 page opened, its odds table filled.
     * With [playsFirst], the page is opened as the lobby opens it, with the plays the lobby fetched, and the server answers the first play's details
     * only after the page's own request for the plays has filled the table; the page is returned once the details have filled it again, and it may
     * still refill once more.
     */
    private fun openV8(lotCode: String, beforeDraw: Long, playsFirst: Boolean = false): DafaTouzhuActivity {
        store.clockBeforeDraw(lotCode, beforeDraw)
        server.loginAs("better")
        store.setBalance("better", BigDecimal("100"))
        // the station's settings as the start stores them: the odds version, a confirmation before each bet
        store.setConfig("version", "2")
        // Blocks until the app holds the station's config, with version 2, before the page opens.
        runBlocking { ManagerFactory.generalManager.fetchSysConfig() }
        // Until it is counted down, the delayed details request waits on it.
        val details = CountDownLatch(1)
        val plays = if (!playsFirst) null else {
            // routes is a private field of the server, read by reflection; the cast is unchecked,
            // hence the suppression.
            @Suppress("UNCHECKED_CAST")
            val routes = StandInServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(server.server) as MutableMap<String, StandInServer.Handler>
            val playInfo = routes.getValue("/mobile/v3/getPlayInfo.do")
            // The new handler holds the server thread on the latch and then answers with the
            // original handler, so the reply is the same, only later.
            routes["/mobile/v3/getPlayInfo.do"] = StandInServer.Handler { details.await(); playInfo.handle(it) }
            // The plays are fetched as the lobby would fetch them and handed to the page as
            // LotteryData JSON in its intent.
            Gson().toJson(runBlocking { ManagerFactory.gameManager.fetchLotteryPlays(lotCode) }.body()!!.content, LotteryData::class.java)
        }
        val lobby = Robolectric.buildActivity(Activity::class.java).setup().get()
        // plays is null unless playsFirst, so by default the page fetches its plays itself.
        DafaTouzhuActivity.createIntent(lobby, plays, lotCode, true, "2")
        val intent = shadowOf(lobby).nextStartedActivity
        // Built without setup, so the callbacks below are in place before any fragment view
        // exists.
        val page = Robolectric.buildActivity(DafaTouzhuActivity::class.java, intent)
        // the table fills twice, for the plays' reply and for the first play's details: a pick waits for the second
        var fills = 0
        // false: only fragments of the activity's own manager are watched, not nested ones.
        page.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Only the odds fragment's table is counted.
                if (f !is DafaPeilvFragment) return
                val adapter = v.findViewById<RecyclerView>(R.id.recyclerView).adapter!!
                adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        // onChanged is the full-data-change callback, which item-range
                        // notifications don't reach; a change that leaves the table empty is not
                        // counted.
                        if (adapter.itemCount > 0) fills++
                    }
                })
            }
        }, false)
        // Creates, starts and resumes the page; its fetches begin here.
        page.setup()
        if (playsFirst) {
            // The first fill, from the plays, while the details are still held.
            waitFor { fills.takeIf { it >= 1 } }
            details.countDown()
        }
        // 2 fills by default, 3 with playsFirst.
        waitFor { fills.takeIf { it >= if (playsFirst) 3 else 2 } }
        return page.get()
    }

    /**
     * The first DafaPeilvFragment, or null before it exists.
     */
    private fun DafaTouzhuActivity.odds(): DafaPeilvFragment? =
        supportFragmentManager.fragments.filterIsInstance<DafaPeilvFragment>().firstOrNull()

    /** The odds table of the page. */
    private fun DafaTouzhuActivity.table(): RecyclerView? = odds()?.view?.findViewById(R.id.recyclerView)

    /** The first cell of the odds table reading [text]. */
    private fun DafaTouzhuActivity.cell(text: String): View {
        val table = table()!!
        // Must also be shown, so a hidden cell with the same text is passed over.
        val view = waitFor { layout(table); views(table).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
        return generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    /**
     * Looked up inside the odds fragment's view; requireView throws if it has none.
     */
    private fun DafaTouzhuActivity.field(id: Int): View = odds()!!.requireView().findViewById(id)

    @Test
    fun j30_anOddsBetOnTheV8PageIsPlacedAndCharged() {
        // as at a new start: no balance fetched before
        ManagerFactory.bankingManager.saveUserBalance(null)
        // The saved balance was cleared, so the figure awaited next must come from a fetch; 10
        // minutes before a CQSSC draw, well before its close.
        val page = openV8("CQSSC", 10 * 60_000L)
        // The fetched 100, shown with two decimals.
        waitFor { (page.field(R.id.textYue) as TextView).text.toString().takeIf { it == "余额: 100.00元" } }
        // the title bar, the play and today's win/loss each in their own place
        assertTrue(apart(listOf(R.id.imageBack, R.id.textLotteryName, R.id.textPlayName, R.id.textWinLost).map { page.findViewById<View>(it) }))
        page.cell("大").performClick()
        page.cell("单").performClick()
        (page.field(R.id.editBetMoney) as EditText).setText("10")
        // Two picks at 10 each: 共2注,20.0元.
        assertEquals("共2注,20.0元", (page.field(R.id.textTotalZhushuMoney) as TextView).text.toString())

        page.field(R.id.buttonBet).performClick()
        // The confirm dialog's btn_confirm_bet places the bet.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            .findViewById<View>(R.id.btn_confirm_bet).performClick()
        waitFor { store.lottery.orders("better").takeIf { it.size == 2 } }
        assertEquals(setOf("lm|大", "lm|单"), store.lottery.orders("better").map { it.haoMa }.toSet())
        // 100 − 2 × 10 = 80.00.
        assertEquals(BigDecimal("80.00"), store.balance("better"))
    }

    @Test
    fun theV8PageOpensWhenThePlaysComeBeforeTheFirstPlaysDetails() {
        // PC蛋蛋, a tile of the lobby's hot lotteries
        val page = openV8("PCEGG", 4 * 60_000L, playsFirst = true)
        // The plays the page was given, read back from its "lottery" extra, are the expected list.
        val rules = Gson().fromJson(page.intent.getStringExtra("lottery"), LotteryData::class.java).rules
        // its plays, the first picked, and its odds
        val grid = page.findViewById<RecyclerView>(R.id.gridPrimaryRule)
        layout(grid)
        // One text per primary play, in the same order.
        assertEquals(rules.map { it.name }, views(grid).filterIsInstance<TextView>().map { it.text.toString() })
        // The first sub-play of the first play is the one shown as picked.
        assertEquals(rules[0].rules!![0].name, page.findViewById<TextView>(R.id.textPlayName).text.toString())
        // cell waits until a shown 大 is in the table and times out if the odds never arrive.
        page.cell("大")
    }

    @Test
    fun choosingAnotherPlayLeavesTheFirstPlayAsItWas() {
        val page = openV8("CQSSC", 10 * 60_000L)
        val grid = page.findViewById<RecyclerView>(R.id.gridPrimaryRule)
        layout(grid)
        val names = views(grid).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(names.size > 1)
        // Taps the clickable ancestor of the second play's text.
        generateSequence(views(grid).filterIsInstance<TextView>()[1] as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        layout(grid)
        // The names, in order, are as they were before the tap.
        assertEquals(names, views(grid).filterIsInstance<TextView>().map { it.text.toString() })
    }

    @Test
    fun theSixMarkPeriodClosesTenMinutesBeforeItsDraw() {
        // five minutes before the draw: inside the 六合彩's 600 s close, where a 30 s close would still take bets
        val page = openV8("LHC", 5 * 60_000L)
        // closed: the page counts down to the next period's opening
        waitFor { page.findViewById<TextView>(R.id.bet_state_text).text.takeIf { it == "开盘" } }
        // Once the state reads 开盘, the countdown toward the next opening must show text.
        waitFor { page.findViewById<TextView>(R.id.textCurrentCountdown).text.takeIf { it.isNotEmpty() } }
        page.cell("01").performClick()
        // A pick while closed is refused with the result_not_open_now toast.
        assertEquals(app.getString(R.string.result_not_open_now), ShadowToast.getTextOfLatestToast())
        (page.field(R.id.editBetMoney) as EditText).setText("10")
        page.field(R.id.buttonBet).performClick()
        // The bet button gives the same toast and places nothing.
        assertEquals(app.getString(R.string.result_not_open_now), ShadowToast.getTextOfLatestToast())
        assertTrue(store.lottery.orders("better").isEmpty())
        // The balance is the 100 set in openV8.
        assertEquals(BigDecimal("100.00"), store.balance("better"))
    }

    @Test
    fun j32_todaysWinLossOnTheV8PageShowsTheDaysBets() {
        val page = openV8("CQSSC", 10 * 60_000L)
        // Added after the page is open, so the figure shown must come from a fetch made when
        // textWinLost is tapped.
        store.lottery.addOrder("better", "CQSSC", "lm|大", BigDecimal("12.5"))
        page.findViewById<View>(R.id.textWinLost).performClick()
        // The win/loss dialog is a V7CustomConfirmDialog.
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? V7CustomConfirmDialog)?.takeIf { it.isShowing } }
        assertTrue(views(dialog.window!!.decorView).any { it is TextView && it.text.contains("今日消费:12.5元") })
    }
}
