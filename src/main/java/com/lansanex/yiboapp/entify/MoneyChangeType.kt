package com.lansanex.yiboapp.entify

/**
 * 账变类型数据model
 */
data class MoneyChangeType(
    val name: String = "",
    val type: Int = 0
)
