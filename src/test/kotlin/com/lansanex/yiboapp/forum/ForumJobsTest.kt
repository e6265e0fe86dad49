/*
 * Robolectric tests of the forum screens against the rule's server. They cover boards, reading and
 * following a post, commenting, posting with an image, the media size checks and an author's page.
 * setUp registers the Media content provider, points Urls and Retrofit at the server and saves a
 * station config whose media centre is that same server. Screens are started through the app's own
 * createIntent or manager calls on a bare host activity, and open builds whatever was started
 * last. Posting drives the editor's JavaScript bridge and evaluate callback by hand, since the
 * page script does not run under Robolectric.
 */
package com.lansanex.yiboapp.forum

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.activity.CommunityPostActivity
import com.lansanex.yiboapp.activity.PersonalPostActivity
import com.lansanex.yiboapp.activity.PostCommentActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.ForumManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.forum.FileUtil
import com.lansanex.yiboapp.mvvm.forum.ForumActivity
import com.lansanex.yiboapp.mvvm.forum.ForumPostMainActivity
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.personal.loginAs
import com.lansanex.yiboapp.personal.onScreen
import com.lansanex.yiboapp.personal.withText
import com.lansanex.yiboapp.waitFor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J79-J83: the forum's boards and posts, reading, following, commenting, posting and authors. */
@RunWith(AndroidJUnit4::class)
class ForumJobsTest {
    /**
     * The server the screens talk to; loginAs on it signs a user in for the tests that need one.
     */
    @get:Rule
    val server = StandInServerRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One bare activity per test, built on first use, that the createIntent and manager calls
     * start from.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Media files for the picker: the last path segment is the file name, the size its length. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * The MIME type comes from the text after the first dot of the last segment: png, mp4, and
         * anything else as gif.
         */
        override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfter('.')) {
            "png" -> "image/png"; "mp4" -> "video/mp4"; else -> "image/gif"
        }
        /**
         * Only the SIZE column is given, as one row holding the length of the cached file; a file
         * that does not exist has length 0.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).length())) }
        // Read through the resolver's registered streams; a file descriptor can't be closed here.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = throw java.io.FileNotFoundException()
        /**
         * Files live under the app's cache directory, where media() writes them.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Writes the bytes where Media reads sizes, and registers a stream supplier so reading the uri
     * returns the same bytes.
     */
    private fun media(name: String, bytes: ByteArray): Uri {
        File(app.cacheDir, name).writeBytes(bytes)
        val uri = Uri.parse("content://forum.media/$name")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        return uri
    }

    @Before
    fun setUp() {
        // The provider must be registered under forum.media before any uri from media() is
        // resolved.
        Robolectric.setupContentProvider(Media::class.java, "forum.media")
        // As the launcher leaves it: the route in use and the station config.
        Urls.BASE_URL = server.server.baseUrl()
        RetrofitFactory.resetBaseUrl(Urls.BASE_URL)
        // media_center_url is the same server, so media URLs built by ForumManager fetch from it.
        YiboPreference.instance(app).saveConfig("{\"media_center_url\":\"${Urls.BASE_URL}\",\"onoff_forum_article_award\":\"on\"}")
        YiboPreference.instance(app).saveLotterys("[]")
    }

    /**
     * Without an intent, the activity is built from what host started last, so a createIntent or
     * manager call on host must come first.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: shadowOf(host).nextStartedActivity).setup().get()

    /**
     * Measures at exactly 1080 wide by the given height and lays out at the origin, so lists
     * create their rows.
     */
    private fun View.layOut(height: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, height)
    }

    /**
     * Lays out at 1920 high first so rows exist, then looks for a view with the text under this
     * one.
     */
    private fun View.shows(text: String): View? {
        layOut(1920)
        return withText(text)
    }

    private fun comments(activity: Activity) = activity.findViewById<TextView>(R.id.messageCount).text.toString()

    @Test
    fun j79_forumShowsTheBoardOfTheLotteryAndOpensAPost() {
        ManagerFactory.forumManager.openForumLobbyPage(host, "BJSC")
        val forum = open(ForumActivity::class.java)
        assertTrue(forum.window.decorView.withText("发帖")!!.onScreen())
        val row = waitFor { forum.window.decorView.shows("赛车冠军走势") }
        // Only the opened board's posts show, so the other post's title must be absent.
        assertTrue(forum.window.decorView.shows("时时彩一期一码") == null)
        // Walks up from the text to the view that is a direct child of the RecyclerView, which is
        // the row, and clicks it.
        generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        // The post is started on the application context, so its intent is read from the app, not
        // from the host.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CommunityPostActivity::class.java.name, next.component?.className)
        assertEquals("BJSC", next.getStringExtra("lotCode"))
    }

    @Test
    fun j80_aMemberReadsAPostAndFollowsItsAuthor() {
        server.loginAs("reader1")
        CommunityPostActivity.createIntent(host, "1", "CQSSC")
        val post = open(CommunityPostActivity::class.java)
        waitFor { comments(post).takeIf { it.startsWith("评论区") } }
        assertEquals("时时彩一期一码", post.findViewById<TextView>(R.id.articleTitle).text.toString())
        val follow = post.findViewById<TextView>(R.id.followButton)
        assertTrue(listOf(R.id.articleTitle, R.id.followButton, R.id.messageCount).all { post.findViewById<View>(it).onScreen() })
        assertEquals("关注", follow.text.toString())
        follow.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals("跟随成功", ShadowToast.getTextOfLatestToast())

        CommunityPostActivity.createIntent(host, "1", "CQSSC")
        // Opening the post again reads the follow state back from the server, which must now show
        // that the user is following.
        val again = open(CommunityPostActivity::class.java)
        waitFor { comments(again).takeIf { it.startsWith("评论区") } }
        assertEquals("关注中", again.findViewById<TextView>(R.id.followButton).text.toString())
    }

    @Test
    fun j81_aCommentIsPostedAndCountedButABlankOneIsRefused() {
        server.loginAs("writer1")
        PostCommentActivity.createIntent(host, "2")
        val page = open(PostCommentActivity::class.java)
        val edit = page.findViewById<EditText>(R.id.editComment)
        val send = page.window.decorView.withText("发送")!!
        edit.setText("   ")
        send.performClick()
        assertEquals("请输入您的评论...", ShadowToast.getTextOfLatestToast())

        edit.setText("冠军看大")
        send.performClick()
        waitFor { ShadowToast.getTextOfLatestToast().takeIf { it.startsWith("留言") } }
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast())
        // The field is cleared after a successful send.
        assertEquals("", edit.text.toString())

        CommunityPostActivity.createIntent(host, "2", "BJSC")
        val post = open(CommunityPostActivity::class.java)
        assertEquals("评论区 (1)", waitFor { comments(post).takeIf { it.startsWith("评论区") } })
    }

    /**
     * The editor is whichever fragment's view is a WebView; the wait lasts until that fragment has
     * its view.
     */
    private fun editor(page: ForumPostMainActivity): WebView =
        waitFor { page.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view as? WebView } }

    /** The user types into the editor page, then the page hands its HTML back. */
    private fun write(page: ForumPostMainActivity, title: String, html: String) {
        page.findViewById<EditText>(R.id.editTitle).setText(title)
        val web = shadowOf(editor(page))
        val bridge = web.getJavascriptInterface("Android")
        // Calls the bridge's onTextChange by reflection, as the page script would, passing true
        // when html is empty. idle then runs the post that delivers it on the main thread.
        bridge.javaClass.getMethod("onTextChange", Boolean::class.java).invoke(bridge, html.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        page.window.decorView.withText("发布")!!.performClick()
        // Answers the pending evaluateJavascript call with html as a JSON string literal, which is
        // the one-element array's text without its brackets. The confirm dialog's button with the
        // same label is then tapped.
        web.lastEvaluatedJavascriptCallback.onReceiveValue(org.json.JSONArray(listOf(html)).toString().removeSurrounding("[", "]"))
        (ShadowDialog.getLatestDialog().window!!.decorView.withText("发布") as TextView).performClick()
    }

    @Test
    fun j82_aPostWithAnImageIsUploadedPublishedAndItsImageServed() {
        server.loginAs("poster1")
        // The served image must come back byte for byte equal to these bytes.
        val image = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val intent = Intent(app, ForumPostMainActivity::class.java).putExtra("id", 3L).putExtra("title", "六合彩")
        val page = open(ForumPostMainActivity::class.java, intent)
        val add = page.findViewById<RecyclerView>(R.id.recyclerAddImage)
        add.layOut(300)
        // Child 0 of the image list starts the picker for a result, which is then delivered
        // carrying the media uri.
        add.getChildAt(0).performClick()
        val pick = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(media("p.png", image)))

        write(page, "特码推荐", "<p>本期看49</p>")
        waitFor { ShadowDialog.getLatestDialog().window!!.decorView.withText("发帖成功！") }

        // The post list is read straight over HTTP, and the first article's image1 is turned into
        // a URL by getMediaUrl.
        val list = OkHttpClient().newCall(Request.Builder()
            .url(Urls.BASE_URL + "/native/forumArticles.do?lotCode=LHC&type=ALL&page=1&rows=15").build()).execute().body!!.string()
        val article = org.json.JSONObject(list).getJSONArray("list").getJSONObject(0)
        assertEquals("特码推荐", article.getString("title"))
        val served = OkHttpClient().newCall(Request.Builder()
            .url(ForumManager().getMediaUrl(article.getString("image1"))).build()).execute()
        assertArrayEquals(image, served.body!!.bytes())
    }

    @Test
    fun j82_aPostWithoutATitleCannotBeSent() {
        server.loginAs("poster2")
        val intent = Intent(app, ForumPostMainActivity::class.java).putExtra("id", 1L).putExtra("title", "重庆时时彩")
        val page = open(ForumPostMainActivity::class.java, intent)
        val bridge = shadowOf(editor(page)).getJavascriptInterface("Android")
        // The body is reported as not empty but the title is empty, so the confirm button stays
        // disabled until a title is typed.
        bridge.javaClass.getMethod("onTextChange", Boolean::class.java).invoke(bridge, false)
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = page.findViewById<View>(R.id.buttonConfirm)
        assertFalse(confirm.isEnabled)
        page.findViewById<EditText>(R.id.editTitle).setText("标题")
        assertTrue(confirm.isEnabled)
    }

    @Test
    fun thePostEditorStillTellsThePageItsTextAfterARotation() {
        server.loginAs("poster3")
        val intent = Intent(app, ForumPostMainActivity::class.java).putExtra("id", 1L).putExtra("title", "重庆时时彩")
        val controller = Robolectric.buildActivity(ForumPostMainActivity::class.java, intent).setup()
        // recreate rebuilds the activity and its fragments; the new editor's bridge must still
        // reach the new page.
        controller.recreate()
        val page = controller.get()
        page.findViewById<EditText>(R.id.editTitle).setText("标题")
        val bridge = shadowOf(editor(page)).getJavascriptInterface("Android")
        bridge.javaClass.getMethod("onTextChange", Boolean::class.java).invoke(bridge, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.findViewById<View>(R.id.buttonConfirm).isEnabled)
    }

    @Test
    fun fileChecksTakeImagesUpTo5MbAndVideosUpTo10Mb() {
        // The limits are inclusive: exactly 5 MB for png and 10 MB for mp4 pass with no message,
        // and one byte more fails. A 10-byte gif is refused, and a zero-length file gets its own
        // message.
        assertEquals(true to null, FileUtil.checkFileConstraints(app, media("a.png", ByteArray(5 * 1024 * 1024))))
        assertEquals("图片大小超过 5MB 限制", FileUtil.checkFileConstraints(app, media("b.png", ByteArray(5 * 1024 * 1024 + 1))).second)
        assertEquals(true to null, FileUtil.checkFileConstraints(app, media("c.mp4", ByteArray(10 * 1024 * 1024))))
        assertEquals("视频大小超过 10MB 限制", FileUtil.checkFileConstraints(app, media("d.mp4", ByteArray(10 * 1024 * 1024 + 1))).second)
        assertFalse(FileUtil.checkFileConstraints(app, media("e.gif", ByteArray(10))).first)
        assertEquals("文件大小为零或无法读取", FileUtil.checkFileConstraints(app, media("f.png", ByteArray(0))).second)
    }

    @Test
    fun j83_theAuthorPageShowsTheirAwardMoneyAndPosts() {
        PersonalPostActivity.createIntent(host, "1")
        val page = open(PersonalPostActivity::class.java)
        // Waits until the award money has loaded, that is, until it starts with the yuan sign and
        // is not zero.
        waitFor { page.findViewById<TextView>(R.id.totalAwardMoney).text.toString().takeIf { it.startsWith("¥") && it != "¥0" && it != "¥0.00" } }
        assertTrue(page.findViewById<TextView>(R.id.totalAwardMoney).text.toString().startsWith("¥88"))
        assertEquals("老王", page.findViewById<TextView>(R.id.userName).text.toString())
        assertTrue(waitFor { page.window.decorView.shows("时时彩一期一码") } != null)
    }
}
