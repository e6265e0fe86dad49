/*
 * A JUnit rule brackets each test with a server and the yibo.server property that points the app
 * at it. Afterwards it cancels and drains the app's shared OkHttp dispatcher before stopping the
 * server. waitFor is the polling helper the tests use so that main-looper work and background
 * replies can meet.
 */
package com.lansanex.yiboapp

import android.os.Looper
import com.lansanex.yiboapp.network.RetrofitFactory
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Starts the stand-in server on a free local port and points the app at it (the yibo.server setting). */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        // Port 0 lets the system pick a free port, so parallel or repeated runs never clash over
        // one.
        server = StandInServer.start(0)
        System.setProperty("yibo.server", server.baseUrl())
    }

    override fun after() {
        // A reply still on its way would write its session token into the next test's app.
        val dispatcher = RetrofitFactory.client().dispatcher
        dispatcher.cancelAll()
        val end = System.currentTimeMillis() + 5_000
        // Waits at most five seconds for the cancelled calls to finish; only after that is the
        // property cleared and the server stopped.
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        System.clearProperty("yibo.server")
        server.stop()
    }
}

/** Runs the main looper until [probe] gives a value (network replies arrive on other threads). */
fun <T> waitFor(timeoutMs: Long = 20_000, probe: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // Idling first runs any callbacks the network threads posted, so the probe sees their
        // effects.
        shadowOf(Looper.getMainLooper()).idle()
        probe()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
