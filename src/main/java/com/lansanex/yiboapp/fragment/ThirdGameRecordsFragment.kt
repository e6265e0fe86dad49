/*
 * Turns a third-party game records response into the rows and summary header shown by the shared
 * records screen. The base records fragment supplies the request parameters, `recordList` and
 * `gameType`. This class fetches the records through the record manager and reports whether more
 * pages remain. It also maps each row to a display object, resolving the platform name from the
 * hosting activity's platform list.
 */
package com.lansanex.yiboapp.fragment

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.activity.RecordsGameType
import com.lansanex.yiboapp.activity.ThirdGameRecordsViewPagerActivity
import com.lansanex.yiboapp.adapter.ThirdGameRecordUiInfo
import com.lansanex.yiboapp.adapter.ThirdGameRecordsAdapter
import com.lansanex.yiboapp.entify.ThirdGameRecordsBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.httpRequest

class ThirdGameRecordsFragment : RecordsFragment<ThirdGameRecordsBean, ThirdGameRecordUiInfo>() {

    override fun getRecordsAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return ThirdGameRecordsAdapter(recordList)
    }

    /**
     * Profit is the win total minus the betting total, so a bet of 100 with a win of 80 gives -20.
     */
    override fun getRecordHeaderInfo(response: ThirdGameRecordsBean): RecordHeaderInfo {
        val aggsData = response.aggsData
        return RecordHeaderInfo(
            aggsData.bettingMoneyCount,
            aggsData.realBettingMoneyCount,
            aggsData.winMoneyCount,
            aggsData.winMoneyCount - aggsData.bettingMoneyCount
        )
    }

    /**
     * More pages remain until the rows collected so far reach the server's total; for example, 20
     * loaded out of 45 gives true.
     */
    override fun hasMoreRecords(currentPageNumber: Int, response: ThirdGameRecordsBean): Boolean {
        return recordList.size < response.total
    }

    override suspend fun requestRecords(apiParams: Map<String, String>) = httpRequest {
        ManagerFactory.getRecordManager().getThirdGameRecord(gameType, apiParams)
    }

    override fun getLatestRecordsList(response: ThirdGameRecordsBean): List<ThirdGameRecordUiInfo> {
        return response.rows.map {
            // Falls back to the raw `platformType` when the host is a different activity, its list
            // is null, or no entry matches.
            val platform =
                (activity as? ThirdGameRecordsViewPagerActivity)?.thirdPlatformList?.firstOrNull { platform ->
                    // 在第三方平台列表里查找对应的平台信息
                    platform.value == it.platformType
                }?.name ?: it.platformType

            // For sport, this is the first league name, or the platform when there is none. For
            // other types, it is `gameName`, or `gameType` if that is empty, plus " - playName"
            // when present; for example, "", "X" and "Y" give "X - Y".
            val gameName = when (gameType) {
                RecordsGameType.SPORT -> {
                    // 体育查联赛信息
                    it.leagueName.firstOrNull() ?: platform
                }

                else -> {
                    // 非体育查游戏信息
                    (it.gameName.takeIf { gameName ->
                        gameName.isNotEmpty()
                    } ?: it.gameType) + if (it.playName.isNotEmpty()) {
                        " - " + it.playName
                    } else {
                        ""
                    }
                }
            }
            // Only the last `MAX_ORDER_ID_LENGTH` characters of the order id are kept, and shorter
            // ids stay unchanged.
            ThirdGameRecordUiInfo(
                gameName,
                platform,
                it.orderId.takeLast(MAX_ORDER_ID_LENGTH),
                it.bettingMoney,
                it.realBettingMoney,
                it.winMoney,
                it.bettingTime,
            )
        }
    }
}
