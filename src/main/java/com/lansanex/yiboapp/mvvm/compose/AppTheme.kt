package com.lansanex.yiboapp.mvvm.compose

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.utils.ThemeUtil

object AppTheme {
    /**
     * Reads the nearest provided value; outside any AppTheme this falls back to v7BrightColors().
     */
    val colorScheme: ColorScheme
        @Composable get() = LocalColorScheme.current

    /**
     * Outside any AppTheme this is a default-constructed SysConfig.
     */
    val config: SysConfig
        @Composable get() = LocalConfigScheme.current

    /**
     * Colours come from the attributes of the theme that this context carries, so the result
     * follows that XML theme. This function is not composable, so it can be called outside
     * composition.
     */
    fun getXmlColor(context: Context): ColorScheme {
        return ColorScheme(
            bg1 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BG1)),
            bg2 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BG2)),
            bg3 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BG3)),
            bg4 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BG4)),
            text1 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Text1)),
            text2 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Text2)),
            text3 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Text3)),
            text4 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Text4)),
            text5 = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Text5)),
            textTips = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7TextTips)),
            line = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7Line)),
            touZhuPullBar = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7TouZhuPullBar)),
            bgGradientStart = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BGGradientStart)),
            bgGradientEnd = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BGGradientEnd)),
            btnTextNormal = Color(ThemeUtil.getThemeColor(context, R.attr.colorV7BtnTextNormal))
        )
    }
}
