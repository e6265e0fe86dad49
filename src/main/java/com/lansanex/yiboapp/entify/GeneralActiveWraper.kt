/*
 * Content fields default to empty strings, so a missing activity gives an empty name, url and
 * imageUrl.
 */
package com.lansanex.yiboapp.entify

/**
 * The activity shown as a floating ball in the lobby; url is relative to the site.
 */
class GeneralActiveWraper : ContentWrapper<GeneralActiveWraper.Content>() {
    class Content(
        val name: String = "",
        val url: String = "",
        val imageUrl: String = ""
    )
}
