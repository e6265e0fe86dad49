/*
 * A fun interface, so Kotlin callers can pass a lambda.
 */
package com.lansanex.yiboapp.interfaces

/**
 * The end of a file upload: whether it succeeded and the server's reply (or the error).
 */
fun interface FileResultCallback {
    fun onResult(success: Boolean, result: String)
}
