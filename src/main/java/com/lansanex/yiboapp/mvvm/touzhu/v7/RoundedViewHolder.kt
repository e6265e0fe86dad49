/*
 * Default binder for a rounded credit cell: it writes the number and peilv text from PeilvPlayData
 * and switches between a selected look (colorTheme tint with white bold text) and an unselected
 * look (no tint and colorTextDefault). Subclasses such as RoundedPC28ViewHolder override bindData
 * and work through the protected binding.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterRoundedBinding

open class RoundedViewHolder(
    protected val binding: ItemCreditItemAdapterRoundedBinding
) : ItemViewHolder(
    binding.root
) {
    override fun bindData(ppd: PeilvPlayData) =
        with(binding) {
            root.tag = bindingAdapterPosition

            textNumber.text = ppd.displayNumberV7
            textPeilv.text = ppd.peilv

            // Both branches set the tint, the colour and the typeface, because a recycled holder
            // keeps whatever the previous bind left.
            if (ppd.isSelected) { // 被选中
                viewParent.backgroundTintList = ColorStateList.valueOf(colorTheme)
                textNumber.setTextColor(Color.WHITE)
                textNumber.typeface = Typeface.DEFAULT_BOLD
                textPeilv.setTextColor(Color.WHITE)
                textPeilv.typeface = Typeface.DEFAULT_BOLD
            } else {
                viewParent.backgroundTintList = null
                textNumber.setTextColor(colorTextDefault)
                textNumber.typeface = Typeface.DEFAULT
                textPeilv.setTextColor(colorTextDefault)
                textPeilv.typeface = Typeface.DEFAULT
            }
        }
}
