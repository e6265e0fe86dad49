/*
 * Holds one forum article as Gson reads it from camelCase JSON keys; reply and view counts arrive
 * as strings, and the image, video and award fields are nullable.
 */
package com.lansanex.yiboapp.mvvm.forum

import com.google.gson.annotations.SerializedName

data class ForumArticle(
    @SerializedName("createDatetime") val timestamp: Long,
    @SerializedName("id") val id: String,
    @SerializedName("nickName") val nickName: String,
    @SerializedName("replyCounts") val replyCount: String,
    @SerializedName("title") val title: String,
    @SerializedName("viewCount") val viewCount: String,
    @SerializedName("lotCode") val lotCode: String,
    @SerializedName("image1") val image1: String?,
    @SerializedName("image2") val image2: String?,
    @SerializedName("video1") val video1: String?,
    @SerializedName("awardFlag") val awardFlag: String?
)
