/*
 * Feeds an expandable list from list: each NoticeBean is a group showing its title, and each
 * string in that bean's own list is a child. Both are rendered from HTML through toHtmlSpanned.
 * Callers set list and childCount, then refresh the view. The group count is the smaller of the
 * two, so childCount can only trim the notices shown. Views are reused by binding onto convertView
 * when one is given.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.lansanex.yiboapp.databinding.ChildviewDialogNoticeBinding
import com.lansanex.yiboapp.databinding.NoticeItemBinding
import com.lansanex.yiboapp.entify.NoticeBean
import com.lansanex.yiboapp.extension.toHtmlSpanned

/**
 * The notices of the notice dialog: each notice is a group showing its title, and its lines
 * (HTML) are the group's children. childCount is how many notices are listed.
 */
class NoticeAdapter : BaseExpandableListAdapter() {

    var childCount = 0

    var list: List<NoticeBean> = emptyList()

    /**
     * With childCount 5 and three notices this is 3; left at 0, no notice shows even when list is
     * filled.
     */
    override fun getGroupCount(): Int = minOf(childCount, list.size)

    override fun getChildrenCount(groupPosition: Int): Int = list[groupPosition].list.size

    override fun getGroup(groupPosition: Int): NoticeBean = list[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): String = list[groupPosition].list[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids repeat across groups, since each group's first child is 0, so hasStableIds reports
     * false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { NoticeItemBinding.bind(it) }
            ?: NoticeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.title.text = getGroup(groupPosition).title.toHtmlSpanned()
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ChildviewDialogNoticeBinding.bind(it) }
            ?: ChildviewDialogNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.tvChildTitle.text = getChild(groupPosition, childPosition).toHtmlSpanned()
        return binding.root
    }

    /**
     * Notice lines only display; taps on them are not reported as selections.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false
}
