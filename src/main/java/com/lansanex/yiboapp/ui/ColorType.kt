/*
 * Pairs each button style with three theme attribute ids, which must be resolved against the
 * current theme before use.
 */
package com.lansanex.yiboapp.ui

import androidx.annotation.AttrRes
import com.lansanex.yiboapp.R

enum class ColorType(@AttrRes val disableBackgroundColor: Int, @AttrRes val clickableColor: Int, @AttrRes val disableColor: Int) {
    QUICK_BET(R.attr.colorV7QuickBetDisable, R.attr.colorV7BtnTextNormal, R.attr.colorV7Text1),
    DEFAULT(R.attr.colorV7BG2, R.attr.colorV7Text1, R.attr.colorV7BtnDisable)
}
