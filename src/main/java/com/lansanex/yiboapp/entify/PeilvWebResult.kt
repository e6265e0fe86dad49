package com.lansanex.yiboapp.entify

/**
 * The odds of one bet item as the server sends them, with its play and the fewest numbers to pick.
 */
data class PeilvWebResult(
    val playCode: String = "",
    val odds: Float = 0f,
    val minSelected: Int = 0,
    val tagName: String = "",
    val number: String = ""
)
