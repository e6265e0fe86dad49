/*
 * Mutable holder: title and list start empty until a caller sets them.
 */
package com.lansanex.yiboapp.entify

/**
 * A notice as one group of the notice list: its title and its lines.
 */
class NoticeBean {
    var title: String = ""
    var list: List<String> = emptyList()
}
