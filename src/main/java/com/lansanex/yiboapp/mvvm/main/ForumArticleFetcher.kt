/*
 * Suspends on the forum manager's latest-articles request and returns its Retrofit response as is.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.forum.ForumArticleLobby

import retrofit2.Response

suspend fun fetchLatestForumArticles(): Response<List<ForumArticleLobby>> {
    return ManagerFactory.forumManager.fetchLatestArticles()
}
