/*
 * Shows one rule name in a RecyclerView row, styled by the PlayItem's isSelected flag, and stores
 * the item itself as the row tag.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.utils.ThemeUtil

class RuleViewHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
    private val textRuleName: TextView = view.findViewById(R.id.textRuleName)
    /**
     * Both theme colours are resolved once from the context's theme attributes when the holder is
     * created, not on each bind.
     */
    private val themeColor = ThemeUtil.getThemeColor(context, R.attr.colorV7BG1)
    private val textDefaultColor = ThemeUtil.getThemeColor(context, R.attr.colorV7Text1)

    fun bindData(item: PlayItem) {
        itemView.tag = item
        textRuleName.text = item.name
        if (item.isSelected) { // 被选中
            textRuleName.setTextColor(Color.WHITE)
            textRuleName.typeface = Typeface.DEFAULT_BOLD
            textRuleName.backgroundTintList = ColorStateList.valueOf(themeColor)
        } else {
            textRuleName.setTextColor(textDefaultColor)
            textRuleName.typeface = Typeface.DEFAULT
            // Unselected rows get an explicit white tint rather than null, so a recycled selected
            // row loses its themeColor tint.
            textRuleName.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        }
    }
}
