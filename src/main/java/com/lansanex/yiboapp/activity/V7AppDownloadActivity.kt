/*
 * Reads the Android download link from the site config and shows it twice: once as a QR code and
 * once as a tappable text under the 扫码下载 title.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.zxing.EncodingHandler

/**
 * Scan to download (扫码下载): the QR code of the app's download link (config
 * app_download_link_android); a tap on the link opens it.
 */
class V7AppDownloadActivity : BaseActivityKotlin() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = UsualMethod.getConfigFromJson(this).app_download_link_android
        val qrCode = ImageView(this)
        val linkText = TextView(this).apply {
            gravity = Gravity.CENTER
            // With no link configured, the text asks the user to contact support and a tap does
            // nothing.
            text = link.ifEmpty { "没有配置下载地址，请联系客服" }
            setOnClickListener { if (link.isNotEmpty()) UsualMethod.viewLink(this@V7AppDownloadActivity, link) }
        }
        if (link.isNotEmpty()) {
            // The QR code is 250dp square converted to pixels. If encoding throws, runCatching
            // drops the error and the image stays empty while the text still shows.
            runCatching { EncodingHandler.createQRCode(link, Utils.dip2px(this, 250F)) }
                .onSuccess { qrCode.setImageBitmap(it) }
        }
        setTitledContentView("扫码下载", scrollColumn(qrCode, linkText))
    }
}
