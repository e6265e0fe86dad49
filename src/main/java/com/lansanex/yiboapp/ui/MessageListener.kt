/*
 * Callback for pushing a message count to a view.
 */
package com.lansanex.yiboapp.ui

interface MessageListener {
    fun setMessageCount(count: Int)
}
