/*
 * Draws a rounded grey track with a red thumb whose width and position mirror the horizontal
 * scroll of another view. attachScrollView keeps that view and redraws on each of its scroll
 * changes. onDraw reads the view's width, its first child's width and its scrollX every time, so
 * nothing is cached between frames.
 */
package com.lansanex.yiboapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi

/**
 * A thin track with a thumb that shows which part of a horizontally scrolling view is in sight.
 */
class HorizontalScrollBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DDDDDD") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E53935") }
    private val rect = RectF()
    private var scrollView: View? = null

    /** Follows the scrolling of scrollView, whose first child is its scrolled content. */
    @RequiresApi(23)
    fun attachScrollView(scrollView: View) {
        this.scrollView = scrollView
        // This replaces any scroll listener already set on that view.
        scrollView.setOnScrollChangeListener { _, _, _, _, _ -> invalidate() }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height turns the ends into semicircles.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val view = scrollView ?: return
        val contentWidth = (view as? ViewGroup)?.getChildAt(0)?.width ?: 0
        // When the content fits, or the view is not laid out yet, the thumb covers the whole
        // track.
        if (contentWidth <= view.width || view.width == 0) {
            canvas.drawRoundRect(rect, radius, radius, thumbPaint)
            return
        }
        // The thumb is as much of the track as the view shows of its content, and moves with it.
        val thumbWidth = width * view.width / contentWidth.toFloat()
        val maxScroll = (contentWidth - view.width).toFloat()
        // The fraction is clamped, so overscroll never pushes the thumb off the track.
        val left = (width - thumbWidth) * (view.scrollX / maxScroll).coerceIn(0f, 1f)
        rect.set(left, 0f, left + thumbWidth, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, thumbPaint)
    }
}
