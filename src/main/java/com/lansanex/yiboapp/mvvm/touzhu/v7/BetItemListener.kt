/*
 * Callback contract that reports changes in either the odds-based or the prize-based bet item
 * views for a given TouzhuInfo.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.data.TouzhuInfo
import com.lansanex.yiboapp.entify.BallonRules

interface BetItemListener {
    // 赔率选择单元视图变化
    fun onPeilvItemsChanged(info: TouzhuInfo, allPeilvData: List<PeilvData>)

    // 奖金选择单元视图变化
    fun onJiangjinItemsChanged(info: TouzhuInfo, balloonList: List<BallonRules>)
}
