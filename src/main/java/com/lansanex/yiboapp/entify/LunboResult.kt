package com.lansanex.yiboapp.entify

/**
 * A lobby banner: its image and where a tap leads.
 */
data class LunboResult(
    val titleImg: String = "",
    val titleUrl: String? = null,
    val jumpType: Int = 0
)
