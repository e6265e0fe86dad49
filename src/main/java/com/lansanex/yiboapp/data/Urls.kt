/*
 * Holds the route in use as mutable static fields, reached directly from Java through @JvmField.
 * It also has two request helpers: the headers built from the stored session token, and the
 * message read out of a server reply.
 */
package com.lansanex.yiboapp.data

import android.content.Context
import org.json.JSONObject

/**
 * The server address in use and the headers that carry the session.
 */
object Urls {

    /**
     * Address of the route in use, e.g. "https://host:port".
     */
    @JvmField
    var BASE_URL: String = ""

    /**
     * Domain of the route when it is reached through an IP address, else empty.
     */
    @JvmField
    var BASE_HOST_URL: String = ""

    /**
     * How the route was chosen: 1 domain, 2 IP, 3 IP with host domain.
     */
    @JvmField
    var APP_ROUTE_TYPE: Int = 1

    /**
     * The session cookie; native requests also name the app in the User-Agent, web pages keep the
     * browser's.
     */
    @JvmStatic
    @JvmOverloads
    fun getHeader(context: Context, isWebView: Boolean = false): Map<String, String> {
        // The token is read from YiboPreference on every call, so the next request picks up a new
        // login.
        val headers = mutableMapOf("Cookie" to "SESSION=" + YiboPreference.instance(context).token)
        // Only native requests set it, to "android/" followed by the package name.
        if (!isWebView) headers["User-Agent"] = "android/" + context.packageName
        return headers
    }

    /**
     * The server's "msg" when the text is its JSON reply, else the text itself.
     */
    @JvmStatic
    fun parseResponseResult(message: String?): String? = try {
        // '{"msg":"ok"}' gives "ok". A JSON reply without msg, or with an empty msg, gives the
        // whole text back.
        JSONObject(message ?: "").optString("msg").ifEmpty { message }
    } catch (e: Exception) {
        // Non-JSON text comes back as given. A null message also lands here, because
        // JSONObject("") throws, so null is returned.
        message
    }
}
