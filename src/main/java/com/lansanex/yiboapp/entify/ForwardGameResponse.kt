package com.lansanex.yiboapp.entify

/**
 * The reply to opening a third-party game: a url, or content/html to show. Absent keys stay null,
 * so they are left out again when the reply is turned back into JSON.
 */
class ForwardGameResponse(
    val success: Boolean? = null,
    val msg: String? = null,
    val url: String? = null,
    val content: String? = null,
    val html: String? = null
)
