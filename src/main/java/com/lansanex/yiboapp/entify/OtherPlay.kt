package com.lansanex.yiboapp.entify

/**
 * A third-party game whose wallet the member can move money into, with the balance held there.
 */
class OtherPlay(
    val title: String = "",
    val playCode: String = "",
    val gameType: String? = null,
    val forwardUrl: String = "",
    val isListGame: Int = 0,
    var balance: Float = 0f
)
