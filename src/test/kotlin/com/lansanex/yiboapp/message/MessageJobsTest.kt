/*
 * Opens the message, notice, help, customer-service, chat and feedback screens with Robolectric
 * and checks them against a server Store the tests seed. loginAs sets up a member session where a
 * screen needs one. Screens are built either from their default intent or from the intent a route
 * started, taken from the starting activity's shadow. Views are found by walking the decor view
 * for a text, a list or a WebView. waitFor polls until the network result reaches the views or the
 * Store.
 */
package com.lansanex.yiboapp.message

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.anuo.immodule.activity.ChatMainActivity
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.HelpCenterActivity
import com.lansanex.yiboapp.activity.V7KefuActivity
import com.lansanex.yiboapp.activity.V7SuggestionFeedbackActivity
import com.lansanex.yiboapp.activity.V7SuggestionRecordActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.RoutesManager
import com.lansanex.yiboapp.mvvm.function.messagecenter.MessageCenterActivity
import com.lansanex.yiboapp.mvvm.function.noticespage.NoticesPageActivity
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.personal.withText
import com.lansanex.yiboapp.waitFor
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
import org.robolectric.shadows.ShadowToast

/** Issue 17, J67-J73: messages, announcements, help, customer service, chat room, feedback. */
@RunWith(AndroidJUnit4::class)
class MessageJobsTest {
    @get:Rule
    val server = StandInServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The default intent targets the screen itself. A captured intent can be passed instead so its
     * extras reach the screen.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Text of the latest makeText toast, or null when none has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun readingAMessageMarksItReadAndLowersTheUnreadCount() {
        server.loginAs("reader01")
        val store = server.server.store()
        store.addMessage("reader01", "维护通知", "今晚维护")
        store.addMessage("reader01", "活动通知", "新活动上线")
        val page = open(MessageCenterActivity::class.java)
        // The tap goes to the nearest ancestor of the title's parent that has a click listener,
        // which is the row.
        val row = waitFor { page.window.decorView.withText("活动通知") }
        (row.parent as android.view.View).let { generateSequence(it) { v -> v.parent as? android.view.View } }
            .first { it.hasOnClickListeners() }.performClick()
        // The row opens a dialog, and its "查看" button reads the message.
        waitFor { ShadowDialog.getLatestDialog().window!!.decorView.withText("查看") }.performClick()
        // Of the two seeded messages, one stays unread.
        waitFor { store.unreadMessages("reader01").takeIf { it == 1 } }
        // The count endpoint reports the same single unread message.
        assertEquals(1, runBlocking { RetrofitFactory.api().fetchMessageCount() }.body()!!.content)
        waitFor { page.window.decorView.withText("已读") }
        // second_right_text deletes every message on the server.
        page.findViewById<android.view.View>(R.id.second_right_text).performClick()
        waitFor { store.messages("reader01").isEmpty().takeIf { it } }
    }

    @Test
    fun olderMessageScreenReadsAllThenDeletesAll() {
        server.loginAs("reader02")
        val store = server.server.store()
        store.addMessage("reader02", "维护通知", "今晚维护")
        store.addMessage("reader02", "活动通知", "新活动上线")
        val page = open(com.lansanex.yiboapp.activity.V7MessageCenterActivity::class.java)
        waitFor { page.adapter.itemCount.takeIf { it == 2 } }
        // The page's own adapter is the one its RecyclerView shows, so the itemCount wait above
        // really watched the list.
        assertTrue(page.findViewById<RecyclerView>(R.id.recycler_view).adapter === page.adapter)
        // read marks all messages read and delete removes them, each checked in the Store.
        page.findViewById<android.view.View>(R.id.read).performClick()
        waitFor { store.unreadMessages("reader02").takeIf { it == 0 } }
        page.findViewById<android.view.View>(R.id.delete).performClick()
        waitFor { store.messages("reader02").isEmpty().takeIf { it } }
    }

    @Test
    fun announcementsListTheStationNotices() {
        server.server.store().addNotice(2, "春节活动", "<p>充值有礼</p>")
        // The notices extra is an empty JSON array, so any notice shown came from the server.
        val page = open(NoticesPageActivity::class.java,
            Intent(app, NoticesPageActivity::class.java).putExtra("notices", "[]"))
        val list = page.window.decorView.findList()!!
        // Waits for at least four items, not an exact count.
        waitFor { list.adapter.takeIf { it.count >= 4 } }
        // The notice title may sit in an adapter item's text or only in the drawn views, so either
        // is accepted.
        assertTrue((0 until list.adapter.count).any { list.adapter.getItem(it)?.toString()?.contains("春节活动") == true }
            || page.window.decorView.withText("春节活动") != null)
    }

    @Test
    fun helpCentreListsTheHelpEntries() {
        val page = open(HelpCenterActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // The help list must reach exactly two entries.
        waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }
    }

    @Test
    fun customerServiceOpensTheGivenPageInTheWebScreen() {
        server.loginAs("kefu01")
        val url = server.server.baseUrl() + "/kefu.html"
        val starter = open(Activity::class.java)
        // openChargeKefu starts ActiveDetailActivity for the given URL.
        ManagerFactory.routesManager.openChargeKefu(starter, url)
        val next = shadowOf(starter).nextStartedActivity
        assertEquals(ActiveDetailActivity::class.java.name, next.component?.className)
        val page = open(ActiveDetailActivity::class.java, next)
        val web = page.window.decorView.let { v -> findWeb(v) }!!
        // The WebView loaded exactly the URL that was passed.
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // the station's online service link opens in the web screen with the member's session
        server.server.store().setConfig("online_service_open_switch", url)
        runBlocking { ManagerFactory.generalManager.fetchSysConfig() }
        RoutesManager().openOnlineKefu(starter)
        val kefu = open(V7KefuActivity::class.java, shadowOf(starter).nextStartedActivity)
        assertEquals(url, shadowOf(findWeb(kefu.window.decorView)!!).lastLoadedUrl)
        // The page URL gets a SESSION cookie holding the member's token, so the web page runs in
        // the member's session.
        assertEquals("SESSION=" + YiboPreference.instance(app).token, CookieManager.getInstance().getCookie(url))
    }

