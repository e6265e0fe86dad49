/*
 * Lists play rules in a RecyclerView and reports taps to an optional callback. The selected state
 * lives on the PlayItem objects, so the list the caller passes in is changed in place. One click
 * listener serves every row and reads the PlayItem from the clicked view's tag. updateRuleStatus
 * only changes those flags, so the rows show the new state after the adapter is refreshed.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.PlayItem

class V7RuleAdapter(private val rules: List<PlayItem>) : RecyclerView.Adapter<RuleViewHolder>(),
    View.OnClickListener {
    var callback: RuleSelectCallback? = null

    /**
     * Marks the first rule selected when the adapter is built; an empty list leaves nothing
     * selected.
     */
    init {
        if (rules.isNotEmpty()) {
            rules[0].isSelected = true
        }
    }

    fun updateRuleStatus(item: PlayItem) {
        // Matches by code, so every rule sharing the code is selected and all others are cleared;
        // with codes A, B, A and item A, the first and third end up selected.
        rules.forEach { it.isSelected = (it.code == item.code) }
    }

    override fun getItemCount(): Int = rules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        return RuleViewHolder(parent.context, View.inflate(parent.context, R.layout.item_v7_rule_adapter, null).apply {
            this.setOnClickListener(this@V7RuleAdapter)
        })
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.bindData(rules[position])
    }

    override fun onClick(v: View) {
        // A missing tag ends the click with no callback; a tag of another type would throw
        // ClassCastException.
        val item = v.tag as PlayItem? ?: return
        callback?.onRuleSelected(item)
    }
}
