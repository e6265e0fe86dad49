/*
 * Checks the record screens against records planted in the test server's store. Each test logs in
 * and seeds lottery orders through store.lottery or other rows through store.ledger. It then opens
 * the screen, or calls the record manager directly under runBlocking. Screens started by a
 * createIntent helper are caught by opened(); shows() lays the window out and waits for a text,
 * rowOf climbs from that text to its list row, and apart checks that the row's fields do not
 * overlap. Store reads confirm server-side effects such as refunds and unchanged balances.
 */
package com.lansanex.yiboapp.records

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.personal.apart
import com.lansanex.yiboapp.activity.AccountDetailListActivity
import com.lansanex.yiboapp.activity.BalanceBaoRecordsActivity
import com.lansanex.yiboapp.activity.RecordsActivityNew
import com.lansanex.yiboapp.activity.RechargeWithdrawalRecordActivity
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.function.daybalance.DayBalanceActivity
import com.lansanex.yiboapp.mvvm.function.exchangescore.ExchangeScoreRecordActivity
import com.lansanex.yiboapp.mvvm.function.rechargecoupon.RechargeCardRecordActivity
import com.lansanex.yiboapp.mvvm.function.wageringvolchange.WageringVolChangeActivity
import com.lansanex.yiboapp.mvvm.function.zhangbianinfo.AccountChangeDetailActivity
import com.lansanex.yiboapp.mvvm.function.zhangbianinfo.ZhangbianInfoActivity
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.waitFor
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Ledger
import standin.LotteryState
import standin.Store

