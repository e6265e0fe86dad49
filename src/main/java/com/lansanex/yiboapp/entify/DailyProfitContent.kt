/*
 * Pairs daily profit records, which Gson reads from the dailyMoneyData key, with start and end
 * time strings.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

data class DailyProfitContent(
    @SerializedName("dailyMoneyData") val dailyProfitList: List<DailyProfitBean>,
    val endTime: String = "",
    val startTime: String = ""
)
