/*
 * The panel is built once in init. showLoading reuses the same dialog for any number of messages
 * by changing only the text view, and only dismiss() removes it.
 */
package com.lansanex.yiboapp.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lansanex.yiboapp.extension.dp

/**
 * A spinner with a line of text, which the user cannot close; it goes when dismiss() is called.
 */
class LoadingDialog(context: Context, text: String) : Dialog(context) {
    /**
     * Shared by the constructor text and showLoading.
     */
    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding(0, 8.dp, 0, 0)
        this.text = text
    }

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(24.dp, 16.dp, 24.dp, 16.dp)
            background = GradientDrawable().apply {
                // Black at alpha CC, about 80% opaque.
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8.dp.toFloat()
            }
            addView(ProgressBar(context))
            addView(textView)
        }
        setContentView(content)
        // A clear window background leaves only the rounded panel visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Neither the back key nor a tap outside the panel closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /** Shows the dialog with this text, or only updates the text when it is already showing. */
    fun showLoading(text: String) {
        textView.text = text
        if (!isShowing) show()
    }
}
