/*
 * Exercises the agency screens against a StandInServer. Each test logs in its own agent or guest
 * through loginAs, which keeps members and deposits apart between tests. Screens are built
 * directly with Robolectric. Some checks read the UI, while others call the app's GeneralManager
 * requests through runBlocking or compare results with the server's Store. Before every test, two
 * switches are saved into the cached config.
 */
package com.lansanex.yiboapp.agency

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.activity.AgencyManagementActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.function.agencymanagement.MemberListActivity
import com.lansanex.yiboapp.mvvm.function.agencymanagement.MyRecommendationActivity
import com.lansanex.yiboapp.mvvm.function.agencymanagement.TeamOverViewListActivity
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.personal.onScreen
import com.lansanex.yiboapp.personal.withText
import com.lansanex.yiboapp.waitFor
import com.lansanex.yiboapp.zxing.EncodingHandler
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
import org.robolectric.shadows.ShadowToast
import standin.Store
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Issue 18, J74-J78: the agency centre, team overview, member list, recommendation link, adding a member. */
@RunWith(AndroidJUnit4::class)
class AgencyJobsTest {
    @get:Rule
    val server = StandInServerRule()
    /**
     * The same application context serves every screen and the preference store in these tests.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun agencySwitchesOn() {
        // saveConfig takes a JSON object of config keys; it runs before any screen is built in the
        // test.
        YiboPreference.instance(app).saveConfig("""{"onoff_all_level_fixed":"on","onoff_adduser_front":"on"}""")
    }

    /**
     * Builds the activity through create, start and resume with the given intent, or a plain one
     * for the type, and returns the instance.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Returns the latest toast text, or null when none has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The agent adds a member through the app's add-member request. */
    private fun addMember(name: String) = runBlocking {
        // Runs under the session that loginAs left, so the member is added under that agent;
        // body()!! fails the test on an empty reply.
        ManagerFactory.getGeneralManager().addMemberRequest(name, "", "abc12345", "abc12345").body()!!
    }

