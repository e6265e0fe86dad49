/*
 * Binds one odds item into the dice layout. The odds text and the selection styling come first.
 * Then the number string is either drawn as up to three dice images, split on '-', or shown as
 * plain text. Each bind sets visibility and colors in both branches, because recycled views keep
 * whatever the previous item set.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterDiceBinding
import com.lansanex.yiboapp.mvvm.isNumeric

class DiceViewHolder(
    val binding: ItemCreditItemAdapterDiceBinding
) : ItemViewHolder(binding.root) {

    override fun bindData(ppd: PeilvPlayData) {
        // The position is stored as the root's tag so that the adapter's shared click listener can
        // tell which row was tapped.
        binding.root.tag = bindingAdapterPosition
        //设置赔率
        binding.textPeilv.text = ppd.peilv
        //设置选中
        if (ppd.isSelected) {
            // When selected, the background is tinted with the theme color and the odds use white
            // bold text. When not selected, the tint is cleared so the layout's own background
            // shows again.
            binding.viewParent.backgroundTintList = ColorStateList.valueOf(colorTheme)
            binding.textPeilv.setTextColor(Color.WHITE)
            binding.textPeilv.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            binding.viewParent.backgroundTintList = null
            binding.textPeilv.setTextColor(colorTextDefault)
            binding.textPeilv.setTypeface(Typeface.DEFAULT)
        }
        //设置号码或骰子
        if (isNumeric(ppd.number) || ppd.number.contains("-")) {
            //代表是骰子
            binding.linearDice.visibility = View.VISIBLE
            binding.textNumber.visibility = View.GONE
            // split always returns at least one element, so the first die is always set. For
            // example, "2-5" shows dice 2 and 5 and hides the third, while "4" shows one die only.
            val dices = ppd.number.split("-")
            if (dices.isNotEmpty()) {
                binding.imageDice1.setImageResource(getDiceResourceID(dices[0]))
            }
            if (dices.size > 1) {
                binding.imageDice2.visibility = View.VISIBLE
                binding.imageDice2.setImageResource(getDiceResourceID(dices[1]))
            } else {
                binding.imageDice2.visibility = View.GONE
            }
            if (dices.size > 2) {
                binding.imageDice3.visibility = View.VISIBLE
                binding.imageDice3.setImageResource(getDiceResourceID(dices[2]))
            } else {
                binding.imageDice3.visibility = View.GONE
            }
        } else {
            //代表不是骰子
            binding.linearDice.visibility = View.GONE
            binding.textNumber.visibility = View.VISIBLE
            binding.textNumber.text = ppd.number
            if (ppd.isSelected) {
                binding.textNumber.setTextColor(Color.WHITE)
                binding.textNumber.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                binding.textNumber.setTextColor(colorTextDefault)
                binding.textNumber.setTypeface(Typeface.DEFAULT)
            }
        }
    }

    /**
     * Maps "1" through "5" to their images. Any other text, including "6" and values that are not
     * digits, shows the six image.
     */
    private fun getDiceResourceID(num: String): Int {
        return when (num) {
            "1" -> {
                R.drawable.v7_dice_1
            }

            "2" -> {
                R.drawable.v7_dice_2
            }

            "3" -> {
                R.drawable.v7_dice_3
            }

            "4" -> {
                R.drawable.v7_dice_4
            }

            "5" -> {
                R.drawable.v7_dice_5
            }

            else -> {
                R.drawable.v7_dice_6
            }
        }
    }
}
