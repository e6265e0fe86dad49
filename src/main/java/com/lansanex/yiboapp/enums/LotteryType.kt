/*
 * Maps the server's lottery codes to a lottery kind, each with a display name, a ball style and
 * the ball labels it can show, and turns a list of drawn numbers into sum, big/small and odd/even
 * texts. Callers get a kind from parseCpCode or test a code with the companion checks, then call
 * getOpenResultExtraInfo on that kind. That method may shorten the list it is given, so the
 * caller's own list can change.
 */
package com.lansanex.yiboapp.enums

import android.text.TextUtils

/**
 * ballList defaults to "0" through "9". Entries that pass a range get their labels from
 * getBallList: scale 1 gives unpadded labels such as "1" to "10", and LHC's default scale 2 gives
 * "01" to "49".
 */
enum class LotteryType(
    val typeName: String,
    val cpCodeList: List<String>,
    val ballStyle: LotteryBallStyle,
    val ballList: List<String> = (0..9).map { it.toString() },
    ) {
    UNKNOWN("未知", listOf(""), LotteryBallStyle.LOTTERY_BALL),
    //时时彩
    SSC("时时彩", listOf("1", "2", "9", "51", "52"), LotteryBallStyle.LOTTERY_BALL),
    //PK10
    PK10(
        "PK10",
        listOf("3", "8", "53"),
        LotteryBallStyle.PK_BALL,
        (1..10).getBallList(1)
    ),
    //福彩三D
    FC3D("福彩三D", listOf("4", "15", "54"), LotteryBallStyle.LOTTERY_BALL),
    //十一选五
    X115(
        "十一选五",
        listOf("5", "14", "55"),
        LotteryBallStyle.LOTTERY_BALL,
        (1..11).getBallList(1)
    ),
    //六合彩
    LHC(
        "六合彩",
        listOf("6", "66", "666"),
        LotteryBallStyle.LHC_BALL,
        (1..49).getBallList()
    ),
    //PC蛋蛋
    PC_EGG("PC蛋蛋", listOf("7", "11", "57"), LotteryBallStyle.LOTTERY_BALL),
    //快三
    K3(
        "快三",
        listOf("10", "58", "100", "160"),
        LotteryBallStyle.K3_BALL,
        (1..6).getBallList(1)
    ),
    //快乐十分
    HAPPY(
        "快乐十分",
        listOf("12"),
        LotteryBallStyle.LOTTERY_BALL,
        (1..20).getBallList(1)
    ),
    //PK6
    PK6(
        "PK6",
        listOf("200"),
        LotteryBallStyle.PK_BALL,
        (1..6).getBallList(1)
    ),
    //无长龙玩法
    NOT_LONG_QUEUE(
        "无长龙玩法",
        listOf("4", "5", "7", "11", "14", "15", "54", "55", "57"),
        LotteryBallStyle.LOTTERY_BALL,
    ),
    ;

    // True only for PK10 and HAPPY.
    val isNeedFillWidth: Boolean
        get() = this in listOf(PK10, LotteryType.HAPPY)

    val isSsc get() = this == SSC

    val isK3 get() = this == K3

    val isPcEgg get() = this == PC_EGG

    val isHappy get() = this == LotteryType.HAPPY

    val isPk6 get() = this == LotteryType.PK6

    val isPk10 get() = this == LotteryType.PK10

    val isX115 get() = this == LotteryType.X115

    val isFc3d get() = this == LotteryType.FC3D

    val isLhc get() = this == LotteryType.LHC


    /**
     * 获取额外开奖信息
     */
    fun getOpenResultExtraInfo(openNumberList: MutableList<String>): OpenResultExtraInfo {
        // For K3 and FC3D the list is cut in place to its first three numbers, so [1,2,3,4]
        // becomes [1,2,3] for both the caller and every later step.
        if (this in listOf(K3, FC3D) && openNumberList.size > 3) {
            val firstThree = openNumberList.take(3)
            openNumberList.clear()
            openNumberList.addAll(firstThree)
        }
        // Every branch of the when sets bigSmall. Only a K3 triple fills sumText; otherwise the
        // returned sum is the computed number as text. In that sum, strings that are not all
        // digits count as 0, and "08" counts as 8.
        var bigSmall: String
        var singleDouble = ""
        //和值显示文本,为空时显示总和
        var sumText = ""

        //求总和
        var sum: Int = openNumberList.sumOf { number ->
            if (TextUtils.isDigitsOnly(number)) number.toInt() else 0
        }
        // Marks a PC_EGG or HAPPY sum that falls between the big and small bands.
        val defaultValue = "和"

        when (this) {
            LotteryType.SSC -> {
                // For example, 3,5,7,9,1 sums to 25, which is at least 23, so the result is 大 and
                // later 单.
                bigSmall = if (sum >= 23) "大" else "小"
            }

            LotteryType.PK6 -> {
                //只取第一二数
                if (openNumberList.size >= 2) {
                    // PK6 and PK10 rank only the first two numbers, and this two-number sum is
                    // also the sum that is returned. With fewer than two numbers the full sum is
                    // kept.
                    sum = openNumberList.take(2).sumOf { number ->
                        if (TextUtils.isDigitsOnly(number)) {
                            number.toInt()
                        } else {
                            0
                        }
                    }
                }
                bigSmall = if (sum > 7) "大" else "小"
            }

            LotteryType.PK10 -> {
                //只取第一二数
                if (openNumberList.size >= 2) {
                    sum = openNumberList.take(2).sumOf { number ->
                        if (TextUtils.isDigitsOnly(number)) {
                            number.toInt()
                        } else {
                            0
                        }
                    }
                }
                // For example, "08","05" gives 13, which is over 11, so the result is 大 and then 单
                // from parity.
                bigSmall = if (sum > 11) "大" else "小"
            }

            LotteryType.K3 -> {
                // Counting distinct numbers finds a triple. [2,2,2] gives 1, so all three texts
                // become 豹 and the returned sum is 豹 instead of 6. [1,2,6] sums to 9, which is in
                // 4..10, so it gives 小 and then 单. A sum outside 4..17 gives 豹, which singleDouble
                // then copies.
                val ballCount = openNumberList.toSet().size
                if (ballCount == 1) {
                    //豹子类型
                    bigSmall = "豹"
                    singleDouble = "豹"
                    sumText = "豹"
                } else {
                    //显示大小
                    //三个号码相加的和大于等于11为“大”,反之为“小”
                    bigSmall = when (sum) {
                        in 11..17 -> "大"
                        in 4..10 -> "小"
                        else -> "豹"
                    }
                }
            }

            LotteryType.FC3D -> {
                bigSmall = if (sum >= 14) "大" else "小"
            }

            LotteryType.X115 -> {
                // A sum of exactly 30 gives 和. Because X115 is excluded from the copy below,
                // singleDouble is still taken from parity, so 30 gives 双.
                bigSmall = if (sum > 30) {
                    "大"
                } else if (sum < 30) {
                    "小"
                } else {
                    "和"
                }
                if (sum == 29) {
                    singleDouble = "和"
                }
            }

            LotteryType.PC_EGG -> {
                //总和大于14为大,总和小于13为小
                bigSmall = if (sum > 14) {
                    "大"
                } else if (sum < 13) {
                    "小"
                } else {
                    // Sums of 13 and 14 fall in neither band and give 和, which singleDouble then
                    // copies.
                    defaultValue
                }
            }

            LotteryType.HAPPY -> {
                //总和大于84为大,总和小于84为小
                bigSmall = if (sum > 84) {
                    "大"
                } else if (sum < 84) {
                    "小"
                } else {
                    defaultValue
                }
            }

            else -> {
                // UNKNOWN, LHC and NOT_LONG_QUEUE get an empty bigSmall. Empty is neither 大 nor 小,
                // so singleDouble copies it and also stays empty, while the sum is still returned.
                bigSmall = ""
            }
        }
        //默认单双值为空
        if (singleDouble.isEmpty()) {
            //当单双值为空时
            //大小值不是大或小时(十一选五除外),单双显示大小值
            if (bigSmall !in listOf("大", "小") && this != LotteryType.X115) {
                singleDouble = bigSmall
            } else {
                //求模余数为偶数则显示"双"
                singleDouble = if (sum % 2 == 0) "双" else "单"
            }
        }
        return OpenResultExtraInfo(
            sum = sumText.ifEmpty { sum.toString() },
            bigSmall = bigSmall,
            singleDouble = singleDouble
        )
    }

    // parseCpCode returns the first entry in declaration order whose list holds the code, and
    // gives UNKNOWN for null or for no match. Every NOT_LONG_QUEUE code also belongs to FC3D, X115
    // or PC_EGG, which come earlier, so parseCpCode never returns NOT_LONG_QUEUE.
    companion object {
        /**
         * 获取彩种
         */
        fun parseCpCode(cpCode: String?) = cpCode?.let { code ->
            values().find { lotteryType ->
                lotteryType.cpCodeList.any { it == code }
            }
        } ?: UNKNOWN

        /**
         * 获取投注号码风格
         */
        fun parseLotteryBallStyle(cpCode: String?) =
            parseCpCode(cpCode).ballStyle

        /**
         * Each of these checks looks only at its own entry's codes, so isNotLongQueue("4") is true
         * while parseCpCode("4") gives FC3D. A null code is in no list, so it gives false.
         */
        fun isSsc(cpCode: String?) = SSC.cpCodeList.contains(cpCode)

        fun isK3(cpCode: String?) = K3.cpCodeList.contains(cpCode)

        fun isPcEgg(cpCode: String?) = PC_EGG.cpCodeList.contains(cpCode)

        fun isHappy(cpCode: String?) = HAPPY.cpCodeList.contains(cpCode)

        fun isPk10(cpCode: String?) = PK10.cpCodeList.contains(cpCode)

        fun isPk6(cpCode: String?) = PK6.cpCodeList.contains(cpCode)

        fun isX115(cpCode: String?) = X115.cpCodeList.contains(cpCode)

        fun isFc3d(cpCode: String?) = FC3D.cpCodeList.contains(cpCode)

        fun isLhc(cpCode: String?) = LHC.cpCodeList.contains(cpCode)

        fun isNotLongQueue(cpCode: String?) = NOT_LONG_QUEUE.cpCodeList.contains(cpCode)
    }
}

//获取长度为[scale]的号码列表
private fun IntRange.getBallList(scale: Int = 2) = map { String.format("%0${scale}d", it) }
