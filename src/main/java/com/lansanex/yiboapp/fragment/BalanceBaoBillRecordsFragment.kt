/*
 * Supplies the income-record parts for the generic RecordsFragment: an adapter over recordList,
 * the fetch through balanceBaoManager wrapped in httpRequest, and paging and list extraction for
 * each response.
 */
package com.lansanex.yiboapp.fragment

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.activity.BalanceBaoRecordsActivity
import com.lansanex.yiboapp.adapter.IncomeRecordsAdapter
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.IncomeRecordBean
import com.lansanex.yiboapp.entify.IncomeRecords
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest

/**
 * 宝箱账单
 */
class BalanceBaoBillRecordsFragment : RecordsFragment<ApiResultWrapper<IncomeRecords>, IncomeRecordBean>() {

    override fun getRecordsAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return IncomeRecordsAdapter(recordList)
    }

    override suspend fun requestRecords(apiParams: Map<String, String>): HttpResult<ApiResultWrapper<IncomeRecords>> {
        return httpRequest { ManagerFactory.balanceBaoManager.fetchIncomeRecords(apiParams) }
    }

    /**
     * Returns an empty RecordHeaderInfo and does not read the response.
     */
    override fun getRecordHeaderInfo(response: ApiResultWrapper<IncomeRecords>): RecordHeaderInfo {
        return RecordHeaderInfo()
    }

    /**
     * Paging follows the server's hasNext flag, and a missing content ends paging whatever the
     * page number is.
     */
    override fun hasMoreRecords(currentPageNumber: Int, response: ApiResultWrapper<IncomeRecords>) =
        response.content?.hasNext ?: false

    override fun getLatestRecordsList(response: ApiResultWrapper<IncomeRecords>): List<IncomeRecordBean> {
        val list = response.content?.list
        // Each response that carries an aggregated income also pushes it to the host
        // BalanceBaoRecordsActivity; under any other host the value is dropped.
        response.content?.aggsData?.income?.let { profit ->
            (activity as? BalanceBaoRecordsActivity)?.updateSumProfit(profit)
        }
        return list ?: emptyList()
    }
}
