/*
 * Turns a lottery type code and a sub-play code into what the betting screens show. Prize-mode
 * plays come from the fixed PLAYS table. playSpec finds a PlaySpec and figureOutPlayInfo makes one
 * BallonRules per row label. convertNumListToEntifyList must then build each row's balls from its
 * nums, as LotteryPlayLogic.selectRandomDatas does. Odds-mode plays come from the server's entries
 * instead: figurePeilvOutPlayInfo groups them into PeilvData tables and fills 六合彩 zodiac cells
 * through zodiacNumbers. Nothing here keeps state between calls, and every call returns new
 * objects.
 */
package com.lansanex.yiboapp.data

import android.content.Context
import com.lansanex.yiboapp.entify.BallListItemInfo
import com.lansanex.yiboapp.entify.BallonRules
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryType
import java.text.DecimalFormat
import java.util.Calendar

object LotteryAlgorithm {

    /**
     * How the bets of a prize-mode (奖金版) play are counted from the balls picked in its rows.
     */
    internal enum class CountRule {
        /** 直选复式: one ball from every row, any repeat allowed; the product of the row counts. */
        PRODUCT,
        /** 直选 of PK10 / 11选5: one ball from every row, all different. */
        DISTINCT,
        /** 定位胆: every picked ball is one bet. */
        SUM,
        /** 组选 / 任选 / 不定位: every k of the picked balls are one bet, C(n, k). */
        COMBINATION,
        /** 组三: two different balls, one of them doubled, A(n, 2). */
        ZU3,
        /** 直选和值: a picked sum counts every ordered k digits 0-9 giving it. */
        SUM_VALUE,
        /** 任选直选复式: every k of the rows, one ball from each. */
        RENXUAN,
    }

    /**
     * A prize-mode play: the label of each row, the balls every row offers, how its bets are counted
     * and k (the picks or rows of one bet). weishu lists the positions to choose for 任三组三/组六;
     * a bet then also needs weishuK of them.
     */
    internal class PlaySpec(
        val rows: List<String>,
        val balls: List<String>,
        val rule: CountRule,
        val k: Int = 1,
        val weishu: List<String> = emptyList(),
        val weishuK: Int = 0,
    )

    /**
     * width pads with zeros: nums(1, 10, 2) gives "01".."10", while nums(0, 27) gives "0".."27"
     * unpadded.
     */
    private fun nums(from: Int, to: Int, width: Int = 1) = (from..to).map { String.format("%0${width}d", it) }

    private val DIGITS = nums(0, 9)
    private val SSC_ROWS = listOf("万位", "千位", "百位", "十位", "个位")
    private val FC3D_ROWS = listOf("百位", "十位", "个位")
    private val PK10_ROWS = listOf("冠军", "亚军", "第三名", "第四名", "第五名", "第六名", "第七名", "第八名", "第九名", "第十名")
    private val X115_ROWS = listOf("第一位", "第二位", "第三位", "第四位", "第五位")
    /**
     * The four non-digit balls make figureOutPlayInfo hide the function view on hedxds rows. In
     * PLAYS, the X115 rx1-rx8 and HAPPY rx2-rx5 entries are generated, each with k equal to the
     * digit in its code.
     */
    private val DXDS = listOf("大", "小", "单", "双")

