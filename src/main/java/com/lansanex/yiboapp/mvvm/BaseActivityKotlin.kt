/*
 * Base class for the app's activities. It applies the user's theme in onCreate, offers toasts and
 * routes server codes to session handling. Rx subscriptions added to compositeDisposable are
 * disposed when the screen is destroyed.
 */
package com.lansanex.yiboapp.mvvm

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.utils.ThemeUtil
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the app's screens: the user's colour theme, toasts, the session-code check and the
 * subscriptions that end with the screen.
 */
abstract class BaseActivityKotlin : AppCompatActivity() {

    val TAG: String = javaClass.simpleName

    /**
     * Rx subscriptions of this screen, disposed in onDestroy.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied with force true right after super.onCreate. A subclass that calls
        // super first and inflates afterwards therefore gets views built with this style.
        theme.applyStyle(ThemeUtil.getThemeID(), true)
    }

    override fun onDestroy() {
        // clear() disposes every subscription but keeps the container usable.
        compositeDisposable.clear()
        super.onDestroy()
    }

    open fun showToast(msg: String?) {
        showToast(this, msg)
    }

    open fun showToast(@StringRes resId: Int) {
        showToast(this, resId)
    }

    fun checkSessionValidity(code: Int?) = checkSessionCode(this, code)
}

/**
 * Code 0: the session ended, log in again; 544: the server asks for verification.
 */
internal fun checkSessionCode(context: Context, code: Int?) {
    // A null code or any other code does nothing; the two checks are independent.
    if (code == 0) {
        UsualMethod.loginWhenSessionInvalid(context)
    }
    if (code == 544) {
        UsualMethod.showVerifyActivity(context)
    }
}
