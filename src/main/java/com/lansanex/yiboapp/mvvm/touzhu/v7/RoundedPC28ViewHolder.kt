/*
 * Binds one PC28 number cell in the rounded credit layout and colours it by the ball colour that
 * gameManager.checkPC28BallColor reports for its number. It reuses the parent's binding but
 * replaces bindData entirely, so the colour lookup, the text and the selected styling all happen
 * in one pass per bind.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterRoundedBinding

class RoundedPC28ViewHolder(binding: ItemCreditItemAdapterRoundedBinding) :
    RoundedViewHolder(binding) {

    /**
     * These are fixed colours keyed by the names that checkPC28BallColor returns, and any other
     * name falls back to colorGray.
     */
    private val colorRed = Color.parseColor("#FE3A3A")
    private val colorBlue = Color.parseColor("#2596FF")
    private val colorGreen = Color.parseColor("#2BBD02")
    private val colorBlack = Color.parseColor("#000000")
    private val colorGray = Color.parseColor("#8e8e93")

    override fun bindData(ppd: PeilvPlayData) {
        val colorRed: Int
        val type = gameManager.checkPC28BallColor(ppd.displayNumberV7)
        // The local colorRed shadows the field and holds the chosen ball colour; for example,
        // "BLUE" gives colorBlue.
        colorRed = when (type) {
            "RED" -> this.colorRed
            "BLUE" -> colorBlue
            "GREEN" -> colorGreen
            "BLACK" -> colorBlack
            else -> colorGray
        }
        binding.run {
            root.tag = bindingAdapterPosition

            textNumber.text = ppd.displayNumberV7
            textNumber.typeface = Typeface.DEFAULT_BOLD
            textPeilv.text = ppd.peilv
            textPeilv.typeface = Typeface.DEFAULT

            if (ppd.isSelected) { // 被选中
                viewParent.backgroundTintList = ColorStateList.valueOf(
                    if (colorRed == colorBlack) colorGray else colorRed
                )
                textNumber.setTextColor(Color.WHITE)
                textPeilv.setTextColor(Color.WHITE)
                textPeilv.typeface = Typeface.DEFAULT_BOLD
            } else {
                viewParent.backgroundTintList = null
                textNumber.setTextColor(colorRed)
                textPeilv.setTextColor(colorTextDefault)
                textPeilv.typeface = Typeface.DEFAULT
            }
        }
    }

}
