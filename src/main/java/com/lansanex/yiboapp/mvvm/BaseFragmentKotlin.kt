/*
 * Base class for fragments that provides toasts and the session-code check. Both go through the
 * fragment's context and are skipped while it is null, as when the fragment is detached.
 */
package com.lansanex.yiboapp.mvvm

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: toasts and the session-code check.
 */
abstract class BaseFragmentKotlin : Fragment() {

    val TAG: String = javaClass.simpleName

    open fun showToast(msg: String?) {
        showToast(context, msg)
    }

    open fun showToast(@StringRes resId: Int) {
        showToast(context, resId)
    }

    fun checkSessionValidity(code: Int?) {
        context?.let { checkSessionCode(it, code) }
    }
}
