/*
 * Shows the given error text as a toast from the view model.
 */
package com.lansanex.yiboapp.mvvm.main

internal suspend fun MainFragmentViewModel.onlineUserCountError(it: String) {
    showToast(it)
}
