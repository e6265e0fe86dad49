/*
 * Adds the configured fake online count to the server count and stores the sum in
 * Constant.FAKE_COUNT, or shows the server message when the wrapper reports failure.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.data.Constant
import com.lansanex.yiboapp.entify.UnreadMsgCountWraper
import com.lansanex.yiboapp.utils.Utils

internal suspend fun MainFragmentViewModel.onlineUserCountResult(wraper: UnreadMsgCountWraper) {
    if (wraper.isSuccess) {
        var online_count_fake = config.online_count_fake
        var fakeCount = 0
        if (!Utils.isEmptyString(online_count_fake)) {
            try {
                fakeCount = online_count_fake!!.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        val count = wraper.content + fakeCount
        // A negative sum becomes 1: content 3 plus fake -10 gives -7, which is stored as 1. A sum
        // of zero stays 0.
        Constant.FAKE_COUNT = if (count < 0) 1 else count
    } else {
        showToast(wraper.msg)
    }
}
