/*
 * Hosts one WebView that loads url once the view exists, with JavaScript and DOM storage turned
 * on, and hides the progress bar once the load reports 100. onCreateView inflates the binding that
 * onViewCreated and onDestroyView then use, so the binding is only valid between those calls.
 * onDestroyView destroys the WebView before the superclass tears the view down.
 */
package com.lansanex.yiboapp.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lansanex.yiboapp.databinding.FragmentWebViewBinding
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin

/**
 * Shows the web page at url inside the app; the progress bar shows while it loads.
 */
class WebViewFragment(private val url: String = "") : BaseFragmentKotlin() {

    private lateinit var binding: FragmentWebViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Links open in this view rather than in a browser.
        binding.webView.webViewClient = WebViewClient()
        // The bar stays visible for any progress under 100, so a load that stops at 60 leaves it
        // showing.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        binding.webView.loadUrl(url)
    }

    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }
}
