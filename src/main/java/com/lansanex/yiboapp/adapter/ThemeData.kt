package com.lansanex.yiboapp.adapter

/**
 * Holds a theme's name, style code, and start and end colour strings.
 */
data class ThemeData(
    val themeName: String,
    val styleCode: String,
    val startColor: String,
    val endColor: String
)
