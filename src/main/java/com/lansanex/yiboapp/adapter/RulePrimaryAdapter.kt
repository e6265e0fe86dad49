/*
 * Shows a list of PlayItem rules in a RecyclerView, styling each row by its isSelected flag and
 * reporting taps by position. Each bound row stores its position in its item view's tag. The
 * adapter itself is the click listener for every row, so it reads that tag back and forwards it to
 * callback. refreshRules swaps the list contents in place but calls no notify method, so the
 * caller has to trigger the redraw.
 */
package com.lansanex.yiboapp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.utils.ThemeUtil

class RulePrimaryAdapter(private val rules: MutableList<PlayItem>) : RecyclerView.Adapter<RulePrimaryAdapter.RuleViewHolder>(), View.OnClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val viewHolder = RuleViewHolder(View.inflate(parent.context, R.layout.item_rule_adapter, null))
        viewHolder.itemView.setOnClickListener(this)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return rules.size
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.bindView(position, rules[position])
    }

    fun refreshRules(newRules: List<PlayItem>) {
        rules.clear()
        rules.addAll(newRules)
    }

    override fun onClick(v: View?) {
        // A null view or an unset tag returns without calling back. The tag holds the adapter
        // position written in bindView.
        val position = v?.tag as Int? ?: return
        this.callback?.onRuleClicked(position)
    }

    var callback: OnRuleClickListener? = null

    interface OnRuleClickListener {
        fun onRuleClicked(position: Int)
    }

    inner class RuleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both colours are resolved from theme attributes once, when the holder is created, and
         * are reused on every bind.
         */
        private val colorSelected = ThemeUtil.getThemeColor(view.context, R.attr.colorV8Text5)
        private val colorUnselected = ThemeUtil.getThemeColor(view.context, R.attr.colorV8Text3)
        private val textRule = view.findViewById<TextView>(R.id.textRule)
        fun bindView(position: Int, rule: PlayItem) {
            // Holders are recycled to other positions, so the tag must be rewritten on every bind
            // or clicks would report a stale position.
            itemView.tag = position
            textRule.text = rule.name
            if (rule.isSelected) {
                textRule.setBackgroundResource(R.drawable.bg_rule_adapter_selected_primary)
                textRule.setTextColor(colorSelected)
            } else {
                textRule.setBackgroundResource(R.drawable.bg_rule_adapter_default)
                textRule.setTextColor(colorUnselected)
            }
        }
    }
}
