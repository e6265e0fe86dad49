/*
 * Draws one forum group row in either a selected or a default style. It stores the row's position
 * in the root view's tag so that ForumGroupAdapter's click handler can find the tapped group.
 */
package com.lansanex.yiboapp.mvvm.forum

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemForumGroupBinding
import com.lansanex.yiboapp.utils.ThemeUtil

class GroupInfoViewHolder(
    val binding: ItemForumGroupBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Both colors come from theme attributes once per holder, not on every bind.
     */
    private val textColorSelected: Int = ThemeUtil.getThemeColor(binding.root.context, R.attr.colorV7Text4)
    private val textColorDefault: Int = ThemeUtil.getThemeColor(binding.root.context, R.attr.colorV7Text1)
    fun bindData(
        isSelected: Boolean, groupInfo: GroupInfo
    ) {
        // ForumGroupAdapter.onClick reads this tag to find the row that was tapped.
        binding.root.tag = bindingAdapterPosition
        val textViewGroup = binding.textGroupName
        textViewGroup.text = groupInfo.groupTitle
        // Each branch sets the typeface, color and background because holders are reused, so a
        // recycled row must not keep the selected look.
        if (isSelected) {
            textViewGroup.typeface = Typeface.DEFAULT_BOLD
            textViewGroup.setTextColor(textColorSelected)
            textViewGroup.setBackgroundResource(R.drawable.bg_group_rounded_selected)
        } else {
            textViewGroup.typeface = Typeface.DEFAULT
            textViewGroup.setTextColor(textColorDefault)
            textViewGroup.setBackgroundResource(R.drawable.bg_group_rounded_white)
        }
    }
}
