package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * The security questions a member can pick from.
 */
class QuestionListResultWrap(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val msg: String = "",
    val questionList: List<String>? = null
)
