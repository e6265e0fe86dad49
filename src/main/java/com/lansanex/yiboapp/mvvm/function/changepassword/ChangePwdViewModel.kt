/*
 * Drives a password-change screen for either the login password or the withdrawal password,
 * keeping the mode, the title and a pending navigation event in one state flow. The screen calls
 * initMode first. It sets the mode and, in withdrawal mode, checks the account over the network.
 * onConfirmClick then validates the three inputs, posts to the endpoint that matches the stored
 * mode, and reports the outcome as toasts plus a navigation event. An event stays in the state
 * until clearNavigationEvent resets it to null, so later state updates still carry it until the
 * screen clears it.
 */
package com.lansanex.yiboapp.mvvm.function.changepassword

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangePwdViewModel : BaseViewModel() {

    //模式：Login(登录密码) 或 Withdraw(资金密码)
    private val _uiStateFlow = MutableStateFlow(ChangePwdUiState())
    val uiStateFlow: Flow<ChangePwdUiState> = _uiStateFlow.filterNotNull()

    /**
     * Immutable snapshot of the screen. initMode derives titleRes from isLoginPassword, so the
     * defaults describe login mode.
     */
    data class ChangePwdUiState(
        val isLoginPassword: Boolean = true, // true: 登录密码, false: 资金密码
        val titleRes: Int = R.string.pwd_modify,
        val isLoading: Boolean = false,
        val navigationEvent: ChangePwdNavigationEvent? = null
    )

    /**
     * Each subclass is an instruction for the screen to act on once. Only NavigateToSetBankPwd
     * carries data, which is the server's message.
     */
    sealed class ChangePwdNavigationEvent {
        data class NavigateToSetBankPwd(val message: String) : ChangePwdNavigationEvent()
        object OpenLoginPage : ChangePwdNavigationEvent()
        object FinishActivity : ChangePwdNavigationEvent()
        object SessionInvalid : ChangePwdNavigationEvent()
    }

    /**
     * Call this before onConfirmClick, because checkValidity and the endpoint choice both read
     * isLoginPassword from the current state. For example, passing false sets the title to
     * account_pwd_modify and starts the account check.
     */
    fun initMode(isLoginPassword: Boolean) {
        _uiStateFlow.update {
            it.copy(
                isLoginPassword = isLoginPassword,
                titleRes = if (isLoginPassword) R.string.pwd_modify else R.string.account_pwd_modify
            )
        }
        // 如果是资金密码，初始化时检查账户状态
        if (!isLoginPassword) {
            checkAccountStatus()
        }
    }

    private fun checkAccountStatus() {
        viewModelScope.launch {
            httpRequest {
                ManagerFactory.bankingManager.checkAccountInfo()
            }.ifSuccess { wrapper ->
                if (wrapper.isSuccess) {
                    // 121：尚未设置提款密码，跳转设置页面
                    if (wrapper.code == 121) {
                        // A successful response with code 121 routes to the set-password screen.
                        // Any other success code leaves the screen as it is.
                        emitEvent(ChangePwdNavigationEvent.NavigateToSetBankPwd(wrapper.msg))
                    }
                } else {
                    showToast("安全检查失败: ${wrapper.msg}")
                    // When the server reports failure, code 0 is treated as an invalid session,
                    // and any other code only shows the toast.
                    if (wrapper.code == 0) {
                        emitEvent(ChangePwdNavigationEvent.SessionInvalid)
                    }
                }
            }.ifError {
                // A transport-level error closes the screen instead of leaving the withdrawal form
                // open.
                showToast("获取资讯失败，请稍后重试！")
                emitEvent(ChangePwdNavigationEvent.FinishActivity)
            }
        }
    }

    fun onConfirmClick(old: String, new: String, con: String) {
        if (!checkValidity(old, new, con)) return

        // The mode is read once before launching, so the endpoint and the success branch below
        // both use the same value.
        val isLogin = _uiStateFlow.value.isLoginPassword
        val params = mapOf(
            "oldpassword" to old,
            "newpassword" to new,
            "confirmpassword" to new
        )

        viewModelScope.launch {
            val responseResult = if (isLogin) {
                httpRequest { ManagerFactory.bankingManager.postModifyLoginPassword(params) }
            } else {
                httpRequest { ManagerFactory.bankingManager.postModifyWithdrawPassword(params) }
            }

            responseResult.ifSuccess { wraper ->
                if (wraper.isSuccess) {
                    if (isLogin) {
                        showToast("修改成功，请重新登入")
                        // After a login-password change, the stored password is dropped before the
                        // screen is sent to the login page.
                        ManagerFactory.userManager.invalidatePassword()
                        emitEvent(ChangePwdNavigationEvent.OpenLoginPage)
                    } else {
                        showToast("密码修改成功")
                        emitEvent(ChangePwdNavigationEvent.FinishActivity)
                    }
                } else {
                    showToast("修改失败: ${wraper.msg}")
                    if (wraper.code == 0) {
                        emitEvent(ChangePwdNavigationEvent.SessionInvalid)
                    }
                }
            }.ifError {
                showToast("修改失败: $it")
            }
        }
    }

    private fun checkValidity(old: String, new: String, con: String): Boolean {
        val isLogin = _uiStateFlow.value.isLoginPassword
        // Checks run in order and stop at the first failure, so only one toast appears. For
        // example, in login mode a new password of 5 characters fails the 6..16 range check.
        if (old.isEmpty()) { showToast("请输入旧密码"); return false }
        if (new.isEmpty()) { showToast("请输入新密码"); return false }
        // 登录密码须为 6-16 位，资金密码至少 6 位
        if (isLogin && new.length !in 6..16) { showToast("密码长度须为6-16位"); return false }
        if (!isLogin && new.length < 6) { showToast("提款密碼至少6位"); return false }
        if (con.isEmpty()) { showToast("提款密码至少6位"); return false }
        if (new != con) { showToast("两次密码输入不一致"); return false }
        return true
    }

    /**
     * Overwrites any event that has not been handled yet, so only the latest one is kept.
     */
    private fun emitEvent(event: ChangePwdNavigationEvent) {
        _uiStateFlow.update { it.copy(navigationEvent = event) }
    }

    fun clearNavigationEvent() {
        _uiStateFlow.update { it.copy(navigationEvent = null) }
    }
}
