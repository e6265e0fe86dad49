/*
 * Submits a JianJin bet payload string, which may be null, to gameManager as given.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

internal suspend fun BaseTouzhuV3Activity.postJianJinBetsResult(
    jianJinTokenBetPost: String?
) = gameManager.postJianJinBets(jianJinTokenBetPost)
