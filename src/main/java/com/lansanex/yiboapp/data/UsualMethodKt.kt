/*
 * Stateless display helpers for lottery results that colour result balls by number, build the
 * ordered list of lottery group codes and labels, and turn styled HTML into coloured text. The
 * group list combines the lottery_group_sort config string with the lottery list stored in
 * YiboPreference, so it needs both to be filled before it is called.
 */
package com.lansanex.yiboapp.data

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.appcompat.content.res.AppCompatResources

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R

import org.jsoup.Jsoup

object UsualMethodKt {

    /**
     * Numbers 1 to 10 get their own tint, except 7, which shares the grey fallback with any other
     * integer. For example, "03" parses to 3 and tints #004279. A non-numeric string, or a missing
     * base drawable, falls through to the red ball drawable.
     */
    fun getV8OpenResultBallBackground(context: Context, openNumber: String): Drawable? {
        val openNumberInt = openNumber.toIntOrNull()
        if (openNumberInt != null) {
            val colorString = when (openNumberInt) {
                //1=>'#edc026',2=>'#2895d9',3=>'#004279',4=>'#e27b26',5=>'#23b2b0',6=>'#6265c2',7=>'#a2a2a2',8=>'#cb383a',9=>'#5c110e',10=>'#3b924f',
                1 -> "#EDC026"
                2 -> "#2895D9"
                3 -> "#004279"
                4 -> "#E27B26"
                5 -> "#23B2B0"
                6 -> "#6265C2"
                8 -> "#CB383A"
                9 -> "#5C110E"
                10 -> "#3B924F"
                else -> "#A2A2A2"
            }
            AppCompatResources.getDrawable(context, R.drawable.v8_bg_open_result_ball)?.let {
                // SRC_IN keeps the ball shape's alpha and replaces its colour with the chosen
                // tint.
                it.colorFilter = PorterDuffColorFilter(
                    Color.parseColor(colorString),
                    PorterDuff.Mode.SRC_IN
                )
                return it
            }
        }
        //开奖纪录默认背景 红色
        return AppCompatResources.getDrawable(context, R.drawable.v8_bg_open_result_ball_red)
    }

    /**
     * The lists are checked red, then blue, then green by exact string match, so the number's
     * format must match the list entries. Anything unlisted is shown red.
     */
    fun getLhcOpenResultBallColor(number: String): Int {
        return when {
            LHC_RED_LIST.contains(number) -> Color.parseColor("#DC3B40")
            LHC_BLUE_LIST.contains(number) -> Color.parseColor("#218DDD")
            LHC_GREEN_LIST.contains(number) -> Color.parseColor("#38B366")
            else -> Color.parseColor("#DC3B40")
        }
    }

    /**
     * Uses the same order and red fallback as getLhcOpenResultBallColor, so a ball's background
     * and its text colour stay in step.
     */
    fun getLhcOpenResultBallBackgroundResId(number: String): Int {
        return when {
            LHC_RED_LIST.contains(number) -> R.drawable.v8_bg_open_result_ball_red
            LHC_BLUE_LIST.contains(number) -> R.drawable.v8_bg_open_result_ball_blue
            LHC_GREEN_LIST.contains(number) -> R.drawable.v8_bg_open_result_ball_green
            else -> R.drawable.v8_bg_open_result_ball_red
        }
    }

