/*
 * Each onDraw draws a 270° open arc from startAngle, advances the angle and requests the next
 * frame. The animation therefore drives itself only while the view is visible.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A spinning arc, shown while a title bar waits for something.
 */
class ProgressWheel(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val bounds = RectF()
    private var startAngle = 0f

    constructor(context: Context) : this(context, null)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke so the line is not clipped at the edges: a 6 px stroke at
        // density 2 gives a 3 px inset.
        val half = paint.strokeWidth / 2
        bounds.set(
            paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half
        )
        canvas.drawArc(bounds, startAngle, 270f, false, paint)
        // One turn every 1.2 s at about 60 frames a second.
        startAngle = (startAngle + 5f) % 360f
        // Once the view stops being visible, no further frame is requested until something
        // invalidates it again.
        if (visibility == VISIBLE) postInvalidateOnAnimation()
    }
}
