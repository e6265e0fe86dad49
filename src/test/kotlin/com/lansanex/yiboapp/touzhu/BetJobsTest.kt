package com.lansanex.yiboapp.touzhu

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.JieBaoZhuShuCalculator
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.touzhu.v7.BaseTouzhuV7Fragment
import com.lansanex.yiboapp.mvvm.touzhu.v7.TouzhuV7Activity
import com.lansanex.yiboapp.personal.apart
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.ui.RoundedSelectionView
import com.lansanex.yiboapp.views.ChaseNumberDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.LotteryState
import standin.Store
import java.math.BigDecimal

/** J29, J31, J32: betting on the V7 page, chasing numbers, today's win/loss; the rules they rest on. */
@RunWith(AndroidJUnit4::class)
class BetJobsTest {
    @get:Rule
    val server = StandInServerRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store: Store get() = server.server.store()

    /** A member with a balance, the station on the prize (1) or odds (2) version, and the V7 page opened from the lobby's call. */
    private fun openV7(lotCode: String, version: String, balance: String = "100"): TouzhuV7Activity =
        startV7(lotCode, version, balance).get()

    private fun startV7(lotCode: String, version: String, balance: String): ActivityController<TouzhuV7Activity> {
        // the server's clock to the start of a period, so that no bet meets its close
        store.clockBeforeDraw(lotCode, period(lotCode) - 1_000)
        server.loginAs("better")
        store.setBalance("better", BigDecimal(balance))
        store.setConfig("version", version)
        YiboPreference.instance(app).saveGameVersion(version)
        val lobby = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManagerFactory.gameManager.openTouzhuPage(lobby, lotCode, null)
        val intent = shadowOf(lobby).nextStartedActivity
        val controller = Robolectric.buildActivity(TouzhuV7Activity::class.java, intent).setup()
        waitFor { controller.get().betList()?.takeIf { layout(it); it.childCount > 0 } }
        return controller
    }

