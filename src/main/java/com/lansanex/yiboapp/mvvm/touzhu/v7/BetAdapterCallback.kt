/*
 * Host callbacks for bet item clicks, group changes and onChooseTemaBao3.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

interface BetAdapterCallback {

    /**
     * Both the group position and the item position are passed, so clicks can be located within
     * grouped lists.
     */
    fun onBetItemClicked(groupPos: Int, itemPos: Int)

    fun onGroupItemChanged(groupPos: Int)

    fun onChooseTemaBao3()
}
