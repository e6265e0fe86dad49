/*
 * Optionally waits, then requests countdown data for lotteryData.code; a zero or negative
 * delayTime skips the wait.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import com.lansanex.yiboapp.data.UsualMethod

import kotlinx.coroutines.delay

suspend fun DafaTouzhuActivity.fetchCountdownInfoAfter(delayTime: Long) {
    if (delayTime > 0) {
        delay(delayTime)
    }
    UsualMethod.getCountDownByCpcode(this@fetchCountdownInfoAfter, lotteryData.code, 2)
}
