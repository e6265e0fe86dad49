/*
 * Runs a registration request and sends its outcome to the success or error handler, passing the
 * account and password through so they can be saved.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.network.httpRequest

internal suspend fun LoginRegisterViewModel.register(
    params: Map<String, String>,
    account: String,
    password: String,
) {
    val wrapper = httpRequest {
        registerRequest(params)
    }.ifSuccess {
        registerSuccess(it, account, password)
    }
    wrapper.ifError { registerError(it) }
}
