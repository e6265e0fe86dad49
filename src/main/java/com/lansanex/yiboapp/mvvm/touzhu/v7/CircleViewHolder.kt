/*
 * Draws a plain circular number cell from displayNumberV7, switching the background drawable, text
 * color and font weight by selection.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.graphics.Typeface
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterCircleBinding

// 默认圆形选择
class CircleViewHolder(val binding: ItemCreditItemAdapterCircleBinding) :
    ItemViewHolder(binding.root) {

    override fun bindData(ppd: PeilvPlayData) {
        binding.root.tag = bindingAdapterPosition
        binding.textNumber.text = ppd.displayNumberV7
        // Each branch resets all three properties, so a recycled cell never keeps the selected
        // style of the entry it showed before.
        if (ppd.isSelected) {
            binding.textNumber.setBackgroundResource(R.drawable.bg_item_credit_item_circle_selected)
            binding.textNumber.setTextColor(colorTheme)
            binding.textNumber.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.textNumber.setBackgroundResource(R.drawable.bg_item_credit_item_circle)
            binding.textNumber.setTextColor(colorTextDefault)
            binding.textNumber.typeface = Typeface.DEFAULT
        }
    }
}
