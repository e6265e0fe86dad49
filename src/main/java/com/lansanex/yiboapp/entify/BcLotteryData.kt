package com.lansanex.yiboapp.entify

/**
 * The drawn numbers of one period.
 */
data class BcLotteryData(
    val qiHao: String = "",
    val haoMa: String = ""
)
