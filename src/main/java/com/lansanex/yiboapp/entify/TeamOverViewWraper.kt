/*
 * teamMaps defaults to an empty TeamMaps, so the totals read as zero when absent, while
 * teamAccount may be null.
 */
package com.lansanex.yiboapp.entify

/**
 * The agent's team: one row per member (the agent's own row included) and the team totals.
 */
class TeamOverViewWraper(
    val teamAccount: List<TeamViewBean>? = null,
    val teamMaps: TeamMaps = TeamMaps()
) {
    class TeamMaps(
        val money: Double = 0.0,
        val accountcount: Int = 0
    )
}
