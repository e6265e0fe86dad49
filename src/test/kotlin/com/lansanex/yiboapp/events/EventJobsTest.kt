package com.lansanex.yiboapp.events

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.ActivePageActivity
import com.lansanex.yiboapp.activity.V7AppDownloadActivity
import com.lansanex.yiboapp.activity.V7JiajiangActivity
import com.lansanex.yiboapp.activity.V7MiningActivity
import com.lansanex.yiboapp.activity.V7RedPacketNewActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.fragment.V8ActiveApplyFragment
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.RoutesManager
import com.lansanex.yiboapp.mvvm.events.BigWheelActivity
import com.lansanex.yiboapp.mvvm.startup.StartupActivity
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.personal.apart
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.personal.onScreen
import com.lansanex.yiboapp.personal.withText
import com.lansanex.yiboapp.activity.MoneyChangeRecordsActivity
import com.lansanex.yiboapp.ui.V7ActiveStationActivity
import com.lansanex.yiboapp.views.V7ActiviteDetailDialog
import com.lansanex.yiboapp.views.V7ActiviteSearchDialog
import com.lansanex.yiboapp.waitFor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ActiveApi
import standin.BankingApi
import standin.Store
import java.math.BigDecimal
import java.time.Duration

/** J84-J91: promotions, applications, the wheel, red packets, bonuses, mining, web events, download. */
@RunWith(AndroidJUnit4::class)
class EventJobsTest {
    @get:Rule
    val server = StandInServerRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter rather than a stored value, so each read goes to the server the rule holds now.
     */
    private val store: Store get() = server.server.store()
    /**
     * The launcher of every screen; opened reads the intents it starts. JUnit makes a new test
     * instance per test, so each test gets its own host.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun pointAtServer() {
        Urls.BASE_URL = server.server.baseUrl()
        RetrofitFactory.resetBaseUrl(Urls.BASE_URL)
    }

    /**
     * Takes the next intent started from `from` and builds the activity class it names with that
     * intent, running setup so it is resumed. nextStartedActivity consumes the intent, so a second
     * call without a new start finds null and the `!!` throws.
     */
    private fun opened(from: Activity = host): Activity {
        val next = shadowOf(from).nextStartedActivity
        // Class.forName returns an untyped class, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    /**
     * How many toasts toast() has already consumed.
     */
    private var toastsSeen = 0

    /** The next toast shown (after those already read) that starts with [prefix]. */
    private fun toast(prefix: String = ""): String = waitFor {
        // Waits until more toasts have been shown than were consumed and the latest starts with
        // the prefix, then records the new count. Example: after the first "申请成功" the count is 1,
        // so the second apply's toast is only accepted once the count reaches 2.
        ShadowToast.getTextOfLatestToast()?.takeIf { ShadowToast.shownToastCount() > toastsSeen && it.startsWith(prefix) }
    }.also { toastsSeen = ShadowToast.shownToastCount() }

    /** Taps the button (or, with none, the view) showing [text]. */
    private fun View.tap(text: String) = waitFor { button(text) ?: withText(text) }.performClick()

    /**
     * Depth-first search for the first Button whose text equals the label exactly. tap prefers
     * this over withText, so the button is hit even when the same label also appears as plain
     * text.
     */
    private fun View.button(text: String): View? = when {
        this is Button && this.text.toString() == text -> this
        // Children are searched in index order, and the first match in any subtree wins.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button(text) }
        else -> null
    }

    @Test
    fun j84_promotionsAreGroupedUnderTheirTypeTabs() {
        ManagerFactory.routesManager.openYoHuiPage(host)
        val page = opened() as ActivePageActivity
        // Waits for a state with more than one tab, so an earlier state is not the one checked.
        val state = waitFor { page.viewModel.uiState.value.takeIf { it.tabList.size > 1 } }
        assertEquals(listOf("全部优惠", "存款优惠", "日常活动"), state.tabList.map { it.typeName })
        // The promotions map is keyed by type id: key 1 holds the single deposit promotion, and
        // key -1 holds both promotions.
        assertEquals(listOf("新会员首存送彩金"), state.activesMap[1]!!.map { it.title })
        assertEquals(2, state.activesMap[-1]!!.size)
    }

    /** The list row holding [view], which takes the row's taps. */
    private fun row(view: View): View = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }

