/*
 * Mutable holder: an unset imgID stays 0 and an unset imgUrl stays empty.
 */
package com.lansanex.yiboapp.entify

/**
 * An entry of the lobby function menu: a title with a drawable or an image URL.
 */
class FuncResult {
    var title: String = ""
    var imgID: Int = 0
    var imgUrl: String = ""
}
