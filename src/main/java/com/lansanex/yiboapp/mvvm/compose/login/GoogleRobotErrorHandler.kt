/*
 * Shows one fixed toast through the view model when starting a Google login fails.
 */
package com.lansanex.yiboapp.mvvm.compose.login

fun LoginRegisterViewModel.showGoogleLoginError(error: String) {
    showToast("发起登陆失败，请检测网络！!")
}