    @Test
    fun agencyCentreOpensTheMemberListButRefusesATestPlayerTheTeamOverview() {
        // A GUEST account is the test player that the team overview must refuse.
        server.loginAs("guest09", Store.GUEST)
        val page = open(AgencyManagementActivity::class.java)
        page.window.decorView.withText("团队总览")!!.performClick()
        assertEquals("操作权限不足，请联系客服！", toast())
        // The refusal shows only a toast, so no activity may have been started.
        assertNull(shadowOf(page).nextStartedActivity)
        page.window.decorView.withText("用户列表")!!.performClick()
        assertEquals(MemberListActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }

    @Test
    fun addingAMemberStoresItUnderTheAgentAndRefusesATakenName() {
        server.loginAs("agent01", Store.AGENT)
        val page = open(MyRecommendationActivity::class.java)
        // The name field may not exist right after setup, so the looper is pumped until it is
        // found.
        val name = waitFor { page.findViewById<EditText>(R.id.et_input_user_name) }
        // Switches to the add-member tab through the text of its button inside the radio group.
        page.findViewById<android.view.View>(R.id.radio_group).withText("添加会员")!!.performClick()
        // One second of looper time lets the pager's page change settle before its position and
        // the field's layout are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pager = page.findViewById<ViewPager>(R.id.view_pager)
        // Page 1 must be current and shown, and the field must be laid out with a width, so that
        // typing into it matches what a user could do.
        assertTrue(pager.currentItem == 1 && pager.onScreen() && name.width > 0)
        // Both password fields get the same value, so only the name decides the outcome of each
        // submission.
        fun submit(user: String) {
            name.setText(user)
            page.findViewById<EditText>(R.id.et_input_password).setText("abc12345")
            page.findViewById<EditText>(R.id.et_input_password_again).setText("abc12345")
            page.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        }
        submit("member01")
        // Waits for a toast from this request specifically, since an earlier toast could still be
        // the latest.
        assertEquals("会员添加成功", waitFor { toast()?.takeIf { it.startsWith("会员添加") } })
        // The member must exist on the server with the typed password, not only in the toast.
        assertTrue(server.server.store().checkPassword("member01", "abc12345"))
        // A successful add moves the page on to the member list.
        assertEquals(MemberListActivity::class.java.name, waitFor { shadowOf(page).nextStartedActivity }.component?.className)

        // A name that is already taken must be refused; here it is the agent's own name.
        submit("agent01")
        // Waits until the latest toast differs from the success text, which is still showing from
        // the first submission.
        assertEquals("会员添加失败: 该用户名已存在", waitFor { toast()?.takeIf { it != "会员添加成功" } })
    }

    @Test
    fun memberListShowsTheAgentsMembers() {
        server.loginAs("agent02", Store.AGENT)
        // isContent must be true for the member to count as added.
        assertTrue(addMember("member02").isContent)
        val page = open(MemberListActivity::class.java)
        // The member's row must be found in the tree and also be on screen.
        assertTrue(waitFor { page.window.decorView.withText("member02") }.onScreen())
    }

    @Test
    fun teamOverviewSumsTheMembersDepositsWithinTheDateRange() {
        server.loginAs("agent03", Store.AGENT)
        addMember("member03")
        server.server.store().addDeposit("member03", BigDecimal("100"))
        val page = open(TeamOverViewListActivity::class.java)
        // Waits until the team count reads exactly 1, the member just added, before reading the
        // deposit total.
        waitFor { page.findViewById<TextView>(R.id.tv_team_people_num).text.toString().takeIf { it == "1" } }
        // The 100 deposited for that member shows as the team recharge, with two decimals.
        assertEquals("100.00", page.findViewById<TextView>(R.id.tv_team_recharge).text.toString())
        assertTrue(page.window.decorView.withText("团队充值")!!.onScreen())
        // Tapping the filter brings up the date fields, and one second of looper time lets them
        // show.
        page.window.decorView.withText("筛选")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val start = page.findViewById<TextView>(R.id.tv_start_time)
        val end = page.findViewById<TextView>(R.id.tv_end_time)
        // The start date must sit to the left of the end date.
        assertTrue(start.onScreen() && end.onScreen() && start.left < end.left)

        // Computes the date one week ago: 7 * 86_400_000 ms is seven days, formatted as
        // year-month-day.
        val lastWeek = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis() - 7 * 86_400_000L))
        val old = runBlocking {
            // Requests that single day, from midnight to 23:59:59. The member was added today, so
            // no account may be counted.
            ManagerFactory.getGeneralManager().fetchTeamOverViewList(
                mapOf("account" to "", "startTime" to "$lastWeek 00:00:00", "endTime" to "$lastWeek 23:59:59"))
        }.body()!!.content!!
        assertEquals(0, old.teamMaps.accountcount)
    }

    @Test
    fun recommendationLinkAndItsQrCodeCarryTheAgentsCode() {
        server.loginAs("agent04", Store.AGENT)
        addMember("member04")
        val page = open(MyRecommendationActivity::class.java)
        // Reads the code once the field holds text; ifEmpty turns empty text into null so that
        // waitFor keeps polling.
        val code = waitFor { page.findViewById<TextView>(R.id.tv_my_command_code)?.text?.toString()?.ifEmpty { null } }
        // One member was added before the page opened, so the count reads 1.
        assertEquals("1", page.findViewById<TextView>(R.id.tv_recommend_count).text.toString())
        // The link shown must end with the code as its init parameter.
        assertTrue(page.findViewById<TextView>(R.id.tv_tuijian_link).text.endsWith("init=$code"))
        assertEquals("可用", page.findViewById<TextView>(R.id.tv_if_useful).text.toString())

        // Builds the same link shape by hand and encodes it at 300 px.
        val qr = EncodingHandler.createQRCode(Urls.BASE_URL + "/registersFixedAlone.do?init=$code", 300)!!
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // Reads the pixels back with ZXing's QRCodeReader, so the test proves the bitmap actually
        // decodes, not just that one was made.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        assertTrue(text.endsWith("init=$code"))
    }
}
