/*
 * Forwards with empty content, so the page comes from url, with the session cookie synced first
 * when url is not empty.
 */
package com.lansanex.yiboapp.activity

import android.content.Context

/**
 * An activity's web page ([url] under [title]), shown in [ActiveDetailActivity].
 */
object GeneralActiveActivity {

    @JvmStatic
    fun createIntent(context: Context?, url: String?, title: String?) {
        ActiveDetailActivity.createIntent(context, "", title, url)
    }
}
