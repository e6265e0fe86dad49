package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * 第三方游戏记录
 */
data class ThirdGameRecordsBean(
    @SerializedName("success") override val isSuccess: Boolean = true,
    override val msg: String = "",
    override val code: Int = 0,
    override val accessToken: String = "",
    val total: Int = 0,
    val aggsData: AggsData = AggsData(),
    val rows: List<ThirdGameRecord> = emptyList()
): ApiBaseResponse
