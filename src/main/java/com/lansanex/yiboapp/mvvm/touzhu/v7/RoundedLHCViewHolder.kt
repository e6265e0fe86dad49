/*
 * Binds one rounded odds cell, colouring numeric numbers with the ball colour that
 * gameManager.checkLHCBallColor reports, and passes non-numeric labels to RoundedViewHolder's
 * bindData.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface

import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterRoundedBinding
import com.lansanex.yiboapp.mvvm.isNumeric

/**
 *  六合彩
 */
class RoundedLHCViewHolder(
    binding: ItemCreditItemAdapterRoundedBinding
) : RoundedViewHolder(binding) {

    // red 号码 通用 颜色
    private val colorLHCRed = Color.parseColor("#FE3A3A")

    // blue 号码 通用 颜色
    private val colorLHCBlue = Color.parseColor("#2596FF")

    // green 号码 通用 颜色
    private val colorLHCGreen = Color.parseColor("#2BBD02")

    // 报错 颜色
    private val colorError = Color.CYAN


    /**
     * When selected, the ball colour tints the background and both texts turn white. When
     * unselected, the tint is removed, the number takes the ball colour and the odds use
     * colorTextDefault.
     */
    override fun bindData(ppd: PeilvPlayData) {
        // 非数字号码交给父类处理
        if (!isNumeric(ppd.displayNumberV7))
            super.bindData(ppd)
        else {
            val sumsColorType = gameManager.checkLHCBallColor(ppd.displayNumberV7)
            // Only the exact strings RED, BLUE and GREEN are matched; any other result draws in
            // cyan, so an unknown colour stands out.
            val ballColor = when (sumsColorType) {
                "RED" -> colorLHCRed
                "BLUE" -> colorLHCBlue
                "GREEN" -> colorLHCGreen
                else -> colorError
            }
            binding.apply {
                // The root's tag holds the adapter position at bind time.
                root.tag = bindingAdapterPosition
                textNumber.text = ppd.displayNumberV7
                // The number is bold in both states; only the odds text switches between bold and
                // normal.
                textNumber.typeface = Typeface.DEFAULT_BOLD
                textPeilv.text = ppd.peilv
                if (ppd.isSelected) {
                    viewParent.backgroundTintList = ColorStateList.valueOf(ballColor)
                    textNumber.setTextColor(Color.WHITE)
                    textPeilv.setTextColor(Color.WHITE)
                    textPeilv.typeface = Typeface.DEFAULT_BOLD
                } else {
                    viewParent.backgroundTintList = null
                    textNumber.setTextColor(ballColor)

                    textPeilv.setTextColor(colorTextDefault)
                    textPeilv.typeface = Typeface.DEFAULT
                }
            }
        }
    }
}
