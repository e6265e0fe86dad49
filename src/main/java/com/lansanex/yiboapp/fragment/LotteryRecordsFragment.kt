/*
 * Shows the user's lottery bet records by plugging lottery-specific pieces into the generic
 * RecordsFragment: the request to the record manager, the list adapter, the header totals, the
 * paging test and the per-page filtering. In LHC mode, both the kept rows and the header totals
 * come from local data rather than the server's sums. The adapter's cancel callback sends a cancel
 * request, shows a toast and then reloads the records through fetchRecords.
 */
package com.lansanex.yiboapp.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.activity.RecordsGameType
import com.lansanex.yiboapp.adapter.LotteryRecordsAdapter
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.BcLotteryOrder
import com.lansanex.yiboapp.entify.GameRecordResult
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import java.math.BigDecimal
import kotlinx.coroutines.launch

class LotteryRecordsFragment : RecordsFragment<ApiResultWrapper<GameRecordResult>, BcLotteryOrder>() {

    override fun getRecordsAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        // The callback runs in lifecycleScope, so it stops when the fragment's lifecycle ends; on
        // success it shows the server's message, or the fixed fallback text when that message is
        // null or empty.
        return LotteryRecordsAdapter(recordList) { orderId, lotCode ->
            lifecycleScope.launch {
                when (val result = httpRequest { ManagerFactory.recordManager.cancelLotteryOrder(orderId, lotCode) }) {
                    is HttpResult.Success -> ToastUtils.showShort(result.data.msg.takeUnless { it.isNullOrEmpty() } ?: "撤单成功")
                    is HttpResult.Error -> ToastUtils.showShort(result.message)
                }
                // This runs after both the success and the error branch, so the list is reloaded
                // from the server even when cancelling fails.
                fetchRecords()
            }
        }
    }

    override suspend fun requestRecords(apiParams: Map<String, String>): HttpResult<ApiResultWrapper<GameRecordResult>> {
        return httpRequest { ManagerFactory.recordManager.getLotteryRecord(apiParams) }
    }

    override fun getRecordHeaderInfo(response: ApiResultWrapper<GameRecordResult>): RecordHeaderInfo {
        // LHC totals cover only the rows already loaded in recordList, not every record on the
        // server.
        return if (gameType == RecordsGameType.LHC) {
            // LHC totals are computed locally; orders with status 4 are left out of the bet total
            val betTotal = recordList.filter { it.status == null || it.status != 4 }.sumOf {
                // Going through toString into BigDecimal keeps sums exact; for example, 0.1 and
                // 0.2 add to exactly 0.3, not 0.30000000000000004.
                BigDecimal(it.buyMoney.toString())
            }.toDouble()
            val resultTotal = recordList.sumOf { BigDecimal(it.winMoney.toString()) }.toDouble()
            RecordHeaderInfo(
                sumBuy = betTotal,
                sumWin = resultTotal,
                sumProfit = (resultTotal.toBigDecimal() - betTotal.toBigDecimal()).toDouble()
            )
        } else {
            // With no content, all three figures become 0.0.
            RecordHeaderInfo(
                sumBuy = response.content?.sumBuyMoney ?: 0.0,
                sumWin = response.content?.sumWinMoney ?: 0.0,
                sumProfit = ((response.content?.sumWinMoney ?: 0.0).toBigDecimal() -
                    (response.content?.sumBuyMoney ?: 0.0).toBigDecimal()).toDouble()
            )
        }
    }

    override fun hasMoreRecords(currentPageNumber: Int, response: ApiResultWrapper<GameRecordResult>): Boolean {
        // For example, page 2 of 3 gives true, and page 3 of 3 gives false; null content counts as
        // 0 pages, which ends paging.
        return currentPageNumber < (response.content?.totalPageCount ?: 0)
    }

    override fun getLatestRecordsList(response: ApiResultWrapper<GameRecordResult>): List<BcLotteryOrder> {
        // In LHC mode only orders whose lottery code contains "LHC" are kept
        return response.content?.results?.filter {
            // Outside LHC mode, every result is kept.
            gameType != RecordsGameType.LHC || it.lotCode.contains("LHC")
        } ?: emptyList()
    }
}
