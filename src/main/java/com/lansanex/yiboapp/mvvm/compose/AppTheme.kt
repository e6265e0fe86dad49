/*
 * Gives composables read access to the current color scheme and system config, and builds a
 * ColorScheme from the Android view theme. colorScheme and config read composition locals, so they
 * resolve to whatever the nearest AppTheme call provided, or to the locals' defaults (the bright
 * palette and an empty SysConfig) when no provider sits above. getXmlColor takes one theme
 * attribute per field through ThemeUtil and wraps each int in a Compose Color.
 */
package com.lansanex.yiboapp.mvvm.compose

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.utils.ThemeUtil

object AppTheme {
    val colorScheme: ColorScheme
        @Composable get() = LocalColorScheme.current

    val config: SysConfig
        @Composable get() = LocalConfigScheme.current

    /**
     * Builds a new scheme on each call, so the result follows the theme of the context passed in
     * rather than any cached value.
     */
    fun getXmlColor(context: Context): ColorScheme {
        return ColorScheme(
            colorBG1 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BG1)),
            colorBG2 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BG2)),
            colorBG3 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BG3)),
            colorBG4 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BG4)),
            colorText1 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Text1)),
            colorText2 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Text2)),
            colorText3 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Text3)),
            colorText4 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Text4)),
            colorText5 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Text5)),
            colorTextTips = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7TextTips)),
            colorLine = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Line)),
            colorTouZhuPullBar = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7TouZhuPullBar)),
            colorBGGradientStart = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BGGradientStart)),
            colorBGGradientEnd = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BGGradientEnd)),
            colorBtnTextNormal = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BtnTextNormal))
        )
    }
}
