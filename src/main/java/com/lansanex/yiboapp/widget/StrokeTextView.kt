/*
 * Draws the text twice: first its layout with the TextView's own paint switched to a black stroke,
 * then the normal drawing on top.
 */
package com.lansanex.yiboapp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose text has a dark outline, so it stays readable over pictures.
 */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Two dp in pixels, e.g. 6 at density 3; half the stroke falls outside the glyph edges.
     */
    private val strokeWidth = 2 * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (layout != null) {
            // The outline is the same layout drawn first with a stroking paint, under the text.
            val paint = paint
            // This is the TextView's own paint, so its style and colour must be restored before
            // super.onDraw, or the text itself would draw as a black outline.
            val color = paint.color
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = Color.BLACK
            canvas.save()
            // Moves to where the TextView draws its layout, so the outline lines up with the text.
            canvas.translate(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())
            layout.draw(canvas)
            canvas.restore()
            paint.style = Paint.Style.FILL
            paint.color = color
        }
        super.onDraw(canvas)
    }
}
