/*
 * Drives the V3 betting page, both its odds pane and its prize pane, under Robolectric against the
 * test server. openV3 moves the clock to a period's start, logs the member in, sets the balance,
 * turns the confirm dialog on and opens the odds page of CQSSC through
 * TouzhuV3Activity.createIntent. pane, cell, bet and more then work on the activity it returns.
 * The tests check the charged balance and the stored haoMa, the refusal above the balance, the
 * random pick's price and the today's win/loss dialog.
 */
package com.lansanex.yiboapp.touzhu

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.mvvm.touzhu.v3.JiangjinV3Fragment
import com.lansanex.yiboapp.mvvm.touzhu.v3.PeilvV3Fragment
import com.lansanex.yiboapp.mvvm.touzhu.v3.TouzhuV3Activity
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.views.SimpleSelectDialog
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
import standin.Store
import java.math.BigDecimal

/** J28: betting on the V3 page. */
@RunWith(AndroidJUnit4::class)
class BetV3JobsTest {
    @get:Rule
    val server = StandInServerRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store: Store get() = server.server.store()

    /** A member with a balance, a bet asked to be confirmed, and the V3 odds page of CQSSC opened as the app opens it. */
    private fun openV3(balance: String = "100"): TouzhuV3Activity {
        // the server's clock to the start of a period, so that no bet meets its close
        store.clockBeforeDraw("CQSSC", period("CQSSC") - 1_000)
        server.loginAs("better")
        store.setBalance("better", BigDecimal(balance))
        // Turns the confirm dialog on, so bet always meets one and presses its right button.
        YiboPreference.instance(app).saveConfig("""{"confirm_dialog_before_bet":"on"}""")
        val lobby = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The returned value is not used; the started intent is read back from the lobby, where
        // Robolectric recorded it.
        TouzhuV3Activity.createIntent(lobby, "CQSSC", true, "2")
        val intent = shadowOf(lobby).nextStartedActivity
        val page = Robolectric.buildActivity(TouzhuV3Activity::class.java, intent).setup().get()
        // Waits until the odds list has rows after a layout.
        waitFor { page.playList()?.takeIf { layout(it); it.childCount > 0 } }
        return page
    }

    /**
     * The first PeilvV3Fragment's view, or null before it exists; every lookup below goes through
     * it.
     */
    private fun TouzhuV3Activity.pane(): View? =
        supportFragmentManager.fragments.filterIsInstance<PeilvV3Fragment>().firstOrNull()?.view

    /** The list of odds tables of the play (its include's id is the list's). */
    private fun TouzhuV3Activity.playList(): ListView? = pane()?.findViewById(R.id.listview)

    /** The first cell reading [text] in the odds tables. */
    private fun TouzhuV3Activity.cell(text: String): View {
        val list = playList()!!
        // Lays the list out on each round so its rows bind before the exact-text search.
        val view = waitFor { layout(list); views(list).firstOrNull { it is TextView && it.text.toString() == text } }
        // Walks up to the first ancestor with a click listener, as the text itself may not take
        // the tap.
        return generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    /** Types [stake] as the amount, picks the first 大 and confirms the bet in the dialog. */
    private fun TouzhuV3Activity.bet(stake: String) {
        pane()!!.findViewById<EditText>(R.id.input_money).setText(stake)
        cell("大").performClick()
        // The count 已选中1注 shows that the pick has registered before confirm is clicked.
        waitFor { pane()!!.findViewById<TextView>(R.id.zhushu_txt).text.takeIf { it == "已选中1注" } }
        pane()!!.findViewById<View>(R.id.confirm).performClick()
        // v7_right_button of the latest showing dialog is the one pressed.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            .findViewById<View>(R.id.v7_right_button).performClick()
    }

    @Test
    fun j28_anOddsBetOnTheV3PageIsChargedAndStored() {
        val page = openV3()
        // the cell shows its number and its odds, side by side
        val cell = views(page.cell("大")).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }
        // Only shown, non-empty text views count, so hidden labels in the cell are left out.
        assertEquals(listOf("大", "1.98"), cell.map { it.text.toString() })
        // box builds a window-space Rect from the view's location and size.
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // Neither text is zero-sized and the two don't overlap.
        assertTrue(cell.none { box(it).isEmpty } && !Rect.intersects(box(cell[0]), box(cell[1])))
        page.bet("10")
        waitFor { store.lottery.orders("better").firstOrNull() }
        // 100 − 10 = 90.00.
        assertEquals(BigDecimal("90.00"), store.balance("better"))
        assertEquals("lm|大", store.lottery.orders("better")[0].haoMa)
        // After the order, the latest dialog's content reads 下注成功！.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.v7_content)?.text?.takeIf { it == "下注成功！" } }
    }

