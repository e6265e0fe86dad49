/*
 * Two flags hold the state. isRefreshing is set by a long enough pull in onTouchEvent and cleared
 * by stopRefresh. isPullLoading is set by startLoadMore, which a footer tap or an idle scroll at
 * the end reaches, and it is cleared by stopLoadMore or by turning load-more off. startLoadMore
 * does nothing while either flag is set, and no pull starts while refreshing. The header is a
 * zero-height text view whose height follows the drag.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView
import com.lansanex.yiboapp.extension.dp

/**
 * ListView with pull-to-refresh (drag down from the top) and load-more (scroll to, or tap, the
 * footer). Each can be switched on or off; the listener is told when the user asks for either, and
 * stopRefresh/stopLoadMore end the waiting state.
 */
class XListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs),
    AbsListView.OnScrollListener {
    interface IXListViewListener {
        fun onRefresh()
        fun onLoadMore()
    }

    private var listener: IXListViewListener? = null
    private var pullRefreshEnable = true
    private var pullLoadEnable = false

    var isRefreshing = false
        private set
    var isPullLoading = false
        private set

    /**
     * Raw y of the last touch; -1 means no gesture is being tracked.
     */
    private var lastY = -1f
    private var headerHeight = 0
    private val headerView = TextView(context).apply {
        gravity = Gravity.CENTER
        height = 0
    }
    private val footerView = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(0, 12.dp, 0, 12.dp)
        text = FOOTER_NORMAL
        visibility = View.GONE
        setOnClickListener { startLoadMore() }
    }

    constructor(context: Context) : this(context, null)

    init {
        // Added as non-selectable, so taps on them are not item clicks. Both still count in count
        // and in headerViewsCount/footerViewsCount.
        addHeaderView(headerView, null, false)
        addFooterView(footerView, null, false)
        // Registers itself. A caller's setOnScrollListener would replace it and stop the automatic
        // load-more.
        super.setOnScrollListener(this)
    }

    fun setXListViewListener(listener: IXListViewListener) {
        this.listener = listener
    }

    fun setPullRefreshEnable(enable: Boolean) {
        pullRefreshEnable = enable
        // Hides the header but leaves isRefreshing as it is.
        if (!enable) setHeaderHeight(0)
    }

    fun setPullLoadEnable(enable: Boolean) {
        pullLoadEnable = enable
        footerView.visibility = if (enable) View.VISIBLE else View.GONE
        if (!enable) {
            isPullLoading = false
            footerView.text = FOOTER_NORMAL
        }
    }

    fun stopRefresh() {
        if (isRefreshing) {
            isRefreshing = false
            setHeaderHeight(0)
        }
    }

    fun stopLoadMore() {
        if (isPullLoading) {
            isPullLoading = false
            footerView.text = FOOTER_NORMAL
        }
    }

    private fun setHeaderHeight(height: Int) {
        // A negative height from pushing back up past zero is clamped to 0.
        headerHeight = height.coerceAtLeast(0)
        headerView.height = headerHeight
        headerView.text = when {
            isRefreshing -> "正在刷新..."
            height >= REFRESH_HEIGHT.dp -> "松开刷新数据"
            height > 0 -> "下拉刷新"
            else -> ""
        }
    }

    private fun startLoadMore() {
        if (!pullLoadEnable || isPullLoading || isRefreshing) return
        isPullLoading = true
        footerView.text = "正在加载..."
        listener?.onLoadMore()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = ev.rawY
            MotionEvent.ACTION_MOVE -> {
                // A MOVE arriving with no DOWN seen starts from its own position, giving a delta
                // of 0.
                if (lastY < 0) lastY = ev.rawY
                val deltaY = ev.rawY - lastY
                lastY = ev.rawY
                // Pulling down while the first row shows stretches the header by half the drag.
                val atTop = firstVisiblePosition == 0 && (getChildAt(0)?.top ?: 0) >= 0
                // headerHeight > 0 lets an upward drag shrink a header that is already open; at 0,
                // only a downward drag opens one. A 100 px drag adds 50 px.
                if (pullRefreshEnable && !isRefreshing && atTop && (headerHeight > 0 || deltaY > 0)) {
                    setHeaderHeight(headerHeight + (deltaY / 2).toInt())
                    setSelection(0)
                    // Consumed so the list itself does not scroll during the pull.
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastY = -1f
                if (pullRefreshEnable && !isRefreshing && headerHeight > 0) {
                    // At density 3 the threshold is 180 px. A release at or past it starts a
                    // refresh with the header held at that height, while CANCEL or a shorter pull
                    // closes the header.
                    if (headerHeight >= REFRESH_HEIGHT.dp && ev.actionMasked == MotionEvent.ACTION_UP) {
                        isRefreshing = true
                        setHeaderHeight(REFRESH_HEIGHT.dp)
                        listener?.onRefresh()
                    } else {
                        setHeaderHeight(0)
                    }
                    // The end of a pull is no tap on a row.
                    ev.action = MotionEvent.ACTION_CANCEL
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        // A scroll by the user that ends with the footer in sight asks for the next page.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
            lastVisiblePosition >= count - 1 && count > headerViewsCount + footerViewsCount
        ) {
            // count includes the header and footer, so the size test needs at least one data row.
            // Repeated idle events at the end are absorbed by the isPullLoading guard.
            startLoadMore()
        }
    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
    }

    private companion object {
        /**
         * In dp, converted at each use.
         */
        const val REFRESH_HEIGHT = 60
        const val FOOTER_NORMAL = "查看更多"
    }
}