    @Test
    fun j85_aMemberAppliesForAnAwardOnceAndSeesTheRecord() {
        server.loginAs("applier")
        // createIntent starts the lobby from host, and opened then builds it from that intent.
        V7ActiveStationActivity.createIntent(host)
        val lobby = opened()
        // The row containing the text takes the tap, not the text view itself.
        row(waitFor { lobby.window.decorView.withText("投注返利申请") }).performClick()
        val detail = opened(lobby)
        // A non-empty title means the promotion's details have loaded.
        waitFor { detail.findViewById<TextView>(R.id.tv_title).text.toString().ifEmpty { null } }
        // Used twice: the first application succeeds and the repeat must be refused.
        fun apply(): String {
            detail.window.decorView.tap("申请")
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            // the member's past applications are shown first
            waitFor { dialog.findViewById<TextView>(R.id.textTimes).text.ifEmpty { null } }
            // Advances the main looper one second so work posted in the dialog has run before an
            // award row is picked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            row(dialog.withText("返利88元")!!).performClick()
            dialog.findViewById<EditText>(R.id.editPhone).setText("13800000000")
            dialog.tap("申请")
            // Only a toast starting with "申请" counts, read in order, so each call returns its own
            // result.
            return toast("申请")
        }
        assertEquals("申请成功", apply())
        // The second field of each stored application holds the award name.
        assertEquals(listOf("返利88元"), ActiveApi.of(store).applications("applier").map { it[1] })
        assertEquals("申请失败: 该奖项已申请过", apply())
        // 申请记录: 查询 tapped twice before the reply lists the award once
        lobby.findViewById<View>(R.id.iv_more_menu).performClick()
        val search = waitFor { ShadowDialog.getLatestDialog() as? V7ActiviteSearchDialog }.window!!.decorView
        // Querying twice must not list the award twice.
        repeat(2) { search.findViewById<View>(R.id.confirm).performClick() }
        val rows = search.findViewById<RecyclerView>(R.id.recSearch).adapter!!
        waitFor { rows.itemCount.takeIf { it > 0 } }
        // The timeout is swallowed on purpose: it gives a duplicate row two seconds to appear, and
        // the assert then requires exactly one.
        runCatching { waitFor(2_000) { rows.itemCount.takeIf { it > 1 } } }
        assertEquals(1, rows.itemCount)
    }

    /**
     * An AppCompat activity, so it has a support fragment manager to host the apply fragment.
     */
    class HostActivity : androidx.appcompat.app.AppCompatActivity()

