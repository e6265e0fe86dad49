/*
 * Fetches notices through the general manager from ManagerFactory, always passing the fixed
 * argument 9.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import com.lansanex.yiboapp.manager.ManagerFactory

internal suspend fun fetchLotteryNoticeResult() = ManagerFactory.getGeneralManager().fetchNotices(9)
