/*
 * Suspends until the game manager returns data for all games.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.manager.ManagerFactory

suspend fun T8MainFragment.loadGameDataResult() = ManagerFactory.gameManager.fetchAllGameData()
