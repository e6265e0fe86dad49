/*
 * Maps the saved theme mode and the night flag to one of thirteen day or thirteen night styles. It
 * also resolves theme attributes of a context into colours and drawables. getThemeID reads the
 * preference through the application instance. The colour and drawable lookups use whatever theme
 * the given context carries, so they follow the style applied to that context.
 */
package com.lansanex.yiboapp.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference

/**
 * The user's colour theme (YiboPreference.themeStyleMode "0".."12", by day or night) and the
 * values of the theme attributes.
 */
object ThemeUtil {

    /**
     * Index i in this array and in NIGHT_THEMES is the same mode, so both arrays must keep the
     * same length and order.
     */
    private val DAY_THEMES = intArrayOf(
        R.style.AppTheme_Day0, R.style.AppTheme_Day1, R.style.AppTheme_Day2, R.style.AppTheme_Day3,
        R.style.AppTheme_Day4, R.style.AppTheme_Day5, R.style.AppTheme_Day6, R.style.AppTheme_Day7,
        R.style.AppTheme_Day8, R.style.AppTheme_Day9, R.style.AppTheme_Day10, R.style.AppTheme_Day11,
        R.style.AppTheme_Day12
    )

    private val NIGHT_THEMES = intArrayOf(
        R.style.AppTheme_Night0, R.style.AppTheme_Night1, R.style.AppTheme_Night2, R.style.AppTheme_Night3,
        R.style.AppTheme_Night4, R.style.AppTheme_Night5, R.style.AppTheme_Night6, R.style.AppTheme_Night7,
        R.style.AppTheme_Night8, R.style.AppTheme_Night9, R.style.AppTheme_Night10, R.style.AppTheme_Night11,
        R.style.AppTheme_Night12
    )

    /**
     * The style to apply over the app theme; an unknown mode gives theme 0.
     */
    @JvmStatic
    @StyleRes
    fun getThemeID(): Int {
        val preference = YiboPreference.instance(YiboApplication.getInstance())
        // For example, "5" gives index 5, while "13", "-1" or null give 0. The range check uses
        // the day array, which NIGHT_THEMES matches in length.
        val index = preference.themeStyleMode?.toIntOrNull()?.takeIf { it in DAY_THEMES.indices } ?: 0
        return if (preference.isNightMode) NIGHT_THEMES[index] else DAY_THEMES[index]
    }

    @JvmStatic
    @ColorInt
    fun getThemeColor(context: Context?, @AttrRes attr: Int): Int {
        // With no context the result is 0, a fully transparent colour.
        context ?: return 0
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // An attribute that points at a colour resource is read through that resource, so a colour
        // state list gives its default colour; an inline colour value sits in data.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun getThemeDrawable(context: Context, @AttrRes attr: Int): Drawable {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // An inline colour attribute becomes a plain ColorDrawable of that colour.
        return (if (value.resourceId != 0) ContextCompat.getDrawable(context, value.resourceId) else null)
            ?: ColorDrawable(value.data)
    }
}
