/*
 * Feeds the lobby's winner ticker. It reports Int.MAX_VALUE rows and maps each position back onto
 * the real list with modulo, so scrolling never reaches an end.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.data.WinningDataWraper
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.extension.toTrimZeroString

/**
 * The recent wins of the lobby ticker, one line each. The list repeats without end, so the
 * auto-scrolling view never runs out of rows; null or empty shows nothing.
 */
class AutoPollAdapter(
    private val context: Context,
    private val list: List<WinningDataWraper>?
) : RecyclerView.Adapter<AutoPollAdapter.WinningViewHolder>() {

    class WinningViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinningViewHolder {
        val textView = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Padding is in dp converted by getDp, and the single-line setting keeps every ticker
            // row the same height.
            setPadding(8.getDp(), 4.getDp(), 8.getDp(), 4.getDp())
            isSingleLine = true
        }
        return WinningViewHolder(textView)
    }

    /**
     * Zero rows for a null or empty list keeps onBindViewHolder from being called, where it would
     * divide by the list size and dereference the list.
     */
    override fun getItemCount(): Int = if (list.isNullOrEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: WinningViewHolder, position: Int) {
        // With 3 wins, position 7 shows item 7 % 3 = 1, the second win.
        val item = list!![position % list.size]
        holder.textView.text = "恭喜 ${item.account} 在${item.lotName}中奖 ${item.winMoney.toTrimZeroString()}元"
    }
}
