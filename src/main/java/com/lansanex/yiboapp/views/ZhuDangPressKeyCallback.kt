/*
 * Applies a multiple typed on the keypad to one chase row. Empty or non-numeric input only shows a
 * toast. Otherwise the row is replaced with a recalculated one and the keypad is hidden.
 */
package com.lansanex.yiboapp.views

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.ZuihaoListData
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.ui.RoundedSelectionView
import com.lansanex.yiboapp.utils.Utils

class ZhuDangPressKeyCallback(
    private val view: RoundedSelectionView,
    private val fragment: ChaseNumberDialogFragment,
    private val data: ZuihaoListData,
    private val holder: ChaseNumberDialogFragment.ZhuDangListAdapter.ViewHolder,
    private val adapter: ChaseNumberDialogFragment.ZhuDangListAdapter
) : KeyboardPressCallback {

    override fun pressKey(contentInt: String) {
        if (Utils.isEmptyString(contentInt)) {
            showToast(view.context, fragment.getString(R.string.input_beishu))
        } else if (!Utils.isNumeric(contentInt)) {
            showToast(view.context, fragment.getString(R.string.input_correct_beishu_format))
        } else {
            val beishu = contentInt.toInt()
            // A fresh ZuihaoListData keeps the row's qihao and sets money to totalBaseMoney times
            // the multiple, so a base of 2 and a multiple of 5 give 10. No other fields of the old
            // row are carried over.
            val beishu2 = ZuihaoListData().apply {
                qihao = data.qihao
                touZhuMoney = fragment.totalBaseMoney * beishu
                this.beishu = beishu
            }
            // The replacement goes into zuihaoDatas at the holder's position. Only that item is
            // redrawn before the keypad closes.
            fragment.zuihaoDatas[holder.position] = beishu2
            adapter.notifyItemChanged(holder.position)
            adapter.keyboardView.onHidePress()
        }
    }
}
