/*
 * Declares the composition locals behind AppTheme, the composable that fills them, and two fixed
 * palettes. AppTheme provides a scheme and a SysConfig to its content and wraps that content in
 * MaterialTheme with default Material settings. By default the scheme is the one already provided
 * higher up (or the bright palette), and the config comes from UsualMethod using the application
 * instance.
 */
@file:JvmName("AppThemeKt")

package com.lansanex.yiboapp.mvvm.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.SysConfig

/**
 * These are static locals: a new provided value recomposes the whole subtree under the provider,
 * which suits values that rarely change.
 */
val LocalColorScheme = staticCompositionLocalOf { v7BrightColors() }
val LocalConfigScheme = staticCompositionLocalOf { SysConfig() }

/**
 * When no config is passed, UsualMethod.getConfigFromJson runs again each time AppTheme is
 * composed.
 */
@Composable
fun AppTheme(
    scheme: ColorScheme = AppTheme.colorScheme,
    config: SysConfig = UsualMethod.getConfigFromJson(YiboApplication.getInstance()),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColorScheme provides scheme,
        LocalConfigScheme provides config
    ) {
        MaterialTheme(
            content = content
        )
    }
}

/**
 * The dark palette shares text3, text5, both gradient colors and the button text color with the
 * bright one.
 */
fun v7DarkColors() = ColorScheme(
    colorBG1 = Color(0xFFF59C08),
    colorBG2 = Color(0xFF0A0A0A),
    colorBG3 = Color(0xFF1C1C1C),
    colorBG4 = Color(0xFF2C2C2C),
    colorText1 = Color(0xFF8E8E93),
    colorText2 = Color(0xFFFFFFFF),
    colorText3 = Color(0xFFFF0000),
    colorText4 = Color(0xFFF59C08),
    colorText5 = Color(0xFF00C907),
    colorTextTips = Color(0xFF555555),
    colorLine = Color(0xFF2C2C2C),
    colorTouZhuPullBar = Color(0xFF2C2C2C),
    colorBGGradientStart = Color(0xFFF59C08),
    colorBGGradientEnd = Color(0xFFD14124),
    colorBtnTextNormal = Color(0xFFFFFFFF)
)

fun v7BrightColors() = ColorScheme(
    colorBG1 = Color(0xFFD14124),
    colorBG2 = Color(0xFFF0F0F0),
    colorBG3 = Color(0xFFFFFFFF),
    colorBG4 = Color(0xFF8E8E93),
    colorText1 = Color(0xFF555555),
    colorText2 = Color(0xFF1C1C1C),
    colorText3 = Color(0xFFFF0000),
    colorText4 = Color(0xFFD14124),
    colorText5 = Color(0xFF00C907),
    colorTextTips = Color(0xFF8E8E93),
    colorLine = Color(0xFF8E8E93),
    colorTouZhuPullBar = Color(0xFF8E8E93),
    colorBGGradientStart = Color(0xFFF59C08),
    colorBGGradientEnd = Color(0xFFD14124),
    colorBtnTextNormal = Color(0xFFFFFFFF)
)
