/*
 * Binds the three-number pick cell. When the item is selected and bao3Number is set, its
 * dash-separated numbers fill three coloured views and the button shows a re-choose prompt.
 * Otherwise the views are hidden and the button asks for a pick. Each number's colour comes from
 * getColor, which maps checkPC28BallColor's answer onto the fixed colour fields.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterBao3Binding

class TemaBao3ViewHolder(val binding: ItemCreditItemAdapterBao3Binding) :
    ItemViewHolder(binding.root) {
    private val colorRed = Color.parseColor("#FE3A3A")
    private val colorBlue = Color.parseColor("#2596FF")
    private val colorGreen = Color.parseColor("#2BBD02")
    private val colorBlack = Color.parseColor("#000000")
    private val colorGray = Color.parseColor("#8e8e93")

    override fun bindData(ppd: PeilvPlayData) {
        if (ppd.isSelected &&
            !ppd.bao3Number.isNullOrEmpty()
        ) {
            // Expects at least three parts: "3-14-27" puts 3, 14 and 27 into textNumber1 to
            // textNumber3, and each is tinted by its own colour.
            val split = ppd.bao3Number!!.split("-")
            listOf(
                binding.textNumber1,
                binding.textNumber2,
                binding.textNumber3
            ).forEachIndexed { index, view ->
                view.visibility = View.VISIBLE
                view.text = split[index]
                view.backgroundTintList = ColorStateList.valueOf(getColor(split[index]))
            }
            binding.buttonChoose.text = "重新选择"
        } else {
            binding.run {
                // Hiding all three views clears numbers left behind by a previously bound selected
                // item.
                textNumber1.visibility = View.GONE
                textNumber2.visibility = View.GONE
                textNumber3.visibility = View.GONE
                binding.buttonChoose.text = "请选择号码"
            }
        }
    }

    private fun getColor(num: String): Int {
        val colorRed: Int
        val type = gameManager.checkPC28BallColor(num)
        colorRed = when (type) {
            "RED" -> this.colorRed
            "BLUE" -> colorBlue
            "GREEN" -> colorGreen
            "BLACK" -> colorGray
            else -> colorBlack
        }
        return colorRed
    }

}
