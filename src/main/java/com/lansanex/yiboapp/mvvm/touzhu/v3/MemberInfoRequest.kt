/*
 * Suspend call that fetches member info through the activity's userManager.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

class MemberInfoRequest(private val activity: TouzhuV3Activity) {

    suspend operator fun invoke() = activity.userManager.fetchMemberInfo()
}
