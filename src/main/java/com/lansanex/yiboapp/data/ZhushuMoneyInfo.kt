/*
 * Holds totalMoney, calPeilv, zhushu and selectedData, which default to zero or null.
 */
package com.lansanex.yiboapp.data

data class ZhushuMoneyInfo(
    var totalMoney: Double = 0.0,
    val calPeilv: Double = 0.0,
    var zhushu: Int = 0,
    val selectedData: List<PeilvPlayData>? = null
)