    @Test
    fun aV3BetAboveTheBalanceIsRefused() {
        // A balance of 3 against a stake of 10.
        val page = openV3(balance = "3")
        page.bet("10")
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("余额不足") } }
        assertEquals(BigDecimal("3.00"), store.balance("better"))
        assertTrue(store.lottery.orders("better").isEmpty())
    }

    @Test
    fun aRandomPickOnThePrizePageIsPricedAtTheChosenMultiple() {
        // This test does not use openV3: no clock move and no balance, and the server is on the
        // prize version 1.
        server.loginAs("better")
        // the station on the prize version
        store.setConfig("version", "1")
        val lobby = Robolectric.buildActivity(Activity::class.java).setup().get()
        // false and "1" here, against true and "2" in openV3, lead to the prize pane
        // JiangjinV3Fragment, which is awaited next.
        TouzhuV3Activity.createIntent(lobby, "CQSSC", false, "1")
        val page = Robolectric.buildActivity(TouzhuV3Activity::class.java, shadowOf(lobby).nextStartedActivity).setup().get()
        // Waits until the pane's list has an adapter with at least one row.
        val pane = waitFor {
            page.supportFragmentManager.fragments.filterIsInstance<JiangjinV3Fragment>().firstOrNull()?.view
                ?.takeIf { (it.findViewById<ListView>(R.id.xlistview).adapter?.count ?: 0) > 0 }
        }
        pane.findViewById<EditText>(R.id.beishu_input).setText("2")
        // clear_jixuan makes a random pick at the multiple of 2 typed just before.
        pane.findViewById<View>(R.id.clear_jixuan).performClick()
        // Pulls N out of 共选中N注; takeIf keeps waiting while it is 0. For 5 notes at 2 yuan, twice,
        // the money text starts with 共20.00元.
        val notes = waitFor { Regex("共选中(\\d+)注").find(pane.findViewById<TextView>(R.id.zhushu_txt).text)?.groupValues?.get(1)?.toInt()?.takeIf { it > 0 } }
        // 2 a note, twice
        assertTrue(pane.findViewById<TextView>(R.id.money_txt).text.startsWith(String.format("共%.2f元", 4.0 * notes)))
    }

    /** Taps [item] in the page's "更多" menu. */
    private fun TouzhuV3Activity.more(item: String) {
        // textAction1 in the top title opens the 更多 menu as a SimpleSelectDialog.
        binding.simpleTopTitle.textAction1.performClick()
        val menu = waitFor { (ShadowDialog.getLatestDialog() as? SimpleSelectDialog)?.takeIf { it.isShowing } }
        val list = menu.findViewById<RecyclerView>(R.id.recycler_view)
        // The menu's list binds its rows only when laid out.
        layout(list)
        val view = views(list).first { it is TextView && it.text.toString() == item }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun j32_todaysWinLossFromTheV3MoreMenuShowsTheDaysBets() {
        val page = openV3()
        // Added after the page is open, so the figure shown must come from a fetch made when the
        // menu item is tapped.
        store.lottery.addOrder("better", "CQSSC", "lm|大", BigDecimal("12.5"))
        page.more("今日盈亏")
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? V7CustomConfirmDialog)?.takeIf { it.isShowing } }
        assertTrue(views(dialog.window!!.decorView).any { it is TextView && it.text.contains("今日消费:12.5元") })
    }
}
