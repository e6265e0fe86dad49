/*
 * Holds the recharge-card form state and submits it. The input callbacks replace the single state
 * with a copy that carries the new field values. onSubmit reads the current card number and
 * password and shows a toast for the first one that is empty. Otherwise useRechargeCard sends a
 * request in viewModelScope and writes the outcome back to the state and to a toast.
 */
package com.lansanex.yiboapp.mvvm.function.rechargecoupon

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class RechargeCouponViewModel : BaseViewModel(){

    /**
     * UI状态
     */
    //数据类默认值
    data class RechargeCouponUiState(
        val cardNumber: String = "",
        val password: String = "",
        val isPasswordVisible: Boolean = false,
        val showPasswordToggle: Boolean = false,
        val submissionSuccessful: Boolean = false
    )

    /**
     * Every update copies the current value, so the fields that are not named keep their previous
     * values.
     */
    internal val _uiStateFlow = MutableStateFlow(RechargeCouponUiState())
    /**
     * The state type is non-null, so filterNotNull passes every value through.
     */
    val uiStateFlow: Flow<RechargeCouponUiState> = _uiStateFlow.filterNotNull()


    /**
     * on卡号输入变化
     */
    fun onCardNumberChanged(number: String) {
        _uiStateFlow.value = _uiStateFlow.value.copy(cardNumber = number)
    }

    /**
     * on密码输入变化
     */
    fun onPasswordChanged(password: String) {
        // 密码不为空时显示可见性切换按钮
        _uiStateFlow.value = _uiStateFlow.value.copy(password = password, showPasswordToggle = password.isNotEmpty())
    }

    /**
     * Only isPasswordVisible flips. showPasswordToggle stays as onPasswordChanged last set it.
     */
    fun togglePasswordVisibility() {
        // 更新UI状态以切换密码可见性
        _uiStateFlow.value = _uiStateFlow.value.copy(isPasswordVisible = !_uiStateFlow.value.isPasswordVisible)
    }

    /**
     * 提交充值卡
     */
    fun onSubmit() {
        // These values come from the latest input callbacks, not from the view.
        val cardNumber = _uiStateFlow.value.cardNumber
        val password = _uiStateFlow.value.password

        // 校验输入
        if (cardNumber.isEmpty()) {
            // The card number is checked first, so when both fields are empty only this toast
            // appears.
            showToast("卡号不能为空")
        } else if (password.isEmpty()) {
            showToast("密码不能为空")
        } else {
            // 启动协程发起网络请求
            useRechargeCard(cardNumber,password)
        }

    }

    /**
     * 使用充值卡
     */
    private fun useRechargeCard(cardNumber:String,password:String) {
        viewModelScope.launch {
            //提交充值卡信息
            val params = mapOf(
                "card" to cardNumber,
                "password" to password
            )

            val result =
                httpRequest {
                    ManagerFactory.generalManager.useRechargeCard(params)
                }
            // Success can still mean rejection when data.isSuccess is false. Error leaves
            // submissionSuccessful unchanged, and any other result is ignored.
            when (result) {
                is HttpResult.Success -> {
                    if(result.data.isSuccess){
                        _uiStateFlow.value = _uiStateFlow.value.copy(submissionSuccessful = true)
                        //提交成功
                        showToast("提交成功")
                    }else{
                        _uiStateFlow.value = _uiStateFlow.value.copy(submissionSuccessful = false)
                        //提交失败
                        showToast("提交失败:${result.data.msg}")
                    }
                }

                is HttpResult.Error -> {
                    //提交失败
                    showToast("提交申请时发生错误：${result.message}")
                }

                else -> {}
            }
        }
    }


}
