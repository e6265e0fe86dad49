/*
 * Suspending shortcut that asks the activity's gameManager for a JianJin token.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

internal suspend fun BaseTouzhuV3Activity.fetchJianJinTokenResult() = gameManager.fetchJianJinToken()
