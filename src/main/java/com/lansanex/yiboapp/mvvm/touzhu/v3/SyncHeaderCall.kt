/*
 * Wraps the activity's user manager header-photo sync as a suspend function object that returns
 * the raw Retrofit response.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import com.lansanex.yiboapp.entify.MemberHeaderWraper
import retrofit2.Response

/**
 * 同步头像调用类
 */
internal class SyncHeaderCall(private val activity: TouzhuV3Activity) :
    suspend () -> Response<MemberHeaderWraper> {
    override suspend operator fun invoke(): Response<MemberHeaderWraper> {
        return activity.userManager.syncHeaderPhoto()
    }
}
