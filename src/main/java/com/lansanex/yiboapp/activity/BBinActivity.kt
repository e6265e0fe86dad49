/*
 * Only detail and title are put, so the inherited initView skips the cookie sync, loads the HTML
 * against the base url and keeps the title bar.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent

/**
 * A game that the server hands over as a page ("detail", HTML) rather than a link.
 */
class BBinActivity : ActiveDetailActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, detail: String?, title: String?) {
            context ?: return
            val intent = Intent(context, BBinActivity::class.java)
            intent.putExtra("detail", detail)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
