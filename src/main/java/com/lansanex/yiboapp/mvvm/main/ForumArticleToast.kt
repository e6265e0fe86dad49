/*
 * Shows the given message as a toast through the model, without changing it.
 */
package com.lansanex.yiboapp.mvvm.main

internal fun showForumArticleToast(model: MainFragmentViewModel, message: String) {
    model.showToast(message)
}
