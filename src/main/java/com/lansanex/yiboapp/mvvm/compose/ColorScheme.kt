package com.lansanex.yiboapp.mvvm.compose

import androidx.compose.ui.graphics.Color

/**
 * No field has a default, so every color must be passed; the two gradient colors are the start and
 * end of one gradient.
 */
class ColorScheme(
    //页面背景颜色 视觉图上的背景1
    val colorBG1: Color,
    //视觉图上布局背景2卡片颜色
    val colorBG2: Color,
    //视觉图上布局背景3按钮颜色
    val colorBG3: Color,
    //视觉图上布局背景4按钮颜色
    val colorBG4: Color,
    //视觉图上布局文字颜色1卡片内的文字
    val colorText1: Color,
    //视觉图上布局文字颜色2
    val colorText2: Color,
    //视觉图上布局文字颜色3
    val colorText3: Color,
    //视觉图上布局文字颜色4
    val colorText4: Color,
    //视觉图上布局文字颜色5
    val colorText5: Color,
    //但按钮点击操作后底部1动态文字颜色
    val colorTextTips: Color,
    //视觉图上不同色块接壤处的描边
    val colorLine: Color,
    //个人中心投注入口-投注面板下拉条的颜色
    val colorTouZhuPullBar: Color,
    //半烧用的颜色渐变起点-渐变终点
    val colorBGGradientStart: Color, val colorBGGradientEnd: Color,
    //按钮文字颜色1
    val colorBtnTextNormal: Color,
)
