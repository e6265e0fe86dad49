/*
 * Builds each cell in code as a single-line, centred TextView 36dp high, reusing convertView when
 * it is one. Colours come from each LotteryData's isSelect flag. To move the selection, change
 * those flags and pass the list to setList, which redraws.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.extension.getDp

/**
 * The lotteries of one group in the lottery picker window, one cell each; the selected one is
 * highlighted.
 */
class SimplePopwindowAdapter(
    private val context: Context,
    private var list: List<LotteryData>
) : BaseAdapter() {

    /** Shows the given lotteries (their selection flags may have changed). */
    fun setList(list: List<LotteryData>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): LotteryData = list[position]

    /**
     * Ids are positions, so they change whenever the list does.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = convertView as? TextView ?: TextView(context).apply {
            // AbsListView.LayoutParams are used because the cells sit inside an AbsListView; the
            // width fills the column.
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 36.getDp())
            gravity = Gravity.CENTER
            isSingleLine = true
        }
        val item = getItem(position)
        textView.text = item.name
        textView.setTextColor(if (item.isSelect) Color.WHITE else Color.parseColor("#333333"))
        textView.setBackgroundColor(if (item.isSelect) Color.parseColor("#BD3E4F") else Color.parseColor("#EEEEEE"))
        return textView
    }
}
