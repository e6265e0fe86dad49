/*
 * Single-method callback that receives a pressed key's content as a String.
 */
package com.lansanex.yiboapp.views

interface KeyboardPressCallback {
    fun pressKey(contentInt: String)
}
