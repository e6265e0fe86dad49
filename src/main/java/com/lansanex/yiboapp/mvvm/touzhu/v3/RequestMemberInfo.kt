/*
 * Fetches member info through userManager and returns the raw Retrofit response.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import com.lansanex.yiboapp.entify.MemInfoWraper
import retrofit2.Response

suspend fun TouzhuV3Activity.requestMemberInfo(): Response<MemInfoWraper> {
    return userManager.fetchMemberInfo()
}
