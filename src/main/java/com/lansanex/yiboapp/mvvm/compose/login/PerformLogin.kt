/*
 * Sends the login request, passing a successful response to handleLoginResponse and a request
 * error to showLoginError.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.network.httpRequest

internal suspend fun LoginRegisterViewModel.performLogin(
    params: Map<String, String>,
    userName: String,
    passWord: String
) {
    val res = httpRequest { requestLogin(params) }
    res.ifSuccess { handleLoginResponse(it, userName, passWord) }
        .ifError { showLoginError(it) }
}
