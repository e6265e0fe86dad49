package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * 会员乐捐可用余额（BankingManager.fetchMemberDonateBalance 的回应）。
 */
data class DonateBalanceWraper(
    @SerializedName("success")
    override val isSuccess: Boolean = false,
    override val msg: String = "",
    override val code: Int = 0,
    override val accessToken: String = "",
    val balance: Double = 0.0
) : ApiBaseResponse
