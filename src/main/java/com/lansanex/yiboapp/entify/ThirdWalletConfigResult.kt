/*
 * A success flag plus the wallet page URL. data defaults to a Data with an empty payUrl.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * Where the third-party wallet page is opened.
 */
class ThirdWalletConfigResult(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val data: Data = Data()
) {
    class Data(val payUrl: String = "")
}
