/*
 * Handles the minus and plus buttons of the chase-count selector and keeps the shown count in step
 * with the fragment's zuihaoDatas rows. Both handlers read the count from the view's text and
 * ignore the passed contentInt. They reject empty or non-numeric text with a toast. Minus lowers
 * the count and may drop the last row. Plus raises the count up to maxQishu and appends a row for
 * the next issue number.
 */
package com.lansanex.yiboapp.views

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.ui.CountForChaseCallback
import com.lansanex.yiboapp.ui.RoundedSelectionView
import com.lansanex.yiboapp.entify.ZuihaoListData
import com.lansanex.yiboapp.utils.Utils

class CountForChaseListener(
    private val view: RoundedSelectionView,
    private val fragment: ChaseNumberDialogFragment,
) : CountForChaseCallback {

    override fun pressLess(contentInt: String) {
        val qihaoStr = view.getCountText().text.toString().trim { it <= ' ' }
        if (Utils.isEmptyString(qihaoStr)) {
            showToast(
                view.context,
                fragment.getString(R.string.please_input_qihao)
            )
        } else if (!Utils.isNumeric(qihaoStr)) {
            showToast(
                view.context,
                fragment.getString(
                    R.string.please_input_correct_qihao_format
                )
            )
        } else {
            var oldCount = qihaoStr.toInt()
            // The count never goes below 1: pressing minus at 1 changes nothing.
            if (oldCount == 1) {
                return
            }
            oldCount--
            view.getCountText().setText(oldCount.toString())
            // A row is removed only when the new count falls below the row count. A count of 5
            // with 3 rows becomes 4 and the list is left unchanged. A count of 3 with 3 rows
            // becomes 2 and the third row is dropped.
            if (oldCount >= fragment.zuihaoDatas.size) {
                return
            }
            // 已生成的数据列表移除最后一个
            fragment.zuihaoDatas.removeAt(fragment.zuihaoDatas.size - 1)
            fragment.refreshList()
        }
    }

    override fun pressAdd(contentInt: String) {
        val qihaoStr = view.getCountText().text.toString().trim { it <= ' ' }
        if (Utils.isEmptyString(qihaoStr)) {
            showToast(
                view.context,
                fragment.getString(
                    R.string.please_input_qihao
                )
            )
        } else if (!Utils.isNumeric(qihaoStr)) {
            showToast(
                view.context,
                fragment.getString(
                    R.string.please_input_correct_qihao_format
                )
            )
        } else {
            val oldCount = qihaoStr.toInt()
            val newCount = oldCount + 1
            // The limit is checked before the text is touched, so at maxQishu the field keeps its
            // value.
            if (newCount > fragment.maxQishu) {
                showToast(
                    view.context,
                    java.lang.String.format(
                        fragment.getString(R.string.sorry_when_qihao_limit), fragment
                            .maxQishu
                    )
                )
            } else {
                view.getCountText().setText(newCount.toString())
                // oldCount, the count before the increment, indexes the issue for the new row:
                // going from 3 to 4 takes qihaos[3], the fourth issue. The field has already been
                // raised, so a null entry leaves the higher count without a matching row.
                if (fragment.qihaos!![oldCount] == null) {
                    return
                }
                val curtQihao = fragment.qihaos!![oldCount]
                val zuihaoListData = ZuihaoListData()
                // The new row's multiple comes from calcBeishuWithMultipleMode, indexed by the
                // current row count. Its money is totalBaseMoney times that multiple, so a base of
                // 2 and a multiple of 4 give 8.
                if (fragment.zuihaoDatas.size < fragment.maxQishu) {
                    zuihaoListData.beishu = fragment.calcBeishuWithMultipleMode(fragment.zuihaoDatas.size)
                    zuihaoListData.touZhuMoney = fragment.totalBaseMoney * zuihaoListData.beishu
                    zuihaoListData.qihao = curtQihao.toString()
                    fragment.zuihaoDatas.add(zuihaoListData)
                    fragment.refreshList()
                }
            }
        }
    }
}
