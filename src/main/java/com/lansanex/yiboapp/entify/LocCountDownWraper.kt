package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * The current period of a lottery, and whether betting stays open until the draw.
 */
class LocCountDownWraper(
    @SerializedName("native_fenpang_bet_switch")
    val isNative_fenpang_bet_switch: Boolean = false
) : ApiResultWrapper<CountDown>()
