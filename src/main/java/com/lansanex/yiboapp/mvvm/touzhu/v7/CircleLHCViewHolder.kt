/*
 * Draws one 六合彩 number ball whose color comes from gameManager.checkLHCBallColor. A selected ball
 * is filled with that color and gets white text. An unselected ball uses the theme background with
 * its text in the ball color, so the color stays visible either way.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterCircleBinding
import com.lansanex.yiboapp.utils.ThemeUtil

class CircleLHCViewHolder(val binding: ItemCreditItemAdapterCircleBinding) :
    ItemViewHolder(binding.root) {

    private val colorDefault: Int = ThemeUtil.getThemeColor(itemView.context, R.attr.colorV7BG2)
    private val colorLHCRed: Int = Color.parseColor("#FE3A3A")
    private val colorLHCBlue: Int = Color.parseColor("#2596FF")
    private val colorLHCGreen: Int = Color.parseColor("#2BBD02")
    private val colorError: Int = Color.CYAN

    override fun bindData(ppd: PeilvPlayData) {
        // Any result other than RED, BLUE or GREEN falls back to cyan.
        val ballColor = when (gameManager.checkLHCBallColor(ppd.displayNumberForLHCLianma)) {
            "RED" -> colorLHCRed
            "BLUE" -> colorLHCBlue
            "GREEN" -> colorLHCGreen
            else -> colorError
        }
        binding.root.tag = bindingAdapterPosition
        binding.textNumber.text = ppd.displayNumberForLHCLianma
        binding.textNumber.typeface = Typeface.DEFAULT_BOLD
        // Both branches set the tint and the text color, so a recycled view keeps none of the
        // previous ball's state.
        if (ppd.isSelected) {
            binding.textNumber.backgroundTintList = ColorStateList.valueOf(ballColor)
            binding.textNumber.setTextColor(Color.WHITE)
        } else {
            binding.textNumber.backgroundTintList = ColorStateList.valueOf(colorDefault)
            binding.textNumber.setTextColor(ballColor)
        }
    }
}