    /**
     * The prize-mode plays by lottery type and sub-play code. The server's sub-play codes are
     * these.
     */
    private val PLAYS: Map<LotteryType, Map<String, PlaySpec>> = mapOf(
        LotteryType.SSC to mapOf(
            "dwd" to PlaySpec(SSC_ROWS, DIGITS, CountRule.SUM),
            "wxzxfs" to PlaySpec(SSC_ROWS, DIGITS, CountRule.PRODUCT),
            "sxzxfs" to PlaySpec(SSC_ROWS.drop(1), DIGITS, CountRule.PRODUCT),
            "qszxfs" to PlaySpec(SSC_ROWS.take(3), DIGITS, CountRule.PRODUCT),
            "zszxfs" to PlaySpec(SSC_ROWS.subList(1, 4), DIGITS, CountRule.PRODUCT),
            "hszxfs" to PlaySpec(SSC_ROWS.takeLast(3), DIGITS, CountRule.PRODUCT),
            "hszxhz" to PlaySpec(listOf("和值"), nums(0, 27), CountRule.SUM_VALUE, 3),
            "qszu3" to PlaySpec(listOf("组三"), DIGITS, CountRule.ZU3),
            "hszu3" to PlaySpec(listOf("组三"), DIGITS, CountRule.ZU3),
            "qszu6" to PlaySpec(listOf("组六"), DIGITS, CountRule.COMBINATION, 3),
            "hszu6" to PlaySpec(listOf("组六"), DIGITS, CountRule.COMBINATION, 3),
            "qezxfs" to PlaySpec(SSC_ROWS.take(2), DIGITS, CountRule.PRODUCT),
            "hezxfs" to PlaySpec(SSC_ROWS.takeLast(2), DIGITS, CountRule.PRODUCT),
            "qezuxfs" to PlaySpec(listOf("组选"), DIGITS, CountRule.COMBINATION, 2),
            "hezuxfs" to PlaySpec(listOf("组选"), DIGITS, CountRule.COMBINATION, 2),
            "hsbdw" to PlaySpec(listOf("不定位"), DIGITS, CountRule.COMBINATION, 1),
            "hedxds" to PlaySpec(SSC_ROWS.takeLast(2), DXDS, CountRule.PRODUCT),
            "rx2fs" to PlaySpec(SSC_ROWS, DIGITS, CountRule.RENXUAN, 2),
            "rx3fs" to PlaySpec(SSC_ROWS, DIGITS, CountRule.RENXUAN, 3),
            "rx3zu3" to PlaySpec(listOf("号码"), DIGITS, CountRule.ZU3, weishu = SSC_ROWS.map { it.take(1) }, weishuK = 3),
            "rx3zu6" to PlaySpec(listOf("号码"), DIGITS, CountRule.COMBINATION, 3, SSC_ROWS.map { it.take(1) }, 3),
        ),
        LotteryType.FC3D to mapOf(
            "dwd" to PlaySpec(FC3D_ROWS, DIGITS, CountRule.SUM),
            "zxfs" to PlaySpec(FC3D_ROWS, DIGITS, CountRule.PRODUCT),
            "zxhz" to PlaySpec(listOf("和值"), nums(0, 27), CountRule.SUM_VALUE, 3),
            "zu3" to PlaySpec(listOf("组三"), DIGITS, CountRule.ZU3),
            "zu6" to PlaySpec(listOf("组六"), DIGITS, CountRule.COMBINATION, 3),
            "qezxfs" to PlaySpec(FC3D_ROWS.take(2), DIGITS, CountRule.PRODUCT),
            "hezxfs" to PlaySpec(FC3D_ROWS.takeLast(2), DIGITS, CountRule.PRODUCT),
            "bdw" to PlaySpec(listOf("不定位"), DIGITS, CountRule.COMBINATION, 1),
        ),
        LotteryType.PK10 to mapOf(
            "dwd" to PlaySpec(PK10_ROWS, nums(1, 10, 2), CountRule.SUM),
            "qyzx" to PlaySpec(PK10_ROWS.take(1), nums(1, 10, 2), CountRule.PRODUCT),
            "qezxfs" to PlaySpec(PK10_ROWS.take(2), nums(1, 10, 2), CountRule.DISTINCT),
            "qszxfs" to PlaySpec(PK10_ROWS.take(3), nums(1, 10, 2), CountRule.DISTINCT),
        ),
        LotteryType.PK6 to mapOf(
            "dwd" to PlaySpec(PK10_ROWS.take(6), nums(1, 6, 2), CountRule.SUM),
            "qezxfs" to PlaySpec(PK10_ROWS.take(2), nums(1, 6, 2), CountRule.DISTINCT),
        ),
        LotteryType.X115 to mapOf(
            "dwd" to PlaySpec(X115_ROWS.take(3), nums(1, 11, 2), CountRule.SUM),
            "qszxfs" to PlaySpec(X115_ROWS.take(3), nums(1, 11, 2), CountRule.DISTINCT),
            "qszuxfs" to PlaySpec(listOf("组选"), nums(1, 11, 2), CountRule.COMBINATION, 3),
            "qezxfs" to PlaySpec(X115_ROWS.take(2), nums(1, 11, 2), CountRule.DISTINCT),
            "qezuxfs" to PlaySpec(listOf("组选"), nums(1, 11, 2), CountRule.COMBINATION, 2),
            "bdw" to PlaySpec(listOf("前三位"), nums(1, 11, 2), CountRule.COMBINATION, 1),
        ) + (1..8).associate { k -> "rx$k" to PlaySpec(listOf("选号"), nums(1, 11, 2), CountRule.COMBINATION, k) },
        LotteryType.K3 to mapOf(
            "hz" to PlaySpec(listOf("和值"), nums(3, 18), CountRule.COMBINATION, 1),
            "sthdx" to PlaySpec(listOf("三同号"), (1..6).map { "$it$it$it" }, CountRule.COMBINATION, 1),
            "sthtx" to PlaySpec(listOf("三同号通选"), listOf("通选"), CountRule.COMBINATION, 1),
            "sbth" to PlaySpec(listOf("三不同号"), nums(1, 6), CountRule.COMBINATION, 3),
            "ebth" to PlaySpec(listOf("二不同号"), nums(1, 6), CountRule.COMBINATION, 2),
            "slhtx" to PlaySpec(listOf("三连号通选"), listOf("通选"), CountRule.COMBINATION, 1),
        ),
        LotteryType.HAPPY to mapOf(
            "q1zx" to PlaySpec(listOf("第一球"), nums(1, 20, 2), CountRule.PRODUCT),
            "q2zx" to PlaySpec(listOf("第一球", "第二球"), nums(1, 20, 2), CountRule.DISTINCT),
        ) + (2..5).associate { k -> "rx$k" to PlaySpec(listOf("选号"), nums(1, 20, 2), CountRule.COMBINATION, k) },
    )

