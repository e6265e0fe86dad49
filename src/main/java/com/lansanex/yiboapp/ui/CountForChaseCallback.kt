/*
 * Callback for add and subtract presses, each passing the current content string.
 */
package com.lansanex.yiboapp.ui

interface CountForChaseCallback {
    fun pressAdd(contentInt : String)
    fun pressLess(contentInt : String)
}
