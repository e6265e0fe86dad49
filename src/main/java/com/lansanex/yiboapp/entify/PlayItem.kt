package com.lansanex.yiboapp.entify

/**
 * A play of a lottery, holding its sub-plays in rules; activated marks the one expanded in the
 * rule list.
 */
class PlayItem(
    var code: String = "",
    var name: String = "",
    var rules: List<SubPlayItem> = emptyList(),
    var isOpenStatus: Boolean = true,
    var isSelected: Boolean = false,
    var activated: Boolean = false
)
