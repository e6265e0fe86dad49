/*
 * Reports a chosen SubPlayItem together with the PlayItem rule it belongs to.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem

interface SubruleSelectCallback {
    fun onSubruleSelected(rule: PlayItem, subrule: SubPlayItem)
}
