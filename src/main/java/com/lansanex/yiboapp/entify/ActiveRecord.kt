package com.lansanex.yiboapp.entify

/**
 * A prize won, or an application made, in an activity; status 2 is applied, 3 approved.
 */
data class ActiveRecord(
    val account: String = "",
    val productName: String = "",
    val status: Int = 0
)