    /** The prize-mode play of a lottery type code (czCode) and sub-play code, null if unknown. */
    @JvmStatic
    internal fun playSpec(czCode: String?, subPlayCode: String?): PlaySpec? =
        PLAYS[LotteryType.parseCpCode(czCode)]?.get(subPlayCode)

    /**
     * The rows of balls of a prize-mode play, their balls not built yet (see
     * convertNumListToEntifyList); null for a play that is not known.
     */
    @JvmStatic
    fun figureOutPlayInfo(cpVersion: String?, czCode: String?, playCode: String?, subPlayCode: String?): MutableList<BallonRules>? {
        // null when either the lottery type or the sub-play code has no entry. For example, SSC
        // with "qszxfs" yields the rows 万位, 千位 and 百位.
        val spec = playSpec(czCode, subPlayCode) ?: return null
        // Every row of a play offers the same balls. nums and postNums get the same joined text,
        // so for these plays the posted ball text equals the shown text.
        val numbers = spec.balls.joinToString(",")
        // 全大小单双清 only make sense on a row of many numbers
        val funcView = spec.balls.size > 4 && spec.balls.all { n -> n.all { it.isDigit() } }
        // DIGITS (10 digit balls) and sthdx ("111".."666", 6 balls) show the function view; DXDS
        // (4 balls) and sthtx ("通选") do not. Each row gets its own fresh weishu items, and only
        // rx3zu3 and rx3zu6 have any.
        return spec.rows.map { row ->
            BallonRules(
                ruleTxt = row,
                nums = numbers,
                postNums = numbers,
                weishuInfo = spec.weishu.map { BallListItemInfo(it) },
                isShowFuncView = funcView,
                isShowWeiShuView = spec.weishu.isNotEmpty(),
            )
        }.toMutableList()
    }

    /** The balls of a row from its comma-separated numbers, none picked. */
    @JvmStatic
    fun convertNumListToEntifyList(nums: String?, postNums: String?): MutableList<BallListItemInfo> =
        nums.orEmpty().split(",").filter { it.isNotEmpty() }.map { BallListItemInfo(it) }.toMutableList()

