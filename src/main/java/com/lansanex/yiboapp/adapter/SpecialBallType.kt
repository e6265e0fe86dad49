/*
 * Names each kind of special ball together with the texts its wheel can show.
 */
package com.lansanex.yiboapp.adapter

/**
 * Balls that are not plain lottery numbers. ballList holds every text such a ball can show, in
 * wheel order; NORMAL has none and uses the lottery type's own balls. "和" and "豹" sit at the
 * same index in BIG_SMALL and SINGLE_DOUBLE, so either list gives the right wheel index.
 */
enum class SpecialBallType(val ballList: List<String>) {
    NORMAL(emptyList()),
    BIG_SMALL(listOf("大", "小", "和", "豹")),
    SINGLE_DOUBLE(listOf("单", "双", "和", "豹")),
    /**
     * EQUAL and PLUS hold one text each, so their wheel has a single position, index 0.
     */
    EQUAL(listOf("=")),
    PLUS(listOf("+")),
    // 快三和值 1..18, so a sum's index is its offset from the first K3 ball "1"
    K3_SUM((1..18).map { it.toString() }),
    // PC蛋蛋和值 0..27, the offset from the first PC egg ball "0"
    PC_EGG_SUM((0..27).map { it.toString() }),
}
