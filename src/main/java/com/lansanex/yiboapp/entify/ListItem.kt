/*
 * One entry with before, bet and after amounts, matching draw-need values, a type code and a
 * timestamp.
 */
package com.lansanex.yiboapp.entify

/**
 * Only typeName is var, so it can be filled in after creation.
 */
data class ListItem(
    val beforeNum: Double = 0.0,
    val betNum: Double = 0.0,
    val afterNum: Double = 0.0,
    val beforeDrawNeed: Double = 0.0,
    val drawNeed: Double = 0.0,
    val afterDrawNeed: Double = 0.0,
    val type: Int = 0,
    val remark: String = "",
    val bizDatetime: Long = 0,
    var typeName: String = ""
)
