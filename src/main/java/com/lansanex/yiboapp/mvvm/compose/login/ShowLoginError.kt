/*
 * Shows a fixed login-failure toast regardless of the msg argument.
 */
package com.lansanex.yiboapp.mvvm.compose.login

/** 登录请求失败 Toast */
internal suspend fun LoginRegisterViewModel.showLoginError(msg: String?) {
    showToast("登录失败")
}
