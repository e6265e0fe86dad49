/*
 * Immutable row of seven values: create_datetime is a Long, while id, counts and every other field
 * are Strings.
 */
package com.lansanex.yiboapp.entify

data class AllForumArticleWrapperItem(
    val create_datetime: Long,
    val id: String,
    val lot_code: String,
    val nick_name: String,
    val reply_counts: String,
    val title: String,
    val view_count: String
)
