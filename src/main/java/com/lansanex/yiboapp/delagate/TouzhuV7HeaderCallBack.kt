/*
 * Interface with four callbacks for implementers: a Boolean open-bet flag, a no-argument result
 * update, a selected LotteryData and a period string.
 */
package com.lansanex.yiboapp.delagate

import com.lansanex.yiboapp.data.LotteryData

interface TouzhuV7HeaderCallBack {
    fun  onBetStateChange(isOpenBet: Boolean)
    fun onUpdateOpenResult()
    fun onChangeLotteryData(selectedLotteryData: LotteryData)
    fun onPeriodChange(period:String)
}
