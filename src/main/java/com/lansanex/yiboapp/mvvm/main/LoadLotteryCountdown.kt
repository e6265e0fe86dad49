/*
 * Runs the countdown request through httpRequest, applying the result to UI state on success and
 * toasting the error message otherwise.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.network.httpRequest

suspend fun MainFragmentViewModel.loadLotteryCountdown(codes: String) {
    httpRequest { fetchLotteryCountdownResponse(codes) }
        .ifSuccess { result -> applyCountdownResult(result) }
        .ifError { errorMsg -> showCountdownError(errorMsg) }
}
