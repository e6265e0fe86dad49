/*
 * Handles a parsed registration reply. On success it stores the token, marks the user logged in,
 * saves the account details and password when content is present, and tells the screen to finish.
 * On failure it toasts the server message or a default.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.RegisterResultWrapper
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import kotlinx.coroutines.flow.update

internal suspend fun LoginRegisterViewModel.registerSuccess(
    response: RegisterResultWrapper,
    account: String,
    password: String,
) {
    if (response.isSuccess) {
        val context = YiboApplication.getInstance()
        val user = response.content
        YiboPreference.instance(context).token = response.accessToken
        ManagerFactory.userManager.setLoginState(true)
        user?.let {
            YiboPreference.instance(context).setAccountMode(it.accountType)
            YiboPreference.instance(context).saveGameVersion(it.cpVersion)
            // Falls back to the typed account when the reply has no account name.
            YiboPreference.instance(context).saveUsername(it.account ?: account)
            ManagerFactory.userManager.trySavePassword(password)
        }
        _uiState.update { it.copy(event = LoginRegisterViewModel.LoginRegisterEvent.OnFinish) }
    } else {
        showToast(response.msg.ifNullOrEmpty { "注册失败" })
    }
}
