/*
 * Each Record holds the score before and after one exchange and the amount moved. list stays null
 * when absent.
 */
package com.lansanex.yiboapp.entify

/**
 * One page of score exchanges.
 */
class PointExchangeReocrdWraper(val list: List<Record>? = null) {
    class Record(
        val type: Int = 0,
        val beforeScore: Double = 0.0,
        val afterScore: Double = 0.0,
        val score: Double = 0.0,
        val createDatetime: Long = 0,
        val remark: String = ""
    )
}
