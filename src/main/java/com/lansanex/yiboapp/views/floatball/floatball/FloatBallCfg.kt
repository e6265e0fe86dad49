/*
 * Holds a float ball's settings for FloatBallManager, which reads them once when it is built,
 * except isHideHalfLater, which it reads each time a half-hide is scheduled.
 */
package com.lansanex.yiboapp.views.floatball.floatball

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

/**
 * How a float ball looks and where it starts: its view (or an icon shown in an image view), its size
 * in pixels, the screen edge it sits on, a vertical and a horizontal shift from that place, and
 * whether it slides half off the edge while left alone (the default).
 */
class FloatBallCfg(
    context: Context,
    val size: Int,
    val view: View,
    val gravity: Gravity,
    val offsetY: Int = 0,
    hideHalfLater: Boolean = true,
    val offsetX: Int = 0
) {
    /**
     * Wraps the drawable in a new ImageView and uses no horizontal offset; a null icon leaves the
     * image empty.
     */
    constructor(
        context: Context, size: Int, icon: Drawable?, gravity: Gravity, offsetY: Int = 0,
        hideHalfLater: Boolean = true
    ) : this(context, size, ImageView(context).apply { setImageDrawable(icon) }, gravity, offsetY, hideHalfLater)

    /**
     * The only mutable setting, so half-hiding can be switched on or off after the ball is shown.
     */
    private var hideHalf = hideHalfLater

    val isHideHalfLater: Boolean get() = hideHalf

    fun setHideHalfLater(hide: Boolean) {
        hideHalf = hide
    }

    /** The starting place, as android.view.Gravity flags. */
    enum class Gravity(val flags: Int) {
        LEFT_CENTER(android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL),
        RIGHT_CENTER(android.view.Gravity.END or android.view.Gravity.CENTER_VERTICAL),
        RIGHT_BOTTOM(android.view.Gravity.END or android.view.Gravity.BOTTOM);

        /**
         * Only LEFT_CENTER counts as left; both right values start on the right side.
         */
        val isLeft get() = this == LEFT_CENTER
    }
}
