/*
 * Declares the hook an article list uses to report a tapped ForumArticle.
 */
package com.lansanex.yiboapp.mvvm.forum

// 文章列表相关接口

interface ArticleAdapterCallback {
    fun onArticleClicked(article: ForumArticle)
}
