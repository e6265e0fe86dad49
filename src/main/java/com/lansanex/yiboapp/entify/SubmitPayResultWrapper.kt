/*
 * Holds a parsed pay-submission response for Gson to fill. The top level carries the result code,
 * message, success flag and access token, and nests one Bank record and one Content record. Each
 * property is read from the JSON key named in its @SerializedName, so renaming a Kotlin property
 * does not change which key it reads.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin and has no default, so the Kotlin constructor needs all six
 * values, including both nested objects.
 */
data class SubmitPayResultWrapper(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("bank")
    val bank: Bank,
    @SerializedName("code")
    val code: Int,
    @SerializedName("content")
    val content: Content,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("success")
    val success: Boolean
) {
    /**
     * Describes the bank or payment channel in the response, with card, address, QR-code and icon
     * strings. Its amount limits, min and max, are Doubles and are not checked against each other
     * here.
     */
    data class Bank(
        @SerializedName("aliQrcodeLink")
        val aliQrcodeLink: String,
        @SerializedName("bankAddress")
        val bankAddress: String,
        @SerializedName("bankCard")
        val bankCard: String,
        @SerializedName("bankName")
        val bankName: String,
        @SerializedName("creatorName")
        val creatorName: String,
        @SerializedName("frontDetails")
        val frontDetails: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("max")
        val max: Double,
        @SerializedName("min")
        val min: Double,
        @SerializedName("mobileIcon")
        val mobileIcon: String,
        @SerializedName("modifyUserId")
        val modifyUserId: Int,
        @SerializedName("onoffUserId")
        val onoffUserId: Int,
        @SerializedName("payPlatformId")
        val payPlatformId: Int,
        @SerializedName("proxyConfig")
        val proxyConfig: String,
        @SerializedName("qrCodeImg")
        val qrCodeImg: String,
        @SerializedName("remarks")
        val remarks: String,
        @SerializedName("stationId")
        val stationId: Int,
        @SerializedName("status")
        val status: Int
    )

    /**
     * Describes the submitted order, such as order number, amount, depositor and ids. status and
     * stauts come from two distinct JSON keys, so each is filled only from its own key.
     */
    data class Content(
        @SerializedName("account")
        val account: String,
        @SerializedName("createDatetime")
        val createDatetime: Long,
        @SerializedName("createUserId")
        val createUserId: Int,
        @SerializedName("depositor")
        val depositor: String,
        @SerializedName("extra")
        val extra: String,
        @SerializedName("flagActive")
        val flagActive: Int,
        @SerializedName("lockFlag")
        val lockFlag: Int,
        @SerializedName("memberId")
        val memberId: Int,
        @SerializedName("money")
        val money: Double,
        @SerializedName("orderNo")
        val orderNo: String,
        @SerializedName("payId")
        val payId: Int,
        @SerializedName("payName")
        val payName: String,
        @SerializedName("remark")
        val remark: String,
        @SerializedName("stationId")
        val stationId: Int,
        @SerializedName("status")
        val status: Int,
        @SerializedName("stauts")
        val stauts: Int,
        @SerializedName("type")
        val type: Int
    )
}
