/*
 * Wraps an inner adapter and appends one footer row after its rows, which keep the inner adapter's
 * positions unchanged. Creating and binding real rows goes straight to the inner adapter, while
 * the footer is a plain TextView made here. An observer registered on the inner adapter turns
 * every change into a full refresh of this one.
 */
package com.lansanex.yiboapp.views.loadmore

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.extension.dp

/**
 * Shows the rows of another adapter followed by a footer that asks to pull up for more. Every change
 * of the inner adapter's data is passed on, so adding a page to it shows here too.
 */
class LoadMoreRecyclerAdapter(private val inner: RecyclerView.Adapter<RecyclerView.ViewHolder>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        inner?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Every kind of change becomes notifyDataSetChanged, which keeps positions right at
            // the cost of item animations.
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /**
     * A null inner adapter counts as empty, so the inner!! calls below are reached only when an
     * inner adapter exists.
     */
    private val innerCount get() = inner?.itemCount ?: 0

    /** The footer is shown only below at least one row. */
    override fun getItemCount(): Int = if (innerCount == 0) 0 else innerCount + 1

    /**
     * The footer sits at position innerCount: with 10 rows, positions 0 to 9 go to the inner
     * adapter and 10 is the footer.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == innerCount) TYPE_FOOTER else inner!!.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_FOOTER must differ from every view type the inner adapter uses, or rows of that
        // type would be built as footers.
        if (viewType != TYPE_FOOTER) return inner!!.onCreateViewHolder(parent, viewType)
        val footer = TextView(parent.context).apply {
            text = "上拉加载更多"
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            setPadding(0, 12.dp, 0, 12.dp)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(footer) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has nothing to bind.
        if (position < innerCount) inner!!.onBindViewHolder(holder, position)
    }

    companion object {
        private const val TYPE_FOOTER = -1001
    }
}
