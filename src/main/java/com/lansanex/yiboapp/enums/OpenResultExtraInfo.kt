/*
 * Holds the three texts that LotteryType.getOpenResultExtraInfo returns.
 */
package com.lansanex.yiboapp.enums

data class OpenResultExtraInfo(
    val sum: String,
    val bigSmall: String,
    val singleDouble: String
)
