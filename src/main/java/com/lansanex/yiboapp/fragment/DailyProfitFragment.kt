/*
 * Plugs the daily profit listing into RecordsFragment by supplying an adapter over the inherited
 * recordList and a request through bankingManager.fetchDailyProfit wrapped in httpRequest. It
 * pulls the list out of each response and passes the total row's amount to a hosting
 * DailyProfitActivity. It also reports that no further page exists.
 */
package com.lansanex.yiboapp.fragment

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.activity.DailyProfitActivity
import com.lansanex.yiboapp.adapter.DailyProfitAdapter
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.DailyProfitBean
import com.lansanex.yiboapp.entify.DailyProfitContent
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest

class DailyProfitFragment : RecordsFragment<ApiResultWrapper<DailyProfitContent>, DailyProfitBean>() {

    override fun getRecordsAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return DailyProfitAdapter(recordList)
    }

    override suspend fun requestRecords(apiParams: Map<String, String>): HttpResult<ApiResultWrapper<DailyProfitContent>> {
        return httpRequest {
            ManagerFactory.bankingManager.fetchDailyProfit(apiParams)
        }
    }

    override fun getRecordHeaderInfo(response: ApiResultWrapper<DailyProfitContent>): RecordHeaderInfo {
        // Returns a default RecordHeaderInfo, so none of the response's fields go into the header.
        return RecordHeaderInfo()
    }

    override fun getLatestRecordsList(response: ApiResultWrapper<DailyProfitContent>): List<DailyProfitBean> {
        val dailyProfitList = response.content?.dailyProfitList
        if (dailyProfitList != null) {
            // The "总计" row carries the overall profit shown by the hosting activity
            (activity as? DailyProfitActivity)?.run {
                // The last matching row wins if there are several, and a missing row or null
                // amount gives 0.0; for rows [A 3.0, 总计 12.5] the sum is 12.5.
                val total = dailyProfitList.lastOrNull { it.winInfoName == "总计" }?.profitAndLossAmount ?: 0.0
                updateSumProfit(total)
            }
            return dailyProfitList
        }
        // Null content or a null list yields no rows and leaves the activity's sum untouched.
        return emptyList()
    }

    // All records arrive in a single response, so there is never another page
    override fun hasMoreRecords(currentPageNumber: Int, response: ApiResultWrapper<DailyProfitContent>): Boolean {
        return false
    }
}
