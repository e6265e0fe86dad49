package com.lansanex.yiboapp.views

import android.app.AlertDialog
import android.content.Context

/**
 * A message with two buttons; the listener gets true for the right (positive) button and false for
 * the left one.
 */
class SimpleTwoButtonDialog(context: Context, title: String, message: String, left: String, right: String) {
    private var listener: ((Boolean) -> Unit)? = null
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(left) { _, _ -> listener?.invoke(false) }
        .setPositiveButton(right) { _, _ -> listener?.invoke(true) }
        .create()

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
