/*
 * Holds one article-list entry mapped by Gson from JSON, with media links, counts and the award
 * flag kept as strings.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

data class ArticleListItem(
    @SerializedName("video_1") val video1: String,
    @SerializedName("lot_code") val lotCode: String,
    @SerializedName("award_flag") val awardFlag: String,
    @SerializedName("create_datetime") val createDatetime: Long,
    @SerializedName("nick_name") val nickName: String,
    @SerializedName("image_1") val image1: String,
    val id: String,
    @SerializedName("image_2") val image2: String,
    val title: String,
    @SerializedName("view_count") val viewCount: String,
    @SerializedName("reply_counts") val replyCounts: String
)
