/*
 * The tapped ball's view is passed as it is to the listener.
 */
package com.lansanex.yiboapp.interfaces

import android.view.View

/**
 * Told by a ball pane adapter that one of its balls (view) was tapped.
 */
interface PlayItemSelectListener {
    fun onViewClick(view: View)
}
