/*
 * Adds a load-more callback to SwipeRefreshLayout. After layout it searches its own views
 * depth-first for a RecyclerView and attaches one scroll listener to it. setmRefreshListener
 * routes the pull-down gesture to onPullDownRefresh, while the scroll listener calls
 * onPullupLoadMore.
 */
package com.lansanex.yiboapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * SwipeRefreshLayout that also reports a scroll up to the end of the RecyclerView inside it, so a
 * list can load its next page.
 */
class SwipeRefreshLayoutExtend @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    interface onRefrshListener {
        fun onPullDownRefresh()
        fun onPullupLoadMore()
    }

    private var mRefreshListener: onRefrshListener? = null
    private var watched: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only a downward scroll (dy > 0) that leaves no room to scroll further down counts,
            // and none while a pull-down refresh is showing.
            if (dy > 0 && !isRefreshing && !recyclerView.canScrollVertically(1)) {
                mRefreshListener?.onPullupLoadMore()
            }
        }
    }

    fun setmRefreshListener(listener: onRefrshListener) {
        mRefreshListener = listener
        // The same listener object serves both callbacks.
        setOnRefreshListener { listener.onPullDownRefresh() }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The search repeats on each layout until a RecyclerView is found, then stops, so the
        // scroll listener is attached only once.
        if (watched == null) {
            watched = findRecyclerView(this)?.also { it.addOnScrollListener(scrollListener) }
        }
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
