package com.lansanex.yiboapp.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.Fragment
import org.json.JSONArray

/**
 * The rich-text editor of a forum post, a web page in a WebView. The page tells the callback
 * whether it is empty as the user types, and getEditorHtml hands the callback its HTML.
 *
 * The page is a plain editable area; the Quill editor script itself is not bundled.
 */
class QuillWebViewFragment(private val callBack: QuillCallBack = object : QuillCallBack {
    override fun postBtnClickable(isEmpty: Boolean) {}
    override fun postEditorHtml(value: String) {}
}) : Fragment() {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(inflater.context)
        view.settings.javaScriptEnabled = true
        view.addJavascriptInterface(EditorBridge(), "Android")
        view.loadDataWithBaseURL(null, EDITOR_PAGE, "text/html", "utf-8", null)
        webView = view
        return view
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /**
     * Asks the page for its HTML, which arrives in postEditorHtml. Does nothing without a view.
     */
    fun getEditorHtml() {
        webView?.evaluateJavascript("document.getElementById('editor').innerHTML") { value ->
            // The result comes back as a JSON string literal ("null" when there is none).
            val html = if (value == null || value == "null") "" else JSONArray("[$value]").getString(0)
            callBack.postEditorHtml(html)
        }
    }

    internal inner class EditorBridge {
        /** Called by the page on each edit, on a background thread. */
        @JavascriptInterface
        fun onTextChange(isEmpty: Boolean) {
            webView?.post { callBack.postBtnClickable(isEmpty) }
        }
    }

    private companion object {
        const val EDITOR_PAGE = """<!DOCTYPE html>
<html><head><meta name="viewport" content="width=device-width, initial-scale=1">
<style>
body { margin: 0; }
#editor { min-height: 200px; padding: 8px; outline: none; font-size: 16px; }
#editor:empty:before { content: "请输入内容"; color: #999999; }
</style></head>
<body><div id="editor" contenteditable="true"></div>
<script>
var editor = document.getElementById('editor');
editor.addEventListener('input', function () {
    Android.onTextChange(editor.innerText.trim().length === 0);
});
</script></body></html>"""
    }
}
