/*
 * Robolectric tests that drive the banking screens against the rule's server and then check both
 * the screen and what the server's store recorded: balance, ledger rows, coupons, points and
 * wallets. Every test starts from member(), which creates the account with a balance of 1000 and
 * withdrawal password 888888. It also points Urls and Retrofit at that server and saves a session
 * token, so the screens act as logged in. Screens are reached through open, which calls the app's
 * own start method on a bare host activity and builds whatever that started. frames and waitFor
 * then advance the main looper until a probe returns a value.
 */
package com.lansanex.yiboapp.banking

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.BalanceBaoRecordsActivity
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.banking.charge.ConfirmPayActivity
import com.lansanex.yiboapp.mvvm.banking.withdraw.V7WithdrawFeeActivity
import com.lansanex.yiboapp.mvvm.function.directcharge.DirectChargeActivity
import com.lansanex.yiboapp.mvvm.function.donate.DonateActivity
import com.lansanex.yiboapp.mvvm.function.exchangescore.ExchangeScoreActivity
import com.lansanex.yiboapp.mvvm.password.SetPhoneNumberActivity
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.views.ChargeEntryView
import com.lansanex.yiboapp.waitFor
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.BankingApi
import standin.Ledger
import standin.Store

/** J48-J58: deposit, withdrawal, accounts, wallet transfer, vouchers and points, with their rules. */
@RunWith(AndroidJUnit4::class)
class BankingJobsTest {
    /**
     * The server holds the store that every test reads and writes; it is reached through
     * server.server.
     */
    @get:Rule
    val server = StandInServerRule()

    /**
     * The login name used both for the member and for every store lookup below.
     */
    private val account = "bank01"
    private lateinit var store: Store
    private lateinit var bank: BankingApi

    /** A logged-in member with 1000 and the withdrawal password 888888, as the login leaves it. */
    @Before
    fun member() {
        store = server.server.store()
        bank = BankingApi.of(store)
        val user = store.addUser(account, "abc123", Store.MEMBER)
        store.setBalance(account, BigDecimal("1000"))
        store.setWithdrawPassword(account, "888888")
        val app = ApplicationProvider.getApplicationContext<YiboApplication>()
        // Urls.BASE_URL is set before resetBaseUrl, so Retrofit calls made by the screens go to
        // this server.
        Urls.BASE_URL = server.server.baseUrl()
        RetrofitFactory.resetBaseUrl(Urls.BASE_URL)
        YiboPreference.instance(app).apply {
            // The token is one the store opened for this user, so requests from the screens carry
            // a session the store knows.
            token = store.openSession(user)
            saveUsername(account)
            accountMode = Store.MEMBER
        }
        // Marks the user manager as logged in, to match the preferences saved above.
        ManagerFactory.getUserManager().setLoginState(true)
    }

