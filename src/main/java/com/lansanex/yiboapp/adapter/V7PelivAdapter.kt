/*
 * Lists the odds rows for a bet play, each showing the play name, number, odds and amount. When
 * the first entry is a checkbox entry, all the data collapses into one row whose number joins
 * every entry's number. Otherwise there is one row per entry. Each row's minimum height is an
 * equal share of the parent's height.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.databinding.V7OddsDataItemBinding
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty

/**
 * 赔率adapter
 */
class V7PelivAdapter(
    private val data: List<PeilvPlayData>,
    private val calPeilv: Double,
    private val subPlayName: String,
) : RecyclerView.Adapter<RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listBinding = V7OddsDataItemBinding.inflate(inflater, parent, false)
        // The row height is the parent height split by the row count; for example, 300 px and 3
        // rows give 100 px each.
        listBinding.v7OddsResItem.minimumHeight = parent.height / itemCount

        return RecyclerViewHolder(listBinding)
    }

    override fun getItemCount(): Int {
        // Only the first entry's isCheckbox decides whether everything collapses into a single
        // row.
        return if (data.isEmpty() || !data[0].isCheckbox) {
            data.size
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = data[position]
        holder.binding.apply {
            val fullPlayName = when {
                // Subplay "A" and item "B" give "A-B". A null or empty item name gives just the
                // subplay name, and an empty subplay name gives the item name alone.
                subPlayName.isNotEmpty() && !(item.itemName == null || item.itemName.length == 0) -> "$subPlayName-${item.itemName}"
                subPlayName.isNotEmpty() -> subPlayName
                else -> item.itemName
            }

            type.text = fullPlayName
            number.text = if (item.isCheckbox) {
                data.joinToString("-") { it.number }
            } else {
                // bao3Number is shown whenever it is non-null; otherwise the entry's own number is
                // shown.
                item.bao3Number ?: item.number
            }
            // The fallback passed to ifNullOrEmpty formats calPeilv to three decimals, so 1.9
            // becomes "1.900", using the default locale.
            odds.text = item.peilv.ifNullOrEmpty { String.format("%.3f", calPeilv) }
            amount.text = item.money.toString()
        }
    }


}
