/*
 * alipayList is nullable and cardsList is not, so an absent alipay key gives null while absent
 * cards give an empty list.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * The member's withdrawal accounts when several cards are allowed: cards by type, alipay apart.
 */
class PickAccountMultiResponse(
    val cardsList: List<AccountBean> = emptyList(),
    val alipayList: List<AccountBean>? = null
) {
    class AccountBean {
        /**
         * An upper-case Kotlin name, mapped to the JSON key id.
         */
        @SerializedName("id")
        var ID: Long = 0
        var type: Int = 0
        var cardNo: String = ""
        var userName: String = ""
        var realName: String = ""
        var bankName: String = ""
        var bankAddress: String = ""
    }
}
