/*
 * Implemented by the fragment holding the odds tables. It receives every tap and every money edit,
 * and withSound is passed through from the tap.
 */
package com.lansanex.yiboapp.interfaces

/**
 * What an odds table tells its fragment: a cell was tapped, or the money typed into a cell changed.
 * tablePos is the table (group) and cellIndex / cellPos the cell inside it.
 */
interface NormalTouzhuListener {
    fun onItemClicked(tablePos: Int, cellIndex: Int, withSound: Boolean)
    fun onMoneyTextChanged(tablePos: Int, cellPos: Int, moneyString: String)
}
