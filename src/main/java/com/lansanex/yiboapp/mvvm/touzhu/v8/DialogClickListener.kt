/*
 * Forwards each click to the activity's onDialogClick, passing the stored list, flag, value and
 * dialog plus the clicked view.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import android.app.Dialog
import android.view.View

class DialogClickListener(
    private val activity: DafaTouzhuActivity,
    private val list: List<*>,
    private val flag: Boolean,
    private val value: String,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onDialogClick(list, flag, value, dialog, v)
    }

}
