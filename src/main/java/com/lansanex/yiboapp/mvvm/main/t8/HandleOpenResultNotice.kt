/*
 * Forwards open-result notices to updateOpenLotteryLundo only from usable responses.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.OpenResultNotice

fun T8MainFragment.handleOpenResultNotice(
    result: ApiResultWrapper<List<OpenResultNotice>>,
) {
    // Failed responses and null or empty content trigger no update.
    if (result.isSuccess && !result.content.isNullOrEmpty()) {
        updateOpenLotteryLundo(result.content)
    }
}
