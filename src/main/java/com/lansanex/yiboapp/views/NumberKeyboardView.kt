/*
 * A digit keypad view whose caller first calls setupKeyboard to choose the TextView it edits and
 * its height. Digit keys append to that TextView and pass the new text to the press callback.
 * Delete trims the last character without calling the press callback. Hide makes the view GONE and
 * hands the target to the hide callback, so a target must be set whenever a hide callback is
 * registered.
 */
package com.lansanex.yiboapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.V7NumberKeyboardBinding

class NumberKeyboardView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    
    // 绑定 View Binding
    val binding: V7NumberKeyboardBinding = V7NumberKeyboardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // 存储当前输入目标 TextView
    var targetTextView: TextView? = null
    /**
     * Receives the target TextView when the keyboard is hidden.
     */
    private var onKeyboardHideCallback: ((TextView) -> Unit)? = null
    /**
     * Receives the full text after each accepted digit.
     */
    private var onKeyboardPressCallback: KeyboardPressCallback? = null

    init {
        // 设置数字键盘点击事件
        listOf(
            R.id.text0, R.id.text1, R.id.text2, R.id.text3, R.id.text4,
            R.id.text5, R.id.text6, R.id.text7, R.id.text8, R.id.text9
        ).forEachIndexed { index, id ->
            findViewById<TextView>(id).setOnClickListener {
                // The ids are listed in digit order, so the list index is the digit entered.
                onKeyPress(index.toString())
            }
        }

        // 设置隐藏键盘按钮
        binding.hideButton.setOnClickListener {
            onHidePress()
        }

        // 设置删除按钮
        binding.deleteButton.setOnClickListener {
            onDeletePress()
        }
    }

    // 设置键盘隐藏回调
    fun setOnKeyboardHideCallback(callback: (TextView) -> Unit) {
        onKeyboardHideCallback = callback
    }

    // 设置键盘回调
    fun setOnKeyboardPressCallback(callback: KeyboardPressCallback) {
        this.onKeyboardPressCallback = callback
    }

    private fun onKeyPress(key: String) {
        targetTextView?.apply {
            val currentText = text.toString()
            // 首位不允许输入 0
            if(currentText.isEmpty() && (key=="0")) {
                // This return leaves onKeyPress itself, so a rejected leading 0 also skips the
                // press callback.
                return
            }
            text = currentText + key
        }
        onKeyboardPressCallback?.pressKey(targetTextView?.text.toString())
    }

    private fun onDeletePress() {
        targetTextView?.apply {
            val currentText = text.toString()
            if (currentText.isNotEmpty()) {
                // Removes one character, so "120" becomes "12". An empty text is left unchanged.
                text = currentText.substring(0, currentText.length - 1)
            }
        }
    }

    fun onHidePress() {
        visibility = View.GONE
        onKeyboardHideCallback?.let {
            // Throws if no target was set through setupKeyboard or targetTextView.
            it(targetTextView!!)
        }
    }

    // 公开方法用于设置目标 TextView 和其他配置
    fun setupKeyboard(textView: TextView,
                      heightPercent: Double) {
        this.targetTextView = textView
        // 按 heightPercent 设置键盘高度占屏幕高度的比例
        val layoutParams = layoutParams
        val displayMetrics = context.resources.displayMetrics
        // The height is a fraction of the screen height, so a 2000 px screen with heightPercent
        // 0.35 gives a 700 px keyboard. The view must already have layout params, for example from
        // being added to a parent.
        val height = (displayMetrics.heightPixels * heightPercent).toInt()
        layoutParams.height = height
        setLayoutParams(layoutParams)
    }
}
