/*
 * Wraps an AlertDialog, built at construction, whose positive and negative buttons report true and
 * false to one listener.
 */
package com.lansanex.yiboapp.views

import android.app.AlertDialog
import android.content.Context

/**
 * A message with two buttons; the listener gets true for the left (confirming, e.g. "确定") button
 * and false for the right one.
 */
class SimpleTwoButtonDialog(context: Context, title: String, message: String, left: String, right: String) {
    /**
     * Read only when a button is pressed, so it may be set even after show; with none set, a press
     * just closes the dialog.
     */
    private var listener: ((Boolean) -> Unit)? = null
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(left) { _, _ -> listener?.invoke(true) }
        .setNegativeButton(right) { _, _ -> listener?.invoke(false) }
        .create()

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
