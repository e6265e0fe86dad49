/*
 * Shows a toast made of a fixed prefix followed by the given error text.
 */
package com.lansanex.yiboapp.mvvm.main

internal fun showAllGameError(model: MainFragmentViewModel, error: String) {
    model.showToast("获取游戏数据失败:" + error)
}
