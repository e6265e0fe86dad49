/*
 * Shows a web page passed in the launching Intent inside a WebView, using the title from the
 * Intent or a default. setupWebView attaches a WebViewClient that keeps all navigation inside the
 * view, shows the loading indicator while each page loads, and injects script into one billing
 * page to hide its header. PaxWebChromeClient shares the same loading view and receives the
 * activity results forwarded from this activity. onDestroy detaches the WebView, clears its cache
 * and destroys it.
 */
package com.lansanex.yiboapp.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.databinding.ActivityKefuBinding
import com.lansanex.yiboapp.utils.PaxWebChromeClient

/**
 * 在线客服页面（WebView）
 */
open class V7KefuActivity : BaseActivity() {

    private lateinit var binding: ActivityKefuBinding
    private var webChromeClient: PaxWebChromeClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKefuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initView() {
        super.initView()

        // With no url extra, setupWebView is never called, so the WebView is neither configured
        // nor loaded and the page stays blank.
        val url = intent.getStringExtra("url") ?: ""
        val title = intent.getStringExtra("title") ?: "在线客服"
        tvMiddleTitle.text = title

        if (url.isNotEmpty()) {
            setupWebView(url)
        }
    }

    private fun setupWebView(url: String) {
        webChromeClient = PaxWebChromeClient(this, binding.loading)
        val wb = binding.kefuWebview
        wb.webChromeClient = webChromeClient

        wb.webViewClient = object : WebViewClient() {
            // The url is loaded in this same view and true is returned, so every link stays inside
            // this WebView and is not handed to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 先加载再说，不根据规则拦截
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.loading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.loading.visibility = View.GONE

                // The script runs only when the finished page's URL contains this path. It hides
                // the first element with class header and sets the top margin of the first element
                // with class containter to zero.
                if (url.contains("/mobile/v3/userbill/issue.do")) {
                    wb.loadUrl("javascript:(function() {\n" +
                            "                            document.getElementsByClassName('header')[0].style.display='none';\n" +
                            "                            document.getElementsByClassName('containter')[0].style.marginTop='0';\n" +
                            "                        })()")
                }
            }

            // Cancelling stops any page with a certificate error from loading, so the load does
            // not go on.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // 证书无效时取消加载
                handler.cancel()
            }
        }

        wb.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            blockNetworkImage = false
            domStorageEnabled = true
            defaultTextEncodingName = "UTF-8"
            allowContentAccess = true
            allowFileAccess = true
            // File access itself stays on. Scripts loaded from file URLs cannot read other files
            // or reach other origins, and http content inside https pages is always blocked.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            if (wb.title == "走势图") {
                setSupportZoom(true)
            }
            builtInZoomControls = true
        }

        // The WebView does not handle downloads itself. The link goes to whichever app answers
        // ACTION_VIEW for it.
        wb.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimeType, contentLength ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
            startActivity(intent)
        }

        // Only this first load sends the headers from Urls.getHeader. Later navigations through
        // shouldOverrideUrlLoading call loadUrl without them.
        wb.loadUrl(url, Urls.getHeader(this, true))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result lets the chrome client receive results from activities it started.
        webChromeClient?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.kefuWebview.apply {
            (parent as? ViewGroup)?.removeView(this)
            clearCache(true)
            removeAllViews()
            destroy()
        }
    }
}
