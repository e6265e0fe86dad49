/*
 * A dialog that inflates one fixed confirm layout in its init block and then lets callers fill it
 * piece by piece: a title, a plain or HTML body, up to two buttons, and a radio option that can be
 * toggled on and off. The button rows and the radio row become visible only when their setter or
 * tint method is called. For an HTML body, call baseUrl before setHtmlContent, because the base
 * URL is read at the moment the page is loaded. Both tint methods resolve into one shared
 * TypedValue, so each call overwrites the colour resolved by the previous one.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.manager.ManagerFactory

class V7CustomConfirmDialog(context: Context) : Dialog(context) {
    /**
     * Passed as the base URL to loadDataWithBaseURL, so relative links and images in HTML content
     * resolve against it. It stays an empty string until baseUrl(url) is called.
     */
    var baseUrl = ""

    init {
        val view = View.inflate(context, R.layout.v7_custom_confirm_dialog, null)
        // With a transparent window background, no default dialog background shows around the
        // inflated layout.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(view)
    }

    /**
     * The argument is assigned as the content container's height in pixels, or as a LayoutParams
     * constant such as MATCH_PARENT. It is not a layout resource id.
     */
    fun setContentLayout(layout:Int){
        findViewById<LinearLayout>(R.id.v7_content_layout).layoutParams.height = layout
    }
    fun setContent(content: String?) {
        findViewById<TextView>(R.id.v7_content).text = content
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.v7_tv_notice_title).run {
            text = title
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            // Titles longer than 15 characters are split every 18 characters. A 20-character title
            // becomes 18 characters, a line break, then 2 characters, while a 16-character title
            // stays one chunk. With maxLines 2, text beyond 36 characters is ellipsized.
            if (title != null) {
                if (title.length > 15) {
                    text = title.chunked(18).joinToString("\n")
                }
            }
        }
    }

    fun setLeftButton(text: String?, listener: View.OnClickListener?) {
        val btnLayout = findViewById<LinearLayout>(R.id.v7_left_button_layout)
        val btn = findViewById<Button>(R.id.v7_left_button)
        btnLayout.visibility = View.VISIBLE
        btn.text = text
        btn.setOnClickListener(listener)
    }

    /**
     * Scratch holder for theme attribute lookups, shared by tintLeftButtonColor and
     * tintRightButtonColor.
     */
    var value = TypedValue()
    fun tintLeftButtonColor(color: Int) {
        // The color argument is a theme attribute id, not a colour value. With resolveRefs set to
        // true, value.data receives the final colour, which then becomes the button tint.
        context.theme.resolveAttribute(color, value, true)
        val btnLayout = findViewById<LinearLayout>(R.id.v7_left_button_layout)
        val btn = findViewById<Button>(R.id.v7_left_button)
        // Tinting also reveals the button row, even if setLeftButton was never called.
        btnLayout.visibility = View.VISIBLE
        btn.backgroundTintList = ColorStateList.valueOf(value.data)
    }

    fun setRightButton(text: String?, listener: View.OnClickListener?) {
        val btnLayout = findViewById<LinearLayout>(R.id.v7_right_button_layout)
        val btn = findViewById<Button>(R.id.v7_right_button)
        btnLayout.visibility = View.VISIBLE
        btn.text = text
        btn.setOnClickListener(listener)
    }

    fun tintRightButtonColor(color: Int) {
        context.theme.resolveAttribute(color, value, true)
        val btnLayout = findViewById<LinearLayout>(R.id.v7_right_button_layout)
        val btn = findViewById<Button>(R.id.v7_right_button)
        btnLayout.visibility = View.VISIBLE
        btn.backgroundTintList = ColorStateList.valueOf(value.data)
    }

    fun setRadioButton(text: String?, listener: View.OnClickListener?) {
        // This flag is captured by the click lambda, so each call to setRadioButton starts a fresh
        // toggle state. The code unchecks the button itself because clicking an already checked
        // RadioButton does not uncheck it.
        var isSelect = false
        val layout = findViewById<RelativeLayout>(R.id.v7_radio_button_layout)
        val radioButton = findViewById<RadioButton>(R.id.v7_radio_button)
        layout.visibility = View.VISIBLE
        radioButton.text = text
        radioButton.setOnClickListener {
            if (isSelect) {
                radioButton.isChecked = false
                isSelect = false
            } else {
                radioButton.isChecked = true
                isSelect = true
                // The listener fires only when a click selects the option; a click that deselects
                // it does not notify.
                listener?.onClick(it)
            }
        }
    }

    /**
     * Hides the regular title and shows the separate timeout title view. A later call to setTitle
     * still writes to the hidden view.
     */
    fun setTimeoutTitle(text: String?) {
        val title = findViewById<TextView>(R.id.v7_tv_notice_title)
        val timeoutTitle = findViewById<TextView>(R.id.v7_timeout_title)
        title.visibility = View.GONE
        timeoutTitle.visibility = View.VISIBLE
        timeoutTitle.text = text
    }

    fun baseUrl(url: String){
        baseUrl = url
    }

    /**
     * When htmlContent is true, content is wrapped in an HTML page and shown in the WebView.
     * Otherwise it is shown as plain text in the TextView, and the WebView is hidden.
     */
    fun setHtmlContent(htmlContent:Boolean, content: String?){
        val normalContent = findViewById<TextView>(R.id.v7_content)
        val htmlWebView = findViewById<WebView>(R.id.v7_web_content)
        if (htmlContent) {
            normalContent.visibility = View.GONE
            htmlWebView.visibility = View.VISIBLE

            // This local shadows the Boolean parameter. The page collapses table borders and
            // centres images. After load, its script gives every image with no width of its own a
            // width of 100%. A null content gives an empty body.
            val htmlContent = """
                <html>
                <head>
                    <style>
                        table { border-collapse: collapse; width: 100%; }
                        td, th { padding: 0; margin: 0; border: 1px solid #000; }
                        img { display: block; margin: 0 auto; }
                    </style>
                    <script>
                        window.onload = function() {
                            const images = document.querySelectorAll('img');
                            images.forEach(img => {
                                const hasWidth = img.style.width || img.getAttribute('width');
                                if (!hasWidth) {
                                    img.style.width = '100%';
                                }
                            });
                        };
                    </script>
                </head>
                <body>
                    ${content ?: ""}
                </body>
                </html>
           """.trimIndent()

            htmlWebView.settings.apply {
                // JavaScript must be enabled for the onload image-width script to run.
                javaScriptEnabled = true
            }

            htmlWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // A URL starting with "http" (which also covers https) opens through the
                    // routes manager, and returning true keeps the WebView from navigating itself.
                    // Any other URL, or a null one, goes to the default handling.
                    if (url?.startsWith("http") == true) {
                        ManagerFactory.routesManager.openNoticePage(context, url)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            htmlWebView.loadDataWithBaseURL(baseUrl,
                htmlContent,
                "text/html",
                "utf-8",
                null)
        } else {
            htmlWebView.visibility = View.GONE
            normalContent.visibility = View.VISIBLE
            normalContent.text = content
        }
    }
}
