/*
 * Suspends while the general manager fetches notices, always passing 0.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.manager.ManagerFactory

suspend fun T8MainFragment.fetchNoticeResult() = ManagerFactory.generalManager.fetchNotices(0)
