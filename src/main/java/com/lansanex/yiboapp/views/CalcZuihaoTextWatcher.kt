/*
 * Watches the chase-count field of a RoundedSelectionView and, on each edit, normalises the typed
 * count and queues a recalculation of the chase rows. Empty text only shows a prompt. A leading
 * zero resets the field to 1, and counts above the fragment's maxQishu are clamped with a toast.
 */
package com.lansanex.yiboapp.views

import android.text.Editable
import android.text.TextWatcher

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.TouzhuThreadPool
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.ui.RoundedSelectionView
import com.lansanex.yiboapp.utils.Utils

class CalcZuihaoTextWatcher(
    private val view: RoundedSelectionView,
    private val fragment: ChaseNumberDialogFragment
) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var validQihaoCountStr: String = s.toString()
        var validQihaoCount: Int
        if (Utils.isEmptyString(validQihaoCountStr)) {
            showToast(view.context, R.string.please_input_qihao)
        } else {
            // Any leading zero, as in "0" or "05", is replaced by 1, so "05" becomes 1, not 5.
            if (validQihaoCountStr.startsWith("0")) {
                view.getCountText().setText("1")
                validQihaoCountStr = "1"
            }
            validQihaoCount = Integer.parseInt(validQihaoCountStr)
            // With maxQishu 10, typing 15 shows the limit toast and writes 10 back into the field.
            if (Integer.parseInt(validQihaoCountStr) > fragment.maxQishu) {
                showToast(
                    view.context,
                    java.lang.String.format(fragment.getString(R.string.sorry_when_qihao_limit), fragment.maxQishu)
                )
                validQihaoCount = fragment.maxQishu
                view.getCountText().setText(validQihaoCount.toString())
            }
            // The recalculation runs as a task on the TouzhuThreadPool and receives the fragment's
            // qihaos and the final clamped count.
            TouzhuThreadPool.getInstance().addTask(fragment.CalcZuihaoDatas(fragment.qihaos, validQihaoCount))
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
