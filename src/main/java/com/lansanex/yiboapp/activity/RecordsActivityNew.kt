/*
 * Maps a numeric type code to a records game type and opens the tabbed records screen for it; any
 * code without a mapping opens the money-change records instead.
 */
package com.lansanex.yiboapp.activity

import android.content.Context

/**
 * The record screens by the callers' type codes: 0 lottery, 1 LHC, 2 sport, 3 real, 4 e-game,
 * 5 Saba sport, 9 chess, 10 the wheel's prizes, 11 third-party sport, 12 fishing, 13 e-sport.
 * They open the present record screens; [title] and the lottery [code] are not carried over.
 */
object RecordsActivityNew {

    @JvmStatic
    fun createIntent(context: Context?, title: String, type: Int, code: String) {
        context ?: return
        // Example: 11 maps to SPORT like 2 and 5; 7 or 10 match nothing and take the else branch.
        val gameType = when (type) {
            0 -> RecordsGameType.LOTTERY
            1 -> RecordsGameType.LHC
            2, 5, 11 -> RecordsGameType.SPORT
            3 -> RecordsGameType.REAL
            4 -> RecordsGameType.EGAME
            9 -> RecordsGameType.CHESS
            12 -> RecordsGameType.FISHING
            13 -> RecordsGameType.ESPORT
            // The wheel's prizes are paid into the balance, so they show among the money changes.
            else -> return MoneyChangeRecordsActivity.startActivity(context)
        }
        // Reached only with a mapped type, since the else branch returns.
        RecordsViewPagerActivity.startActivityByGameType(context, gameType)
    }
}
