/*
 * Full-screen dimmed dialog with three number wheels, each offering 0 to 27, that passes the
 * chosen combination to callback as a hyphen-joined string. All setup runs in onCreate, so the
 * binding and wheels exist only once the dialog has been shown. The callback can be set at any
 * time before confirm is tapped.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.TemaBao3WheelDialogBinding

class TemaBao3WheelDialog(context: Context) : Dialog(context) {
    var callback: TemaBao3WheelCallback? = null

    private lateinit var binding: TemaBao3WheelDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 2. 使用ViewBinding的inflate方法加载布局
        binding = TemaBao3WheelDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        setCancelable(true)              // 可取消
        setCanceledOnTouchOutside(true)  // 点击外部取消

        // 3. 全屏显示
        window!!.let { window ->
            val lp = window.attributes
            // The display width and height in pixels make the window cover the whole screen, with
            // the 0.5 dim showing behind the transparent background.
            lp.width = window.windowManager.defaultDisplay.width
            lp.height = window.windowManager.defaultDisplay.height
            window.attributes = lp

            // 背景透明，遮罩半透明
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setDimAmount(0.5f)
        }

        // 4. 初始化0-27数字选项
        initLoopViews()

        // 5. 点击根布局关闭
        binding.root.setOnClickListener { dismiss() }

        // 6. 取消按钮
        binding.textCancel.setOnClickListener { dismiss() }

        // 7. 确定按钮
        binding.textConfirm.setOnClickListener {
            val num1 = binding.loopView1.getSelectedItem()
            val num2 = binding.loopView2.getSelectedItem()
            val num3 = binding.loopView3.getSelectedItem()
            // For example, wheels on 3, 0 and 27 give "3-0-27"; with no callback set, the result
            // is dropped but the dialog still closes.
            val result = "$num1-$num2-$num3"
            callback?.onNumberSelected(result)
            dismiss()
        }
    }

    private fun initLoopViews() {
        // The same 28-entry list of the strings "0" through "27" feeds all three wheels.
        val dataList = (0..27).map { it.toString() }
        binding.loopView1.setDataList(dataList)
        binding.loopView2.setDataList(dataList)
        binding.loopView3.setDataList(dataList)
    }
}
