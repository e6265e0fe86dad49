package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * The reply to logging out; content tells whether the session was ended.
 */
class LoginOutWraper(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val msg: String = "",
    val accessToken: String = "",
    @SerializedName("content")
    val isContent: Boolean = false
)
