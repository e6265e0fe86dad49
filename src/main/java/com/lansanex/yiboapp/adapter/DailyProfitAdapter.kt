/*
 * Binds each daily profit record to an inflated row, one record per row, with the three amounts
 * written through toTrimZeroString.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemDailyProfitBinding
import com.lansanex.yiboapp.entify.DailyProfitBean
import com.lansanex.yiboapp.extension.toTrimZeroString

/**
 * One row a day of the daily profit list: name, bet, win and profit.
 */
class DailyProfitAdapter(private val recordList: List<DailyProfitBean>) :
    RecyclerView.Adapter<DailyProfitAdapter.DailyProfitViewHolder>() {

    class DailyProfitViewHolder(val binding: ItemDailyProfitBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyProfitViewHolder {
        /**
         * Inflated with attachToRoot false, because RecyclerView attaches the row itself. The
         * parent is still passed so that the row's layout params are resolved.
         */
        val binding = ItemDailyProfitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DailyProfitViewHolder(binding)
    }

    override fun getItemCount(): Int = recordList.size

    override fun onBindViewHolder(holder: DailyProfitViewHolder, position: Int) {
        val item = recordList[position]
        holder.binding.apply {
            itemDailyProfitName.text = item.winInfoName
            itemDailyProfitBet.text = item.betAmount.toTrimZeroString()
            itemDailyProfitWin.text = item.winAmount.toTrimZeroString()
            // All three amounts share one formatting, so their trailing zeros are treated alike.
            itemDailyProfitProfit.text = item.profitAndLossAmount.toTrimZeroString()
        }
    }
}
