/*
 * Works like the primary rule adapter, but for SubPlayItem rules: rows come from item_rule_adapter
 * and show the rule name. A selected row gets the secondary selected background and colorV8BG1
 * text. Each bind writes the row position into the item view's tag, and the shared click handler
 * sends that position to callback. refreshRules replaces the list in place without notifying the
 * RecyclerView, so the caller must follow it with a notify call.
 */
package com.lansanex.yiboapp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.SubPlayItem
import com.lansanex.yiboapp.utils.ThemeUtil

class RuleSecondaryAdapter(private val subRules: MutableList<SubPlayItem>) : RecyclerView.Adapter<RuleSecondaryAdapter.RuleViewHolder>(), View.OnClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val viewHolder = RuleViewHolder(View.inflate(parent.context, R.layout.item_rule_adapter, null))
        viewHolder.itemView.setOnClickListener(this)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return subRules.size
    }

    override fun onBindViewHolder(holder: RuleSecondaryAdapter.RuleViewHolder, position: Int) {
        holder.bindView(position, subRules[position])
    }

    fun refreshRules(newRules: List<SubPlayItem>) {
        subRules.clear()
        subRules.addAll(newRules)
    }

    override fun onClick(v: View?) {
        // A null view or a missing tag ends the click silently. Otherwise the position stored by
        // bindView is passed on.
        val position = v?.tag as Int? ?: return
        this.callback?.onRuleClicked(position)
    }

    var callback: OnRuleClickListener? = null

    interface OnRuleClickListener {
        fun onRuleClicked(position: Int)
    }
    inner class RuleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Theme colours are looked up once per holder and reused across binds, so a bind does no
         * theme lookups.
         */
        private val colorSelected = ThemeUtil.getThemeColor(view.context, R.attr.colorV8BG1)
        private val colorUnselected = ThemeUtil.getThemeColor(view.context, R.attr.colorV8Text3)
        private val textRule = view.findViewById<TextView>(R.id.textRule)
        fun bindView(position: Int, subRule: SubPlayItem) {
            // Recycled holders change position, so the tag is refreshed on each bind to keep click
            // positions correct.
            itemView.tag = position
            textRule.text = subRule.name
            if (subRule.isSelected) {
                textRule.setBackgroundResource(R.drawable.bg_rule_adapter_selected_secondary)
                textRule.setTextColor(colorSelected)
            } else {
                textRule.setBackgroundResource(R.drawable.bg_rule_adapter_default)
                textRule.setTextColor(colorUnselected)
            }
        }
    }
}
