/*
 * Receives the article that a user taps in the latest-articles list.
 */
package com.lansanex.yiboapp.mvvm.forum

interface LatestArticleCallback {
    fun onArticleClicked(article: ForumArticleLobby)
}
