/*
 * Shows the detail of one activity. The id arrives as an intent extra, and getData fetches the
 * detail in the lifecycle scope. On success it fills the title and renders the activity's HTML
 * body in the WebView. The fetched detail is kept in data, which the confirm button reads to open
 * the apply dialog with its awards and title. Every failure path shows a toast and leaves data
 * null.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.activity.BaseActivity
import com.lansanex.yiboapp.databinding.ActivtiyActiviteStationDetailBinding
import com.lansanex.yiboapp.entify.ActiveStationDetailData
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.views.ApplyActiveDialog
import kotlinx.coroutines.launch

class V7ActiveStationDetailActivity: BaseActivity() {
    private lateinit var binding: ActivtiyActiviteStationDetailBinding
    private lateinit var webView: WebView
    private var data: ActiveStationDetailData? = null
    var id: Int = 0

    companion object {
        /**
         * Builds and launches the intent itself, putting the id under the "id" key that onCreate
         * reads back.
         */
        fun createIntent(context: Context, id: Int) {
            val intent = Intent(context, V7ActiveStationDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivtiyActiviteStationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Requires the launching intent to carry extras, as createIntent provides. If extras exist
        // but lack "id", the result is 0.
        id = intent.extras!!.getInt("id")
        // Assigned before getData so that loadWebView can use it when the fetch completes.
        this.webView = binding.myWebView
        initView()
        getData()
    }

    override fun initView() {
        super.initView()
        tvMiddleTitle.text = "活动详情"

        binding.confirm.setOnClickListener {
            // data is set only by a successful fetch; until then the tap does nothing.
            val detail = data ?: return@setOnClickListener
            ApplyActiveDialog(this, id, detail.awards, detail.activity.title)
                .apply {
                    show()
                    // the dialog's own id
                    showApplyTimes(id, detail.activity.activeType)
                }
        }
    }

    private fun getData() {
        lifecycleScope.launch {
            // httpRequest turns the manager call into Success or Error. A Success still carries
            // the server's own isSuccess flag, which is checked separately.
            when(val result = httpRequest { ManagerFactory.getActiveManager().fetchActiveLobbyDetail(id) }) {
                is HttpResult.Success -> {
                    val resultWrapper = result.data
                    if (!resultWrapper.isSuccess) {
                        showToast("获取失败")
                    } else {
                        // A successful response with no content counts as a failure, and
                        // return@launch ends the coroutine after the toast.
                        val content = resultWrapper.getContent() ?: return@launch showToast("获取失败")
                        data = content
                        binding.tvTitle.text = content.activity.title
                        loadWebView(content.activity.content)
                    }
                }
                is HttpResult.Error -> {
                    showToast("获取失败${result.message}")
                }
            }
        }
    }

    private fun loadWebView(content: String) {
        // Wraps the HTML fragment in a minimal page with UTF-8 declarations and a dark body
        // background.
        val sb: StringBuffer = StringBuffer()
        //设置用UTF-8编码
        sb.append("<html><head><meta http-equiv='content-type' content='text/html; charset=utf-8'>")
        sb.append("<meta charset='utf-8'\u00A0 content='1'>")
        sb.append("</head>")
        sb.append("<body style='background-color: #1e1e27'>")
        sb.append("<p>" + "</p>")
        sb.append(content)
        sb.append("</body></html>")
        val s = sb.toString()

        val localSettings = this.webView.settings
        localSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        localSettings.useWideViewPort = true
        localSettings.javaScriptEnabled = true
        localSettings.loadWithOverviewMode = true
        localSettings.defaultTextEncodingName = "utf-8"
        // The page is passed as a string, with the encoding given again to match the meta tags.
        webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null)
    }
}
