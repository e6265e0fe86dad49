/*
 * Each function just returns an existing extension property so that Java can call it. The plain
 * getDp(value) is exposed to Java as getDpOf.
 */
package com.lansanex.yiboapp.extension

import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.enums.LotteryType

/**
 * The getter forms of [dp], [TAG] and [lotteryType].
 */
fun Number.getDp(): Int = dp

@JvmName("getDpOf")
fun getDp(value: Number): Int = value.dp

fun Any.getTAG(): String = TAG

fun LotteryData.getLotteryType(): LotteryType = lotteryType
