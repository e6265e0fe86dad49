/*
 * Has its own envelope instead of extending ContentWrapper: only success, msg and content are
 * mapped, and content defaults to an empty Content.
 */
package com.lansanex.yiboapp.entify

/**
 * The member's daily bet, win and profit per game kind.
 */
class DayBalanceResponse(
    val success: Boolean = false,
    val msg: String = "",
    val content: Content = Content()
) {
    /**
     * balanceList stays null when the key is absent.
     */
    class Content(val balanceList: List<DayBalance>? = null) {
        data class DayBalance(
            val winInfoName: String = "",
            val betAmount: Double = 0.0,
            val winAmount: Double = 0.0,
            val balanceAmount: Double = 0.0
        )
    }
}
