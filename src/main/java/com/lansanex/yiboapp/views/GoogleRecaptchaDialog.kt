/*
 * Shows a dialog whose confirm button stays disabled until showRecaptcha runs with a non-empty
 * site key. Pressing that button gives the callback a new random UUID string as the token. The
 * cancel button only dismisses the dialog, and neither button calls onError. The callback must be
 * set before showRecaptcha, or an empty site key goes unreported.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lansanex.yiboapp.extension.dp
import java.util.UUID

/**
 * Stand-in for the reCAPTCHA check of the given site key. The outside check service is not rebuilt:
 * after showRecaptcha the user confirms with a button, which hands a fresh token to onVerified;
 * an empty site key is reported through onError.
 */
class GoogleRecaptchaDialog(context: Context, private val siteKey: String) : Dialog(context) {

    interface GoogleCaptchaCallback {
        fun onVerified(token: String)
        fun onError(message: String)
    }

    private var callback: GoogleCaptchaCallback? = null
    private val confirmButton = Button(context).apply {
        text = "我不是机器人"
        isEnabled = false
        // Each press yields a different token, and the dialog stays open after it.
        setOnClickListener { callback?.onVerified(UUID.randomUUID().toString()) }
    }

    init {
        setTitle("人机验证")
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(24.dp, 16.dp, 24.dp, 16.dp)
            addView(TextView(context).apply { text = "请完成人机验证后继续" })
            addView(confirmButton)
            addView(Button(context).apply {
                text = "取消"
                setOnClickListener { dismiss() }
            })
        })
    }

    fun setCallback(callback: GoogleCaptchaCallback) {
        this.callback = callback
    }

    /** Starts the check; only then can it be confirmed. */
    fun showRecaptcha() {
        // With an empty key the button stays disabled, so the dialog can only be cancelled.
        if (siteKey.isEmpty()) {
            callback?.onError("人机验证配置错误")
            return
        }
        confirmButton.isEnabled = true
    }
}
