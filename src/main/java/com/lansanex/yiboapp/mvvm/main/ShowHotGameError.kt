/*
 * Toasts the hot-game error message after a fixed prefix.
 */
package com.lansanex.yiboapp.mvvm.main

fun MainFragmentViewModel.showHotGameError(errorMsg: String) {
    showToast("获取熱門游戏数据失败:${errorMsg}")
}
