/*
 * Handles a parsed guest-registration reply. On success it stores the token, marks the user logged
 * in and tells the screen to finish; otherwise it shows a failure toast.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.RegisterResultWrapper
import com.lansanex.yiboapp.manager.ManagerFactory
import kotlinx.coroutines.flow.update

internal fun LoginRegisterViewModel.guestRegisterSuccess(response: RegisterResultWrapper) {
    if (response.isSuccess) {
        val context = YiboApplication.getInstance()
        YiboPreference.instance(context).token = response.accessToken
        ManagerFactory.userManager.setLoginState(true)
        // Account mode, username and game version are saved only when the reply carries content,
        // while the token and login state are set regardless.
        response.content?.let {
            YiboPreference.instance(context).setAccountMode(it.accountType)
            YiboPreference.instance(context).saveUsername(it.account)
            YiboPreference.instance(context).saveGameVersion(it.cpVersion)
        }
        _uiState.update { it.copy(event = LoginRegisterViewModel.LoginRegisterEvent.OnFinish) }
    } else {
        showToast("注册失败")
    }
}
