/*
 * Turns epoch milliseconds or a Calendar into date strings in slash-separated UI or dash-separated
 * API patterns, with or without the time, and moves a Calendar to the start or end of its day. The
 * Calendar formatters pass timeInMillis to the Long ones, and each call builds a new
 * SimpleDateFormat in the default time zone.
 */
package com.lansanex.yiboapp.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

const val FORMAT_API_DATE_TIME = "yyyy-MM-dd"
const val FORMAT_API_DATE_TIME_SECOND = "yyyy-MM-dd HH:mm:ss"
const val FORMAT_UI_DATE_TIME = "yyyy/MM/dd"
const val FORMAT_UI_DATE_TIME_SECOND = "yyyy/MM/dd HH:mm:ss"

fun Long.toUiDateString(): String {
    return SimpleDateFormat(FORMAT_UI_DATE_TIME, Locale.CHINA).format(this)
}

fun Long.toUiDateSecondString(): String {
    return SimpleDateFormat(FORMAT_UI_DATE_TIME_SECOND, Locale.CHINA).format(this)
}

fun Long.toApiDateString(): String {
    return SimpleDateFormat(FORMAT_API_DATE_TIME, Locale.CHINA).format(this)
}

fun Long.toApiDateSecondString(): String {
    return SimpleDateFormat(FORMAT_API_DATE_TIME_SECOND, Locale.CHINA).format(this)
}

fun Calendar.toUiDateString(): String {
    return this.timeInMillis.toUiDateString()
}

fun Calendar.toUiDateSecondString(): String {
    return this.timeInMillis.toUiDateSecondString()
}

fun Calendar.toApiDateString(): String {
    return this.timeInMillis.toApiDateString()
}

fun Calendar.toApiDateSecondString(): String {
    return this.timeInMillis.toApiDateSecondString()
}

/**
 * Changes and returns the same Calendar rather than a copy; milliseconds are left as they were, so
 * the result may not be exactly midnight.
 */
fun Calendar.toDayStart(): Calendar {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    return this
}

fun Calendar.toDayEnd(): Calendar {
    this[Calendar.HOUR_OF_DAY] = 23
    this[Calendar.MINUTE] = 59
    this[Calendar.SECOND] = 59
    return this
}