    /**
     * lottery_group_sort   1=>时时彩, 2=>低频彩, 3=>PK10, 5=>11选5, 6=>六合彩, 7=>快三, 8=>快乐十分,  9=PC蛋蛋 10=全部, 20=PK6
     */
    fun getLotteryGroupSortPairList(context: Context): List<Pair<String, String>> {

        // Any parse failure, including a null result caught by !!, gives an empty list, and an
        // empty list skips the availability filtering below.
        val allLotteryList = try {
            Gson().fromJson<ArrayList<LotteryData>>(
                YiboPreference.instance(context).lotterys,
                object : TypeToken<ArrayList<LotteryData?>?>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }

        //[1, 2, 3, 5, 6, 7, 8, 9, 20] 时时彩 低频彩 pk10 11选5 六合彩 快三 快乐十分 PC蛋蛋 pk6
        val lotteryGroupSort = UsualMethod.getConfigFromJson(context).lottery_group_sort
        // 将字符串转换为 [1,2,3,5,6,7,8,9]
        val sortedArray = lotteryGroupSort.split(",".toRegex()).map { it.trim() }.dropLastWhile { it.isEmpty() }

        //过滤不支持彩种
        val list = sortedArray.filter { listOf("1", "2", "3", "5", "6", "7", "8", "9", "20").contains(it) }
            .distinct()
            .toMutableList()

        // No removal below targets "10", so this fallback always survives the filtering.
        if (list.isEmpty()) {
            list.add("10")
        }

        // Each code is removed when no stored lottery belongs to its group; for example, "6" goes
        // when no lottery has groupCode six or six66. The list can end up empty.
        if (allLotteryList.isNotEmpty()) {
            if (allLotteryList.none { it.groupCode == "ssc" || it.groupCode == "ffc" }) {
                list.remove("1")
            }
            if (allLotteryList.none { it.isDpLottery() }) {
                list.remove("2")
            }
            if (allLotteryList.none { it.groupCode == "pk6" }) {
                list.remove("20")
            }
            if (allLotteryList.none { it.groupCode == "pk10" }) {
                list.remove("3")
            }
            if (allLotteryList.none { it.groupCode == "syxw" }) {
                list.remove("5")
            }
            if (allLotteryList.none { it.groupCode == "six" || it.groupCode == "six66" }) {
                list.remove("6")
            }
            if (allLotteryList.none { it.groupCode == "k3" }) {
                list.remove("7")
            }
            if (allLotteryList.none { it.groupCode == "klsf" }) {
                list.remove("8")
            }
            if (allLotteryList.none { it.groupCode == "pcdd" }) {
                list.remove("9")
            }
        }


        return list.map { code ->
            code to when (code) {
                "1" -> "时时彩"
                "2" -> "低频彩"
                "3" -> "PK10"
                "5" -> "11选5"
                "6" -> "六合彩"
                "7" -> "快三"
                "8" -> "快乐十分"
                "9" -> "PC蛋蛋"
                "10" -> "全部"
                "20" -> "PK6"
                else -> "未知"
            }
        }
    }

    /**
     * Walks every body element in document order and appends only each element's own text, with no
     * separators. So <p>a<span style="color: rgb(255,0,0)">1</span>b</p> gives "ab" followed by a
     * red "1".
     */
    fun parseHtmlToSpannedString(html: String): Spanned {
        val document = Jsoup.parse(html)
        val resultStringBuilder = SpannableStringBuilder()

        for (element in document.body().allElements) {
            val text = element.ownText()  // 获取标签内的文本内容
            try {
                val colorPattern = Regex("color:\\s*rgb\\((\\d{1,3},\\s*\\d{1,3},\\s*\\d{1,3})\\)")
                //排除 background-color: rgb(255, 221, 255); 因为这是背景色 不需要 只要 红 蓝   绿 + 数字
                element.attr("style").replace("background-color", "").let { style ->
                    val matchResult = colorPattern.find(style)  // 提取颜色值
                    matchResult?.groupValues?.get(1)?.split(",")?.let { rgbValues ->
                        val colorInt = Color.rgb(
                            rgbValues[0].trim().toInt(),
                            rgbValues[1].trim().toInt(),
                            rgbValues[2].trim().toInt()
                        )

                        // The span covers exactly the text just appended, so earlier output keeps
                        // its own colour.
                        val start = resultStringBuilder.length
                        resultStringBuilder.append(text)
                        val end = resultStringBuilder.length
                        resultStringBuilder.setSpan(
                            ForegroundColorSpan(colorInt),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } ?: run {
                        resultStringBuilder.append(text)  // 如果没有颜色样式，直接追加文本
                    }
                }
            } catch (e: Exception) {
                resultStringBuilder.append(text)  // 异常处理，直接追加文本
            }
        }

        return resultStringBuilder
    }

    @JvmStatic
    fun removeLeadingZeros(input: String?): String {
        if (input.isNullOrEmpty()) {
            return ""
        }
        
        // "-05" gives "-5". Values outside Int range, such as "00099999999999", come back
        // unchanged with their zeros.
        return try {
            // 尝试转成整数，自动去掉前导 0，再转回字符串
            input.toInt().toString()
        } catch (e: NumberFormatException) {
            // 如果不是数字，直接返回原值
            input
        }
    }
}
