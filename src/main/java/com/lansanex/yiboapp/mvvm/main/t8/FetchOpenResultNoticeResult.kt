/*
 * Suspends until the game manager returns the open-result notice data.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.manager.ManagerFactory

suspend fun T8MainFragment.fetchOpenResultNoticeResult() = ManagerFactory.gameManager.fetchOpenResultNotice()
