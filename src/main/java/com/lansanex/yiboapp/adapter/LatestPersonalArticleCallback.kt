/*
 * Callback interface for reacting to a tapped personal article item.
 */
package com.lansanex.yiboapp.adapter

import com.lansanex.yiboapp.entify.ArticleListItem

interface LatestPersonalArticleCallback {
    fun onPersonalArticleClicked(article: ArticleListItem)
}
