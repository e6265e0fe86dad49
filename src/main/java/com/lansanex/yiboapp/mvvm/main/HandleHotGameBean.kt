/*
 * On success, emits the hot-game list to the collector; otherwise emits the bean's code to _code,
 * so the collector receives nothing.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.entify.LotteryHot
import com.lansanex.yiboapp.entify.LotteryHotBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun MainFragmentViewModel.handleHotGameBean(bean: LotteryHotBean, collector: FlowCollector<List<LotteryHot>>) {
    if (bean.success) {
        collector.emit(bean.content)
    } else {
        _code.emit(bean.code)
    }
}
