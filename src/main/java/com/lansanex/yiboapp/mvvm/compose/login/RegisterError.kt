/*
 * Toasts the given error message, or a fixed failure text when it is empty.
 */
package com.lansanex.yiboapp.mvvm.compose.login

internal fun LoginRegisterViewModel.registerError(errorMsg: String) {
    showToast(errorMsg.ifEmpty { "注册失败" })
}
