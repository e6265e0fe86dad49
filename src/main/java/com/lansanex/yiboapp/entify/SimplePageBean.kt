package com.lansanex.yiboapp.entify

import com.lansanex.yiboapp.data.LotteryData

/**
 * A page of the lottery picker: its name and its lotteries.
 */
class SimplePageBean(
    val pageName: String,
    val lotteryData: ArrayList<LotteryData>
)
