/*
 * Suspends on the user manager's fetchMemberInfo call and returns its raw Retrofit Response
 * unchanged.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import com.lansanex.yiboapp.entify.MemInfoWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun fetchMemberInfoResult(): Response<MemInfoWraper> = ManagerFactory.getUserManager().fetchMemberInfo()
