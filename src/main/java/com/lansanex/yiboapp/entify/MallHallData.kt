/*
 * Titled LotteryData group; every field has a default, and only isShowMore is mutable.
 */
package com.lansanex.yiboapp.entify

import com.lansanex.yiboapp.data.LotteryData

data class MallHallData(
    val title: String = "",
    val lotteryData: List<LotteryData> = emptyList(),
    var isShowMore: Boolean = false
)
