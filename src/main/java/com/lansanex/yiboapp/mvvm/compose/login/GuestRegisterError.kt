/*
 * Shows a fixed registration-failure toast and ignores the error message it is given.
 */
package com.lansanex.yiboapp.mvvm.compose.login

internal fun LoginRegisterViewModel.guestRegisterError(_ignoredErrorMsg: String) {
    showToast("注册失败")
}
