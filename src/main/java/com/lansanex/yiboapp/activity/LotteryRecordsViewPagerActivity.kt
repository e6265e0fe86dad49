/*
 * Sets up the lottery betting-record pager. It has five fixed status tabs, sent under the
 * queryType key, where the empty value means all. It also adds one lottery-type filter built from
 * the lottery list cached in YiboPreference.
 */
package com.lansanex.yiboapp.activity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.adapter.ExtraFilterItem
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.fragment.LotteryRecordsFragment
import com.lansanex.yiboapp.manager.GameManager

class LotteryRecordsViewPagerActivity : RecordsViewPagerActivity() {

    override fun getRecordsFragment(): LotteryRecordsFragment {
        return LotteryRecordsFragment()
    }

    override val tabKey = "queryType"

    override suspend fun getTabList(): List<Pair<String, String>> {
        return listOf(
            "全部" to "",
            "未开奖" to "init",
            "已中奖" to "win",
            "未中奖" to "lost",
            "已撤单" to "cancel"
        )
    }

    override suspend fun initExtraFilterList(): List<ExtraFilterItem> {
        val data =
            Gson().fromJson<List<LotteryData>>(
                YiboPreference.instance(this).lotterys,
                object : TypeToken<List<LotteryData>>() {}.type
            )
        val list = mutableListOf<Pair<String, String>>()
        // The first option has an empty code, meaning no lottery filter; for the LHC game type its
        // label embeds gameType.title, otherwise it reads 全部彩种.
        list.add("全部${if (gameType == RecordsGameType.LHC) gameType.title else ""}彩种" to "")
        //彩种
        list.addAll(data.filter { it.moduleCode == 3 }
            .filter { if (gameType == RecordsGameType.LHC) GameManager().isLhc(it.czCode) else true }
            .map { it.name to it.code })
        return listOf(
            ExtraFilterItem("彩种", "lotCode", list)
        )
    }

}
