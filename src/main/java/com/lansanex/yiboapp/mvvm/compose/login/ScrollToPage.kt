/*
 * Animates a Compose pager to the given page, suspending until the scroll animation ends.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPage(state: PagerState, index: Int) {
    state.animateScrollToPage(index)
}