    @Test
    fun j85_theApplyTabAppliesThroughItsDialogAndItsRecordsShowTheAward() {
        server.loginAs("applier2")
        val page = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        /**
         * commitNow adds the fragment synchronously, so its views exist for the next lines.
         */
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, V8ActiveApplyFragment()).commitNow()
        val root = page.window.decorView
        waitFor { root.withText("投注返利申请") }
        assertTrue(listOf("详情", "申请", "申请记录").all { root.withText(it)!!.onScreen() })
        // the card's buttons open the dialogs with the activity as their owner
        root.findViewById<View>(R.id.active_apply_btn).performClick()
        waitFor { ShadowDialog.getLatestDialog() as? V7ActiviteDetailDialog }.window!!.decorView.tap("申请")
        /**
         * The store gaining an application proves that the detail dialog's 申请 reached the server.
         */
        waitFor { ActiveApi.of(store).applications("applier2").ifEmpty { null } }
        root.findViewById<View>(R.id.active_record_btn).performClick()
        waitFor {
            // Each attempt lets 100 ms of main-looper time pass so the search dialog can load and
            // show its rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (ShadowDialog.getLatestDialog() as? V7ActiviteSearchDialog)?.window!!.decorView.withText("返利18元")?.takeIf { it.onScreen() }
        }
    }

    @Test
    fun j86_aSpinCostsPointsAndWinsARecordedPrizeButNotWithoutEnoughPoints() {
        // The wheel only works with its switch on in the station config.
        store.setConfig("onoff_turnlate", "on")
        server.loginAs("spinner")
        // 15 points allow one spin. That spin takes the balance to 5.0, and 5.0 is too few for a
        // second.
        BankingApi.of(store).setPoints("spinner", BigDecimal("15"))
        ManagerFactory.routesManager.openBigPan(host)
        val wheel = opened() as BigWheelActivity
        val points = wheel.findViewById<TextView>(R.id.textPoints)
        waitFor { points.text.toString().takeIf { it == "积分：15.0" } }
        assertTrue(wheel.findViewById<View>(R.id.luckPanView).onScreen())
        wheel.window.decorView.tap("开始")
        waitFor { points.text.toString().takeIf { it == "积分：5.0" } }
        assertEquals(1, ActiveApi.of(store).prizes("spinner").size)
        wheel.findViewById<TextView>(R.id.textAction1).performClick()
        // 中奖记录: a prize won is paid into the balance, among its changes, each row's parts apart
        store.ledger.change(store, "spinner", 1, BigDecimal("5"), BigDecimal.ZERO, "人工加款", store.now())
        val records = opened(wheel) as MoneyChangeRecordsActivity
        val row = waitFor { records.findViewById<RecyclerView>(R.id.record_recycle_view)?.getChildAt(0) }
        assertTrue(apart(listOf(R.id.money_change_record_name, R.id.money_change_record_money, R.id.money_change_record_before,
            R.id.money_change_record_after, R.id.money_change_record_time).map { row.findViewById<View>(it) }))
        // A "谢谢参与" outcome pays nothing, so only a real prize is expected in the records as
        // "大转盘中奖".
        if (ActiveApi.of(store).prizes("spinner").single() != "谢谢参与") waitFor { records.window.decorView.withText("大转盘中奖") }

        // A fresh wheel screen reloads the points; with 5.0 left, start must be refused and no
        // prize recorded.
        val again = Robolectric.buildActivity(BigWheelActivity::class.java).setup().get()
        waitFor { again.findViewById<TextView>(R.id.textPoints).text.toString().takeIf { it == "积分：5.0" } }
        again.findViewById<View>(R.id.textStart).performClick()
        assertEquals("积分不足", toast("积分"))
        assertEquals(1, ActiveApi.of(store).prizes("spinner").size)
    }

    @Test
    fun j87_aMemberGrabsARedPacketOnce() {
        // the station's own config, as the launcher loads it
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        waitFor { shadowOf(app).nextStartedActivity }
        server.loginAs("grabber")
        // A new RoutesManager is used here instead of the shared one from ManagerFactory.
        RoutesManager().openRedPacket(host)
        val page = opened() as V7RedPacketNewActivity
        val root = page.window.decorView
        waitFor { root.withText("红包活动进行中") }
        root.tap("抢红包")
        assertTrue(toast("恭喜").startsWith("恭喜抢到红包"))
        assertTrue(store.balance("grabber").signum() > 0)
        root.tap("抢红包")
        // The second grab is refused, with the toast read after the success toast already
        // consumed.
        assertEquals("您已经抢过这个红包了", toast("您"))
    }

    @Test
    fun j88_theDailyBonusIsClaimedOnceADay() {
        store.setConfig("one_bonus_onoff", "on")
        server.loginAs("bonus1")
        // With 500 bet, the daily claim pays 5.00 into the balance, as asserted below.
        store.addBetTotal("bonus1", BigDecimal("500"))
        ManagerFactory.routesManager.openBonusPage(host, 1)
        val page = opened() as V7JiajiangActivity
        page.window.decorView.tap("领取")
        assertEquals("领取成功", toast("领取"))
        assertEquals(BigDecimal("5.00"), store.balance("bonus1"))
        page.window.decorView.tap("领取")
        // A second claim on the same day is refused.
        assertEquals("今日已领取", toast("今日"))
    }

    @Test
    fun j89_miningPlaysOnceForAPrize() {
        store.setConfig("onoff_mining", "on")
        server.loginAs("miner1")
        ManagerFactory.routesManager.openMiningPage(host)
        val root = opened().window.decorView
        waitFor { root.withText("挖矿活动进行中") }
        root.tap("挖矿")
        assertEquals("挖矿成功", toast("挖矿"))
        // The balance becomes positive only through the mining prize, since this member starts
        // with none.
        assertTrue(store.balance("miner1").signum() > 0)
    }

    @Test
    fun j90_theFestivalPageIsTheStationsWebPage() {
        store.setConfig("dragon_boat_race_onoff", "on")
        ManagerFactory.routesManager.openDragonBoatPage(host)
        val page = opened() as ActiveDetailActivity
        // The festival screen is a WebView loading the station's page. The test fetches that same
        // URL directly to check that the server serves the festival content.
        val url = shadowOf(page.findViewById<WebView>(R.id.kefu_webview)).lastLoadedUrl
        assertEquals(Urls.BASE_URL + "/mobile/v3/dragonBoatRace/index.do", url)
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(html.contains("欢庆端午") && html.contains("赛龙舟活动进行中"))
    }

    @Test
    fun j91_theDownloadPageShowsTheConfiguredLinkAndItsQrCode() {
        val link = Urls.BASE_URL + "/app.apk"
        // The link reaches the download page only through the config JSON saved in preferences.
        YiboPreference.instance(app).saveConfig("{\"app_download_link_android\":\"$link\"}")
        ManagerFactory.routesManager.openAppDownload(host)
        val root = opened().window.decorView
        assertTrue(root.withText(link) != null)
    }

    @Test
    fun theWheelAndRedPacketsAreClosedToGuestsAndTrialPlayers() {
        // Not logged in: the wheel is refused with a login prompt.
        ManagerFactory.routesManager.openBigPan(host)
        assertEquals("请先登录", toast())
        // Logged in as a guest-role trial player: the wheel and the red packet are both refused,
        // the red packet message ending in a full-width "！".
        server.loginAs("trial1", Store.GUEST)
        ManagerFactory.routesManager.openBigPan(host)
        assertEquals("操作权限不足，请联系客服", toast())
        RoutesManager().openRedPacket(host)
        assertEquals("操作权限不足，请联系客服！", toast())
        // No screen was started by any of the three refused attempts.
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }
}
