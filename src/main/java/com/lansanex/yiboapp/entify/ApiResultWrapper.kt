/*
 * Generic response implementing ApiBaseResponse: status fields plus a content payload of type T,
 * null by default.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

open class ApiResultWrapper<T>(
    @SerializedName(value = "success")
    override val isSuccess: Boolean = false,
    override val msg: String = "",
    override val code: Int = 0,
    override val accessToken: String = "",
    val content: T? = null
):ApiBaseResponse
