/*
 * Shows a list of notices passed in as JSON and refreshed from the network, and opens a dialog for
 * each notice's content. createIntent launches the screen with the JSON as an extra. onCreate
 * builds the views and, on first creation only, hands that JSON to NoticesPageViewModel.
 * initViewModel collects the view model's state, pushes each list into ListViewAdapter, and
 * switches between the list and the empty view. Tapping a row opens a confirm dialog that renders
 * the notice content as HTML.
 */
package com.lansanex.yiboapp.mvvm.function.noticespage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.databinding.ActivityNoticesPageBinding
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder
import com.lansanex.yiboapp.views.V7CustomConfirmDialog

class NoticesPageActivity : BaseViewModelActivity<NoticesPageViewModel>() {
    override val viewModel: NoticesPageViewModel by viewModels()
    private lateinit var binding: ActivityNoticesPageBinding
    /**
     * Created in initView. The collector reaches it through a safe call, so any state that arrives
     * while it is still null is dropped.
     */
    private var adapter: ListViewAdapter? = null

    companion object {
        private const val EXTRA_NOTICES = "notices"
        /**
         * Starts the activity itself instead of returning the Intent. The JSON string is passed
         * through unchanged, even when it is null.
         */
        fun createIntent(context: Context, noticesJson: String?) {
            val intent = Intent(context, NoticesPageActivity::class.java).apply {
                putExtra(EXTRA_NOTICES, noticesJson)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticesPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        val noticesJson = intent.getStringExtra(EXTRA_NOTICES)
        // Runs only on first creation. After a configuration change the view model from
        // viewModels() is retained with its state, and parsing the JSON again would overwrite a
        // list already fetched from the network.
        if (savedInstanceState == null) {
            viewModel.setNotice(noticesJson!!)
        }
    }

    fun initView() {
        binding.title.middleTitle.text = "最新公告"
        binding.title.backText.setOnClickListener { finish() }
        // Starts with an empty list. Rows appear only once the view model's state is collected.
        adapter = ListViewAdapter(this, arrayListOf(), R.layout.notice_item)
        binding.listview.xlistview.adapter = adapter
        binding.listview.xlistview.setPullLoadEnable(false)
        binding.listview.xlistview.setPullRefreshEnable(false)
        binding.listview.xlistview.dividerHeight = 3
        binding.listview.xlistview.visibility = View.VISIBLE
        // Registered as the list's empty view. Both views also have their visibility set
        // explicitly from the UI state in initViewModel.
        binding.listview.xlistview.emptyView = binding.empty.root
    }

    override fun initViewModel() {
        super.initViewModel()

        // Each emitted state replaces the adapter's whole list. Whether the list or the empty view
        // is shown depends on the isEmpty flag, not on the list's size.
        viewModel.uiStateFlow.collectOnStarted(this) { uiState ->
            adapter?.updateData(uiState.noticesList)
            binding.empty.root.visibility = if (uiState.isEmpty) View.VISIBLE else View.GONE
            binding.listview.xlistview.visibility = if (uiState.isEmpty) View.GONE else View.VISIBLE
        }
    }

    class ListViewAdapter(
        var context: Context,
        mDatas: List<NoticeNewBean.ContentBean>,
        layoutId: Int
    ) : LAdapter<NoticeNewBean.ContentBean>(context, mDatas, layoutId) {
        fun updateData(newDatas: List<NoticeNewBean.ContentBean>) {
            // Replaces the base adapter's list with the given one and redraws every row.
            mDatas = newDatas
            notifyDataSetChanged()
        }

        private fun showNoticeDialog(title: String, content: String) {
            val dialog = V7CustomConfirmDialog(context)
            dialog.setTitle(title)
            dialog.setContent(content)
            dialog.setRightButton("确定") { view -> dialog.dismiss() }
            // Called after setContent with the same text and the HTML flag set. baseUrl then
            // passes Urls.BASE_URL to the dialog before it is shown.
            dialog.setHtmlContent(true, content)
            dialog.baseUrl(Urls.BASE_URL)
            dialog.show()
        }

        override fun convert(
            position: Int,
            holder: LViewHolder,
            parent: ViewGroup,
            item: NoticeNewBean.ContentBean?
        ) {
            // The listener is set again on every bind, so a recycled row always opens the item it
            // currently shows. A row whose content is null gets a listener that opens nothing.
            holder.getView<RelativeLayout>(R.id.item).setOnClickListener {
                item?.content?.let { content ->
                    showNoticeDialog(item.title, content)
                }
            }
            // The title is wrapped in an HTML document and parsed, so markup inside it is shown as
            // styled text.
            holder.getView<TextView>(R.id.title).text = Html.fromHtml(
                "<html><head></head><body>" +
                        item?.title +
                        "</body></html>", null, null
            )
        }
    }
}
