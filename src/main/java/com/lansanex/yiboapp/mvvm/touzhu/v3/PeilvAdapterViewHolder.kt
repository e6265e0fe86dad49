/*
 * Binds one odds table into a row that holds both table widgets, keeping only the one picked by
 * isClassicStyle visible for the holder's whole life. The adapter sets the listener on both
 * widgets and calls showTag and bindData for each row.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.view.View
import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.databinding.PeilvGridviewNewBinding
import com.lansanex.yiboapp.interfaces.NormalTouzhuListener
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty

/**
 * One row of PeilvAdapter: the table's tag and its cells, drawn as PeilvTable (classic style, with
 * an amount box per cell) or as PeilvSimpleTable.
 */
class PeilvAdapterViewHolder(view: View, private val isClassicStyle: Boolean) {
    private val binding = PeilvGridviewNewBinding.bind(view)

    init {
        binding.tables.visibility = if (isClassicStyle) View.VISIBLE else View.GONE
        binding.simpleTables.visibility = if (isClassicStyle) View.GONE else View.VISIBLE
    }

    fun setNormalTouzhuListener(listener: NormalTouzhuListener) {
        binding.tables.setNormalTouzhuListener(listener)
        binding.simpleTables.setNormalTouzhuListener(listener)
    }

    fun showTag(pd: PeilvData) {
        // postTagName is used when it has text, otherwise tagName; the tag view hides when that is
        // also null or empty.
        val tag = ifNullOrEmpty(pd.postTagName) { pd.tagName }
        binding.tag.visibility = if (tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tag.text = tag
    }

    fun bindData(czCode: String, position: Int, pd: PeilvData, isFengpang: Boolean) {
        // The tables take their layout from the first cell, so a table without cells is not drawn.
        if (pd.subData.isEmpty()) return
        // Only the classic table receives isFengpang; the simple table is filled without it.
        if (isClassicStyle) {
            binding.tables.setCpCode(czCode)
            binding.tables.setTablePosition(position)
            binding.tables.fillTables(pd, isFengpang)
        } else {
            binding.simpleTables.setCpCode(czCode)
            binding.simpleTables.setTablePosition(position)
            binding.simpleTables.fillTables(pd)
        }
    }
}
