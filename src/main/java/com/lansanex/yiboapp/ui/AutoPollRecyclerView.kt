package com.lansanex.yiboapp.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that keeps scrolling its list slowly upwards once started, as a ticker.
 */
class AutoPollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /** Set by start(); the scrolling pauses while the view is off the window. */
    private var running = false

    private val pollTask = object : Runnable {
        override fun run() {
            scrollBy(2, 2)
            postDelayed(this, POLL_INTERVAL)
        }
    }

    fun start() {
        removeCallbacks(pollTask)
        running = true
        postDelayed(pollTask, POLL_INTERVAL)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (running) postDelayed(pollTask, POLL_INTERVAL)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(pollTask)
    }

    private companion object {
        const val POLL_INTERVAL = 16L
    }
}