    /**
     * The odds tables of an odds-mode (赔率版) play from the server's odds entries: an entry is a
     * cell (its number and odds) of the table its tagName names, or of one table named after the
     * sub-play. A cell of a multi-select play (minSelected above 1, as 连码) is a checkbox and
     * keeps the odds of its whole table in allDatas. A 六合彩 zodiac cell gets the numbers of its
     * zodiac in the year of serverTime (now when 0) as helpNumber. Every cell is on one page, so
     * pageIndex, pageSize and appendData change nothing.
     */
    @JvmStatic
    fun figurePeilvOutPlayInfo(
        context: Context?, cpVersion: String?, cpCode: String?, playCode: String?, subPlayCode: String?,
        pageIndex: Int, pageSize: Int, peilvWebResults: List<PeilvWebResult>?, appendData: Boolean,
        serverTime: Long, subPlayName: String?,
    ): MutableList<PeilvData>? {
        // A null list gives null; an empty list gives an empty result.
        val results = peilvWebResults ?: return null
        // Only 六合彩 cells get a helpNumber; for other types it stays "".
        val isLhc = LotteryType.parseCpCode(cpCode).isLhc
        // The year is read in the device's default time zone, from serverTime when positive, else
        // from the current time.
        val year = Calendar.getInstance().apply { if (serverTime > 0) timeInMillis = serverTime }.get(Calendar.YEAR)
        // Insertion order keeps the tables in the order their tag first appears. Entries with the
        // same tag join one table even when they are not next to each other.
        val tables = LinkedHashMap<String, PeilvData>()
        results.forEach { result ->
            val tag = result.tagName.ifEmpty { subPlayName.orEmpty() }
            // The first entry of a tag creates its table; later entries reuse it.
            val table = tables.getOrPut(tag) { PeilvData().apply { tagName = tag } }
            table.subData.add(PeilvPlayData().apply {
                number = result.number
                // Shows at most three decimals and no trailing zeros: an odds of 2.0 shows as "2"
                // and 9.8 as "9.8".
                peilv = DecimalFormat("0.###").format(result.odds)
                peilvData = result
                // Only entries whose minSelected is above 1 become checkbox cells.
                isCheckbox = result.minSelected > 1
                // Non-zodiac numbers get "", so toShowHelpNumber is false for them.
                if (isLhc) helpNumber = zodiacNumbers(result.number, year)
            })
        }
        // This runs as a second pass, after every entry is placed, so a checkbox cell also sees
        // entries of its tag that came later in the list.
        tables.values.forEach { table ->
            val odds = table.subData.mapNotNull { it.peilvData }.distinctBy { it.odds }
            table.subData.filter { it.isCheckbox }.forEach { it.allDatas = odds }
        }
        return tables.values.toMutableList()
    }

    /**
     * Uses page 1 of size 1, no append, and subPlayName "". Entries with an empty tagName
     * therefore all group under the tag "".
     */
    @JvmStatic
    fun figurePeilvOutPlayInfo(
        context: Context?, cpVersion: String?, cpCode: String?, playCode: String?, subPlayCode: String?,
        peilvWebResults: List<PeilvWebResult>?, serverTime: Long,
    ): MutableList<PeilvData>? =
        figurePeilvOutPlayInfo(context, cpVersion, cpCode, playCode, subPlayCode, 1, 1, peilvWebResults, false, serverTime, "")

    /**
     * The order matters: index 0 (鼠) lines up with 2020 in zodiacNumbers, and each index step is
     * one year later.
     */
    private val ZODIACS = listOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")

    /**
     * The 六合彩 numbers of a zodiac in a year, as "01,13,25,37,49" for that year's own zodiac:
     * 01 is the year's zodiac and each next number the zodiac before it. "" for any other name.
     */
    private fun zodiacNumbers(name: String, year: Int): String {
        // Any name outside ZODIACS, such as a plain number, gives -1.
        val zodiac = ZODIACS.indexOf(name)
        if (zodiac < 0) return ""
        // 2020 was a year of the rat (鼠)
        val yearZodiac = Math.floorMod(year - 2020, 12)
        // The year's zodiac gets 1, and the one k places before it gets k + 1. In 2020 (yearZodiac
        // 0), 猪 (index 11) gives floorMod(-11, 12) + 1 = 2. When year - 2020 = 13 (yearZodiac 1),
        // 鼠 gives 2 and 牛 gives 1.
        val first = Math.floorMod(yearZodiac - zodiac, 12) + 1
        // Numbers run in steps of 12 up to 49. A first of 1 gives five numbers (01,13,25,37,49); a
        // first of 2..12 gives four, e.g. 12 gives 12,24,36,48.
        return (first..49 step 12).joinToString(",") { String.format("%02d", it) }
    }
}
