package com.lansanex.yiboapp.entify

/**
 * An online payment channel. A minFee or maxFee of 0 means that bound is not set.
 */
data class OnlinePay(
    val id: Long = 0,
    val payName: String = "",
    val onlinePayAlias: String = "",
    val payType: String = "",
    val icon: String = "",
    val iconCss: String = "",
    val minFee: Long = 0,
    val maxFee: Long = 0,
    val fixedAmount: String = "",
    val frontDetails: String = ""
)
