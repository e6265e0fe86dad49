/*
 * Counts the bets of an odds-mode selection from the picks string and the play's minSelected,
 * using JieBaoZhuShuCalculator.combination for C(n, k).
 */
package com.lansanex.yiboapp.data

/**
 * The bet count (注数) of an odds-mode (赔率版) selection.
 */
object PeilvZhushuCalculator {

    /**
     * number is one item, or the picks of a multi-select play joined by ",". Every minSelected
     * of the picks make one bet, C(n, minSelected); 合肖 (hx) takes all its picks as one bet.
     * null when fewer than minSelected are picked.
     */
    @JvmStatic
    fun buyZhuShuValidate(number: String?, minSelected: Int, playCode: String?): Int? {
        // Blanks and repeats are dropped first: "01, 02,,02" counts as two picks.
        val picks = number.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        // A minSelected of 0 or below counts as 1, so then each pick is one bet.
        val k = minSelected.coerceAtLeast(1)
        if (picks.size < k) return null
        if (playCode == "hx") return 1
        // Four picks with minSelected 3 give C(4, 3) = 4 bets.
        return JieBaoZhuShuCalculator.combination(picks.size, k).toInt()
    }
}
