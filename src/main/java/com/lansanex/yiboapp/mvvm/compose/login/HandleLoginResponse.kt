/*
 * Turns a parsed login response into ViewModel state. On success it stores the token, account id,
 * login state, password, account mode and username, then emits OnFinish. Codes 555 and 666 emit
 * navigation events to two different verification activities and pass the credentials in a Bundle.
 * Any other failure shows a toast and resets the captcha input.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import android.os.Bundle
import com.lansanex.yiboapp.activity.V7DoVerificationActivity
import com.lansanex.yiboapp.activity.VerificationSetActivity
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.LoginResponse
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import kotlinx.coroutines.flow.update

/** 处理登录结果：成功时保存登录信息并结束；555、666 跳转验证页面；其他失败时提示并刷新验证码 */
internal suspend fun LoginRegisterViewModel.handleLoginResponse(res: LoginResponse, userName: String, passWord: String) {
    // 优先从content中获取信息，如果content为null,从最外层获取
    val accountId = res.content?.accountId ?: res.accountId
    // When content is missing, the account type is 0, so the account mode saved below is also 0.
    val accountType = res.content?.accountType ?: 0
    val loginCode = res.code

    // Success returns early, so none of the error-code branches below run after a login succeeds.
    if (res.isSuccess) {
        val context = YiboApplication.getInstance()
        YiboPreference.instance(context).token = res.accessToken
        ManagerFactory.userManager.accountID = accountId
        ManagerFactory.userManager.setLoginState(true)
        ManagerFactory.userManager.trySavePassword(passWord)
        YiboPreference.instance(context).setAccountMode(accountType)

        // Prefers the account name returned in content, and saves the name the user typed only
        // when that is null.
        val savedUsername = res.content?.account ?: userName
        YiboPreference.instance(context).saveUsername(savedUsername)

        _uiState.update { it.copy(event = LoginRegisterViewModel.LoginRegisterEvent.OnFinish) }
        return
    }

    // 处理不同的错误码
    when (loginCode) {
        // Both verification branches put the same four extras in the Bundle and differ only in the
        // activity they open.
        555 -> {
            _uiState.update {
                it.copy(
                    event = LoginRegisterViewModel.LoginRegisterEvent.NavigateToActivity(
                        VerificationSetActivity::class.java,
                        Bundle().apply {
                            putLong("accountId", accountId.toLong())
                            putString("userName", userName)
                            putString("passWord", passWord)
                            putBoolean("isLogin", true)
                        })
                )
            }
        }
        666 -> {
            _uiState.update {
                it.copy(
                    event = LoginRegisterViewModel.LoginRegisterEvent.NavigateToActivity(
                        V7DoVerificationActivity::class.java,
                        Bundle().apply {
                            putLong("accountId", accountId.toLong())
                            putString("userName", userName)
                            putString("passWord", passWord)
                            putBoolean("isLogin", true)
                        })
                )
            }
        }
        else -> {
            // 显示错误消息并重置验证码
            showToast(res.msg.ifNullOrEmpty { "登录失败" })

            // 登录失败刷新验证码
            addInputField(
                0,
                "validateCode",
                getRegDrawableFromName("验证码"),
                "",
                "请输入验证码",
                false
            )
            // Refreshes the captcha image at index 0, the same index passed to addInputField
            // above, so a new code is shown after each failed login.
            updateValidateCodeImageUrl(0)
        }
    }
}
