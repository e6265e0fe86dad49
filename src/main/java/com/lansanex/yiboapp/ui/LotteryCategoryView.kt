/*
 * A tab-like category label. The inflated layout is attached to this RelativeLayout at
 * construction. initTab sizes it to 60 by 24 dp with 3 dp side margins and sets its text.
 * setViewSelected swaps the background drawable and text color between selected and default, and
 * title reads back the text shown.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ViewLotteryCategoryBinding
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.utils.Utils

class LotteryCategoryView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated without a parent, so the root's XML layout attributes are not applied and initTab
     * supplies its size.
     */
    private val binding = ViewLotteryCategoryBinding.inflate(LayoutInflater.from(context))
    /**
     * Resolved once per view, so later theme changes do not reach a view that already exists.
     */
    private val colorSelected = ThemeUtil.getThemeColor(context, R.attr.colorV7Text6)
    private val colorDefault = ThemeUtil.getThemeColor(context, R.attr.colorV7Text1)

    init {
        addView(binding.root)
    }

    fun initTab(title: String) {
        binding.root.apply {
            val width = Utils.dip2px(context, 60f)
            val height = Utils.dip2px(context, 24f)
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            val margin = Utils.dip2px(context, 3f)
            layoutParams.setMargins(margin, 0, margin, 0)
            this.layoutParams = layoutParams
        }
        binding.textCategory.text = title
    }

    fun setViewSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.root.setBackgroundResource(R.drawable.v7_bg_lottery_category_selected)
            binding.textCategory.setTextColor(colorSelected)
        } else {
            binding.root.setBackgroundResource(R.drawable.v7_bg_lottery_category)
            binding.textCategory.setTextColor(colorDefault)
        }
    }

    val title: String get() = binding.textCategory.text.toString()
}
