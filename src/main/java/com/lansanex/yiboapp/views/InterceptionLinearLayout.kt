/*
 * Makes a LinearLayout take every touch before its children see it, so its own click listener
 * handles a tap on any child.
 */
package com.lansanex.yiboapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * LinearLayout that takes every touch itself, so a tap anywhere on it (children included) is its
 * own click.
 */
class InterceptionLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
}
