/*
 * Works on the BallonRules rows that LotteryAlgorithm builds for prize-mode plays.
 * figureOutNumbersAfterUserSelected reads the isSelected flags the screen set on balls and
 * position items, and turns them into the posted string. selectRandomDatas builds fresh rows and
 * sets those flags itself for one random bet, choosing how by the play's CountRule. Both rely on
 * ballonsInfo following the play's ball order, so a ball's index also finds its posted text.
 */
package com.lansanex.yiboapp.data

import com.lansanex.yiboapp.data.LotteryAlgorithm.CountRule
import com.lansanex.yiboapp.entify.BallonRules

/**
 * The numbers a prize-mode selection posts, and the random pick (机选) of one bet.
 */
object LotteryPlayLogic {

    /**
     * The picked balls as posted: rows separated by ",", the balls of a row by " " and "-" for a
     * row with none; rows with positions to choose (选位) put those first. Empty when nothing is
     * picked.
     */
    @JvmStatic
    fun figureOutNumbersAfterUserSelected(balloons: List<BallonRules>?, playCode: String?, subPlayCode: String?): String {
        val rows = balloons.orEmpty()
        // A pick of any ball or position in any row counts; only a wholly empty selection returns
        // "".
        val nothingPicked = rows.none { row -> row.ballonsInfo.any { it.isSelected } || row.weishuInfo.any { it.isSelected } }
        if (nothingPicked) return ""
        val segments = mutableListOf<String>()
        // Only the first row's position items are read, and only when it shows the position view.
        // Their num values, joined by spaces, make the first segment.
        rows.firstOrNull()?.takeIf { it.isShowWeiShuView }?.let { row ->
            segments += row.weishuInfo.filter { it.isSelected }.joinToString(" ") { it.num }.ifEmpty { "-" }
        }
        rows.forEach { row ->
            val posted = row.postNums.split(",")
            segments += row.ballonsInfo.withIndex().filter { it.value.isSelected }
                .joinToString(" ") { posted.getOrNull(it.index) ?: it.value.num }.ifEmpty { "-" }
        }
        return segments.joinToString(",")
    }

    /** The play's rows with one bet picked at random; null for a play that is not known. */
    @JvmStatic
    fun selectRandomDatas(cpVersion: String?, czCode: String?, playCode: String?, subPlayCode: String?): List<BallonRules>? {
        val spec = LotteryAlgorithm.playSpec(czCode, subPlayCode) ?: return null
        // Rows come back with ballonsInfo not built, so it is filled next from each row's nums.
        // That puts indices of spec.balls and of ballonsInfo on the same balls.
        val rows = LotteryAlgorithm.figureOutPlayInfo(cpVersion, czCode, playCode, subPlayCode) ?: return null
        rows.forEach { it.ballonsInfo = LotteryAlgorithm.convertNumListToEntifyList(it.nums, it.postNums) }
        val balls = spec.balls.indices
        when (spec.rule) {
            CountRule.PRODUCT -> rows.forEach { it.ballonsInfo[balls.random()].isSelected = true }
            // zip stops at the shorter list. In every DISTINCT play the rows are fewer than the
            // balls, so each row gets a different ball.
            CountRule.DISTINCT -> balls.shuffled().zip(rows).forEach { (ball, row) -> row.ballonsInfo[ball].isSelected = true }
            // One ball in one random row, which is a single bet under SUM.
            CountRule.SUM -> rows.random().ballonsInfo[balls.random()].isSelected = true
            // k different balls in the single row. For sthtx this is its only ball, with k = 1.
            CountRule.COMBINATION -> balls.shuffled().take(spec.k).forEach { rows[0].ballonsInfo[it].isSelected = true }
            CountRule.ZU3 -> balls.shuffled().take(2).forEach { rows[0].ballonsInfo[it].isSelected = true }
            CountRule.SUM_VALUE -> rows[0].ballonsInfo[balls.random()].isSelected = true
            // k different rows get one random ball each; the ball values may repeat across rows.
            CountRule.RENXUAN -> rows.shuffled().take(spec.k).forEach { it.ballonsInfo[balls.random()].isSelected = true }
        }
        // weishuK is 0 for every play without positions, so nothing is picked there. rx3zu3 and
        // rx3zu6 pick 3 of their 5 positions.
        rows.firstOrNull()?.weishuInfo?.indices?.shuffled()?.take(spec.weishuK)?.forEach {
            rows[0].weishuInfo[it].isSelected = true
        }
        return rows
    }
}
