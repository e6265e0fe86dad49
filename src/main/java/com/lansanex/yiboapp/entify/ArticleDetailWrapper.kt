/*
 * Holds one article's full detail as Gson parses it from JSON, with each property bound to a
 * snake_case key. The yes/no flags and the view count stay strings, and only the creation time is
 * numeric.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

data class ArticleDetailWrapper(
    @SerializedName("is_follow") val isFollow: String,
    @SerializedName("lot_code") val lotCode: String,
    @SerializedName("create_datetime") val createDatetime: Long,
    @SerializedName("nick_name") val nickName: String,
    @SerializedName("is_recommend") val isRecommend: String,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("is_best") val isBest: String,
    @SerializedName("view_count") val viewCount: String,
    @SerializedName("content") val content: String,
    @SerializedName("image_1") val image1: String?,
    @SerializedName("image_2") val image2: String?,
    @SerializedName("video_1") val video1: String?,
    @SerializedName("award_flag") val award_flag: String?,
    @SerializedName("is_award") val is_award: String?
)
