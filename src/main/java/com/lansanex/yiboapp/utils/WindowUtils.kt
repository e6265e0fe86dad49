/*
 * Sets the alpha of a whole activity window through its layout attributes.
 */
package com.lansanex.yiboapp.utils

import android.app.Activity

object WindowUtils {

    /**
     * Dims the screen behind a popup (alpha below 1) or brings it back (1).
     */
    @JvmStatic
    fun setWindowAttributes(activity: Activity, alpha: Float) {
        val window = activity.window ?: return
        // The attributes are assigned back so that the window applies the changed alpha.
        window.attributes = window.attributes.apply { this.alpha = alpha }
    }
}
