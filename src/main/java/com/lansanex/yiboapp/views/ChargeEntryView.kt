/*
 * A single charge form row: it inflates its binding into a full-width, 44dp-high row, and
 * updateEntry then configures it from a ChargeEntryBean. The bean's inputType chooses how the edit
 * field behaves. INPUT makes it editable with a clear icon, TEXT makes it disabled read-only text,
 * and CLICKABLE_TEXT makes it non-focusable text whose taps go to the bean callback. Callers read
 * and write the value through the get, set and clear methods. They can also attach addTextWatcher
 * to receive the text, trimmed to two decimal places, after each change.
 */
package com.lansanex.yiboapp.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.ui.graphics.Color
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ViewChargeEntryBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.utils.Utils

class ChargeEntryView : RelativeLayout {
    private lateinit var binding: ViewChargeEntryBinding
    private var entryBean: ChargeEntryBean? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflated without a parent, so the layout params passed to addView below set its size.
        binding = ViewChargeEntryBinding.inflate(LayoutInflater.from(getContext()))
        val params = LayoutParams(LayoutParams.MATCH_PARENT, 44.getDp())
        addView(binding.root, params)
        // For INPUT rows, emptying the text makes the watcher hide this icon again.
        binding.imageClear.setOnClickListener {
            binding.editInput.setText("")
        }
    }

    fun getEntryTag(): String {
        // Returns an empty string until updateEntry has stored a bean.
        return entryBean?.tag ?: ""
    }

    fun getEntryInput(): String {
        return binding.editInput.text.toString()
    }

    fun setEntryInput(newInput: String) {
        binding.editInput.setText(newInput)
    }

    fun clearEntryInput() {
        // Disabled fields, such as TEXT rows, keep the hint they show as their value.
        if (binding.editInput.isEnabled) {
            binding.editInput.setText("")
        }
    }

    fun updateEntry(bean: ChargeEntryBean) {
        entryBean = bean
        binding.textTitle.text = bean.title
        when (bean.inputType) {
            ChargeEntryType.TEXT -> {
                binding.editInput.isEnabled = false
                // The hint becomes the actual text here, not a placeholder.
                binding.editInput.setText(bean.hint)
            }
            ChargeEntryType.CLICKABLE_TEXT -> {
                // Because the field is not focusable, a tap reaches the click listener below
                // instead of starting text entry.
                binding.editInput.isFocusable = false
                binding.editInput.setBackgroundColor(Color.Transparent.value.toInt())
                binding.textQRPay.visibility = View.VISIBLE
                // The QR label passes qrClick = true and the field passes false, so one callback
                // can tell the two taps apart.
                binding.textQRPay.setOnClickListener { bean.callback?.invoke(bean, true) }
                binding.editInput.setText(bean.hint)
                binding.editInput.setTextColor(Utils.getColor(context, R.color.progress_wheel_color))
                binding.editInput.setOnClickListener {
                    bean.callback?.invoke(bean, false)
                }
            }
            ChargeEntryType.INPUT -> {
                binding.editInput.isEnabled = true
                binding.editInput.hint = bean.hint
                binding.editInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        // The clear icon is shown only while the field holds text.
                        binding.imageClear.visibility = if (s.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                })
            }
        }
    }

    /**
     * Each call adds one more watcher, and every watcher stays attached to the field.
     */
    fun addTextWatcher(afterTextChanged: (String) -> Unit) {
        binding.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                var current = s.toString()
                // Keep at most two digits after the decimal point
                if (current.contains(".")) {
                    // For example, with "12.345" the dot is at index 2, so 6 - 2 - 1 = 3 digits
                    // follow it, which is more than 2. The text is then replaced with substring(0,
                    // 5) = "12.34".
                    val slow = current.indexOf(".")
                    if (current.length - slow - 1 > 2) {
                        // Editing s here runs the watchers again with "12.34", which passes
                        // unchanged, so the lambda is called for both passes.
                        s.replace(0, s.length, current.substring(0, slow + 3))
                        current = s.toString()
                    }
                }
                // Receives the text after trimming, so it has at most two digits after the dot.
                afterTextChanged.invoke(current)
            }
        })
    }
}
