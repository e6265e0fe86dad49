/*
 * Wraps a list of TradeRecordBean rows with recharge and draw money totals plus the
 * ApiBaseResponse status fields.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key success into isSuccess, which defaults to false when absent.
 */
data class TradeRecordsWrapper(
    @SerializedName("success")
    override val isSuccess: Boolean = false,
    override val msg: String = "",
    override val code: Int = 0,
    override val accessToken: String = "",
    val rechargeMoney: Double = 0.0,
    val drawMoney: Double = 0.0,
    val content: List<TradeRecordBean> = emptyList()
) : ApiBaseResponse