    /** The bet area's list of the play page. */
    private fun TouzhuV7Activity.betList(): RecyclerView? =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<BaseTouzhuV7Fragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)

    /** The first text view reading [text] in the bet area's list. */
    private fun TouzhuV7Activity.ball(text: String): View {
        val list = betList()!!
        val view = waitFor {
            layout(list)
            views(list).filterIsInstance<RecyclerView>().forEach { layout(it) }
            views(list).firstOrNull { it is TextView && it.text.toString() == text }
        }
        return generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    private fun TouzhuV7Activity.total(): String = findViewById<TextView>(R.id.total).text.toString()

    /** 投注, then 确定 on the confirm dialog, after [check] has looked at it. */
    private fun TouzhuV7Activity.bet(check: (android.app.Dialog) -> Unit = {}) {
        findViewById<View>(R.id.quickBet).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.also(check)
            .findViewById<View>(R.id.confirm_button).performClick()
    }

    @Test
    fun j29_aPrizeModeBetInJiaoIsChargedAndStored() {
        val page = openV7("CQSSC", "1")
        page.ball("1").performClick()
        page.ball("2").performClick()
        assertEquals("已選2注,共4元", page.total())
        page.findViewById<RoundedSelectionView>(R.id.cents).performClick()
        val popup = shadowOf(app).latestPopupWindow
        views(popup.contentView).first { it is TextView && it.text == "角" }.performClick()
        assertEquals("已選2注,共0.4元", page.total())

        page.bet()
        waitFor { store.lottery.orders("better").firstOrNull() }
        assertEquals(BigDecimal("99.60"), store.balance("better"))
        assertEquals("dwd|1 2,-,-,-,-", store.lottery.orders("better")[0].haoMa)
    }

    /** Today's win/loss dialog, opened from the V7 page's menu after a bet of [amount] today. */
    private fun winLossDialog(amount: String): View {
        val page = openV7("CQSSC", "1")
        store.lottery.addOrder("better", "CQSSC", "dwd|3,-,-,-,-", BigDecimal(amount))
        page.findViewById<View>(R.id.menu_icon).performClick()
        views(shadowOf(app).latestPopupWindow.contentView).first { it.id == R.id.daily_win_or_loss }.performClick()
        return waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
    }

    @Test
    fun j32_todaysWinLossShowsTheDaysBets() {
        assertTrue(views(winLossDialog("12.5")).any { it is TextView && it.text.contains("12.5") })
    }

    @Test
    fun aWholeWinLossShowsNoTrailingPoint() {
        val text = views(winLossDialog("12")).filterIsInstance<TextView>().first { it.text.contains("12") }.text
        assertFalse(text.toString(), text.contains("."))
    }

    @Test
    fun theLotterySwitchOpensWhenNoListedGroupHoldsTheCurrentLottery() {
        YiboPreference.instance(app).saveConfig("""{"lottery_group_sort":"3"}""")
        val page = openV7("CQSSC", "1")
        CacheRepository.getInstance().saveLotteryData(app, runBlocking { ManagerFactory.gameManager.fetchAllGameData() }.body()!!.content)
        page.findViewById<View>(R.id.current_lottery_name).performClick()
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.lottery_name_recycle_view)
        layout(list)
        assertTrue(views(list).any { it is TextView && it.text == "北京赛车" })
    }

    @Test
    fun theBetPageComesBackAfterARotation() {
        val controller = startV7("CQSSC", "1", "100")
        controller.recreate()
        waitFor { controller.get().betList()?.takeIf { layout(it); it.childCount > 0 } }
    }

    @Test
    fun aBetWithNoNumberPickedCannotBePlaced() {
        val page = openV7("CQSSC", "1")
        page.ball("1").performClick()
        page.ball("1").performClick()
        assertEquals(View.GONE, page.findViewById<View>(R.id.total).visibility)
        assertEquals(false, page.findViewById<View>(R.id.quickBet).isClickable)
        assertEquals(0, JieBaoZhuShuCalculator.calc(1, "dwd", ""))
    }

    @Test
    fun aBetAboveTheBalanceIsRefused() {
        val page = openV7("CQSSC", "1", balance = "3")
        page.ball("1").performClick()
        page.ball("2").performClick()
        page.bet()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("余额不足") } }
        assertEquals(BigDecimal("3.00"), store.balance("better"))
        assertTrue(store.lottery.orders("better").isEmpty())
    }

    @Test
    fun j29_anOddsModeBetPlacesEveryPickedItemAtTheChosenStake() {
        val page = openV7("LHC", "2")
        page.ball("01").performClick()
        page.ball("07").performClick()
        val chips = page.findViewById<View>(R.id.bottom_view).findViewById<RecyclerView>(R.id.recyclerView)
        layout(chips)
        views(chips).first { it is TextView && it.text == "10" }.performClick()
        assertEquals("已選2注,共20元", page.total())

        page.bet { dialog ->
            // each bet's play, number, odds and stake side by side
            val row = dialog.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
            assertTrue(apart(listOf(R.id.type, R.id.number, R.id.odds, R.id.amount).map { row.findViewById(it) }))
        }
        waitFor { store.lottery.orders("better").takeIf { it.size == 2 } }
        assertEquals(setOf("tmA|01", "tmA|07"), store.lottery.orders("better").map { it.haoMa }.toSet())
        assertEquals(BigDecimal("80.00"), store.balance("better"))
    }

    /** A 2-yuan bet chased over the plan's 10 periods from the V7 page, stopping on a win when [stopOnWin]. */
    private fun chase(stopOnWin: Boolean): TouzhuV7Activity {
        YiboPreference.instance(app).setTouzhuAsk(true)
        val page = openV7("CQSSC", "1", balance = "5000")
        page.ball("1").performClick()
        page.findViewById<View>(R.id.chaseNumber).performClick()
        val chase = waitFor { page.supportFragmentManager.findFragmentByTag("ChaseNumber") as? ChaseNumberDialogFragment }
        waitFor { chase.view?.findViewById<TextView>(R.id.tvTotalQishu)?.takeIf { it.text == "10" } }
        // the balance the server holds
        waitFor { chase.requireView().findViewById<TextView>(R.id.tvAccountBalance).takeIf { it.text == "5000.0" } }
        // the period table's cells each in their column
        val row = chase.requireView().findViewById<RecyclerView>(R.id.rvZhuDang).getChildAt(0)
        assertTrue(apart(listOf(R.id.txtSerialNumber, R.id.txtQiNumber, R.id.countBeiXu, R.id.txtMoney).map { row.findViewById(it) }))
        chase.requireView().findViewById<CheckBox>(R.id.cbStopZuiHao).isChecked = stopOnWin
        chase.requireView().findViewById<View>(R.id.confirm).performClick()
        return page
    }

    @Test
    fun j31_aChaseDoublesItsMultipleEveryPeriod() {
        chase(stopOnWin = false)
        val orders = waitFor { store.lottery.orders("better").takeIf { it.size == 10 } }
        // 1, 2, 4 ... 512 times the 2-yuan bet, one period after another
        assertEquals((0 until 10).map { BigDecimal(2 shl it).setScale(2) }, orders.sortedBy { it.qiHao }.map { it.buyMoney })
        assertEquals(BigDecimal("2954.00"), store.balance("better"))
    }

    @Test
    fun aChaseThatStopsOnAWinRefundsItsLaterPeriods() {
        val page = chase(stopOnWin = true)
        val orders = waitFor { store.lottery.orders("better").takeIf { it.size == 10 } }.sortedBy { it.qiHao }
        // the first period is drawn with a 1 first: the countdown the page asks for next settles it as won and stops the chase
        store.lottery.addDraw("CQSSC", orders[0].qiHao, store.now(), listOf("1", "0", "0", "0", "0"))
        page.updateOpenResult()
        waitFor { orders.drop(1).all { it.status() == LotteryState.CANCELLED }.takeIf { it } }
        assertEquals(LotteryState.WON, orders[0].status())
        // less the 2 of the first period, plus its 2-yuan prize of 19
        assertEquals(BigDecimal("5017.00"), store.balance("better"))
    }

    @Test
    fun aPeriodThatClosesWhileBettingStopsTheBet() {
        val page = openV7("CQSSC", "1")
        page.ball("1").performClick()
        // the server's clock to 10 s before the draw: 30 s before it the period closes
        store.clockBeforeDraw("CQSSC", 10_000)
        page.updateOpenResult()
        waitFor { page.findViewById<TextView>(R.id.bet_state).text.takeIf { it == "封盘中" } }
        assertEquals(false, page.findViewById<View>(R.id.quickBet).isClickable)
    }

    @Test
    fun theBetCountOfCommonPlays() {
        // SSC 前三直选复式: 2 x 1 x 3
        assertEquals(6, JieBaoZhuShuCalculator.calc(1, "qszxfs", "1 2,3,4 5 6"))
        // SSC 前三组六: C(4, 3)
        assertEquals(4, JieBaoZhuShuCalculator.calc(1, "qszu6", "1 2 3 4"))
        // SSC 组三: 3 x 2
        assertEquals(6, JieBaoZhuShuCalculator.calc(1, "qszu3", "1 2 3"))
        // SSC 后三直选和值 1: 001, 010, 100
        assertEquals(3, JieBaoZhuShuCalculator.calc(1, "hszxhz", "01"))
        // PK10 前二: no ball in both places: 2 x 2 - 1
        assertEquals(3, JieBaoZhuShuCalculator.calc(3, "qezxfs", "01 02,02 03"))
        // 11选5 任选三: C(5, 3)
        assertEquals(10, JieBaoZhuShuCalculator.calc(5, "rx3", "01 02 03 04 05"))
        // SSC 任三组六: C(3 positions, 3) x C(4, 3)
        assertEquals(4, JieBaoZhuShuCalculator.calc(1, "rx3zu6", "万 千 百,1 2 3 4"))
    }
}
