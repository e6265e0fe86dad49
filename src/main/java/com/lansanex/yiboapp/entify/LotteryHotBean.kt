/*
 * Gson fills this response envelope: success flag, numeric code, access token and the LotteryHot
 * list in content.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

data class LotteryHotBean(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("content")
    val content: List<LotteryHot>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("code")
    val code: Int
)
