package com.lansanex.yiboapp.entify

/**
 * The reply of a route's server-time check, or the refusal text shown when access is limited.
 */
class ServerTimeResponse(
    val success: Boolean = false,
    val msg: String = ""
)
