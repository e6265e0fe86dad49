/*
 * Shows one subrule name in a RecyclerView row and stores the SubPlayItem as the row tag.
 * Selection swaps the background drawable between bg_subrule_selected and bg_subrule and colours
 * the text with themeColor, whereas RuleViewHolder tints the background instead.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.SubPlayItem
import com.lansanex.yiboapp.utils.ThemeUtil

class SubruleViewHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
    private val textSubruleName: TextView = view.findViewById(R.id.textSubruleName)
    private val themeColor = ThemeUtil.getThemeColor(context, R.attr.colorV7BG1)
    private val textDefaultColor = ThemeUtil.getThemeColor(context, R.attr.colorV7Text1)

    /**
     * Every bind sets the text colour, typeface and background in both branches, so a recycled row
     * shows only the current item's state.
     */
    fun bindData(item: SubPlayItem) {
        itemView.tag = item
        textSubruleName.text = item.name
        if (item.isSelected) { // 被选中
            textSubruleName.setTextColor(themeColor)
            textSubruleName.typeface = Typeface.DEFAULT_BOLD
            textSubruleName.setBackgroundResource(R.drawable.bg_subrule_selected)
        } else {
            textSubruleName.setTextColor(textDefaultColor)
            textSubruleName.typeface = Typeface.DEFAULT
            textSubruleName.setBackgroundResource(R.drawable.bg_subrule)
        }
    }
}
