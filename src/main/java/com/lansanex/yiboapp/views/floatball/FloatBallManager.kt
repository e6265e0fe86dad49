/*
 * Places cfg.view in the activity's content FrameLayout, sized and placed from cfg, and drives it
 * with a single touch listener. A down cancels any pending half-hide and pulls the ball fully out.
 * A move past the touch slop becomes a drag clamped inside the parent. The up either snaps to the
 * nearer side or, if there was no drag, counts as a click. Every show and every release
 * reschedules the half-hide task, and onLeft is the side state every snap reads.
 */
package com.lansanex.yiboapp.views.floatball

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.lansanex.yiboapp.views.floatball.floatball.FloatBallCfg
import kotlin.math.abs

/**
 * A ball floating over an activity's content, set up by a FloatBallCfg. It can be dragged, snaps to
 * the nearer side when let go, and, when the config asks for it, slides half off that side after a
 * few seconds alone. A tap (not a drag) is reported to the click listener.
 */
class FloatBallManager(private val activity: Activity, private val cfg: FloatBallCfg) {

    interface OnFloatBallClickListener {
        fun onFloatBallClick()
        fun onChildClick(str: String, postion: Int)
    }

    private val ball: View = cfg.view
    private var listener: OnFloatBallClickListener? = null
    /**
     * Distance a finger may travel before the touch counts as a drag rather than a tap.
     */
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    /**
     * One Runnable instance, so removeCallbacks can cancel exactly the pending half-hide.
     */
    private val hideHalfTask = Runnable { moveToSide(half = true) }
    private var onLeft = cfg.gravity.isLeft

    init {
        ball.layoutParams = FrameLayout.LayoutParams(cfg.size, cfg.size, cfg.gravity.flags)
        // A right-side ball gets a negative shift, so a positive offsetX always moves the ball
        // away from its edge.
        ball.translationX = (if (onLeft) cfg.offsetX else -cfg.offsetX).toFloat()
        ball.translationY = cfg.offsetY.toFloat()
        initTouch()
    }

    fun setOnFloatBallClickListener(listener: OnFloatBallClickListener) {
        this.listener = listener
    }

    fun show() {
        if (ball.parent == null) {
            // Added only once; a second show just makes it visible again and restarts the timer.
            activity.findViewById<FrameLayout>(android.R.id.content).addView(ball)
        }
        ball.visibility = View.VISIBLE
        scheduleHideHalf()
    }

    fun hide() {
        ball.removeCallbacks(hideHalfTask)
        (ball.parent as? FrameLayout)?.removeView(ball)
    }

    private fun scheduleHideHalf() {
        ball.removeCallbacks(hideHalfTask)
        // The flag is read at each scheduling, so changing it on cfg takes effect from the next
        // release or show.
        if (cfg.isHideHalfLater) ball.postDelayed(hideHalfTask, HIDE_HALF_DELAY)
    }

    /** Puts the ball against its side, fully shown or half off the screen. */
    private fun moveToSide(half: Boolean) {
        // Without a parent there is no width to measure against, so nothing moves.
        val parent = ball.parent as? View ?: return
        val shift = if (half) cfg.size / 2f else 0f
        // Example: size 100 on a 1080-wide parent, right side, half: x = 1080 - 100 + 50 = 1030,
        // so half the ball lies past the edge.
        ball.x = if (onLeft) -shift else parent.width - cfg.size + shift
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouch() {
        var downX = 0f
        var downY = 0f
        var startX = 0f
        var startY = 0f
        var dragging = false
        ball.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    ball.removeCallbacks(hideHalfTask)
                    // Brings a half-hidden ball fully back before its x is recorded as the drag
                    // start.
                    moveToSide(half = false)
                    downX = event.rawX
                    downY = event.rawY
                    startX = ball.x
                    startY = ball.y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    // Once past the slop on either axis, the touch stays a drag until release.
                    if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) dragging = true
                    if (dragging) {
                        val parent = ball.parent as View
                        // Position is the start place plus the finger's total travel, clamped to
                        // the parent; a parent smaller than the ball clamps it to 0.
                        ball.x = (startX + dx).coerceIn(0f, (parent.width - cfg.size).toFloat().coerceAtLeast(0f))
                        ball.y = (startY + dy).coerceIn(0f, (parent.height - cfg.size).toFloat().coerceAtLeast(0f))
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging) {
                        val parent = ball.parent as View
                        // The ball's centre picks the side: a centre at 500 in a 1080-wide parent
                        // is left of 540, so the ball goes left.
                        onLeft = ball.x + cfg.size / 2f < parent.width / 2f
                        moveToSide(half = false)
                    } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                        listener?.onFloatBallClick()
                    }
                    // Runs after both a drag and a tap, so with half-hiding enabled the ball
                    // slides half off 3000 ms after the last release.
                    scheduleHideHalf()
                }
            }
            // Consuming every event keeps the gesture's move and up events coming here and
            // bypasses the view's own click handling.
            true
        }
    }

    companion object {
        private const val HIDE_HALF_DELAY = 3000L
    }
}
