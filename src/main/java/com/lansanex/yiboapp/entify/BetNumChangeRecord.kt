package com.lansanex.yiboapp.entify

/**
 * One page of betting-volume changes with the total for the whole range.
 */
class BetNumChangeRecord(
    val totalCount: Int = 0,
    val aggsData: AggsDatas = AggsDatas(),
    val list: List<ListItem> = emptyList()
)
