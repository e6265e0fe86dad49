/*
 * Holds a Gson-parsed reply with an access token, an optional message and a success flag.
 */
package com.lansanex.yiboapp.data

import com.google.gson.annotations.SerializedName

data class SimpleResponse(
        @field:SerializedName("accessToken")
        val accessToken: String,
        @field:SerializedName("msg")
        val msg: String?,
        @field:SerializedName("success")
        val success: Boolean
)
