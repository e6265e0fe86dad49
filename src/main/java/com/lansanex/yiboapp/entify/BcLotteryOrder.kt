package com.lansanex.yiboapp.entify

/**
 * One lottery bet of the member. status 1 means not yet drawn, so it can be cancelled.
 */
data class BcLotteryOrder(
    val orderId: String = "",
    val lotCode: String = "",
    val lotName: String = "",
    val qiHao: String = "",
    val haoMa: String = "",
    val buyMoney: Double = 0.0,
    val winMoney: Double = 0.0,
    val status: Int = 0,
    val createTime: Long = 0
)
