/*
 * Lists the game record categories, each with a display title, a third-party platform tag and a
 * query endpoint. LOTTERY and LHC leave both of those empty. getByTitle finds a category from its
 * display title.
 */
package com.lansanex.yiboapp.activity

/**
 * title 显示用
 * thirdPlatform 第三方平台标识
 * apiUrl 第三方查询时使用
 */
enum class RecordsGameType(
    val title: String,
    val thirdPlatform: String,
    val apiUrl: String
) {

    LOTTERY("彩票", "", ""),
    LHC("六合", "", ""),
    REAL("真人", "live", "realrecord.do"),
    EGAME("电子", "egame", "egamerecord.do"),
    SPORT("运动", "sport", "thirdSportRecord.do"),
    CHESS("棋盘", "chess", "chessRecord.do"),
    FISHING("捕鱼", "fishing", "hunterRecord.do"),
    ESPORT("电竞", "esport", "esportRecord.do");

    companion object {
        /**
         * Exact match on the title. Returns null for a null or unknown title.
         */
        fun getByTitle(title: String?): RecordsGameType? {
            return values().firstOrNull { it.title == title }
        }
    }
}
