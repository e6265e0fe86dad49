/*
 * A recursive tree: childrens holds further GroupPayResult entries. Every list starts empty and
 * every string starts blank, so code walking a leaf needs no null checks.
 */
package com.lansanex.yiboapp.entify

/**
 * One entry of the deposit page: a category group or one channel inside it. It travels between
 * screens as JSON.
 */
class GroupPayResult {
    var payCategory = 0
    var name: String = ""
    var payName: String = ""
    var payType: String = ""
    var imgUrl: String = ""
    var iconCss: String = ""
    var minFee: Long = 0
    var maxFee: Long = 0
    var isFixedAmount = false
    var fixedAmount: String = ""
    var payInstruction: String = ""
    var kfUrl: String = ""
    var childrens: List<GroupPayResult> = emptyList()
    var onlinePayList: List<OnlinePay> = emptyList()
    var fastPayList: List<FastPay> = emptyList()
    var bankPayList: List<BankPay> = emptyList()
    /**
     * It is private with only a setter, so only this class can read it. It is not transient, so it
     * still goes into the JSON when the entry is serialized.
     */
    private var clickJump = false

    /** Marks an entry that opens the customer-service link instead of a payment form. */
    fun setClickJump(clickJump: Boolean) {
        this.clickJump = clickJump
    }
}
