/*
 * Inbox screen that lists messages in an XListView through a BaseAdapter. The adapter reads the
 * messages field, which the uiStateFlow collector replaces with a copy on every emission. Refresh,
 * load-more, mark-all-read, delete-all and the empty view's retry all go to
 * MessageCenterViewModel. Tapping a row offers to view it, which opens its content and syncs it as
 * read, or to delete it.
 */
package com.lansanex.yiboapp.mvvm.function.messagecenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.activity.viewModels
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.databinding.ActivityMessageCenterBinding
import com.lansanex.yiboapp.databinding.MessageCenterListitemBinding
import com.lansanex.yiboapp.entify.MessageData
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.ui.V7ListSelectableDialog
import com.lansanex.yiboapp.ui.XListView
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The user's messages (站内信) from [MessageCenterViewModel]: pull to refresh, load more, read or
 * delete one, and read or delete all.
 */
class MessageCenterActivity : BaseViewModelActivity<MessageCenterViewModel>() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?) {
            context?.startActivity(Intent(context, MessageCenterActivity::class.java))
        }
    }

    override val viewModel: MessageCenterViewModel by viewModels()
    private lateinit var binding: ActivityMessageCenterBinding
    /**
     * The adapter's only data source. The collector replaces it and then calls
     * notifyDataSetChanged, so the count and the rows always describe the same list.
     */
    private var messages: List<MessageData> = emptyList()

    private val adapter = object : BaseAdapter() {
        override fun getCount() = messages.size
        override fun getItem(position: Int) = messages[position]
        // The message's id doubles as the row id.
        override fun getItemId(position: Int) = messages[position].id

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is rebound to its binding instead of being inflated again.
            val item = convertView?.let { MessageCenterListitemBinding.bind(it) }
                ?: MessageCenterListitemBinding.inflate(layoutInflater, parent, false)
            val data = messages[position]
            item.message.text = data.title
            item.content.text = data.message
            // createTime is read as epoch milliseconds and shown as, for example, "2020.01.02
            // 13:45".
            item.time.text = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(Date(data.createTime))
            item.status.text = if (data.status == MessageData.READ_STATUS) "已读" else "未读"
            // The listener is set on every bind, so a recycled row always acts on the message it
            // now shows.
            item.item.setOnClickListener { showFuncList(data) }
            return item.root
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.middleTitle.text = getString(R.string.message_center_string)
        binding.title.backText.setOnClickListener { finish() }
        binding.title.rightText.visibility = View.VISIBLE
        binding.title.rightText.text = "全部已读"
        binding.title.rightText.setOnClickListener { viewModel.setAllRead() }
        binding.title.secondRightText.text = "全部删除"
        binding.title.secondRightText.setOnClickListener { viewModel.deleteAllMessages() }
        binding.empty.clickRefresh.setOnClickListener { viewModel.refreshRecords() }

        binding.listView.xlistview.apply {
            adapter = this@MessageCenterActivity.adapter
            setPullRefreshEnable(true)
            setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() = viewModel.refreshRecords()
                override fun onLoadMore() = viewModel.loadMoreRecords()
            })
        }
    }

    /**
     * The collector touches binding, so it depends on initViewModel running only after onCreate
     * has inflated it.
     */
    override fun initViewModel() {
        super.initViewModel()
        viewModel.uiStateFlow.collectOnStarted(this) { state ->
            messages = state.messageList.toList()
            adapter.notifyDataSetChanged()
            binding.empty.root.visibility = if (state.isEmpty) View.VISIBLE else View.GONE
            binding.listView.xlistview.apply {
                setPullLoadEnable(state.canLoadMore)
                if (!state.isRefreshing) stopRefresh()
                if (!state.isLoadingMore) stopLoadMore()
            }
        }
    }

    private fun showFuncList(data: MessageData) {
        // it.second is the chosen index: 0 is 查看 and 1 is 删除.
        V7ListSelectableDialog(this, "选择操作", listOf("查看", "删除")) {
            when (it.second) {
                0 -> {
                    showContentDialog(data.title ?: "", data.message ?: "")
                    // Marking a message read uses data.id, while deleting it uses userMessageId;
                    // the two ids are not interchangeable.
                    viewModel.syncRead(data.id)
                }
                1 -> viewModel.deleteMessage(data.userMessageId)
            }
        }.show()
    }

    private fun showContentDialog(title: String, content: String) {
        val dialog = V7CustomConfirmDialog(this)
        dialog.setTitle(title)
        dialog.setContent(content)
        dialog.setRightButton("确定") { dialog.dismiss() }
        // Content counts as HTML if it has a closing tag or an image tag. For example, "<p>hi</p>"
        // is rendered as HTML, and "hi" stays plain text.
        dialog.setHtmlContent(content.contains("</") || content.contains("<img"), content)
        dialog.baseUrl(Urls.BASE_URL)
        dialog.show()
    }
}
