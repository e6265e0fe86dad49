/*
 * Stands alone with its own success and msg, and carries the wallet details under data, not
 * content; data defaults to an empty Data.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * The third-party wallet (UPay) details for a deposit.
 */
class DptCommitResult(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val msg: String = "",
    val data: Data = Data()
) {
    class Data(
        val accountAddr: String = "",
        val balanceAmount: Double = 0.0,
        val payUrl: String = "",
        val isThirdWalletQR: Boolean = false
    )
}
