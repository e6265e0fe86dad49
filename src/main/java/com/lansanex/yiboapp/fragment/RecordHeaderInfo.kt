/*
 * Four nullable totals that RecordsFragment caches and passes to the activity header.
 */
package com.lansanex.yiboapp.fragment

data class RecordHeaderInfo(
    val sumBuy: Double? = null,
    val validBuy: Double? = null,
    val sumWin: Double? = null,
    val sumProfit: Double? = null
)
