package com.lansanex.yiboapp.entify

/**
 * A single ball on the bonus-bet pane and whether it is picked.
 */
class BallListItemInfo(
    var num: String = "",
    var isSelected: Boolean = false
)
