/*
 * Reply envelope whose content is the agent's team overview.
 */
package com.lansanex.yiboapp.entify

class TeamOverViewWrapWraper : ApiResultWrapper<TeamOverViewWraper>()
