package com.lansanex.yiboapp.entify

/**
 * The current period of a lottery: its number, when betting closes (activeTime) and the server
 * time, both in milliseconds; diffs is the time left when the server sends it.
 */
data class CountDown(
    val qiHao: String = "",
    val activeTime: Long = 0,
    val serverTime: Long = 0,
    val diffs: Long = 0
)
