/*
 * list is null when absent. Each ListBean holds one card's number, value, status, and create and
 * use times.
 */
package com.lansanex.yiboapp.entify

/**
 * The recharge cards the member has used.
 */
class RechargeCardRecordBean(val list: List<ListBean>? = null) {
    data class ListBean(
        val cardNo: String = "",
        val denomination: Double = 0.0,
        val status: Int = 0,
        val createDatetime: Long = 0,
        val useDatetime: Long = 0
    )
}
