/*
 * getItemOffsets reserves one pixel below each item except the last, and onDraw paints a line into
 * that gap, skipping the same positions. The line spans the list width inside its padding,
 * shortened by the two margins.
 */
package com.lansanex.yiboapp.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel line under every item of a vertical list but the last, kept useMargin (start, end)
 * pixels away from the list's sides.
 */
class SimpleVerticalDividerItemDecoration(
    private val useMargin: Pair<Int, Int> = 0 to 0,
    color: Int = Color.parseColor("#E0E0E0")
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, positions 0 to 3 get the gap and position 4, the last, does not; a view
        // without an adapter position gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.bottom = 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + useMargin.first
        val right = parent.width - parent.paddingRight - useMargin.second
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Uses the same rule as getItemOffsets, so no line is drawn where no gap was reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // Adding translationY keeps the line under its item while the item animates.
            val top = child.bottom + child.translationY
            c.drawRect(left.toFloat(), top, right.toFloat(), top + 1, paint)
        }
    }
}
