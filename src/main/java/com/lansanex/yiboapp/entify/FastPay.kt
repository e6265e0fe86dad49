package com.lansanex.yiboapp.entify

/**
 * A quick-transfer channel (QR code or account to pay into by hand).
 */
data class FastPay(
    val id: Long = 0,
    val payName: String = "",
    val frontLabel: String = "",
    val icon: String = "",
    val iconCss: String = "",
    val qrCodeImg: String = "",
    val receiveName: String = "",
    val receiveAccount: String = "",
    val minFee: Long = 0,
    val maxFee: Long = 0,
    val fixedAmount: String = "",
    val frontDetails: String = ""
)
