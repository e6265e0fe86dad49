/*
 * Shows the sub-rules of one PlayItem and reports each tap together with that parent rule.
 * updateSubrules swaps the parent and the list together, so clicks after a switch report the new
 * rule. The first sub-rule is selected only at construction, not after updateSubrules. Rows show a
 * swapped list only after the adapter is refreshed.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem

class V7SubruleAdapter(private var rule: PlayItem, private var subrules: List<SubPlayItem>) : RecyclerView.Adapter<SubruleViewHolder>(), View.OnClickListener {
    var callback: SubruleSelectCallback? = null

    init {
        if (subrules.isNotEmpty()) {
            subrules[0].isSelected = true
        }
    }

    fun updateSubrules(item: PlayItem) {
        // Replacing rule together with subrules keeps onClick pairing each sub-rule with its own
        // parent.
        this.rule = item
        subrules = item.rules
    }

    override fun getItemCount(): Int = subrules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubruleViewHolder {
        return SubruleViewHolder(parent.context, View.inflate(parent.context, R.layout.item_v7_subrule_adapter, null).apply {
            this.setOnClickListener(this@V7SubruleAdapter)
        })
    }

    override fun onBindViewHolder(holder: SubruleViewHolder, position: Int) {
        holder.bindData(subrules[position])
    }

    override fun onClick(v: View) {
        // A missing tag ends the click silently; otherwise the callback gets the current parent
        // rule with the tapped sub-rule.
        val item = v.tag as SubPlayItem? ?: return
        callback?.onSubruleSelected(rule, item)
    }
}
