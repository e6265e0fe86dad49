/*
 * Holds one award entry mapped by Gson from snake_case JSON keys, with money and count kept as
 * strings.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

data class AwardListItem(
    @SerializedName("award_money") val awardMoney: String,
    @SerializedName("award_name") val awardName: String,
    @SerializedName("award_flag") val awardFlag: String,
    @SerializedName("award_count") val awardCount: String
)
