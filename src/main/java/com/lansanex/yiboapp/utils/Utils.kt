/*
 * Builds themed backgrounds and colours for option rows, selection fields and buttons, all through
 * ThemeUtil attribute lookups on the given context. It also reads small Chinese numerals. The
 * drawables share one 4dp corner radius, which is computed once.
 */
package com.lansanex.yiboapp.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.extension.dp
import com.lansanex.yiboapp.ui.ColorType

private val RADIUS = 4.dp.toFloat()

/**
 * A bordered cell of a row of options: the first has rounded left corners, the last rounded right
 * ones; the selected one is filled with the theme colour.
 */
fun strokeDrawable(context: Context, isFirst: Boolean, isLast: Boolean, isSelected: Boolean = false): Drawable =
    GradientDrawable().apply {
        val left = if (isFirst) RADIUS else 0f
        val right = if (isLast) RADIUS else 0f
        // cornerRadii takes x,y pairs clockwise from the top-left, so the left pairs are top-left
        // and bottom-left. A cell that is both first and last is rounded on all four corners.
        cornerRadii = floatArrayOf(left, left, right, right, right, right, left, left)
        setStroke(1.dp, ThemeUtil.getThemeColor(context, R.attr.colorV7Line))
        // Selected cells are filled with BG1 and the others with BG3, all under the same
        // line-coloured border.
        setColor(ThemeUtil.getThemeColor(context, if (isSelected) R.attr.colorV7BG1 else R.attr.colorV7BG3))
    }

/**
 * The rounded, bordered look of a selection view; when selected its border takes the theme's
 * text colour. Top and bottom corners can be left square, e.g. where a keyboard joins it.
 */
fun setRoundedView(
    context: Context,
    view: View,
    isSelected: Boolean = false,
    roundBottom: Boolean = true,
    roundTop: Boolean = true,
    withStroke: Boolean = true
) {
    view.background = GradientDrawable().apply {
        val top = if (roundTop) RADIUS else 0f
        val bottom = if (roundBottom) RADIUS else 0f
        // The top pairs are top-left and top-right; the bottom pairs are bottom-right and
        // bottom-left.
        cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        if (withStroke) {
            setStroke(1.dp, ThemeUtil.getThemeColor(context, if (isSelected) R.attr.colorV7Text1 else R.attr.colorV7Line))
        }
        // The fill is BG3 whether or not the view is selected; only the border shows the
        // selection.
        setColor(ThemeUtil.getThemeColor(context, R.attr.colorV7BG3))
    }
}

fun setViewSelectionColor(context: Context, view: TextView, isSelected: Boolean) {
    // Selected text uses Text1, the same colour setRoundedView gives a selected border, so text
    // and field match.
    view.setTextColor(ThemeUtil.getThemeColor(context, if (isSelected) R.attr.colorV7Text1 else R.attr.colorV7Text2))
}

/**
 * Enables or disables a button, with the colours of the given type for each state.
 */
fun setViewState(view: View, enabled: Boolean, context: Context, colorType: ColorType) {
    view.isEnabled = enabled
    // A null tint when enabled lets the view's own background colours show again.
    view.backgroundTintList =
        if (enabled) null else ColorStateList.valueOf(ThemeUtil.getThemeColor(context, colorType.disableBackgroundColor))
    (view as? TextView)?.setTextColor(
        ThemeUtil.getThemeColor(context, if (enabled) colorType.clickableColor else colorType.disableColor)
    )
}

/**
 * A Chinese numeral up to 99 as a number, e.g. "十二" gives 12; 0 when there is none.
 */
fun chineseToArabic(chinese: String?): Int {
    if (chinese.isNullOrEmpty()) return 0
    val digits = "零一二三四五六七八九"
    val tenIndex = chinese.indexOf('十')
    // Without 十, the last character is the digit, for example "七" gives 7; an unknown character
    // gives 0.
    if (tenIndex < 0) return digits.indexOf(chinese.last()).coerceAtLeast(0)
    // A leading 十 counts as one ten, for example "十五" gives 15.
    val tens = if (tenIndex == 0) 1 else digits.indexOf(chinese[tenIndex - 1]).coerceAtLeast(0)
    // A trailing 十 adds no ones, so "二十" gives 20, while "三十四" gives 3×10+4 = 34.
    val ones = if (tenIndex == chinese.lastIndex) 0 else digits.indexOf(chinese.last()).coerceAtLeast(0)
    return tens * 10 + ones
}
