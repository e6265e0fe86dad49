/*
 * Both items are nullable, so an implementer must handle a call that carries only playId.
 */
package com.lansanex.yiboapp.interfaces

import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem

/**
 * Told which play (group) and sub play (rule) the user picked, with the sub play's id.
 */
interface RuleSelectCallback {
    fun onRuleCallback(playItem: PlayItem?, item: SubPlayItem?, playId: Long)
}
