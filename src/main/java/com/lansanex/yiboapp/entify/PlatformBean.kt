package com.lansanex.yiboapp.entify

/**
 * A third-party game platform: its shown name, the value sent in queries and its type.
 */
data class PlatformBean(
    val name: String = "",
    val value: String = "",
    val platformType: Int = 0
)
