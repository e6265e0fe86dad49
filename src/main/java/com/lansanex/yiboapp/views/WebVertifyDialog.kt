/*
 * Shows a two-button AlertDialog whose title depends on type: 1 gives the register title, and any
 * other value gives the login title. Only the positive button reaches the listener, through
 * onAccess.
 */
package com.lansanex.yiboapp.views

import android.app.AlertDialog
import android.content.Context
import com.lansanex.yiboapp.interfaces.OnVertifyResultLinsenter

/**
 * Stand-in for the web robot check shown before login (type 0) or register (type 1). The outside
 * check service is not rebuilt: this plain dialog lets the user confirm, which counts as passed
 * (onAccess); cancelling closes it without a result.
 */
class WebVertifyDialog(context: Context, private val listener: OnVertifyResultLinsenter, type: Int) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(if (type == 1) "注册验证" else "登录验证")
        .setMessage("请确认您不是机器人")
        .setNegativeButton("取消", null)
        .setPositiveButton("验证") { _, _ -> listener.onAccess() }
        .create()

    fun show() = dialog.show()
}
