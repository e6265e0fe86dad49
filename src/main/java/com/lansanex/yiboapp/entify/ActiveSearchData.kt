package com.lansanex.yiboapp.entify

/**
 * One application of the member to an activity, with its state.
 */
data class ActiveSearchData(
    val account: String = "",
    val productName: String = "",
    val createDatetime: Long = 0,
    val status: Int = 0,
    val remark: String? = null
)
