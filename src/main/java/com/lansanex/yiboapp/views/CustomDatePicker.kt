/*
 * Shows a dialog of number wheels for year, month, day and, optionally, hour and minute, starting
 * from a given time, and returns the confirmed pick as text. The bounds are parsed once with the
 * constructor's format. Each call to show builds fresh wheels, so setIsLoop and showSpecificTime
 * must be called before show to take effect. The day wheel's length follows the chosen year and
 * month, and the pick is clamped to the bounds on confirm.
 */
package com.lansanex.yiboapp.views

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Picks a date (and, with showSpecificTime(true), an hour and minute) between startDate and
 * endDate, and hands it to the handler in the given format. The bounds may carry more than the
 * format (seconds), which are ignored.
 */
class CustomDatePicker(
    private val context: Context,
    private val handler: (String) -> Unit,
    startDate: String,
    endDate: String,
    format: String
) {
    /**
     * Parsing and output share this one format; Locale.CHINA sets the names used by any text
     * fields in it.
     */
    private val sdf = SimpleDateFormat(format, Locale.CHINA)
    /**
     * An unreadable start falls back to the epoch and an unreadable end to now, so a bad bound
     * never stops the picker.
     */
    private val start = Calendar.getInstance().apply { time = parse(startDate) ?: Date(0) }
    private val end = Calendar.getInstance().apply { time = parse(endDate) ?: Date() }
    private var specificTime = false
    private var loop = false

    /** Whether the hour and minute wheels are shown; without them the time of day is 00:00. */
    fun showSpecificTime(show: Boolean) {
        specificTime = show
    }

    /** Whether the wheels wrap around at their ends. */
    fun setIsLoop(isLoop: Boolean) {
        loop = isLoop
    }

    /** Opens the picker at time (in the same format), or at the start bound when it can't be read. */
    fun show(time: String?) {
        // Bounds given in the wrong order are put in order, so start may be later than end.
        val lower = minOf(start, end)
        val upper = maxOf(start, end)
        // The starting time is not clamped here; each wheel clamps its own field to its own range.
        val cal = Calendar.getInstance().apply { this.time = parse(time) ?: lower.time }
        // Only the year wheel is limited by the bounds, while months and days span their full
        // ranges. An out-of-range pick, such as an early month in the start year, is moved to the
        // bound on confirm.
        val year = wheel(lower.get(Calendar.YEAR), upper.get(Calendar.YEAR), cal.get(Calendar.YEAR))
        val month = wheel(1, 12, cal.get(Calendar.MONTH) + 1)
        val day = wheel(1, 31, cal.get(Calendar.DAY_OF_MONTH))
        val hour = wheel(0, 23, cal.get(Calendar.HOUR_OF_DAY))
        val minute = wheel(0, 59, cal.get(Calendar.MINUTE))
        // Recomputes the last day of the selected month, for example 29 for February of a leap
        // year. NumberPicker lowers the shown day when maxValue drops below it. Wrapping is set
        // again because changing maxValue resets it.
        val days = {
            val c = Calendar.getInstance().apply { clear(); set(year.value, month.value - 1, 1) }
            day.maxValue = c.getActualMaximum(Calendar.DAY_OF_MONTH)
            day.wrapSelectorWheel = loop
        }
        // Runs once first so that the day wheel fits the starting month before any change.
        days()
        // Only year and month changes alter the month's length.
        year.setOnValueChangedListener { _, _, _ -> days() }
        month.setOnValueChangedListener { _, _, _ -> days() }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            listOf(year, month, day, hour, minute).forEach {
                addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        // Hidden wheels still hold values, but those values are read only when specificTime is
        // set.
        hour.visibility = if (specificTime) View.VISIBLE else View.GONE
        minute.visibility = if (specificTime) View.VISIBLE else View.GONE
        AlertDialog.Builder(context)
            .setView(row)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val picked = Calendar.getInstance().apply {
                    // clear() zeroes every field, so seconds and milliseconds never come from the
                    // current time.
                    clear()
                    set(year.value, month.value - 1, day.value)
                    if (specificTime) {
                        set(Calendar.HOUR_OF_DAY, hour.value)
                        set(Calendar.MINUTE, minute.value)
                    }
                }
                // A pick outside the bounds is moved to the nearer bound.
                val result = if (picked.before(lower)) lower else if (picked.after(upper)) upper else picked
                handler(sdf.format(result.time))
            }
            .show()
    }

    /**
     * Descendant focus is blocked, so the wheels cannot be typed into and no keyboard opens.
     */
    private fun wheel(min: Int, max: Int, value: Int) = NumberPicker(context).apply {
        minValue = min
        maxValue = max
        this.value = value.coerceIn(min, max)
        wrapSelectorWheel = loop
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }

    private fun parse(text: String?): Date? = try {
        // A null text gives null without parsing. SimpleDateFormat is lenient by default, so
        // out-of-range fields such as month 13 roll over instead of failing, while unmatched text
        // throws and gives null.
        text?.let { sdf.parse(it) }
    } catch (e: ParseException) {
        null
    }
}
