/*
 * Holds one page of income records: paging counters, an aggregated income figure and three record
 * lists, all defaulting to zero or empty.
 */
package com.lansanex.yiboapp.entify

data class IncomeRecords(
    val prePage: Int = 0,
    val nextPage: Int = 0,
    val start: Int = 0,
    val pageSize: Int = 0,
    val hasNext: Boolean = false,
    val totalCount: Int = 0,
    val hasPre: Boolean = false,
    val currentPageNo: Int = 0,
    val aggsData: AggsData = AggsData(),
    val totalPageCount: Int = 0,
    val list: List<IncomeRecordBean> = emptyList(),
    val results: List<IncomeRecordBean> = emptyList(),
    val set: List<IncomeRecordBean> = emptyList()
) {
    /**
     * Wraps the single income total, 0.0 when not set.
     */
    data class AggsData(
        val income: Double = 0.0
    )
}
