/*
 * Shows a changing set of prebuilt header views as RecyclerView items. Each view's type is its
 * index in viewTypeList, which only grows, so onCreateViewHolder can wrap the exact view that was
 * added. Binding does nothing because the views arrive already filled in.
 */
package com.lansanex.yiboapp.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class MainHeaderAdapter: RecyclerView.Adapter<MainHeaderViewHolder>() {

    /**
     * Display order of the views currently shown.
     */
    private var viewList: MutableList<View> = ArrayList()

    /**
     * Every view ever added; remove leaves entries here, so type numbers stay stable.
     */
    private val viewTypeList: MutableList<View> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHeaderViewHolder {
        return MainHeaderViewHolder(viewTypeList[viewType])
    }

    override fun getItemCount(): Int {
        return viewList.size
    }

    override fun onBindViewHolder(holder: MainHeaderViewHolder, position: Int) {

    }

    /**
     * Adding a view that is already shown does nothing.
     */
    fun add(view: View) {
        if (!viewList.contains(view)) {
            if (!viewTypeList.contains(view)) {
                viewTypeList.add(view)
            }
            viewList.add(view)
            notifyItemInserted(viewList.size - 1)
        }
    }

    fun remove(view: View) {
        if (viewList.contains(view)) {
            // The index is read before removal so the notification points at the old slot.
            val index = viewList.indexOf(view)
            viewList.remove(view)
            notifyItemRemoved(index)
        }
    }

    /**
     * Each view keeps its own view type, so onCreateViewHolder can wrap the matching prebuilt
     * view.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypeList.indexOf(viewList[position])
    }
}
