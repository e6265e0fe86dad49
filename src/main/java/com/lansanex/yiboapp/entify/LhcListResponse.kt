package com.lansanex.yiboapp.entify

/**
 * There are no defaults; only msg, url and content may be null.
 */
data class LhcListResponse(
    val success: Boolean,  // 是否成功
    val msg: String?,  // 消息（可为空）
    val code: Int,  // 错误码
    val accessToken: String,  // 访问令牌
    val url: String?,  // URL（可为空）
    val content: List<String>? // 内容为字符串数组（可选）
)
