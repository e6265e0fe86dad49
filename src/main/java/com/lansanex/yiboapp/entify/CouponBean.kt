/*
 * list and each value are nullable, so an absent key gives null, not an empty value.
 */
package com.lansanex.yiboapp.entify

/**
 * The member's coupons. status 1 is unused, 2 used; value is what using one adds to the balance.
 */
class CouponBean(val list: List<ListBean>? = null) {
    data class ListBean(
        val id: Int = 0,
        val cid: Int = 0,
        val status: Int = 0,
        val value: String? = null
    )
}
