/*
 * After a five-second pause, checks whether the newest open result matches the activity's current
 * issue number.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import com.lansanex.yiboapp.entify.OpenResultDetail

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.seconds

suspend fun DafaTouzhuActivity.checkOpenResultOrder(openResultDetailList: List<OpenResultDetail>) {
    delay(5.seconds)
    // Only the first element is compared: a smaller qiHao calls fetchExpandLastOpenResult, a
    // larger one updateLastOpenResultTimer, an equal one nothing.
    if (openResultDetailList.first().qiHao < currentOpenResultQihao) {
        //服务器返回的不是最新的结果，重新刷一下数据
        fetchExpandLastOpenResult()
    } else if (openResultDetailList.first().qiHao > currentOpenResultQihao) {
        updateLastOpenResultTimer()
    }
}
