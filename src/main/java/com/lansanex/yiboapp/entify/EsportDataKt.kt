/*
 * Groups a list of rows with a total count and aggregate data.
 */
package com.lansanex.yiboapp.entify

data class EsportDataKt(
    val aggsData: AggsData,
    val rows: List<EsportDataRow>,
    val total: Int
)
