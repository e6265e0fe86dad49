/*
 * Shows the given strings as a ListView inside a focusable popup, which the caller places under a
 * text view. An item click updates the text view and the type property, dismisses the popup and
 * only then calls the listener, so the listener already sees the new text and type.
 */
package com.lansanex.yiboapp.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.lansanex.yiboapp.utils.ThemeUtil

/**
 * A drop-down list of items under a text view. Picking one writes it into the text view, keeps it
 * as [type], closes the list and tells the listener its position.
 */
class CustomPopupWindow(context: Context, private val textView: TextView, private val items: Array<String>) :
    PopupWindow(context) {
    /** The item picked last, or null before the first pick. */
    var type: String? = null
        private set

    private var itemClickListener: ((View, Int) -> Unit)? = null

    init {
        contentView = ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
            // the theme's background, under the theme's list text (light by day, dark by night)
            setBackgroundColor(ThemeUtil.getThemeColor(context, android.R.attr.colorBackground))
            setOnItemClickListener { _, view, position, _ ->
                type = items[position]
                textView.text = items[position]
                dismiss()
                itemClickListener?.invoke(view, position)
            }
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable lets the popup take key events; together with isOutsideTouchable, a tap
        // outside closes it.
        isFocusable = true
        isOutsideTouchable = true
        // A transparent background keeps only the list's own colour visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        itemClickListener = listener
    }
}
