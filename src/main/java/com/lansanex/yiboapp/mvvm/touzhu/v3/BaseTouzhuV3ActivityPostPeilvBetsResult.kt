/*
 * Posts the peilv bet parameter map to baseUrl through gameManager, passing both arguments as
 * given.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

internal suspend fun BaseTouzhuV3Activity.postPeilvBetsResult(baseUrl: String, params: HashMap<String, String>) =
    gameManager.postPeilvBets(baseUrl, params)
