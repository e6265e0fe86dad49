/*
 * Suspends while the general manager fetches lunbos, always passing 5.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.manager.ManagerFactory

suspend fun T8MainFragment.fetchLunboResult() = ManagerFactory.generalManager.fetchLunbos(5)
