/*
 * Subclasses supply the item count and build each item's view, which the caller may hand back as
 * cachedView for reuse.
 */
package com.lansanex.yiboapp.widget.adapters

import android.view.View
import android.view.ViewGroup

/**
 * The items of a WheelView: how many there are and the view of each one.
 */
abstract class AbstractWheelAdapter {
    abstract fun getItemsCount(): Int

    /** The view of item index, reusing cachedView when it is given. */
    abstract fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View
}
