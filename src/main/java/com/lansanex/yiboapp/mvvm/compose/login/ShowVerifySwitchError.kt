/*
 * Shows the verify-switch error message passed in as a toast, unchanged.
 */
package com.lansanex.yiboapp.mvvm.compose.login

/** 验证码开关获取失败 Toast */
internal suspend fun LoginRegisterViewModel.showVerifySwitchError(msg: String) {
    showToast(msg)
}
