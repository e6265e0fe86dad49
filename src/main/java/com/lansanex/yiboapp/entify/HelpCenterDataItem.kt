package com.lansanex.yiboapp.entify

/**
 * A help topic: its title and its text.
 */
data class HelpCenterDataItem(
    val title: String = "",
    val content: String = ""
)
