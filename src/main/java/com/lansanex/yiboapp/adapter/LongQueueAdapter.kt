/*
 * Fills RecyclerView rows from a list of OmmitQueueBean items, one row per item, showing name,
 * names and sortNum with a period suffix. Row backgrounds alternate between two theme colors by
 * position, and only the last row hides its bottom divider.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemLongQueueBinding
import com.lansanex.yiboapp.entify.LongLonngBean
import com.lansanex.yiboapp.utils.ThemeUtil

class LongQueueAdapter(
    private val dataList: List<LongLonngBean.OmmitQueueBean>,
): RecyclerView.Adapter<LongQueueViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LongQueueViewHolder {
        val binding = ItemLongQueueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LongQueueViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: LongQueueViewHolder, position: Int) {
        val binding = holder.binding
        with(binding) {
            // Odd positions use colorV7BG3 and even ones colorV7BG2, so row 0 gets BG2 and row 1
            // BG3; both branches set a color because a recycled row would otherwise keep its old
            // one.
            if (position %2 != 0){
                view.setBackgroundColor(
                    ThemeUtil.getThemeColor(holder.itemView.context,
                        R.attr.colorV7BG3
                    )
                )
            }else{
                view.setBackgroundColor(
                    ThemeUtil.getThemeColor(holder.itemView.context,
                        R.attr.colorV7BG2
                    )
                )
            }

            val data = dataList[position]
            name.text = data.name
            names.text = data.names
            // 期数
            sortNum.text = "${data.sortNum} 期"
            // With 5 items, row 4 has no divider while rows 0 to 3 show it.
            bottomDivider.isVisible = !(position == dataList.lastIndex)
        }
    }
}
