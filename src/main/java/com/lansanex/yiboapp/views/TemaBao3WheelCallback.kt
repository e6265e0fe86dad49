/*
 * A single-method callback; implementers receive the finished selection as one string.
 */
package com.lansanex.yiboapp.views

/**
 * Receives the three numbers picked in TemaBao3WheelDialog, joined as "a-b-c".
 */
interface TemaBao3WheelCallback {
    fun onNumberSelected(number: String)
}
