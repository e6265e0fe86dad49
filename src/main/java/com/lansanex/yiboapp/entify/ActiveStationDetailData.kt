/*
 * Pairs an Activity with its AwardsBean list, defaulting to an empty Activity and an empty list.
 * Only isIscheck is mutable, so selection can change after construction.
 */
package com.lansanex.yiboapp.entify

/**
 * An activity and the awards one can apply for in it.
 */
class ActiveStationDetailData(
    val activity: Activity = Activity(),
    val awards: List<AwardsBean> = emptyList()
) {
    class Activity(
        val title: String = "",
        val activeType: Int = 0,
        val content: String = ""
    )

    class AwardsBean(
        val activeId: Int = 0,
        val awardIndex: Int = 0,
        val awardName: String = "",
        var isIscheck: Boolean = false
    )
}
