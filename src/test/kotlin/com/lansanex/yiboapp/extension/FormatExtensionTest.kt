/*
 * Checks the app's formatting extensions for money, day ranges and text on the Robolectric runner,
 * covering good, null and unparseable input.
 */
package com.lansanex.yiboapp.extension

import android.text.style.ForegroundColorSpan
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.math.BigDecimal
import java.util.Calendar

/** J103: the number, date and text formatters the screens show their values with. */
@RunWith(AndroidJUnit4::class)
class FormatExtensionTest {

    @Test
    fun moneyIsCutNotRoundedAndTrailingZerosGo() {
        // 1.239 becomes "1.23", not "1.24": digits past two places are cut off rather than
        // rounded.
        assertEquals("1.23", 1.239.toFillZeroString())
        // Null and a non-numeric string both fall back to "0.00".
        assertEquals("0.00", (null as Number?).toFillZeroString())
        assertEquals("12.5", BigDecimal("12.50").toTrimZeroString())
        // Trimming drops the decimal point too when only zeros follow it.
        assertEquals("1000", 1000.0.toTrimZeroString())
        assertEquals("1.20", 1.2.toFillZeroString())
        assertEquals("3.10", "3.1".toFillZeroString())
        assertEquals("0.00", "abc".toFillZeroString())
    }

    @Test
    fun dayRangeCoversTheWholeDay() {
        // Calendar months are zero-based, hence the MARCH constant. Each check works on a clone,
        // so both start from 13:45:10.
        val day = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 5, 13, 45, 10) }
        assertEquals("2026-03-05 00:00:00", (day.clone() as Calendar).toDayStart().toApiDateSecondString())
        assertEquals("2026/03/05 23:59:59", (day.clone() as Calendar).toDayEnd().toUiDateSecondString())
    }

    @Test
    fun textHelpers() {
        assertTrue("https://a.example/x".isValidUrl())
        assertFalse("not a url".isValidUrl())
        val spanned = "红".colorize("#ff0000")
        // 0xffff0000 is opaque red as ARGB. The literal is a Long, hence toInt.
        assertEquals(0xffff0000.toInt(), spanned.getSpans(0, 1, ForegroundColorSpan::class.java)[0].foregroundColor)
        // An unparseable colour leaves the text unstyled instead of failing.
        assertEquals("红", "红".colorize("no colour").toString())
        // HTML tags are skipped, so the first visible character is returned.
        assertEquals("首", "<b>首</b>页".firstVisibleCharacter())
    }
}
