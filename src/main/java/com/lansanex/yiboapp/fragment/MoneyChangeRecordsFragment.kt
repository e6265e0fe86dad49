/*
 * Shows the account's money-change records through the generic RecordsFragment, with no header
 * totals. Paging continues until the number of loaded rows reaches the server's totalCount.
 */
package com.lansanex.yiboapp.fragment

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.adapter.MoneyChangeRecordsAdapter
import com.lansanex.yiboapp.entify.AccountChangeResult
import com.lansanex.yiboapp.entify.AccountRecord
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest

class MoneyChangeRecordsFragment : RecordsFragment<ApiResultWrapper<AccountChangeResult>, AccountRecord>() {

    override fun getRecordsAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return MoneyChangeRecordsAdapter(recordList)
    }

    override suspend fun requestRecords(apiParams: Map<String, String>): HttpResult<ApiResultWrapper<AccountChangeResult>> {
        return httpRequest { ManagerFactory.recordManager.getMoneyChangeRecords(apiParams) }
    }

    override fun getRecordHeaderInfo(response: ApiResultWrapper<AccountChangeResult>): RecordHeaderInfo {
        // The header gets RecordHeaderInfo's default values.
        return RecordHeaderInfo()
    }

    override fun hasMoreRecords(currentPageNumber: Int, response: ApiResultWrapper<AccountChangeResult>): Boolean {
        // The page number is ignored here; for example, totalCount 45 with 40 rows loaded gives
        // true. Null content counts as 0, which stops paging.
        return (response.content?.totalCount ?: 0L) > recordList.size
    }

    override fun getLatestRecordsList(response: ApiResultWrapper<AccountChangeResult>): List<AccountRecord> {
        // Null content or null results give an empty page.
        return response.content?.results ?: emptyList()
    }
}
