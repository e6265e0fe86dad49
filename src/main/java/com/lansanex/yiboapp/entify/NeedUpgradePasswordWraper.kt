package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * Whether the member's login password must be changed: too weak (needUpgrade) or not changed for
 * too long (need_update_member_login_password).
 */
class NeedUpgradePasswordWraper(
    @SerializedName("needUpgrade")
    val isNeedUpgrade: Boolean = false,
    @SerializedName("need_update_member_login_password")
    val isNeed_update_member_login_password: Boolean = false
) : ApiResultWrapper<Boolean>()
