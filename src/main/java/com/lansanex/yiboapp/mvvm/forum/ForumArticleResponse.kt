/*
 * Wraps one page of articles with its paging data; articles can arrive in list, results or set,
 * and only list and msg may be null.
 */
package com.lansanex.yiboapp.mvvm.forum

data class ForumArticleResponse(
        val currentPageNo: Int,
        val hasNext: Boolean,
        val hasPre: Boolean,
        val list: List<ForumArticle>?,
        val nextPage: Int,
        val pageSize: Int,
        val prePage: Int,
        val results: List<ForumArticle>,
        val set: List<ForumArticle>,
        val start: Int,
        val totalCount: Int,
        val totalPageCount: Int,
        val msg: String?
)