    /** Starts a screen the way the app does from a page, and builds what it started. */
    private fun open(start: (Activity) -> Unit): Activity {
        // The bare activity only serves as the context that the manager or route call starts from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // nextStartedActivity is the intent the start call recorded. Its component class is loaded
        // by name and built with that same intent, so extras reach the new screen. A start
        // function that launches nothing leaves next null and fails here.
        val next = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Lets a frame pass (lists lay out their rows) while waiting for [probe]. */
    private fun <T> frames(probe: () -> T?): T = try {
        // Each round idles the main looper by 20 ms, so posted work and layout can run, and then
        // asks the probe again. waitFor keeps retrying until the probe gives a non-null value.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); probe() }
    } catch (e: AssertionError) {
        // On timeout the error is replaced by one that names the latest toast, which often tells
        // why a screen stopped.
        throw AssertionError("timed out; last toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    /** Row i of a list once its data is there, laid out on a phone-sized screen. */
    private fun RecyclerView.row(i: Int): View? {
        // Returns null until the adapter holds more than i items, so frames keeps waiting; for
        // example, i = 0 with an empty adapter gives null.
        if ((adapter?.itemCount ?: 0) <= i) return null
        // The list has no size of its own here, so it is measured and laid out at 1080 by 1920 to
        // create its rows. getChildAt then indexes the laid-out children, not adapter positions.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return getChildAt(i)
    }

    /** The first view of a type on the screen that passes [test] (screens built in code have no ids). */
    private inline fun <reified V : View> Activity.find(crossinline test: (V) -> Boolean): V =
        views(window.decorView).first { it is V && test(it) } as V

    /**
     * Flattens the tree depth first, with each view before its children, so find returns the first
     * match in that order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects the text of every TextView under a view, including buttons and edit fields, since
     * they extend TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the most recently created dialog is checked. It counts when it is showing and any of
     * its texts contains text.
     */
    private fun dialogShowing(text: String): Dialog? = ShadowDialog.getLatestDialog()
        ?.takeIf { d -> d.isShowing && texts(d.window!!.decorView).any { it.contains(text) } }

    /**
     * Waits until the latest toast contains text; an older toast with other text keeps it waiting.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains(text) } }

    /** Drawn within the screen, with some of its area showing. */
    private fun View.seen() = isShown && getGlobalVisibleRect(Rect())

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    /**
     * The member's balance as the store's plain string, which is what the amount assertions
     * compare.
     */
    private fun balance() = store.balance(account).toPlainString()

    private fun withdrawPage(): Activity {
        // A withdrawal needs a bound card, so one is added first. The page counts as loaded once
        // textAccount shows the card number.
        bank.addCard(account, BankingApi.BANK_CARD, "6222333344445555", "工商银行", "张三")
        val page = open { BankingManager.openWithdrawPage(it) }
        waitFor { page.text(R.id.textAccount).takeIf { it.contains("6222333344445555") } }
        return page
    }

    // ---- J49 withdraw and its rules ----

    @Test
    fun withdrawTakesTheAmountAndTheFixedFeeFromTheBalance() {
        // With this strategy the fee shown for 300 is 5.0, and the balance drops by both: 1000 -
        // 300 - 5 = 695.00.
        bank.setStrategy(BankingApi.BANK_CARD, 0, 1, 5.0, 0.0, 0.0)
        val page = withdrawPage()
        // Both title bar texts must be drawn on screen, not just present in the tree.
        assertTrue(page.findViewById<View>(R.id.middle_title).seen() && page.findViewById<View>(R.id.right_text).seen())
        assertEquals("100.00 - 无限制", page.text(R.id.textMoneyRange))
        page.type(R.id.editMoney, "300")
        assertEquals("5.0", page.text(R.id.textFee))
        page.type(R.id.editPassword, "888888")
        page.findViewById<View>(R.id.buttonConfirm).performClick()
        waitFor { dialogShowing("提交成功") }
        assertEquals("695.00", balance())
    }

    @Test
    fun wrongWithdrawPasswordIsRefused() {
        val page = withdrawPage()
        page.type(R.id.editMoney, "300")
        page.type(R.id.editPassword, "111111")
        page.findViewById<View>(R.id.buttonConfirm).performClick()
        waitFor { dialogShowing("提款密码错误") }
        assertEquals("1000.00", balance())
    }

    @Test
    fun amountAboveTheBalanceIsFlaggedByTheCheck() {
        val page = withdrawPage()
        page.type(R.id.editMoney, "5000")
        // The warning comes from a check that runs after typing, so more than a second of looper
        // time is let pass first. 5000 is above the 1000 balance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        waitFor { page.text(R.id.textMoneyWarning).takeIf { it == "余额不足" } }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.textMoneyWarning).visibility)
    }

    @Test
    fun percentFeeIsHeldBetweenTheStrategyLimits() {
        // The expected fees trace as follows. 100 gives 2.0, because 1.5 percent (1.5) is under
        // the lower limit 2.0. 500 gives 7.5 at 1.5 percent. 1000 gives 10.0, because 15 is held
        // at the upper limit.
        bank.setStrategy(BankingApi.BANK_CARD, 0, 2, 1.5, 2.0, 10.0)
        val page = withdrawPage()
        page.type(R.id.editMoney, "100")
        assertEquals("2.0", page.text(R.id.textFee))
        page.type(R.id.editMoney, "500")
        assertEquals("7.5", page.text(R.id.textFee))
        page.type(R.id.editMoney, "1000")
        assertEquals("10.0", page.text(R.id.textFee))
    }

    @Test
    fun aPercentFeeThatNoDoubleHoldsExactlyLosesNoCent() {
        // 0.3 has no exact double, yet 0.3 percent of 1000 must still show as 3.0, with no cent
        // lost to rounding.
        bank.setStrategy(BankingApi.BANK_CARD, 0, 2, 0.3, 0.0, 0.0)
        val page = withdrawPage()
        page.type(R.id.editMoney, "1000")
        assertEquals("3.0", page.text(R.id.textFee))
    }

    @Test
    fun emptyWithdrawAmountIsRejected() {
        // No amount is typed, so the toast must appear and the balance stay at 1000.00.
        val page = withdrawPage()
        page.type(R.id.editPassword, "888888")
        page.findViewById<View>(R.id.buttonConfirm).performClick()
        toast("提款金额不可以为空")
        assertEquals("1000.00", balance())
    }

    // ---- J50 bind a phone before withdrawing (the page for stations that want it) ----

    @Test
    fun feePageAsksForAPhoneWhichIsBoundWithTheWithdrawPassword() {
        val app = ApplicationProvider.getApplicationContext<YiboApplication>()
        // With withdrawal_perfect_contact on in the saved config, openWithdrawPage starts
        // V7WithdrawFeeActivity, which asks for a phone number before confirming.
        YiboPreference.instance(app).saveConfig("{\"withdrawal_perfect_contact\":\"on\"}")
        bank.addCard(account, BankingApi.BANK_CARD, "6222333344445555", "工商银行", "张三")
        val page = open { BankingManager.openWithdrawPage(it) }
        assertTrue(page is V7WithdrawFeeActivity)
        waitFor { page.text(R.id.textAccount).takeIf { it.contains("6222333344445555") } }
        page.findViewById<View>(R.id.buttonConfirm).performClick()
        waitFor { dialogShowing("前往配置手机号码") }.findViewById<View>(R.id.v7_right_button).performClick()
        // The dialog's right button starts SetPhoneNumberActivity, which is then built from that
        // recorded intent.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(SetPhoneNumberActivity::class.java.name, next.component?.className)

        val phone = Robolectric.buildActivity(SetPhoneNumberActivity::class.java, next).setup().get()
        phone.type(R.id.edit_phone_number, "13800138000")
        phone.type(R.id.edit_confirm_password, "888888")
        phone.findViewById<View>(R.id.button_confirm).performClick()
        toast("设置手机号码成功")
        // The phone page finishes with RESULT_OK, and the store then holds the number under the
        // profile key phone.
        assertEquals(Activity.RESULT_OK, shadowOf(phone).resultCode)
        assertEquals("13800138000", store.profile(account, "phone"))
    }

    // ---- J48 deposit ----

    private fun chargeEntry(page: Activity, tag: String) =
        page.findViewById<ViewGroup>(R.id.linearEntries).let { entries ->
            (0 until entries.childCount).map { entries.getChildAt(it) as ChargeEntryView }.first { it.getEntryTag() == tag }
        }

    /**
     * The charge page is ready once linearEntries holds two entry views; chargeEntry picks them
     * out by their tag, money or remark.
     */
    private fun chargePage(): Activity {
        val page = open { BankingManager.openChargePage(it) }
        waitFor { page.findViewById<ViewGroup>(R.id.linearEntries).takeIf { it.childCount == 2 } }
        return page
    }

    @Test
    fun bankTransferDepositRecordsTheOrderAndShowsTheConfirmation() {
        val page = chargePage()
        chargeEntry(page, "money").setEntryInput("500")
        chargeEntry(page, "remark").setEntryInput("张三")
        page.findViewById<View>(R.id.confirm).performClick()
        toast("订单提交成功")
        assertEquals(ConfirmPayActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        // An open time range and an always-true filter return every recharge row of the account.
        // single fails if there is none or more than one.
        val order = store.ledger.find(account, Ledger.RECHARGE, 0, Long.MAX_VALUE) { true }.single()
        assertEquals(500.0, order["money"])
        assertEquals("张三", order["remark"])
        // listed under its way in the deposit records, not under another
        val today = java.util.Calendar.getInstance()
        // Records are fetched for today, page 1, filtered by pay way; the order must appear under
        // one way and not under the other.
        fun listed(way: String) = runBlocking { ManagerFactory.recordManager.fetchRechargeWithdrawalRecord(today, today, 1, "recharge", way) }.body()!!.content.size
        assertEquals(1, listed("银行转账"))
        assertEquals(0, listed("快速入款"))
    }

    @Test
    fun depositOutsideThePayMethodLimitsIsRefused() {
        val page = chargePage()
        // 50 is under the limit named in the first toast and 60000 over the one in the second;
        // neither may reach the ledger.
        chargeEntry(page, "money").setEntryInput("50")
        page.findViewById<View>(R.id.confirm).performClick()
        toast("最低充值金额100.0元")
        chargeEntry(page, "money").setEntryInput("60000")
        page.findViewById<View>(R.id.confirm).performClick()
        toast("最高充值金额50000元")
        assertTrue(store.ledger.find(account, Ledger.RECHARGE, 0, Long.MAX_VALUE) { true }.isEmpty())
    }

    // ---- J51 withdrawal accounts ----

    @Test
    fun accountPagePicksABoundCardForTheWithdrawal() {
        bank.addCard(account, BankingApi.USDT, "TXy1234567890", "", "")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // openAccountManagerPage returns the intent instead of starting it, so the activity is
        // built straight from that intent.
        val intent = BankingManager.openAccountManagerPage(host, true)
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerAccounts)
        // The first row is clicked only once it is laid out and visible. The page then finishes
        // with RESULT_OK, with extras card and cardInfo describing the chosen USDT account.
        frames { list.getChildAt(0)?.takeIf { it.seen() } }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(shadowOf(page).resultIntent.getStringExtra("card")!!.contains("TXy1234567890"))
        assertTrue(shadowOf(page).resultIntent.getStringExtra("cardInfo")!!.contains("USDT"))
    }

    // ---- J55 vouchers and the tab filter ----

    private fun couponPage(): Activity {
        // The voucher page is ready once row 0 has its use button.
        val page = open { ManagerFactory.getRoutesManager().openCouponMoneyPage(it) }
        frames { page.findViewById<RecyclerView>(R.id.rcv).row(0)?.findViewById<View>(R.id.btn_use) }
        return page
    }

    /**
     * row(0) is called for its measure and layout, so the rows exist before their names are read;
     * rows without tv_name are dropped.
     */
    private fun Activity.couponRows() = findViewById<RecyclerView>(R.id.rcv).let { rcv ->
        rcv.row(0)
        (0 until rcv.childCount).mapNotNull { rcv.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
    }

    @Test
    fun usingAVoucherAddsItsValueAndMovesItToUsed() {
        // After use, the coupon with this id must have status 2 in the store and the balance must
        // be 1000 + 20 = 1020.00.
        val id = bank.addCoupon(account, 7, BigDecimal("20"), 1)
        val page = couponPage()
        val row = page.findViewById<RecyclerView>(R.id.rcv).getChildAt(0)
        assertTrue(row.seen())
        assertEquals("面额：20元", row.findViewById<TextView>(R.id.tv_money).text.toString())
        row.findViewById<View>(R.id.btn_use).performClick()
        waitFor { dialogShowing("确定要使用吗") }.findViewById<View>(R.id.v7_right_button).performClick()
        toast("使用成功")
        assertEquals(2, bank.coupons(account).single { it["id"] == id }["status"])
        assertEquals("1020.00", balance())
    }

    @Test
    fun couponTabsShowUnusedUsedAndExpiredApart() {
        // There is one coupon per tab, and each tab click must leave only its own coupon in the
        // list.
        bank.addCoupon(account, 1, BigDecimal("5"), 1)
        bank.addCoupon(account, 2, BigDecimal("5"), 2)
        bank.addCoupon(account, 3, BigDecimal("5"), 3)
        val page = couponPage()
        assertEquals(listOf("代金券 1"), page.couponRows())
        page.findViewById<View>(R.id.rl_already_use).performClick()
        frames { page.couponRows().takeIf { it == listOf("代金券 2") } }
        page.findViewById<View>(R.id.rl_out_of_date).performClick()
        frames { page.couponRows().takeIf { it == listOf("代金券 3") } }
        // the chosen tab is tinted apart from the others
        fun tint(id: Int) = page.findViewById<View>(id).backgroundTintList!!.defaultColor
        // With the out-of-date tab chosen, its tint must differ from that of the unused tab.
        assertNotEquals(tint(R.id.rl_no_use), tint(R.id.rl_out_of_date))
    }

    // ---- J57 points exchange and its rate ----

    private fun exchangePage(): Activity {
        // open reads the next started intent, so this call must actually start the activity. The
        // page is ready once the summary text is filled in.
        val page = open { ExchangeScoreActivity.createIntent(it, "", "") }
        frames { page.text(R.id.exchange_summary).takeIf { it.isNotEmpty() } }
        return page
    }

    @Test
    fun cashIsExchangedForPoints() {
        val page = exchangePage()
        // At the default rate of 1 cash for 10 points, 10 cash gives 100 points and the balance
        // drops to 990.00.
        assertEquals("(1.0现金可兑换10.0积分)", page.text(R.id.exchange_summary))
        page.type(R.id.input_money, "10")
        page.findViewById<View>(R.id.confirm).performClick()
        toast("兑换成功")
        waitFor { page.text(R.id.scores).takeIf { it == "积分：100.0" } }
        assertEquals("990.00", balance())
    }

    @Test
    fun pointsBecomeCashAtTheConfiguredRate() {
        // The exchange configs are replaced with a single one, after which the summary reads 100
        // points for 1 cash. 250 points give 2.50, so the balance becomes 1002.50 and the points
        // 1000 - 250 = 750.
        bank.clearExchangeConfigs()
        bank.addExchangeConfig(2, 100.0, 1.0)
        bank.setPoints(account, BigDecimal("1000"))
        val page = exchangePage()
        assertTrue(page.findViewById<View>(R.id.change_method).seen())
        assertEquals("(100.0积分可兑换1.0现金)", page.text(R.id.exchange_summary))
        page.type(R.id.input_money, "250")
        page.findViewById<View>(R.id.confirm).performClick()
        toast("兑换成功")
        assertEquals("1002.50", balance())
        // compareTo ignores scale, so 750 and 750.00 both pass where equals would fail.
        assertEquals(0, BigDecimal("750").compareTo(bank.points(account)))
    }

    @Test
    fun emptyExchangeAmountIsMarkedOnTheField() {
        val page = exchangePage()
        page.findViewById<View>(R.id.confirm).performClick()
        // An empty amount is marked as an error on the field itself, not shown as a toast.
        waitFor { page.findViewById<EditText>(R.id.input_money).error?.toString()?.takeIf { it == "请输入金额或积分" } }
    }

    // ---- J53 direct charge, J54 donation, J56 recharge card, J58 balance-bao ----

    @Test
    fun directChargeGivesThePercentOfTheBalanceOncePerDay() {
        val app = ApplicationProvider.getApplicationContext<YiboApplication>()
        // The percent is set both in the app's saved config and in the store's config, so the
        // screen and the server agree. 1.5 percent of 1000 is 15, hence 1015.00.
        YiboPreference.instance(app).saveConfig("{\"direct_charge_gift_money_percent\":\"1.5\"}")
        store.setConfig("direct_charge_gift_money_percent", "1.5")
        val page = Robolectric.buildActivity(DirectChargeActivity::class.java).setup().get()
        // The screen is built in code, so the apply button is found by its label; it must be
        // enabled before the click.
        val apply = frames { page.find<Button> { it.text == "可申请" }.takeIf { it.isEnabled } }
        apply.performClick()
        toast("提交申请完成")
        assertEquals("1015.00", balance())
        // After one application the same button shows the other label and is disabled.
        frames { apply.takeIf { it.text == "不可申请" && !it.isEnabled } }
        // the records of the dates asked: this week's holds the application, January 2000 none
        val query = page.find<Button> { it.text == "查询" }
        query.performClick()
        // A query over the default dates finds the one record, and the January 2000 range then
        // finds none.
        frames { "共1条申请记录".takeIf { it in texts(page.window.decorView) } }
        page.find<EditText> { it.hint == "开始日期" }.setText("2000-01-01")
        page.find<EditText> { it.hint == "结束日期" }.setText("2000-01-31")
        query.performClick()
        frames { "暂无记录".takeIf { it in texts(page.window.decorView) } }
    }

    @Test
    fun donationTakesTheAmountFromTheBalance() {
        val page = Robolectric.buildActivity(DonateActivity::class.java).setup().get()
        // Waits until the balance shown equals 1000 by value, whatever its scale.
        frames { page.text(R.id.textBalance).toBigDecimalOrNull()?.takeIf { it.compareTo(BigDecimal("1000")) == 0 } }
        page.findViewById<EditText>(R.id.editMoney).apply { requestFocus(); setText("100") }
        page.findViewById<View>(R.id.buttonApply).performClick()
        toast("申请成功")
        assertEquals("900.00", balance())
    }

    @Test
    fun rechargeCardAddsItsValueOnce() {
        // The card adds 100 once. A second submit of the same card is refused and the balance
        // stays at 1100.00.
        bank.addRechargeCard("CARD001", "pw123", BigDecimal("100"))
        val page = open { ManagerFactory.getRoutesManager().openCouponCardPage(it) }
        page.find<EditText> { it.hint == "请输入卡号" }.setText("CARD001")
        page.find<EditText> { it.hint == "请输入密码" }.setText("pw123")
        page.find<Button> { it.text == "提交" }.performClick()
        toast("提交成功")
        assertEquals("1100.00", balance())
        page.find<Button> { it.text == "提交" }.performClick()
        toast("提交失败:卡号或密码错误")
        assertEquals("1100.00", balance())
    }

    @Test
    fun balanceBaoShowsTheIncomeOfTheBalance() {
        bank.setIncome(account, BigDecimal("1.2"), BigDecimal("30"))
        val page = open { ManagerFactory.getRoutesManager().openYESJPage(it) }
        // The figures come from the income set above; the screen is ready once the yearly figure
        // shows 36.5.
        frames { page.text(R.id.expect_year_profit_text).takeIf { it == "36.5" } }
        assertEquals("1000", page.text(R.id.money_text))
        assertEquals("昨日收益：1.2 元", page.text(R.id.yesterday_profit_text))
        assertEquals("3.04", page.text(R.id.expect_month_profit_text))
        // the figures apart, and the bill a tap away
        val figures = listOf(R.id.money_text, R.id.yesterday_profit_text, R.id.cumulative_income_text, R.id.expect_year_profit_text)
            .map { Rect().apply { page.findViewById<View>(it).getGlobalVisibleRect(this) } }
        // Every pair of the four figures' on-screen rectangles must be disjoint, so no figure
        // overlaps another.
        assertTrue(figures.indices.all { i -> figures.indices.all { j -> i == j || !Rect.intersects(figures[i], figures[j]) } })
        val bill = page.findViewById<View>(R.id.menu_bill)
        assertTrue(bill.seen())
        bill.performClick()
        assertEquals(BalanceBaoRecordsActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }

    // ---- J52 wallet transfer ----

    @Test
    fun transferMovesMoneyIntoTheGameWallet() {
        val page = open { ManagerFactory.getRoutesManager().openQuotaConvert(it) }
        val list = page.findViewById<ListView>(R.id.listView)
        // the games' rows, besides the list's own header and footer
        frames { list.adapter?.takeIf { it.count - list.headerViewsCount - list.footerViewsCount >= 2 } }
        // Position headerViewsCount is the first game row; clicking it opens the dialog that takes
        // the amount.
        list.performItemClick(list, list.headerViewsCount, 0)
        val dialog = waitFor { dialogShowing("转入") }
        dialog.findViewById<EditText>(R.id.input_money).setText("200")
        dialog.findViewById<View>(R.id.ok).performClick()
        toast("额度转换成功")
        assertEquals("800.00", balance())
        // The 200 leaves the balance (1000 - 200 = 800.00) and lands in the ag wallet; equals here
        // also needs the same scale.
        assertEquals(BigDecimal("200"), bank.walletBalance(account, "ag"))
    }
}
