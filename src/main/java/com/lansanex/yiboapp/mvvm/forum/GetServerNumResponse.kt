/*
 * Holds a server path, a message and a success flag from one response.
 */
package com.lansanex.yiboapp.mvvm.forum

data class GetServerNumResponse(val serverPath: String, val msg: String, val success: Boolean) {
}
