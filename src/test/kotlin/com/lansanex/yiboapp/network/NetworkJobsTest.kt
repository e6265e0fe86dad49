/*
 * Checks the request layer against the server of StandInServerRule. httpRequest wraps a call into
 * an HttpResult. A success keeps the token the server hands out, and an HTTP refusal becomes an
 * Error carrying its code. A cut stream is tried again, and a timeout gets its own message. The
 * tests also run DesDecryptionConverter on plain and undecryptable bodies, and read the
 * event_track table where each request and reply is logged. Finally they check that a web page's
 * host gets a session cookie made from the app's token.
 */
package com.lansanex.yiboapp.network

import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.ManagerFactory
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Converter
import standin.Store
import java.io.IOException
import java.net.ServerSocket
import java.net.SocketTimeoutException

/** J92, J93, J95, J96: typed results, the DES converter, the request log, the session cookie. */
@RunWith(AndroidJUnit4::class)
class NetworkJobsTest {
    @get:Rule
    val server = StandInServerRule()

    private val app = ApplicationProvider.getApplicationContext<YiboApplication>()

    @Test
    fun aSuccessKeepsTheAccessTokenTheServerHandsOut() = runBlocking {
        // The token left in the preferences by this call must belong to a guest session in the
        // server's store.
        val result = httpRequest { RetrofitFactory.api().registerGuest() }
        assertTrue((result as HttpResult.Success).data.isSuccess)
        val token = YiboPreference.instance(app).token
        assertEquals(Store.GUEST, server.server.store().sessionUser(token).accountType)
    }

    @Test
    fun aRefusingStatusIsAnErrorWithItsCode() = runBlocking {
        server.server.store().setAccessRestriction("受限")
        val result = httpRequest { ManagerFactory.generalManager.fetchServerTimeAsync(server.server.baseUrl()) }
        assertEquals(403, (result as HttpResult.Error).code)
        assertTrue(result.message.contains("code=403"))
    }

    @Test
    fun aCutStreamIsTriedThreeTimesMore() = runBlocking {
        // Counts the attempts: one first try and three retries make four.
        var calls = 0
        val result = httpRequest<Any> {
            calls++
            throw IOException("unexpected end of stream on http://127.0.0.1/...")
        }
        assertEquals(4, calls)
        // After the last retry the error carries the connection-error prefix.
        assertTrue((result as HttpResult.Error).message.startsWith("网路连线错误："))
    }

    @Test
    fun aTimeoutSaysSo() = runBlocking {
        val result = httpRequest<Any> { throw SocketTimeoutException("timeout") }
        assertEquals("连线逾时：timeout", (result as HttpResult.Error).message)
    }

    /**
     * The inner converter only reads the body as text, so what the tests see is exactly what
     * DesDecryptionConverter passes on.
     */
    private val text = DesDecryptionConverter(Converter<ResponseBody, String> { it.string() })

    @Test
    fun aPlainBodyPassesTheConverterAsItIs() {
        // A body that looks like JSON, leading space included, comes back unchanged.
        assertEquals(" {\"a\":1}", text.convert(" {\"a\":1}".toResponseBody()))
    }

    @Test
    fun aBodyThatCannotBeDecryptedFailsAsIOException() {
        // The failure's message quotes the whole body it could not decrypt.
        val error = runCatching { text.convert("not-des!".toResponseBody()) }.exceptionOrNull()
        assertTrue(error is IOException)
        assertEquals("Decryption failed for body: not-des!", error!!.message)
    }

    /**
     * Reads the first logged row whose url ends with the path; the read fails if no row matches.
     */
    private fun logged(path: String): Pair<String, String> =
        DatabaseUtils.getInstance(app).readableDatabase.rawQuery(
            "SELECT status_code, response FROM event_track WHERE url LIKE ?", arrayOf("%$path")
        ).use { it.moveToFirst(); it.getString(0) to it.getString(1) }

    @Test
    fun everyRequestAndItsReplyAreKeptInTheLocalStore() = runBlocking {
        httpRequest { RetrofitFactory.api().fetchSysConfig() }
        val (status, body) = logged("/native/getSysConfig.do")
        assertEquals("200", status)
        assertTrue(body.contains("\"station_id\":\"p098\""))
    }

    @Test
    fun aFailedRequestIsKeptWithStatusZero() = runBlocking {
        // Binding port 0 gets a free port and closes it at once, so nothing listens there and the
        // request cannot connect.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("yibo.server", "http://127.0.0.1:$closed")
        val result = httpRequest { RetrofitFactory.api().findIP() }
        assertTrue(result is HttpResult.Error)
        // A request that got no reply is still logged, with status "0".
        assertEquals("0", logged("/native/findIP.do").first)
    }

    @Test
    fun webPagesGetTheSessionCookieOnTheirHost() {
        val cookies = CookieManager.getInstance()
        // An earlier SESSION cookie on the host, which the sync must replace.
        cookies.setCookie("https://m.example.com", "SESSION=old")
        YiboPreference.instance(app).token = "tok1"
        // Only the page url's host counts: the cookie that results applies to other paths on it
        // too.
        ManagerFactory.routesManager.syncCookieSession(app, "https://m.example.com/pages/bonus.html?id=3")
        assertEquals("SESSION=tok1", cookies.getCookie("https://m.example.com/other"))
    }
}
