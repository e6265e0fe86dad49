/*
 * Posts bet params to url via gameManager and returns the raw Retrofit response as is.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import com.lansanex.yiboapp.entify.BaseAPIResult

import retrofit2.Response

suspend fun DafaTouzhuActivity.postPeilvResult(
    url: String,
    params: HashMap<String, String>
): Response<BaseAPIResult> {
    return gameManager.postPeilvBets(url, params)
}
