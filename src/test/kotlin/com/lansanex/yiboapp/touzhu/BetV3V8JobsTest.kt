package com.lansanex.yiboapp.touzhu

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.mvvm.touzhu.v3.TouzhuV3Activity
import com.lansanex.yiboapp.mvvm.touzhu.v8.DafaTouzhuActivity
import com.lansanex.yiboapp.personal.loginAs
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.Duration

/** J28, J30: the V3 and V8 betting pages. */
@RunWith(AndroidJUnit4::class)
class BetV3V8JobsTest {
    @get:Rule
    val server = StandInServerRule()

    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(start: (Activity) -> Unit): Activity {
        server.loginAs("better")
        server.server.store().setBalance("better", BigDecimal("100"))
        val lobby = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(lobby)
        val intent = shadowOf(lobby).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun j28_theV3PageLoadsTheLotterysPlays() {
        val page = open { TouzhuV3Activity.createIntent(it, "CQSSC", true, "2") }
        waitFor { texts(page.window.decorView).firstOrNull { it.contains("两面") } }
    }

    @Test
    fun j30_theV8PageLoadsTheLotterysPlays() {
        val page = open { DafaTouzhuActivity.createIntent(it, null, "CQSSC", true, "2") }
        waitFor { texts(page.window.decorView).firstOrNull { it.contains("两面") } }
    }
}
