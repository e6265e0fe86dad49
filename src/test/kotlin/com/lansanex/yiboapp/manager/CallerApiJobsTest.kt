/*
 * Calls the managers and helpers directly, without their screens, and checks what they start,
 * toast, build or compute. A bare host Activity receives RoutesManager's starts, which are read
 * back from its shadow. Site config is written into YiboPreference as JSON before the managers
 * read it. RecordManager's requests are checked through the raw request URL of each Retrofit
 * response, so only the query parameters matter. Before every test, both the static base URL and
 * Retrofit are pointed at the test server.
 */
package com.lansanex.yiboapp.manager

import android.app.Activity
import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.V7RedPacketNewActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethodKt
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.mvvm.banking.withdraw.WithdrawMoneyTextWatcher
import com.lansanex.yiboapp.mvvm.events.BigWheelActivity
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.personal.loginAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Store
import java.util.Calendar

/** J97, J99-J102, J104: the managers' page router, URLs, record parameters and draw facts. */
@RunWith(AndroidJUnit4::class)
class CallerApiJobsTest {
    @get:Rule
    val server = StandInServerRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Lazy, so the host activity is built only in tests that route through it, and always after
     * the rule has started.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun pointAtServer() {
        // Sets both the static URL and Retrofit's base URL, so URLs built from either lead to this
        // test's server.
        Urls.BASE_URL = server.server.baseUrl()
        RetrofitFactory.resetBaseUrl(Urls.BASE_URL)
    }

    /**
     * Serialises the pairs into one JSON object string and saves it as the site config that the
     * managers read.
     */
    private fun saveConfig(vararg values: Pair<String, String>) =
        YiboPreference.instance(app).saveConfig(org.json.JSONObject(values.toMap()).toString())

    /**
     * Consumes the next start. It is null when nothing was started, which is how a blocked route
     * shows.
     */
    private fun started() = shadowOf(host).nextStartedActivity?.component?.className

    @Test
    fun j97_routerOpensTheWebPageAndGatesTheWheelAndRedPackets() {
        // With rob_redpacket_version set to v2, the red packet route is expected to open
        // V7RedPacketNewActivity.
        saveConfig("rob_redpacket_version" to "v2")
        val routes = RoutesManager()
        routes.openSimpleWebActivity(host, "规则", Urls.BASE_URL + "/m/home.do")
        assertEquals(ActiveDetailActivity::class.java.name, started())

        routes.openBigPan(host)
        // With no login, the wheel starts nothing and toasts "请先登录".
        assertNull(started())
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())

        // A guest is refused both the wheel and the red packets.
        server.loginAs("guest01", Store.GUEST)
        routes.openBigPan(host)
        routes.openRedPacket(host)
        assertNull(started())
        assertEquals("操作权限不足，请联系客服！", ShadowToast.getTextOfLatestToast())

