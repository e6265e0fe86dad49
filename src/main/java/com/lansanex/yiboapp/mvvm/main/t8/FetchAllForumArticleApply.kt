/*
 * Hands fetched forum articles to the fragment's article list setup.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.mvvm.forum.ForumArticleLobby

fun T8MainFragment.fetchAllForumArticleApply(result: List<ForumArticleLobby>) {
    initForumArticleRecyclerView(result)
}
