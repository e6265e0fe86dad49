/*
 * Callback for reporting that data was refreshed or that the item at a position was tapped.
 */
package com.lansanex.yiboapp.adapter

interface OnDataUpdateListener {
    fun onDataUpdate()
    fun onItemClick(position: Int)
}
