/*
 * onStartNestedScroll opts in to horizontal nested scrolls only, and onNestedScroll then shifts
 * the child by each step the list consumed.
 */
package com.lansanex.yiboapp.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Keeps an overlay (the highlight over the picked money chip) over its chip while the chip list
 * scrolls sideways: every horizontal scroll the list consumes moves the overlay by the same amount.
 */
class MoveBehavior : CoordinatorLayout.Behavior<View>() {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View,
        axes: Int, type: Int
    ): Boolean = axes and ViewCompat.SCROLL_AXIS_HORIZONTAL != 0

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int,
        dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        // Content moves against the scroll: if the list consumes dx = 30, the overlay's x drops by
        // 30 px. Unconsumed and vertical amounts are ignored.
        child.x -= dxConsumed
    }
}
