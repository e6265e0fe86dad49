/*
 * Login reply that adds an account id and nullable result to the shared response fields.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

class LoginResponse(
    @SerializedName("success")
    override val isSuccess: Boolean = false,
    override val msg:String = "",
    override val code:Int = 0,
    override val accessToken:String = "",
    val accountId:Int = 0,
    val content:LoginResult?,
):ApiBaseResponse
