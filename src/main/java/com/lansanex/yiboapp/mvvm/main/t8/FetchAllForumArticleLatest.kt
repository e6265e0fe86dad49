/*
 * Suspends until the forum manager returns its latest articles.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.manager.ManagerFactory

suspend fun T8MainFragment.fetchAllForumArticleLatest() =
    ManagerFactory.forumManager.fetchLatestArticles()
