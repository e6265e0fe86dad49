/*
 * Stateless helpers that build a fresh SimpleDateFormat on every call in the default time zone, so
 * no formatter is shared between threads.
 */
package com.lansanex.yiboapp.utils

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * The date some days back, as "yyyy-MM-dd".
     */
    @JvmStatic
    fun getPastDate(days: Int): String {
        val calendar = Calendar.getInstance()
        // Negative days go forward. Adding to DAY_OF_YEAR rolls over months and years, so going
        // back from early in a month lands in the previous one.
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)
    }

    @JvmStatic
    fun longToString(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))

    /**
     * A time text made safe for a query parameter ("2024-01-02 00:00:00" -> "2024-01-02+00%3A00%3A00").
     */
    @JvmStatic
    fun encodeTime(time: String?): String = URLEncoder.encode(time.orEmpty(), "UTF-8")
}
