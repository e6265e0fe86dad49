/*
 * Thin suspend wrappers around the promotion endpoints. Each call goes straight to
 * RetrofitFactory.api() and returns its result unchanged, with no caching or error handling.
 * Callers therefore wrap the calls themselves, as the promotions fragment does with httpRequest.
 */
package com.lansanex.yiboapp.manager

import com.lansanex.yiboapp.network.RetrofitFactory

class ActiveManager {
    //优惠活动列表V2
    suspend fun fetchActiveV2() = RetrofitFactory.api().fetchActiveV2()

    //彩票大厅优惠活动主页
    suspend fun fetchActiveLobbyList() = RetrofitFactory.api().fetchActiveLobbyList()

    //彩票大厅优惠活动详情
    suspend fun fetchActiveLobbyDetail(id: Int) = RetrofitFactory.api().fetchActiveLobbyDetail(id)

    //彩票大厅优惠活动奖项列表
    suspend fun fetchActiveAwardlist(id: Int) = RetrofitFactory.api().fetchActiveAwardlist(id)

    suspend fun fetchActiveLobbyPlay(activeId: Int, activeName: Int) =
        RetrofitFactory.api().fetchActiveLobbyPlay(activeId, activeName)

    //福利活动查询
    suspend fun fetchApplyRecords(id: Int) = RetrofitFactory.api().fetchApplyRecords(id)

    //福利活动申请
    suspend fun doApplyActive(
        id: Int,
        activeIndex: Int,
        phone: String,
        content: String
    ) = RetrofitFactory.api().doApplyActive(id, activeIndex, phone, content)
}
