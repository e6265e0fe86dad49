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
 * These are static locals, so providing a new value recomposes the whole subtree below, not only
 * its readers.
 */
val LocalColorScheme = staticCompositionLocalOf { v7BrightColors() }
val LocalConfigScheme = staticCompositionLocalOf { SysConfig() }

/**
 * The default scheme is the one already provided, so a nested AppTheme keeps the outer colours.
 * Unless config is passed, it is read from JSON again on each composition.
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
        // Only content is passed, so Material components keep Material defaults, not this scheme.
        MaterialTheme(
            content = content
        )
    }
}

fun v7DarkColors() = ColorScheme(
    bg1 = Color(0xFFF59C08),
    bg2 = Color(0xFF0A0A0A),
    bg3 = Color(0xFF1C1C1C),
    bg4 = Color(0xFF2C2C2C),
    text1 = Color(0xFF8E8E93),
    text2 = Color(0xFFFFFFFF),
    text3 = Color(0xFFFF0000),
    text4 = Color(0xFFF59C08),
    text5 = Color(0xFF00C907),
    textTips = Color(0xFF555555),
    line = Color(0xFF2C2C2C),
    touZhuPullBar = Color(0xFF2C2C2C),
    bgGradientStart = Color(0xFFF59C08),
    bgGradientEnd = Color(0xFFD14124),
    btnTextNormal = Color(0xFFFFFFFF)
)

fun v7BrightColors() = ColorScheme(
    bg1 = Color(0xFFD14124),
    bg2 = Color(0xFFF0F0F0),
    bg3 = Color(0xFFFFFFFF),
    bg4 = Color(0xFF8E8E93),
    text1 = Color(0xFF555555),
    text2 = Color(0xFF1C1C1C),
    text3 = Color(0xFFFF0000),
    text4 = Color(0xFFD14124),
    text5 = Color(0xFF00C907),
    textTips = Color(0xFF8E8E93),
    line = Color(0xFF8E8E93),
    touZhuPullBar = Color(0xFF8E8E93),
    bgGradientStart = Color(0xFFF59C08),
    bgGradientEnd = Color(0xFFD14124),
    btnTextNormal = Color(0xFFFFFFFF)
)
