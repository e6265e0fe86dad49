/*
 * Forwards each click to TouzhuV3Activity.confirmBetClick, passing the activity, selections, flag,
 * play rule and dialog captured at construction plus the clicked view.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lansanex.yiboapp.data.PeilvPlayData

// 确认下注点击监听器
class ConfirmBetClickListener(
    private val activity: TouzhuV3Activity,
    private val selectDatas: List<PeilvPlayData>,
    private val flag: Boolean,
    private val playRule: String,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        TouzhuV3Activity.confirmBetClick(activity, selectDatas, flag, playRule, dialog, v)
    }
}