/** J39-J47: the record pages, filtered by date and type and paged against the stand-in server's records. */
@RunWith(AndroidJUnit4::class)
class RecordsJobsTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own rule and server.
     */
    @get:Rule
    val server = StandInServerRule()

    /**
     * These are getters, so each use reads the current rule's store; now comes from the store's
     * clock, so seeded times agree with the server's.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store: Store get() = server.server.store()
    private val now get() = store.now()

    /** The screen the records are opened from (the personal centre's activity). */
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /** The activity the app just asked to start, created as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun opened(): Activity {
        // The started intent may be queued on the host or on the application, so both queues are
        // checked.
        val intent: Intent = waitFor { shadowOf(host).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
        // The activity class is taken from the intent's component, and the unchecked cast is what
        // the suppression on opened covers.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
    }

    private fun <A : Activity> open(type: Class<A>): A = Robolectric.buildActivity(type).setup().get()

    /**
     * Only each view's own visibility is checked here, whereas allTexts uses isShown and so also
     * skips views under a hidden parent.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the screen out and waits until a text on it contains [text]. */
    private fun Activity.shows(text: String): View = try {
        // The layout is redone on every retry because the data arrives after the first pass; the
        // fixed 1080x1920 size gives apart real bounds to compare.
        waitFor {
            val root = window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            find(root) { it is TextView && it.isShown && it.text.contains(text) }
        }
    } catch (e: AssertionError) {
        // waitFor signals a timeout with an AssertionError, which is rethrown here with every
        // visible text to show what the screen held instead.
        throw AssertionError("\"$text\" not shown; shown: " + allTexts(window.decorView), e)
    }

    private fun allTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * This is a pre-order search, so the view itself is tested before its children and the first
     * match wins.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /** The row of a list that holds [child]. */
    private fun rowOf(child: View): View {
        // The climb stops only at a RecyclerView or ListView parent, so the child must sit inside
        // one of them.
        var v = child
        while ((v.parent as? View) !is RecyclerView && v.parent !is ListView) v = v.parent as View
        return v
    }

    /** A record's fields, given as name, value, name, value... */
    private fun fields(vararg nameValues: Any): Map<String, Any> =
        nameValues.toList().chunked(2).associate { (name, value) -> name as String to value }

    /**
     * Every bet is a CQSSC order with the same numbers, timed at the store's now; the amount
     * defaults to 10.
     */
    private fun bet(account: String, qiHao: String, money: String = "10"): LotteryState.Order =
        store.lottery.addOrder(account, "CQSSC", qiHao, "1,2,3,4,5", BigDecimal(money), now)

    @Test
    fun j39_anUndrawnBetIsCancelledFromTheLotteryRecords() {
        server.loginAs("bettor1")
        // The balance is set to 90 so that, after the 10 is refunded, it reads 100.00.
        store.setBalance("bettor1", BigDecimal("90"))
        val order = bet("bettor1", "20260101001")

        // createIntent starts the screen from host on tab 0, and opened() then builds it.
        RecordsActivityNew.createIntent(host, "彩票投注记录", 0, "")
        val records = opened()
        // The row is found through its order number, so the cancel button pressed belongs to that
        // order.
        val row = rowOf(records.shows("20260101001"))
        row.findViewById<View>(R.id.lottery_record_cancel_card).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView) { it is TextView && it.text == "确定" }!!.performClick()

        waitFor { (order.status() == LotteryState.CANCELLED).takeIf { it } }
        // takeIf keeps waiting while the balance is still 90 or not yet positive.
        assertEquals(BigDecimal("100.00"), waitFor { store.balance("bettor1").takeIf { it.signum() > 0 && it != BigDecimal("90") } })
    }

    @Test
    fun j39_theWinTabListsOnlyWonBets() {
        server.loginAs("bettor2")
        // A win of 19.5 settles as won, zero settles as lost, and the third bet is left undrawn.
        store.lottery.settle(bet("bettor2", "20260101002"), BigDecimal("19.5"))
        store.lottery.settle(bet("bettor2", "20260101003"), BigDecimal.ZERO)
        bet("bettor2", "20260101004")

        RecordsActivityNew.createIntent(host, "彩票投注记录", 0, "")
        val records = opened()
        records.shows("20260101004")
        // Page 2 of the pager is taken to be the win tab, and texts() reads only that page's
        // fragment.
        records.findViewById<ViewPager2>(R.id.record_view_pager).currentItem = 2
        records.shows("已中奖")
        waitFor { records.texts().takeIf { "20260101002" in it && "20260101004" !in it && "20260101003" !in it } }
    }

    @Test
    fun j39_theWinLossSumIsExactToTheCent() {
        server.loginAs("bettor5")
        store.lottery.settle(bet("bettor5", "20260101007"), BigDecimal("6.9"))
        // shows matches "-3." as a substring, so any rounding would be found; the assertEquals
        // then pins the exact text.
        RecordsActivityNew.createIntent(host, "彩票投注记录", 0, "")
        // 6.9 won less 10 bet, not cut down to -3.09
        assertEquals("-3.1", (opened().shows("-3.") as TextView).text.toString())
    }

    private fun Activity.texts(): List<String> {
        val pager = findViewById<ViewPager2>(R.id.record_view_pager)
        // Fragments of a ViewPager2 adapter are tagged "f" plus the item id, which here equals the
        // position; if the page has not been made yet, the list is empty.
        val page = supportFragments().firstOrNull { it.tag == "f${pager.currentItem}" }?.view ?: return emptyList()
        return texts(page)
    }

    private fun Activity.supportFragments() =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments

    @Test
    fun cancellingADrawnBetIsRefused() = runBlocking {
        server.loginAs("bettor3")
        store.setBalance("bettor3", BigDecimal("50"))
        val order = bet("bettor3", "20260101005")
        store.lottery.settle(order, BigDecimal.ZERO)

        // The manager is called directly, so the refusal comes from the server's reply rather than
        // from any UI check.
        val reply = ManagerFactory.recordManager.cancelLotteryOrder(order.orderId, "CQSSC").body()!!

        assertFalse(reply.isSuccess)
        assertTrue(reply.msg.contains("不能撤单"))
        assertEquals(LotteryState.LOST, order.status())
        // compareTo ignores scale, so 50 and 50.00 compare equal.
        assertEquals(0, BigDecimal("50").compareTo(store.balance("bettor3")))
    }

    @Test
    fun lotteryRecordsComeInPagesOfTwentyWhateverRowsTheCallerAsks() = runBlocking {
        server.loginAs("bettor4")
        // Twenty-five bets of 10 each are placed, with issue numbers ending in 00 to 24.
        repeat(25) { bet("bettor4", "2026010110%02d".format(it)) }

        // Five rows are asked for, but pages hold twenty: 25 orders make 2 pages, page 2 has 25 −
        // 20 = 5, and the sum covers all bets, 25 × 10 = 250.
        val second = ManagerFactory.recordManager.getLotteryRecord(mapOf("pageNumber" to "2", "rows" to "5")).body()!!

        assertEquals(2, second.content!!.totalPageCount)
        assertEquals(5, second.content!!.results!!.size)
        assertEquals(250.0, second.content!!.sumBuyMoney, 0.0)
    }

    @Test
    fun anEmptyResultShowsTheEmptyHint() {
        server.loginAs("bettor5")

        // Tab 1 with the LHC code is opened while no such bets are seeded, so the empty hint must
        // show.
        RecordsActivityNew.createIntent(host, "六合投注记录", 1, "LHC")
        val records = opened()

        waitFor { records.findViewById<View>(R.id.record_empty_hint)?.takeIf { it.isShown } }
    }

    @Test
    fun j40_thirdPartyGameBetsAreListedUnderTheirPlatform() {
        server.loginAs("gamer1")
        // Third-party rows are stored under Ledger.THIRD plus the game kind, with the fields the
        // row binds.
        store.ledger.add("gamer1", Ledger.THIRD + "egame", now, fields("gameName", "水果拉霸",
            "platformType", "3", "orderId", "EG0001", "bettingMoney", 50.0, "realBettingMoney", 50.0,
            "winMoney", 80.0, "bettingTime", now))

        RecordsActivityNew.createIntent(host, "电子游戏记录", 4, "")
        val records = opened()

        val row = rowOf(records.shows("水果拉霸"))
        // The test waits for the platform label, derived from platformType, before the row's
        // fields are compared for overlap.
        records.shows("PG电子")
        assertTrue(apart(listOf(R.id.third_game_record_name, R.id.third_game_record_status_card, R.id.third_game_record_platform,
            R.id.third_game_record_bet, R.id.third_game_record_win, R.id.third_game_record_time).map { row.findViewById<View>(it) }))
    }

    @Test
    fun j41_accountChangesOpenTheirDetail() {
        server.loginAs("changer1")
        // The change is seeded with type 1, which the list shows as 人工加款; its remark is what the
        // detail page must show.
        store.ledger.change(store, "changer1", 1, BigDecimal("100"), BigDecimal.ZERO, "活动加款", now)

        val records = open(ZhangbianInfoActivity::class.java)
        // The click goes through the ListView with position 1, so the list's own item listener
        // opens the detail.
        records.shows("人工加款").let { (rowOf(it).parent as ListView).performItemClick(rowOf(it), 1, 0) }

        val detail = opened()
        assertTrue(detail is AccountChangeDetailActivity)
        detail.shows("活动加款")
    }

    @Test
    fun j42_depositRecordsTotalTheSuccessfulOnes() {
        server.loginAs("payer1")
        // A status-2 deposit of 200, a status-1 deposit of 30 and a withdrawal of 70 are seeded
        // together; only "$200" is looked for.
        store.ledger.add("payer1", Ledger.RECHARGE, now, fields("money", 200.0, "status", 2, "type", 5))
        store.ledger.add("payer1", Ledger.RECHARGE, now, fields("money", 30.0, "status", 1, "type", 6))
        store.ledger.add("payer1", Ledger.WITHDRAW, now, fields("money", 70.0, "status", 2))

        AccountDetailListActivity.createIntent(host)
        val records = opened()

        records.shows("$200")
    }

    @Test
    fun j42_theWithdrawalRecordsFillEveryTabTheyBelongTo() {
        server.loginAs("payer3")
        store.ledger.add("payer3", Ledger.WITHDRAW, now, fields("money", 70.0, "status", 2))
        RechargeWithdrawalRecordActivity.startActivityForWithdrawal(host)
        // The activity is only created here, so the first reply can land before start builds the
        // tab pages.
        val screen = Robolectric.buildActivity(RechargeWithdrawalRecordActivity::class.java, shadowOf(host).nextStartedActivity).create()
        val records = screen.get()
        // the reply lands before the tab pages are made
        waitFor { records.findViewById<TextView>(R.id.recharge_withdrawal_record_total_money).text.toString().takeIf { "70" in it } }
        screen.start().resume().visible()
        // 全部 and 成功 list the record, 失败 none
        fun rows(tab: Int) = records.supportFragmentManager.findFragmentByTag("f$tab")?.view
            ?.findViewById<RecyclerView>(R.id.record_recycle_view)?.adapter?.itemCount
        // Tabs 0 and 3 must list the record and tab 4 none, which shows the rows reached every tab
        // they belong to.
        waitFor { listOf(rows(0), rows(3), rows(4)).takeIf { it == listOf(1, 1, 0) } }
        val row = rowOf(records.shows("提款金额"))
        assertTrue(apart(listOf(R.id.charge_name, R.id.fee, R.id.state, R.id.time).map { row.findViewById<View>(it) }))
    }

    @Test
    fun recordManagerQueriesTheWholeEndDay() = runBlocking {
        server.loginAs("payer2")
        // The withdrawal is stamped at 23:59:30 today while both query ends are noon, so it is
        // returned only if the end day is widened to its end.
        val lateToday = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 30) }
        store.ledger.add("payer2", Ledger.WITHDRAW, lateToday.timeInMillis, fields("money", 70.0, "status", 2))
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }

        val reply = ManagerFactory.recordManager.fetchRechargeWithdrawalRecord(noon, noon, 1, "withdraw", "全部").body()!!

        assertEquals(listOf(70.0), reply.content.map { it.money })
    }

    @Test
    fun j43_dailyWinLossSumsTheDaysBets() {
        server.loginAs("daily1")
        // Staking 30 and winning 75 gives a day's result of 75 − 30 = 45.00.
        store.lottery.settle(bet("daily1", "20260101006", "30"), BigDecimal("75"))

        val page = open(DayBalanceActivity::class.java)

        val row = rowOf(page.shows("盈虧 ：45.00 元"))
        page.shows("总计")
        assertTrue(apart(listOf(R.id.textLotteryType, R.id.textBetAmount, R.id.textWinAmount, R.id.textBalanceAmount).map { row.findViewById<View>(it) }))
    }

    @Test
    fun j44_wageringVolumeChangesShowWhatIsStillNeeded() {
        server.loginAs("volume1")
        // A wagering change of 300 is seeded with an after-draw need of 300.0, which the page must
        // show.
        store.ledger.add("volume1", Ledger.BET_NUM, now, fields("beforeNum", 0.0, "betNum", 300.0,
            "afterNum", 300.0, "beforeDrawNeed", 0.0, "drawNeed", 300.0, "afterDrawNeed", 300.0, "type", 1, "remark", "充值"))

        val page = open(WageringVolChangeActivity::class.java)

        page.shows("变动后提款所需：300.0")
    }

    @Test
    fun j45_usedRechargeCardsAreListed() {
        server.loginAs("carder1")
        // A used recharge card (status 2) is seeded, with its number as the text to find.
        store.ledger.add("carder1", Ledger.CARD, now, fields("cardNo", "CARD778899",
            "denomination", 100.0, "status", 2, "createDatetime", now, "useDatetime", now))

        val page = open(RechargeCardRecordActivity::class.java)

        page.shows("CARD778899")
    }

    @Test
    fun j46_pointsExchangesAreListed() {
        server.loginAs("points1")
        // A points exchange of 500 is seeded with a remark, and the remark is used to find its
        // row.
        store.ledger.add("points1", Ledger.POINTS, now, fields("type", 1, "beforeScore", 0.0,
            "afterScore", 500.0, "score", 500.0, "createDatetime", now, "remark", "现金兑换积分"))

        ExchangeScoreRecordActivity.createIntent(host)
        val page = opened()

        val row = rowOf(page.shows("现金兑换积分"))
        assertTrue(apart(listOf(R.id.tv_type, R.id.tv_before_score, R.id.tv_change_score, R.id.tv_after_score, R.id.tv_time).map { row.findViewById<View>(it) }))
    }

    @Test
    fun j47_theBalanceBaoBillSumsTheIncome() {
        server.loginAs("saver1")
        // Two daily incomes of 1.25 and 2.5 are seeded, a day apart, and their sum of 3.75 must
        // show.
        store.ledger.add("saver1", Ledger.INCOME, now - 86_400_000L, fields("statDate", "2026-01-02", "income", 1.25, "status", 1))
        store.ledger.add("saver1", Ledger.INCOME, now - 2 * 86_400_000L, fields("statDate", "2026-01-01", "income", 2.5, "status", 1))

        val page = open(BalanceBaoRecordsActivity::class.java)

        val row = rowOf(page.shows("2026/01/02"))
        // The total's view is added to the row's fields, so it too must not overlap them.
        assertTrue(apart(listOf(R.id.name, R.id.time, R.id.income).map { row.findViewById<View>(it) } + page.shows("3.75")))
    }
}
