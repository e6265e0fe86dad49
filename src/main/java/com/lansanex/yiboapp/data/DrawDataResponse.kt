/*
 * Holds the withdrawal-conditions reply. Every field has a default, so Content and Strategy can
 * both be built with no arguments.
 */
package com.lansanex.yiboapp.data

import com.lansanex.yiboapp.entify.Member

/**
 * The withdrawal conditions of the member. max is text, where "" or "0" means no cap; a min of 0
 * means no lower bound.
 */
class DrawDataResponse(
    val success: Boolean = false,
    val msg: String = "",
    val code: Int = 0,
    val content: Content = Content()
) {
    class Content(
        val needUpdCardNo: Boolean = false,
        val enablePick: Boolean = false,
        val drawFlag: String = "",
        val member: Member = Member(),
        val start: String = "",
        val end: String = "",
        val arrivalTime: String? = null,
        val checkBetNum: Double = 0.0,
        val availableWNum: String = "",
        val curWnum: Int = 0,
        val min: Int = 0,
        val max: String = "",
        val strategy: Strategy? = null
    ) {
        /**
         * Strategy is the only nullable part of Content, so readers must check for null before
         * using its fee and limit values.
         */
        data class Strategy(
            val drawNum: Int = 0,
            val feeType: Int = 0,
            val feeValue: Double = 0.0,
            val lowerLimit: Double = 0.0,
            val upperLimit: Double = 0.0
        )
    }
}