        // Changing only accountMode to member, with no new login, is enough for both routes to
        // open.
        YiboPreference.instance(app).accountMode = Store.MEMBER
        routes.openBigPan(host)
        assertEquals(BigWheelActivity::class.java.name, started())
        routes.openRedPacket(host)
        assertEquals(V7RedPacketNewActivity::class.java.name, started())
    }

    @Test
    fun j99_mediaUrlsJoinTheMediaHostAndBadgesLiveUnderTheStation() {
        saveConfig("media_center_url" to Urls.BASE_URL)
        val forum = ForumManager()
        assertEquals(Urls.BASE_URL + "/upload/a.png", forum.getMediaUrl("/upload/a.png"))
        // A relative path is joined as it is, with no slash put between.
        assertEquals(Urls.BASE_URL + "a.png", forum.getMediaUrl("a.png"))
        // The badge URL is the station base, a fixed path and the given id as the file name.
        assertEquals(Urls.BASE_URL + "/native/resources/images/forumArticleAward/2.png", forum.getAwardFlagUrl("2"))
    }

    @Test
    fun j100_recordQueriesCoverWholeDaysAndPageByTwenty() = runBlocking {
        // Times of day are set on purpose. The start's 15:30 is cut to 00:00:00 and the end's
        // 08:00 is stretched to 23:59:59, so both whole days are covered.
        val start = Calendar.getInstance().apply { set(2026, 0, 2, 15, 30) }
        val end = Calendar.getInstance().apply { set(2026, 0, 9, 8, 0) }
        val records = RecordManager()
        // raw() exposes the OkHttp request that was actually sent, so the test sees the parameters
        // the manager built.
        val url = records.fetchRechargeWithdrawalRecord(start, end, 2, "1", "0").raw().request.url
        assertEquals("2026-01-02 00:00:00", url.queryParameter("startTime"))
        assertEquals("2026-01-09 23:59:59", url.queryParameter("endTime"))
        // The page size is always 20, whatever page is asked for.
        assertEquals("20", url.queryParameter("pageSize"))
        assertEquals("2", url.queryParameter("pageNumber"))

        // pageNumber 3 is sent as page, while rows 5 is overridden and sent as 20.
        val lottery = records.getLotteryRecord(mapOf("pageNumber" to "3", "rows" to "5")).raw().request.url
        assertEquals("3", lottery.queryParameter("page"))
        assertEquals("20", lottery.queryParameter("rows"))
        // Without a pageNumber, the query defaults to page 1.
        assertEquals("1", records.getLotteryRecord(emptyMap()).raw().request.url.queryParameter("page"))
    }

    @Test
    fun j101_stationVersionDonationTitleAndDefaultColours() {
        // getAppVersion is called on the class itself, without an instance.
        assertEquals(Version.V11, GeneralManager.getAppVersion())
        val general = GeneralManager()
        // Without config the default title is "会员乐捐", and a saved wap_lejuan_text_update replaces
        // it.
        assertEquals("会员乐捐", general.getDonationTitle())
        saveConfig("wap_lejuan_text_update" to "爱心捐款")
        assertEquals("爱心捐款", general.getDonationTitle())

        // With no user choice, a night mode and the sunnyGreen theme are written into preference,
        // which gives theme "6".
        general.setDefaultColor(SysConfig().apply {
            v7_mobile_day_night_mode = "night"
            v7_mobile_theme_color = "sunnyGreen"
        })
        val preference = YiboPreference.instance(app)
        assertEquals(true, preference.isNightMode)
        assertEquals("6", preference.themeStyleMode)
        // A user who chose a mode keeps it.
        preference.setChangeMode(true)
        // Once setChangeMode(true) is set, a new default theme no longer overwrites the user's.
        general.setDefaultColor(SysConfig().apply { v7_mobile_theme_color = "nobleBlue" })
        assertEquals("6", preference.themeStyleMode)
    }

    @Test
    fun j102_drawFactsPerLotteryTypeAndBallColours() {
        // An unknown code maps to UNKNOWN rather than throwing.
        assertEquals(LotteryType.SSC, LotteryType.parseCpCode("1"))
        assertEquals(LotteryType.UNKNOWN, LotteryType.parseCpCode("nope"))
        // 1+2+3+4+5 sums to 15, which is reported as 小 and 单.
        val ssc = LotteryType.SSC.getOpenResultExtraInfo(mutableListOf("1", "2", "3", "4", "5"))
        assertEquals(Triple("15", "小", "单"), Triple(ssc.sum, ssc.bigSmall, ssc.singleDouble))
        val numbers = mutableListOf("4", "4", "4", "9")
        // Three equal dice are 豹 in all three fields.
        val leopard = LotteryType.K3.getOpenResultExtraInfo(numbers)
        assertEquals(Triple("豹", "豹", "豹"), Triple(leopard.sum, leopard.bigSmall, leopard.singleDouble))
        // The call trims the passed list in place, from four numbers to three.
        assertEquals(3, numbers.size)
        // 6+5+2 sums to 13, which is reported as 大 and 单.
        val k3 = LotteryType.K3.getOpenResultExtraInfo(mutableListOf("6", "5", "2"))
        assertEquals(Triple("13", "大", "单"), Triple(k3.sum, k3.bigSmall, k3.singleDouble))
        val pk10 = LotteryType.PK10.getOpenResultExtraInfo(mutableListOf("10", "2", "9"))
        assertEquals("大" to "双", pk10.bigSmall to pk10.singleDouble)

        // "07" with a leading zero and "3" without one are both accepted.
        assertEquals(android.graphics.Color.parseColor("#DC3B40"), UsualMethodKt.getLhcOpenResultBallColor("07"))
        assertEquals(android.graphics.Color.parseColor("#218DDD"), UsualMethodKt.getLhcOpenResultBallColor("3"))
        assertEquals(android.graphics.Color.parseColor("#38B366"), UsualMethodKt.getLhcOpenResultBallColor("49"))
        assertEquals(R.drawable.v8_bg_open_result_ball_blue, UsualMethodKt.getLhcOpenResultBallBackgroundResId("10"))
        assertEquals("7", UsualMethodKt.removeLeadingZeros("007"))
    }

    @Test
    fun j104_amountInputKeepsNoLeadingZeroAndTwoDecimals() {
        // The watcher rewrites the field on every change. "05" becomes "0". "12.345" becomes
        // "12.34", so extra decimals are cut, not rounded (rounding would give 12.35). ".5"
        // becomes "0.", and "0.5" stays as typed.
        val input = EditText(app)
        input.addTextChangedListener(WithdrawMoneyTextWatcher(input) {})
        input.setText("05")
        assertEquals("0", input.text.toString())
        input.setText("12.345")
        assertEquals("12.34", input.text.toString())
        input.setText(".5")
        assertEquals("0.", input.text.toString())
        input.setText("0.5")
        assertEquals("0.5", input.text.toString())
    }
}
