/*
 * One web screen opened three ways: the two createIntent overloads put detail, title and url, and
 * createIntentForThirdUrl puts only url and hideToolbar. initView reads them back. It syncs the
 * cookie for a non-empty url before super.initView(), then loads a non-empty detail into the same
 * WebView as HTML, and last hides the title view when asked.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.manager.ManagerFactory

/**
 * Web page of the app: loads the "url" extra with the session cookie, or shows the "detail" extra
 * as HTML; "hideToolbar" hides the title bar.
 */
open class ActiveDetailActivity : V7KefuActivity() {

    companion object {
        /**
         * Shows [content], an HTML text such as an activity's description, under [title].
         */
        @JvmStatic
        fun createIntent(context: Context?, content: String?, title: String?, isHtml: Boolean) {
            // Forwards with an empty url, so initView skips the cookie sync and only the content
            // is shown.
            createIntent(context, content, title, "", isHtml)
        }

        /**
         * Loads [url] under [title]; a non-empty [content] is shown instead.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context?, content: String?, title: String?, url: String?, isHtml: Boolean = false) {
            context ?: return
            val intent = Intent(context, ActiveDetailActivity::class.java)
            // Extras are put even when null or empty; initView tests them with isNullOrEmpty, so
            // null and empty behave alike.
            intent.putExtra("detail", content)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

        /**
         * A third-party wallet or pay page, with the title bar hidden when [hideToolbar].
         */
        @JvmStatic
        fun createIntentForThirdUrl(context: Context?, hideToolbar: Boolean, url: String?) {
            context ?: return
            val intent = Intent(context, ActiveDetailActivity::class.java)
            intent.putExtra("hideToolbar", hideToolbar)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // The page gets the user's session before it loads.
        val url = intent.getStringExtra("url")
        if (!url.isNullOrEmpty()) {
            ManagerFactory.routesManager.syncCookieSession(this, url)
        }
        super.initView()
        val detail = intent.getStringExtra("detail")
        if (!detail.isNullOrEmpty()) {
            // The layout must hold kefu_webview by now; Urls.BASE_URL as the base lets relative
            // links and images in the HTML resolve against the server.
            findViewById<WebView>(R.id.kefu_webview)
                .loadDataWithBaseURL(Urls.BASE_URL, detail, "text/html", "utf-8", null)
        }
        if (intent.getBooleanExtra("hideToolbar", false)) {
            // The ?. lets a layout without R.id.title skip this.
            findViewById<View>(R.id.title)?.visibility = View.GONE
        }
    }
}
