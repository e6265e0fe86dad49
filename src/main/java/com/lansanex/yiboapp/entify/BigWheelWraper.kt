/*
 * Content nests the wheel settings and the Turnlate state; every parameter has a default, so
 * absent keys yield zero, empty text or null awardNames.
 */
package com.lansanex.yiboapp.entify

/**
 * The lucky-wheel activity: its prizes, texts, the member's score and the draws left.
 */
class BigWheelWraper : ContentWrapper<BigWheelWraper.Content>() {
    class Content(
        val activeId: Long = 0,
        val isActivePay: Boolean = false,
        val userScore: Double = 0.0,
        val awardNames: List<String>? = null,
        val activity_rule: String = "",
        val activity_condition: String = "",
        val activity_notices: String = "",
        val turnlate: Turnlate = Turnlate()
    )

    /**
     * Holds the draws the member has left and the activity's start and end times.
     */
    class Turnlate(
        val playNumRem: Int = 0,
        val beginDatetime: Long = 0,
        val endDatetime: Long = 0
    )
}
