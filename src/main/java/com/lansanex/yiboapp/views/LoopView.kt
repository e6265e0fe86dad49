/*
 * Wraps NumberPicker so a list of strings becomes its displayed values and the picked index is its
 * value.
 */
package com.lansanex.yiboapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * Scroll wheel of text entries; the selected item is the index of the entry shown in the middle.
 */
class LoopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    fun setDataList(dataList: List<String>) {
        // Cleared first because NumberPicker rejects a displayed array shorter than the range set
        // by maxValue.
        displayedValues = null
        minValue = 0
        maxValue = (dataList.size - 1).coerceAtLeast(0)
        // An empty list still shows one blank entry at index 0.
        displayedValues = if (dataList.isEmpty()) arrayOf("") else dataList.toTypedArray()
        wrapSelectorWheel = true
    }

    fun getSelectedItem(): Int = value
}
