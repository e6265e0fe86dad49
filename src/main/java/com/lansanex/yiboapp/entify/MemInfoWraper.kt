package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * The member info reply, and whether the level name is shown.
 */
class MemInfoWraper(
    @SerializedName("showUserLevelName")
    val isShowUserLevelName: Boolean = false
) : ContentWrapper<Meminfo>()
