/*
 * View helpers for screens without a layout file: one stacks the title bar over the content and
 * sets the result as the content view, and the other wraps views in a scrolling column that
 * screens pass as that content.
 */
package com.lansanex.yiboapp.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lansanex.yiboapp.databinding.TopTitleBinding

/**
 * Shows the common title bar (back closes the screen) over [content], for the screens that have no
 * layout of their own.
 */
internal fun Activity.setTitledContentView(title: CharSequence?, content: View): TopTitleBinding {
    val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    val bar = TopTitleBinding.inflate(layoutInflater, root, true)
    // Forced to wrap its content so the bar keeps its own height whatever the layout sets.
    bar.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    bar.middleTitle.text = title
    bar.backText.setOnClickListener { finish() }
    // Height 0 with weight 1 gives the content all the space under the bar.
    root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    setContentView(root)
    return bar
}

/**
 * A vertical column of [views] that scrolls.
 */
internal fun Activity.scrollColumn(vararg views: View): View {
    val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    views.forEach { column.addView(it) }
    // A ScrollView holds a single child, so the views go into the column first.
    return android.widget.ScrollView(this).apply { addView(column) }
}
