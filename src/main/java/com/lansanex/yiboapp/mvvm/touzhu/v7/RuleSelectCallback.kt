/*
 * Reports which PlayItem rule was chosen, through onRuleSelected.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import com.lansanex.yiboapp.entify.PlayItem

interface RuleSelectCallback {
    fun onRuleSelected(rule: PlayItem)
}
