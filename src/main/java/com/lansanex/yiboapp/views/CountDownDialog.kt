/*
 * Shows a non-cancelable dialog whose confirm button counts down from countDownSecond and
 * dismisses the dialog when the timer finishes or the button is tapped. The timer only starts in
 * show().
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.databinding.ViewCountdownDialogBinding
import kotlin.time.Duration.Companion.seconds

class CountDownDialog(
    context: Context,
    private val countDownSecond: Int = 5
) : Dialog(context) {

    val binding = ViewCountdownDialogBinding.inflate(LayoutInflater.from(context))

    private val countDownTimer = object : CountDownTimer(
        countDownSecond.seconds.inWholeMilliseconds,
        1.seconds.inWholeMilliseconds
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors, so adding one keeps the label from reading zero: with 4500
            // ms left the label shows 5.
            binding.confirm.text = "确定(${(millisUntilFinished / 1000) + 1})"
        }

        override fun onFinish() {
            dismiss()
        }

    }

    init {
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
        binding.confirm.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        countDownTimer.start()
        // Sets the root view's width to 80% of the app screen width after the dialog is shown.
        binding.root.layoutParams.width = (ScreenUtils.getAppScreenWidth() * 0.8).toInt()
    }

}
