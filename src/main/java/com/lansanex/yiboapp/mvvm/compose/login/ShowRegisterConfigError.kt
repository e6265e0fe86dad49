/*
 * Shows the given register-config error message as a toast, unchanged.
 */
package com.lansanex.yiboapp.mvvm.compose.login

/** 注册配置加载失败 Toast */
internal suspend fun LoginRegisterViewModel.showRegisterConfigError(msg: String) {
    showToast(msg)
}
