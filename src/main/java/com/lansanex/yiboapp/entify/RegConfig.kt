package com.lansanex.yiboapp.entify

/**
 * One field of the register form: its key, label and whether it is shown and required.
 */
data class RegConfig(
    val key: String = "",
    val name: String = "",
    val showVal: Int = 0,
    val requiredVal: Int = 0
)
