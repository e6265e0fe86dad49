/*
 * Checks a registration config wrapper, showing its message when it failed or has null or empty
 * content, otherwise updating the register fields.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.lansanex.yiboapp.entify.RegConfigWrapper

fun LoginRegisterViewModel.handleRegisterConfig(wrapper: RegConfigWrapper) {
    val data = wrapper.content
    if (!wrapper.isSuccess || data == null || data.isEmpty()) {
        showToast(wrapper.msg)
        return
    }
    updateRegisterFields(data)
}
