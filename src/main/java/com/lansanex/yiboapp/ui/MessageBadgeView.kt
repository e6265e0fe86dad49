/*
 * Starts hidden, and setMessageNumber is the only thing that makes the badge visible.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Unread-message badge on a bottom tab: shows the count, hidden while it is zero or less.
 */
class MessageBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        visibility = GONE
    }

    fun setMessageNumber(count: Int) {
        visibility = if (count > 0) VISIBLE else GONE
        // The text is set even when the badge is hidden, so a zero or negative count is written
        // but not seen.
        text = count.toString()
    }
}
