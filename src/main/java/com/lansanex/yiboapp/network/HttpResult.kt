/*
 * Models the outcome of httpRequest as either a Success holding the body or an Error holding a
 * message and an optional HTTP code. Because the class is sealed with just these two cases,
 * exactly one of the chained if-blocks runs.
 */
package com.lansanex.yiboapp.network

/**
 * Network-layer result of a Retrofit call, split into Success | Error subclasses.
 *
 * The `ifXxx` helpers return this, so they can be chained.
 */
sealed class HttpResult<out T : Any> {

    class Success<out T : Any>(val data: T) : HttpResult<T>()

    /**
     * httpRequest sets code to the HTTP status for non-2xx responses and leaves it null when the
     * call threw.
     */
    class Error(
        val message: String,
        val code: Int? = null
    ) : HttpResult<Nothing>()

    /** Runs `block` with the data if this is Success; returns this. */
    suspend fun ifSuccess(block: suspend (T) -> Unit): HttpResult<T> {
        if (this is Success) block(data)
        return this
    }

    /** Runs `block` with the message if this is Error; returns this. */
    suspend fun ifError(block: suspend (String) -> Unit): HttpResult<T> {
        if (this is Error) block(message)
        return this
    }

    /** Variant that also exposes the error code. */
    suspend fun ifErrorWithCode(block: suspend (String, Int?) -> Unit): HttpResult<T> {
        if (this is Error) block(message, code)
        return this
    }
}
