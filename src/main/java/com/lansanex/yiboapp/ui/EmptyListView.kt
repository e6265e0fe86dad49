/*
 * The label is looked up or created lazily and cached in textView. onFinishInflate, setShowText
 * and any later call therefore work on the same view, whether it came from the layout XML or from
 * code.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.extension.dp

/**
 * Shown in place of an empty list. Its text is the layout's click_refresh child when there is one,
 * else a text view of its own; a tap on the view asks the listener to load again.
 */
class EmptyListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun interface EmptyListviewListener {
        fun onEmptyListviewClick()
    }

    private var textView: TextView? = null

    constructor(context: Context) : this(context, null)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Lookup order: the cached view, then a click_refresh descendant, and only then a new label
     * appended to this view.
     */
    private fun showTextView(): TextView = textView ?: (findViewById<TextView>(R.id.click_refresh)
        ?: TextView(context).apply {
            text = "暂无数据,点击刷新"
            gravity = Gravity.CENTER
            setPadding(16.dp, 16.dp, 16.dp, 16.dp)
            this@EmptyListView.addView(this)
        }).also { textView = it }

    /**
     * Runs after the XML children are added, so a click_refresh child is found here instead of a
     * second label being made.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        showTextView()
    }

    fun setShowText(text: String) {
        showTextView().text = text
    }

    fun setListener(listener: EmptyListviewListener) {
        // The whole view takes the tap, and a later call replaces the listener.
        setOnClickListener { listener.onEmptyListviewClick() }
    }
}
