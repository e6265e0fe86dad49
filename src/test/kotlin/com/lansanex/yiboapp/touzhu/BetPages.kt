/*
 * Holds the timing and view helpers the betting page tests share: the period length and clock move
 * that put a test inside or outside a period's close, the looper-driven wait every asynchronous
 * step goes through, and layout and view walking that let the tests find bound rows.
 */
package com.lansanex.yiboapp.touzhu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Store
import java.time.Duration

/** What the tests of the betting pages share. */

/** The length of a period of [lotCode] on the stand-in server: a day for 六合彩, else 20 minutes. */
internal fun period(lotCode: String): Long = if (lotCode == "LHC") 86_400_000L else 20 * 60_000L

/** Moves the server's clock on to [beforeDraw] ms before a draw of [lotCode]. */
internal fun Store.clockBeforeDraw(lotCode: String, beforeDraw: Long) {
    val period = period(lotCode)
    // floorMod keeps the move in [0, period), so the clock only goes forward. For CQSSC at 300 000
    // ms into a period with 10 000 asked, it moves 890 000 to 1 190 000.
    advanceClock(Math.floorMod(period - now() % period - beforeDraw, period))
}

/** Runs the main looper, its clock going on (the pages wait before they fill), until [probe] gives a value. */
internal fun <T> waitFor(probe: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        // Advances the looper's clock by 100 ms so delayed posts fire; the real sleep gives other
        // threads time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        probe()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast())
}

/** Lays [view] out on a phone-sized screen. */
internal fun layout(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    // At least 1920 tall, so a RecyclerView binds enough rows.
    view.layout(0, 0, 1080, view.measuredHeight.coerceAtLeast(1920))
}

/**
 * Depth-first, the view before its children.
 */
internal fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

