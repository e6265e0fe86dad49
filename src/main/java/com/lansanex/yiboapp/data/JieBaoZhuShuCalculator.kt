/*
 * calc looks up the play's spec and splits the numbers string into rows of distinct balls. When
 * the spec has weishu, it takes the first row as the chosen positions. It checks the row count
 * against the spec, counts the bets by the spec's CountRule, then multiplies by the number of ways
 * to pick weishuK of the chosen positions.
 */
package com.lansanex.yiboapp.data

import com.lansanex.yiboapp.data.LotteryAlgorithm.CountRule

/**
 * The bet count (注数) of a prize-mode selection, from the numbers string that
 * LotteryPlayLogic.figureOutNumbersAfterUserSelected makes: rows separated by ",", the balls of a
 * row by " ", "-" for a row with none; a play with positions to choose starts with them.
 */
object JieBaoZhuShuCalculator {

    /** 0 for an unknown play or a selection that makes no whole bet. */
    @JvmStatic
    fun calc(czCode: Int, subPlayCode: String?, numbers: String?): Int {
        val spec = LotteryAlgorithm.playSpec(czCode.toString(), subPlayCode) ?: return 0
        val segments = numbers.orEmpty().split(",").map { segment ->
            segment.split(" ").filter { it.isNotEmpty() && it != "-" }.distinct()
        }
        val positions = if (spec.weishu.isNotEmpty()) segments.firstOrNull().orEmpty() else emptyList()
        val rows = if (spec.weishu.isNotEmpty()) segments.drop(1) else segments
        // A mismatch, such as two rows for a three-row play, gives 0.
        if (rows.size != spec.rows.size) return 0
        val count = when (spec.rule) {
            // "1 2,3 4 5" gives 2 × 3 = 6; a "-" row is empty and makes the product 0.
            CountRule.PRODUCT -> rows.fold(1L) { acc, row -> acc * row.size }
            CountRule.DISTINCT -> distinctTuples(rows, 0, emptySet())
            CountRule.SUM -> rows.sumOf { it.size }.toLong()
            CountRule.COMBINATION -> combination(rows[0].size, spec.k)
            // Four balls give 4 × 3 = 12.
            CountRule.ZU3 -> rows[0].size.toLong() * (rows[0].size - 1)
            // Sum "1" with k 3 counts 100, 010 and 001, giving 3; non-numeric text becomes -1 and
            // counts 0.
            CountRule.SUM_VALUE -> rows[0].sumOf { sum -> digitWays(sum.toIntOrNull() ?: -1, spec.k) }
            CountRule.RENXUAN -> rowCombinations(rows.map { it.size.toLong() }, spec.k)
        }
        val positionCount = if (spec.weishu.isNotEmpty()) combination(positions.size, spec.weishuK) else 1L
        return (count * positionCount).toInt()
    }

    /** C(n, k); 0 when k > n. */
    internal fun combination(n: Int, k: Int): Long {
        if (k < 0 || k > n) return 0
        var result = 1L
        // Each step stays a whole number: C(5,3) runs 3, 6, 10.
        for (i in 1..k) result = result * (n - k + i) / i
        return result
    }

    /** The tuples taking one ball of every row from index on, no ball twice. */
    private fun distinctTuples(rows: List<List<String>>, index: Int, used: Set<String>): Long {
        if (index == rows.size) return 1
        // Rows [1 2] and [2 3] give (1,2), (1,3) and (2,3), so 3.
        return rows[index].filter { it !in used }.sumOf { distinctTuples(rows, index + 1, used + it) }
    }

    /** The ordered digits (0-9), count of them, that add up to sum. */
    private fun digitWays(sum: Int, count: Int): Long {
        if (sum < 0) return 0
        if (count == 0) return if (sum == 0) 1 else 0
        return (0..minOf(9, sum)).sumOf { digitWays(sum - it, count - 1) }
    }

    /** The sum over every k of the rows of the product of their ball counts. */
    private fun rowCombinations(sizes: List<Long>, k: Int): Long {
        if (k == 0) return 1
        if (sizes.size < k) return 0
        // Each row is either in the pick or not: sizes [2,1,3] with k 2 give 2·1 + 2·3 + 1·3 = 11.
        return sizes[0] * rowCombinations(sizes.drop(1), k - 1) + rowCombinations(sizes.drop(1), k)
    }
}
