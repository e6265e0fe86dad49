/*
 * Implemented by the editor's host. QuillWebViewFragment decides when each method is called.
 */
package com.lansanex.yiboapp.fragment

/**
 * Reports from the post editor page: whether it is empty, and its HTML when asked for it.
 */
interface QuillCallBack {
    fun postBtnClickable(isEmpty: Boolean)
    fun postEditorHtml(value: String)
}
