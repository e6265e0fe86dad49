/*
 * Renders one icon-and-label category tab whose look switches between two theme colours. initTab
 * must be called first: it fixes the size, stores moduleCode and title, and draws the unselected
 * state. setViewSelected then swaps the two colours between background and foreground, so a
 * selected tab is the inverse of an unselected one.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.V8ViewGameCategoryBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.utils.ThemeUtil

class V8GameCategoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = V8ViewGameCategoryBinding.inflate(LayoutInflater.from(context), this, true)
    private val colorSelected = ThemeUtil.getThemeColor(context, R.attr.colorV8BG1)
    private val colorDefault = ThemeUtil.getThemeColor(context, R.attr.colorV8BG5)

    /**
     * Stays -1 until initTab stores the caller's code, and can be set only from inside this class.
     */
    var moduleCode: Int = -1
        private set

    fun initTab(drawableID: Int, title: String, callback: View.OnClickListener, moduleCode: Int) {
        // The root is forced to 65×40 dp, converted by getDp, whatever size the layout file
        // declares.
        binding.root.layoutParams = LayoutParams(65.getDp(), 40.getDp())
        this.moduleCode = moduleCode
        binding.imageCategory.setImageResource(drawableID)
        binding.textCategory.text = title
        binding.root.backgroundTintList = ColorStateList.valueOf(colorDefault)
        binding.imageCategory.setColorFilter(colorSelected)
        binding.textCategory.setTextColor(colorSelected)
        // The listener goes on this view, so taps anywhere on the tab reach the callback.
        setOnClickListener(callback)
    }

    fun setViewSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.root.backgroundTintList = ColorStateList.valueOf(colorSelected)
            binding.imageCategory.setColorFilter(colorDefault)
            binding.textCategory.setTextColor(colorDefault)
        } else {
            binding.root.backgroundTintList = ColorStateList.valueOf(colorDefault)
            binding.imageCategory.setColorFilter(colorSelected)
            binding.textCategory.setTextColor(colorSelected)
        }
    }
    /**
     * Reads the label back from the text view, so it returns whatever title initTab last set.
     */
    fun getTitle(): String  = binding.textCategory.text.toString()
}
