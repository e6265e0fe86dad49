/*
 * Starts each ball's WheelView scrolling 200 ms apart. If a child is missing, it returns without
 * updating the numbers; otherwise it waits 4 s and then calls updateKaiJianNumbers.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.widget.WheelView
import kotlinx.coroutines.delay

/**
 * 开始滚球动画：依次滚动每个号码的 WheelView，最后延迟刷新开奖数字
 */
suspend fun TouzhuV3Activity.scrollKaiJianNumbers(currentNumbers: Int) {
    delay(100)
    for (i in 0 until currentNumbers) {
        val child = binding.openNumbers.getChildAt(i) ?: return
        val scollBall = child.findViewById<WheelView>(R.id.scollball)
        scollBall.scroll(180, 20000)
        delay(200)
    }
    delay(4000)
    updateKaiJianNumbers()
}
