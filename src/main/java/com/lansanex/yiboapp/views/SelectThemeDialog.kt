package com.lansanex.yiboapp.views

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.DialogSelectThemeStyleBinding
import com.lansanex.yiboapp.mvvm.main.v7.V7MainActivity

/**
 * Offers thirteen theme styles keyed "0" to "12", with the currently stored style shown in red.
 * Tapping a style saves its key as themeStyleMode. It then calls V7MainActivity.createIntent with
 * the context and true, and dismisses the dialog. The binding is inflated in the constructor
 * before any other step uses it.
 */
class SelectThemeDialog(activity: Activity, val title: String) : Dialog(activity) {

    private lateinit var binding: DialogSelectThemeStyleBinding

    init {
        window?.setBackgroundDrawableResource(R.color.transparent)
        // A lighter dim than the notice dialog, with a transparent window so only the layout's own
        // background shows.
        window?.setDimAmount(0.3f)
        binding = DialogSelectThemeStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivCloseButton.setOnClickListener {
            dismiss()
        }
        binding.tvNoticeTitle.text = title
        // This must run after the binding is inflated, because it writes to the style views.
        setNowThemeStyleColor()
        // Each button passes the key that setNowThemeStyleColor matches, so the highlighted entry
        // and the saved value use the same strings.
        binding.txtThemeStyle00.setOnClickListener {
            onClick("0")
        }
        binding.txtThemeStyle01.setOnClickListener {
            onClick("1")
        }
        binding.txtThemeStyle02.setOnClickListener {
            onClick("2")
        }
        binding.txtThemeStyle03.setOnClickListener {
            onClick("3")
        }
        binding.txtThemeStyle04.setOnClickListener {
            onClick("4")
        }
        binding.txtThemeStyle05.setOnClickListener {
            onClick("5")
        }
        binding.txtThemeStyle06.setOnClickListener {
            onClick("6")
        }
        binding.txtThemeStyle07.setOnClickListener {
            onClick("7")
        }
        binding.txtThemeStyle08.setOnClickListener {
            onClick("8")
        }
        binding.txtThemeStyle09.setOnClickListener {
            onClick("9")
        }
        binding.txtThemeStyle10.setOnClickListener {
            onClick("10")
        }
        binding.txtThemeStyle11.setOnClickListener {
            onClick("11")
        }
        binding.txtThemeStyle12.setOnClickListener {
            onClick("12")
        }
    }
    private fun setNowThemeStyleColor() {
        // The stored mode is read through the application instance, while onClick writes it
        // through the dialog's context.
        when (YiboPreference.instance(YiboApplication.getInstance()).themeStyleMode) {
            "0" -> binding.txtThemeStyle00.setTextColor(Color.RED)
            "1" -> binding.txtThemeStyle01.setTextColor(Color.RED)
            "2" -> binding.txtThemeStyle02.setTextColor(Color.RED)
            "3" -> binding.txtThemeStyle03.setTextColor(Color.RED)
            "4" -> binding.txtThemeStyle04.setTextColor(Color.RED)
            "5" -> binding.txtThemeStyle05.setTextColor(Color.RED)
            "6" -> binding.txtThemeStyle06.setTextColor(Color.RED)
            "7" -> binding.txtThemeStyle07.setTextColor(Color.RED)
            "8" -> binding.txtThemeStyle08.setTextColor(Color.RED)
            "9" -> binding.txtThemeStyle09.setTextColor(Color.RED)
            "10" -> binding.txtThemeStyle10.setTextColor(Color.RED)
            "11" -> binding.txtThemeStyle11.setTextColor(Color.RED)
            "12" -> binding.txtThemeStyle12.setTextColor(Color.RED)
            else -> {

            }
        }
    }

    fun onClick(styleMode:String) {
        // The choice is saved before createIntent is called, so the new mode is already stored
        // when that call runs.
        YiboPreference.instance(context).themeStyleMode = styleMode
        V7MainActivity.createIntent(context, true)
        dismiss()
    }
}
