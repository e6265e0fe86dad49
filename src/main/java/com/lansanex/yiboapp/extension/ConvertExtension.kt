/*
 * Formats numbers, BigDecimals and numeric strings to a fixed count of decimal places, with trim
 * variants that strip trailing zeros and then a dangling point, and converts dp to pixels.
 */
package com.lansanex.yiboapp.extension

import com.blankj.utilcode.util.ConvertUtils
import java.math.BigDecimal
import java.math.RoundingMode

const val DEFAULT_REMAIN_COUNT = 2

val Number.dp: Int
    get() = ConvertUtils.dp2px(this.toFloat())

/**
 * Truncates toward zero through a BigDecimal built from the Double's string, so 3.456 gives "3.45"
 * and null gives "0.00".
 */
fun Number?.toFillZeroString(remainCount: Int = DEFAULT_REMAIN_COUNT) =
    BigDecimal((this?.toDouble() ?: 0.0).toString()).setScale(remainCount, RoundingMode.DOWN).toString()

fun Number?.toTrimZeroString(remainCount: Int = DEFAULT_REMAIN_COUNT) =
    toFillZeroString(remainCount).trimEnd('0').trimEnd('.')

fun BigDecimal?.toFillZeroString(remainCount: Int = DEFAULT_REMAIN_COUNT) =
    (this ?: BigDecimal.ZERO).setScale(remainCount, RoundingMode.DOWN).toString()

fun BigDecimal?.toTrimZeroString(remainCount: Int = DEFAULT_REMAIN_COUNT) =
    toFillZeroString(remainCount).trimEnd('0').trimEnd('.')

/**
 * String.format rounds instead of truncating, so "2.999" gives "3.00".
 */
fun String?.toFillZeroString(remainCount: Int = DEFAULT_REMAIN_COUNT): String {
    val format = "%." + remainCount + "f"
    val s = this?.toDoubleOrNull() ?: 0.0
    return String.format(format, s)
}

fun String?.toTrimZeroString(remainCount: Int = DEFAULT_REMAIN_COUNT) =
    toFillZeroString(remainCount).trimEnd('0').trimEnd('.')
