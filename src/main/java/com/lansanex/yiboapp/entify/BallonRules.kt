package com.lansanex.yiboapp.entify

/**
 * One row of balls on the bonus-bet pane: its label, the numbers it offers (nums, with postNums
 * as their shown form) and the ball items built from them.
 */
class BallonRules(
    var ruleTxt: String = "",
    var nums: String = "",
    var postNums: String = "",
    var ballonsInfo: List<BallListItemInfo> = emptyList(),
    var weishuInfo: List<BallListItemInfo> = emptyList(),
    var isShowFuncView: Boolean = false,
    var isShowWeiShuView: Boolean = false,
    var isExpanding: Boolean = false
)
