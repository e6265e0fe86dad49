/*
 * Turns each WinningDataWraper into a one-line TextView for the marquee, naming the account and
 * the lottery, with toTrimZeroString applied to the won amount before the 元 unit.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.widget.TextView
import com.gongwen.marqueen.MarqueeFactory
import com.lansanex.yiboapp.data.WinningDataWraper
import com.lansanex.yiboapp.extension.toTrimZeroString

/**
 * One line of the lobby's winning marquee per recent win.
 */
class WinningDataMF(context: Context) : MarqueeFactory<TextView, WinningDataWraper>(context) {

    override fun generateMarqueeItemView(data: WinningDataWraper): TextView {
        return TextView(mContext).apply {
            isSingleLine = true
            text = "恭喜 ${data.account} 在${data.lotName}中奖 ${data.winMoney.toTrimZeroString()}元"
        }
    }
}
