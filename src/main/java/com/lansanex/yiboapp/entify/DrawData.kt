/*
 * Holds a record of amounts, limits, times, a member and strategies, and renders the
 * number-or-string wnum field as text.
 */
package com.lansanex.yiboapp.entify

data class DrawData(
    val arrivalTime: String?,
    val checkBetNum: Double,
    val consumeRate: String,
    val curWnum: Int,
    val customTips: String,
    val drawBetDiffAmount: Double,
    val end: String,
    val max: Double,
    val member: Member,
    val min: Int,
    val start: String,
    val strategies: List<Strategy>,
    val wnum: Any //可能是数字，也可能是字符串
) {
    fun getAvailableWNum(): String {
        // Numbers give wnum minus curWnum plus 次, e.g. 5.0 with curWnum 2 gives "3次" (a Double is
        // truncated first); strings pass through unchanged.
        return when(wnum) {
            is Double -> "${wnum.toInt() - curWnum}次"
            is Int -> "${wnum - curWnum}次"
            is String -> wnum
            else -> "发生未知错误"
        }
    }
}
