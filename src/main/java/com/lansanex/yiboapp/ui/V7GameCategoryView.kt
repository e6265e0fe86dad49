/*
 * Renders a compact category tab as a RelativeLayout that hosts an inflated icon, title and
 * divider layout. initTab sizes and fills the tab and should be called before use. setViewSelected
 * swaps the background drawable and tints both icon and text with one of two theme colours,
 * resolved once at construction.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ViewGameCategoryBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.utils.ThemeUtil

class V7GameCategoryView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0):
    RelativeLayout(context, attrs, defStyle) {

    /**
     * Inflated without a parent, so the init block attaches the root and initTab supplies its
     * layout params.
     */
    private val binding = ViewGameCategoryBinding.inflate(LayoutInflater.from(context))
    private val colorSelected = ThemeUtil.getThemeColor(getContext(), R.attr.colorV7Text4)
    private val colorDefault = ThemeUtil.getThemeColor(getContext(), R.attr.colorV7Text1)

    init {
        addView(binding.root)
    }
    fun initTab(drawableID: Int, title: String, displayIcon: Boolean) {
        // The tab is 46dp wide, and 49dp tall with the icon or 29dp without. Without the icon, the
        // image is GONE so it takes no space.
        val params: LayoutParams = LayoutParams(46.getDp(), (if (displayIcon) 49 else 29).getDp())
        binding.root.layoutParams = params
        binding.imageCategory.setImageResource(drawableID)
        binding.imageCategory.visibility = if (displayIcon) View.VISIBLE else View.GONE
        binding.textCategory.text = title
    }

    fun setViewSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.root.setBackgroundResource(R.drawable.v7_bg_game_category_selected)
            binding.imageCategory.setColorFilter(colorSelected)
            binding.textCategory.setTextColor(colorSelected)
            binding.viewDivider.visibility = VISIBLE
        } else {
            binding.root.setBackgroundResource(R.drawable.v7_bg_game_category)
            binding.imageCategory.setColorFilter(colorDefault)
            binding.textCategory.setTextColor(colorDefault)
            // INVISIBLE keeps the divider's space, so the tab keeps the same size in both states.
            binding.viewDivider.visibility = INVISIBLE
        }
    }

    /**
     * Reads the title back from the TextView, so it returns whatever initTab last set.
     */
    fun getTitle(): String {
        return binding.textCategory.text.toString()
    }
}
