/*
 * Binds each award to a centered two-line text cell built in code, with no layout file. The list
 * is kept as given, and its size is the item count.
 */
package com.lansanex.yiboapp.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.entify.AwardListItem
import com.lansanex.yiboapp.extension.getDp

/**
 * The rewards of a post, one cell each: the reward's name above its amount and count.
 */
class AwardAdapter(private val awards: List<AwardListItem>) :
    RecyclerView.Adapter<AwardAdapter.AwardViewHolder>() {

    class AwardViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // Small dp padding keeps neighbouring cells apart.
            setPadding(2.getDp(), 4.getDp(), 2.getDp(), 4.getDp())
        }
        return AwardViewHolder(textView)
    }

    override fun getItemCount(): Int = awards.size

    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        val award = awards[position]
        // Line one is the award's name and line two its amount and count; amount 5 with count 2
        // reads 5 x2.
        holder.textView.text = "${award.awardName}\n${award.awardMoney} x${award.awardCount}"
    }
}
