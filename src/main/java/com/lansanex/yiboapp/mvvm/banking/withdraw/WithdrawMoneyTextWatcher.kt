/*
 * Keeps an EditText holding a money amount well formed while the user types, and passes each
 * finished text to afterAction. onTextChanged corrects the input with setText and returns after
 * the first correction it makes.
 */
package com.lansanex.yiboapp.mvvm.banking.withdraw

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class WithdrawMoneyTextWatcher(val input: EditText, val afterAction: (text: String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        afterAction(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(seq: CharSequence, start: Int, before: Int, count: Int) {
        // A leading zero followed by anything but a dot collapses to a lone "0", so "05" becomes
        // "0" while "0.5" is kept.
        if (seq.toString().startsWith("0") && seq.toString().trim().length > 1) {
            val s = seq.toString().substring(1, 2)
            if (s != ".") {
                input.setText(seq.subSequence(0, 1))
                input.setSelection(1)
                return
            }
        }
        // A leading dot becomes "0.", with the cursor placed after the dot.
        if (seq.toString().startsWith(".")) {
            input.setText("0.")
            input.setSelection(2)
            return
        }
        if (seq.toString().contains(".")) {
            // This counts the characters after the first dot and keeps only two, so "12.345" has 3
            // (6 - 1 - 2), is cut to "12.34", and the cursor moves to the end.
            if (seq.length - 1 - seq.toString().indexOf(".") > 2) {
                val sequence = seq.toString()
                        .subSequence(0, seq.toString().indexOf(".") + 3)
                input.setText(sequence)
                input.setSelection(sequence.length)
            }
        }
    }
}
