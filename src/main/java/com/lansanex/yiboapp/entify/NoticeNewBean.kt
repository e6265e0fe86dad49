/*
 * Content is a list of ContentBean; absent keys give code 0 and an empty title and content.
 */
package com.lansanex.yiboapp.entify

/**
 * Site notices. code tells where a notice is shown (13 is a general notice).
 */
class NoticeNewBean : ContentWrapper<List<NoticeNewBean.ContentBean>>() {
    data class ContentBean(
        val code: Int = 0,
        val title: String = "",
        val content: String = ""
    )
}
