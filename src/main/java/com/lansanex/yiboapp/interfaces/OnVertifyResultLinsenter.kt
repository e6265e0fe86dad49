/*
 * Implemented by the dialog's host, which reacts to each of the three outcomes.
 */
package com.lansanex.yiboapp.interfaces

/**
 * The outcome of a verification dialog: passed, failed once, or failed too often.
 */
interface OnVertifyResultLinsenter {
    fun onAccess()
    fun onFailed()
    fun onMaxFailed()
}
