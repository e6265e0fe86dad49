/*
 * Replaces only the articles field of the model's UI state and keeps every other field as it was.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.mvvm.forum.ForumArticleLobby

import kotlinx.coroutines.flow.update

internal fun applyForumArticles(model: MainFragmentViewModel, articles: List<ForumArticleLobby>) {
    model._uiState.update { currentUiState ->
        currentUiState.copy(articles = articles)
    }
}
