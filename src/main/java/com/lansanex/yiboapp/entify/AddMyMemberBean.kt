package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * The reply to adding a member; content tells whether the member was created.
 */
class AddMyMemberBean(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("content")
    val isContent: Boolean = false,
    val msg: String = ""
)
