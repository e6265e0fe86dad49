/*
 * Shows a countdown failure message as a toast, unchanged.
 */
package com.lansanex.yiboapp.mvvm.main

fun MainFragmentViewModel.showCountdownError(errorMsg: String) {
    showToast(errorMsg)
}
