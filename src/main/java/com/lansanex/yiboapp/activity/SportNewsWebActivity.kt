/*
 * Sets only url and title, so the inherited initView syncs the session cookie for the url and no
 * detail HTML replaces the page.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent

/**
 * A third-party game's page ("url") opened in the app, under the game's name ("title").
 */
class SportNewsWebActivity : ActiveDetailActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, url: String?, title: String?) {
            context ?: return
            val intent = Intent(context, SportNewsWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
