/*
 * Only a wrapper: it keeps no state and returns GeneralManager's response unchanged.
 */
package com.lansanex.yiboapp.manager

import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.IncomeRecords
import retrofit2.Response

/**
 * 余额宝：收益账单，与 GeneralManager.fetchIncomeRecords 同一接口；键和值转成字符串，值为 null 的不发。
 */
class BalanceBaoManager {

    suspend fun fetchIncomeRecords(apiParams: Map<*, *>): Response<ApiResultWrapper<IncomeRecords>> {
        // For example, {page=1, type=null} is sent as {"page":"1"}. If two keys print the same,
        // toMap keeps the later entry.
        val params = apiParams.filter { it.key != null && it.value != null }
            .map { it.key.toString() to it.value.toString() }.toMap()
        return ManagerFactory.generalManager.fetchIncomeRecords(params)
    }
}
