/*
 * Callback that receives the TabType of a tab when it is selected.
 */
package com.lansanex.yiboapp.mvvm.main

interface OnTabItemSelected {
    fun onTabItemSelected(tabType: TabType)
}
