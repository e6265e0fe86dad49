package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * 返回登录后的数据实体
 */

data class NewAccountResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("cardInfo")
    val cardInfoList: List<CardInfo>,
    @SerializedName("drawData")
    val drawData: DrawData?,
    @SerializedName("success")
    val success: Boolean,
    val msg:String?
)
