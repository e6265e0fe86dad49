package com.lansanex.yiboapp.entify

/**
 * The member's coupons. status 1 is unused, 2 used.
 */
class CouponBean(val list: List<ListBean>? = null) {
    data class ListBean(
        val id: Int = 0,
        val cid: Int = 0,
        val status: Int = 0
    )
}
