/*
 * Ties a WebView's load progress to a loading view and answers the page's file inputs with a
 * system picker. onShowFileChooser keeps the page's callback and starts a chooser activity. The
 * host activity must pass onActivityResult on to this class so the picked URIs reach the page and
 * the kept callback is released.
 */
package com.lansanex.yiboapp.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Shows the loading view until a page is loaded, and lets pages pick a file to upload.
 */
class PaxWebChromeClient(private val activity: Activity, private val loading: View) : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Any progress below 100 shows the loading view again, for example when a new page starts
        // loading.
        loading.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?
    ): Boolean {
        // A request that is still open is answered with null before the new one replaces it.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        return try {
            activity.startActivityForResult(
                fileChooserParams?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*"),
                REQUEST_FILE_CHOOSER
            )
            true
        } catch (e: Exception) {
            // Returning false with no kept callback tells the WebView that no chooser is open.
            this.filePathCallback = null
            false
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_FILE_CHOOSER) return
        // parseResult gives null for a cancelled pick, which still answers the page so it can ask
        // again.
        filePathCallback?.onReceiveValue(FileChooserParams.parseResult(resultCode, data))
        filePathCallback = null
    }

    companion object {
        private const val REQUEST_FILE_CHOOSER = 0x2F0
    }
}
