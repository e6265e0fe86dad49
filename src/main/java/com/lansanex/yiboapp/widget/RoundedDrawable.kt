/*
 * Paints the bitmap through a BitmapShader instead of drawing it directly, so filling a rounded
 * path shows the picture cut to that shape. onBoundsChange scales the shader to the bounds and
 * rebuilds the path, and setRadius rebuilds it with new radii. Until setRadius is called, the
 * radii are zero and the corners are square.
 */
package com.lansanex.yiboapp.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws a bitmap stretched over its bounds with each corner rounded by its own radius.
 */
class RoundedDrawable(private val resources: Resources, bitmap: Bitmap) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // CLAMP stretches edge pixels beyond the bitmap, but the scale matrix keeps that area
        // outside the bounds.
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    private val bitmapWidth = bitmap.width
    private val bitmapHeight = bitmap.height
    /**
     * Eight values, an x and a y radius per corner, in the layout Path.addRoundRect expects.
     */
    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()
    private val matrix = Matrix()

    /**
     * Sets the corner radii, in dp when isDp is true (else in pixels), in the order top-left,
     * top-right, bottom-left, bottom-right.
     */
    fun setRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float, isDp: Boolean) {
        // With isDp, a radius of 8 on a screen of density 2.75 becomes 22 pixels.
        val scale = if (isDp) resources.displayMetrics.density else 1f
        // Path radii go clockwise from the top-left: top-left, top-right, bottom-right, bottom-left.
        listOf(topLeft, topRight, bottomRight, bottomLeft).forEachIndexed { i, r ->
            radii[i * 2] = r * scale
            radii[i * 2 + 1] = r * scale
        }
        updatePath()
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: android.graphics.Rect) {
        super.onBoundsChange(bounds)
        // Stretches without keeping the aspect ratio: a 200x100 bitmap in 400x400 bounds is scaled
        // 2 across and 4 down.
        matrix.setScale(bounds.width() / bitmapWidth.toFloat(), bounds.height() / bitmapHeight.toFloat())
        matrix.postTranslate(bounds.left.toFloat(), bounds.top.toFloat())
        // paint.shader is the BitmapShader set at construction, so the matrix moves the picture
        // onto the bounds.
        paint.shader.setLocalMatrix(matrix)
        // The path depends on the bounds, so both a bounds change and setRadius rebuild it.
        updatePath()
    }

    private fun updatePath() {
        rect.set(bounds)
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = bitmapWidth

    override fun getIntrinsicHeight(): Int = bitmapHeight
}
