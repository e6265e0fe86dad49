/*
 * Shared helpers for screens: toasts that tolerate a null context, string tests and conversions,
 * lifecycle-bound flow collection, one reusable loading dialog per activity, and soft keyboard
 * control. Each extension form forwards to a top-level function. Its JvmName avoids a clash,
 * because an extension on String? or Context? compiles to the same static signature as the
 * function it wraps.
 */
package com.lansanex.yiboapp.mvvm

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lansanex.yiboapp.ui.LoadingDialog
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.WeakHashMap

fun showToast(context: Context?, msg: String?) {
    // A null context, such as a detached fragment's, shows nothing.
    context ?: return
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context?, @StringRes resId: Int) {
    context ?: return
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastOn")
fun Context?.showToast(msg: String?) = showToast(this, msg)

/**
 * A config switch is on only when its value is "on".
 */
fun isOn(value: String?): Boolean = "on" == value

@JvmName("isOnValue")
fun String?.isOn(): Boolean = isOn(this)

@get:JvmName("isOnProperty")
val String?.isOn: Boolean get() = isOn(this)

/**
 * The value, or the default when it is null or empty.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T : String?> ifNullOrEmpty(value: String?, default: () -> T): T =
    if (value.isNullOrEmpty()) default() else value as T

/**
 * For example, "".ifNullOrEmpty { "-" } gives "-", while "0" comes back as it is. The default
 * lambda runs only for null or empty input.
 */
@JvmName("ifNullOrEmptyValue")
inline fun <T : String?> String?.ifNullOrEmpty(default: () -> T): T = ifNullOrEmpty(this, default)

fun isNumeric(value: String?): Boolean = Utils.isNumeric(value)

@JvmName("isNumericValue")
fun String?.isNumeric(): Boolean = isNumeric(this)

/**
 * The number made of the digits in the text, or the default when it has none.
 */
fun String?.filterInt(default: Int = 0): Int =
    this?.filter { it.isDigit() }?.toIntOrNull() ?: default

/**
 * Collects the flow while the owner is at least started.
 */
@Suppress("UNCHECKED_CAST")
fun <T> collectOnStarted(flow: Flow<T>, owner: LifecycleOwner, block: (T) -> Unit) {
    owner.lifecycleScope.launch {
        // repeatOnLifecycle starts a new collection each time the owner reaches STARTED and
        // cancels it when the owner drops below, so no value is handled while stopped. The launch
        // ends with lifecycleScope when the owner is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { collectOnStartedAction(it, block as (Any?) -> Unit) }
        }
    }
}

@JvmName("collectFlowOnStarted")
fun <T> Flow<T>.collectOnStarted(owner: LifecycleOwner, block: (T) -> Unit) =
    collectOnStarted(this, owner, block)

/**
 * Collects the flow while the owner is resumed.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collectOnResumed(owner: LifecycleOwner, block: (T) -> Unit) {
    owner.lifecycleScope.launch {
        // Same pattern, but collection runs only between onResume and onPause.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collect { collectOnResumedAction(it, block as (Any?) -> Unit) }
        }
    }
}

/**
 * Weak keys and weak values: the map keeps neither the activity nor its dialog alive. A collected
 * dialog is simply rebuilt on the next showLoading.
 */
private val loadingDialogs = WeakHashMap<Activity, WeakReference<LoadingDialog>>()

/**
 * Shows the activity's loading dialog; the user may close it only when cancelable.
 */
fun Activity.showLoading(cancelable: Boolean = false) {
    // A finishing activity gets no dialog. Otherwise the activity's existing dialog is reused, and
    // only its cancelable flag is set again.
    if (isFinishing) return
    (loadingDialogs[this]?.get()
        ?: LoadingDialog(this, "加载中").also { loadingDialogs[this] = WeakReference(it) }).apply {
        setCancelable(cancelable)
        showLoading("加载中")
    }
}

fun Activity.hideLoading() {
    // Does nothing when the activity never showed a dialog or its dialog was collected.
    loadingDialogs[this]?.get()?.dismiss()
}

fun showSoftInput(activity: Activity) {
    val view = activity.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun hideSoftInput(activity: Activity) {
    // Without a focused view, the window's decor view supplies the token, so the keyboard is
    // hidden either way. showSoftInput, by contrast, does nothing without focus.
    val view = activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideSoftInputOf")
fun Activity.hideSoftInput() = hideSoftInput(this)
