/*
 * Derives a class-name tag, using the full name for anonymous classes because their simple name is
 * empty, and derives a LotteryType from czCode.
 */
package com.lansanex.yiboapp.extension

import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.enums.LotteryType

val Any.TAG: String
    get() = if (!javaClass.isAnonymousClass) {
        javaClass.simpleName
    } else {
        javaClass.name
    }


val LotteryData.lotteryType: LotteryType
    get() = LotteryType.parseCpCode(czCode)
