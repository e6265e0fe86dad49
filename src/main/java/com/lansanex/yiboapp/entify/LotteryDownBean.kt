/*
 * Models one Gson-parsed response: a current period with server time, the last result, a history
 * list, a balance, a message and status flags. Nested data classes group those parts, and every
 * field in them has a default value.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

data class LotteryDownBean(
    val current: Current = Current(),
    val cache: Boolean = false,
    val balance: Float = 0f,
    val last: Last = Last(),
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val ago: Int = 0,
    val k3BaoziDaXiaoDanShuang : Boolean = true,
    val history: List<HistoryItem> = emptyList(),
    val lotType: Int = 0,
    val msg: String = ""
) {
    data class Current(
        val sx: String = "",
        val qiHao: String = "",
        val activeTime: String = "",
        val serverTime: String = "",
        val serverTimeLong: Long = 0,
    )

    data class Last(
        val lotCode: String = "",
        val year: Int = 0,
        val qiHao: String = "",
        var haoMa: String = ""
    )

    data class HistoryItem(
        val date: String = "",
        val lotCode: String = "",
        val qiHao: String = "",
        val haoMa: String= ""
    )
}
