/*
 * Holds an article summary as Gson reads it from snake_case JSON keys, with the same core fields
 * as ForumArticle but no image, video or award data.
 */
package com.lansanex.yiboapp.mvvm.forum

import com.google.gson.annotations.SerializedName

data class ForumArticleLobby(
    @SerializedName("create_datetime") val timestamp: Long,
    @SerializedName("id") val id: String,
    @SerializedName("lot_code") val lotCode: String,
    @SerializedName("nick_name") val nickName: String,
    @SerializedName("reply_counts") val replyCount: String,
    @SerializedName("title") val title: String,
    @SerializedName("view_count") val viewCount: String
)
