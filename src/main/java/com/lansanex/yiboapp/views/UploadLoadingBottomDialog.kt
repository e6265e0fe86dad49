/*
 * Bottom-anchored loading dialog, 90% of screen width, whose image spins endlessly while it is
 * showing. Layout and window setup run in onCreate, show() starts the animation and dismiss()
 * stops it. Back presses and outside taps are disabled, so only code that calls dismiss() closes
 * it.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.lansanex.yiboapp.databinding.UploadLoadingBottomDialogBinding

class UploadLoadingBottomDialog(context: Context) : Dialog(context) {
    lateinit var binding: UploadLoadingBottomDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1. 先初始化ViewBinding，绑定布局
         binding = UploadLoadingBottomDialogBinding.inflate(layoutInflater)
        // 2. 设置布局
        setContentView(binding.root)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)

        val lp = window?.attributes
        val dm = context.resources.displayMetrics
        // On a 1080 px wide screen this gives 972 px.
        lp?.width = (dm.widthPixels * 0.9).toInt()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        // super.show() must come first because Dialog runs onCreate during the first show, and
        // that is the only place binding is initialized.
        super.show()
        startRotateAnimation()
    }

    // 启动旋转动画
    private fun startRotateAnimation() {
        val rotate = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        // One full turn per second with a linear interpolator gives an even, continuous spin
        // around the image's centre.
        rotate.duration = 1000
        rotate.repeatCount = RotateAnimation.INFINITE
        rotate.interpolator = LinearInterpolator()
        // 通过binding拿旋转图标
        binding.imgLoading.startAnimation(rotate)
    }

    // 关闭时停止动画
    override fun dismiss() {
        // The check lets dismiss() be called on a dialog that was never shown, when binding has
        // not been assigned yet.
        if (::binding.isInitialized) binding.imgLoading.clearAnimation()
        super.dismiss()
    }
}
