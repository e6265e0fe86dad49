/*
 * Each showDialog call builds and shows a new alert. The positive button passes the context to the
 * routes manager's customer-service opener, and the negative one only closes the alert.
 */
package com.lansanex.yiboapp.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lansanex.yiboapp.manager.ManagerFactory

/**
 * The chat-room entry when the site has neither its own chat room nor an outside chat link:
 * it says so and offers customer service instead.
 */
class ChatRoomUtils(private val context: Context, @Suppress("UNUSED_PARAMETER") fromBetPage: Boolean) {

    fun showDialog() {
        AlertDialog.Builder(context)
            .setTitle("聊天室")
            .setMessage("聊天室暂未开放，请联系客服")
            .setNegativeButton("取消", null)
            .setPositiveButton("联系客服") { _, _ -> ManagerFactory.getRoutesManager().openOnlineKefu(context) }
            .show()
    }
}
