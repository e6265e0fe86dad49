/*
 * Backs an expandable list of plays: the groups are the PlayItem entries and the children are each
 * play's rules, in list order. Both row kinds take their text from name and their colour from
 * their own activated flag. After the caller moves the activated flags, it only has to refresh the
 * list. Views are reused by binding onto convertView, and the inflater falls back to the parent's
 * context when none was given.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemExpandChildBinding
import com.lansanex.yiboapp.databinding.ItemExpandGroupBinding
import com.lansanex.yiboapp.entify.PlayItem

/**
 * The plays of a lottery as groups, each with its rules as children. The activated play and rule
 * are shown in the highlight colour; the group indicator shows whether the group is open.
 */
class PlayRuleSimpleExpandAdapter(
    private val context: Context?,
    private val playRules: List<PlayItem>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = playRules.size

    override fun getChildrenCount(groupPosition: Int): Int = playRules[groupPosition].rules.size

    override fun getGroup(groupPosition: Int): PlayItem = playRules[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int) = playRules[groupPosition].rules[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Ids are positions and child ids repeat in every group, so ids are not reported as stable.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ItemExpandGroupBinding.bind(it) }
            ?: ItemExpandGroupBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false)
        val play = getGroup(groupPosition)
        binding.tvTitle.text = play.name
        binding.tvTitle.setTextColor(if (play.activated) ACTIVATED_COLOR else NORMAL_COLOR)
        // A play with a single rule is chosen by tapping the group, so it gets no indicator.
        binding.tvIndictor.visibility = if (play.rules.size > 1) View.VISIBLE else View.INVISIBLE
        // The icon follows isExpanded, so it is correct after every expand or collapse redraw.
        binding.tvIndictor.setImageResource(if (isExpanded) R.drawable.icon_expand_open else R.drawable.icon_expand_close)
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ItemExpandChildBinding.bind(it) }
            ?: ItemExpandChildBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false)
        val rule = getChild(groupPosition, childPosition)
        binding.tvTitle.text = rule.name
        binding.tvTitle.setTextColor(if (rule.activated) ACTIVATED_COLOR else NORMAL_COLOR)
        return binding.root
    }

    /**
     * Children must be selectable for the list to report rule taps as child clicks.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    private companion object {
        /**
         * Parsed once and shared by all rows.
         */
        val ACTIVATED_COLOR = Color.parseColor("#BD3E4F")
        val NORMAL_COLOR = Color.parseColor("#333333")
    }
}