    /**
     * Depth-first; returns the first ListView in child order.
     */
    private fun android.view.View.findList(): ListView? = when (this) {
        is ListView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findList() }
        else -> null
    }

    /**
     * Depth-first; returns the first WebView in child order.
     */
    private fun findWeb(v: android.view.View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWeb(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun chatRoomOpensTheChatModuleWithTheRoute() {
        server.loginAs("chat01")
        // The chat switch is saved straight into the local config, with no server fetch.
        YiboPreference.instance(app).saveConfig("""{"onoff_chat":"on"}""")
        val starter = open(Activity::class.java)
        ManagerFactory.routesManager.openChatRoom(starter)
        val next = shadowOf(starter).nextStartedActivity
        assertEquals(ChatMainActivity::class.java.name, next.component?.className)
        // The chat module receives the station's base URL as an extra and shows it.
        assertEquals(Urls.BASE_URL, next.getStringExtra("baseUrl"))
        val chat = open(ChatMainActivity::class.java, next)
        // Joins every text on screen with newlines, so one contains check covers all views.
        assertTrue(chat.window.decorView.let { findText(it) }.contains("baseUrl: ${Urls.BASE_URL}"))
    }

    private fun findText(v: android.view.View): String = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).joinToString("\n") { findText(v.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun feedbackIsSentKeptAndListedInMyRecords() {
        server.loginAs("advice01")
        val page = open(V7SuggestionFeedbackActivity::class.java)
        // back from the form returns to the choice
        page.findViewById<android.view.View>(R.id.buttonComplaint).performClick()
        // Back from the complaint form shows the choice again instead of closing the screen.
        page.findViewById<android.view.View>(R.id.back_text).performClick()
        assertTrue(page.findViewById<android.view.View>(R.id.buttonSuggestion).isShown)
        assertFalse(page.isFinishing)
        page.findViewById<android.view.View>(R.id.buttonSuggestion).performClick()
        page.findViewById<android.view.View>(R.id.buttonSend).performClick()
        // Sending empty feedback is refused with the suggestion_hint toast.
        assertEquals(page.getString(R.string.suggestion_hint), toast())

        page.findViewById<EditText>(R.id.editFeedback).setText("希望增加更多彩种")
        page.findViewById<android.view.View>(R.id.buttonSend).performClick()
        // Waits for a toast that differs from the earlier hint.
        assertEquals(page.getString(R.string.feedback_uploaded), waitFor { toast()?.takeIf { it != page.getString(R.string.suggestion_hint) } })
        // The field is cleared once the feedback is uploaded.
        assertEquals("", page.findViewById<EditText>(R.id.editFeedback).text.toString())

        // 反馈记录 in the title bar, shown again once back at the choice
        page.findViewById<android.view.View>(R.id.back_text).performClick()
        // right_text now opens the feedback records screen.
        page.findViewById<android.view.View>(R.id.right_text).performClick()
        val records = open(V7SuggestionRecordActivity::class.java, shadowOf(page).nextStartedActivity)
        val list = records.window.decorView.findList()!!
        waitFor { list.adapter?.let { a -> (0 until a.count).firstOrNull { a.getItem(it)?.toString()?.contains("希望增加更多彩种") == true } } }

        // the filter (筛选): a start after the end is refused; "已回复" leaves out the unanswered one
        records.findViewById<android.view.View>(R.id.right_text).performClick()
        // Running the main looper's pending work lets the filter panel appear before its fields
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val start = records.findViewById<TextView>(R.id.tv_start_time)
        val end = records.findViewById<TextView>(R.id.tv_end_time)
        assertTrue(start.isShown)
        val shownStart = start.text
        // A start far in the future is later than the shown end, so the filter refuses it with a
        // toast.
        start.text = "2999-01-01 00:00"
        records.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        assertEquals("开始时间不能大于结束时间", toast())
        start.text = shownStart
        records.findViewById<android.view.View>(R.id.tv_state).performClick()
        // The state choices open in a popup window, and item 2 is picked from its list.
        val states = shadowOf(app).latestPopupWindow
        shadowOf(states.contentView as ListView).performItemClick(2)
        records.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        // Header and footer views are left out of the count. Zero rows remain because the only
        // feedback has no reply.
        waitFor { (list.adapter.count - list.headerViewsCount - list.footerViewsCount).takeIf { it == 0 } }
        assertTrue(end.text.isNotEmpty())

        // times picked on the wheels are sent as whole seconds and find the record again
        records.findViewById<TextView>(R.id.tv_state).text = "全部"
        // Each time field opens a picker dialog whose default is confirmed. Idling the looper
        // writes the chosen time back to the field.
        for (field in listOf(start, end)) {
            field.performClick()
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        records.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        // With whole-second times and every state, the single record is listed again.
        waitFor { (list.adapter.count - list.headerViewsCount - list.footerViewsCount).takeIf { it == 1 } }
    }
}
