/*
 * Shows the signed-in user's server-side message list as a paged RecyclerView and lets the user
 * open or delete one message, or mark read or delete every loaded message. Every request goes
 * through RequestManager with this activity as the listener, tagged with one of the companion
 * sequence numbers, and onResponse dispatches on that number. The list reply either replaces the
 * adapter contents (page 1) or appends to them. A successful delete reloads from page 1. The
 * mutable paging state (pageNumber, pageSize, isLoadingNextPage) is shared between the scroll
 * listener, the refresh listener and the reply handler.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.V7MessageCenterAdapter
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.V7ActivityMessageCenterBinding
import com.lansanex.yiboapp.entify.MessageData
import com.lansanex.yiboapp.entify.MessageResultWrapper
import com.lansanex.yiboapp.entify.MessageStatusWrapper
import com.lansanex.yiboapp.ui.V7ListSelectableDialog
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import crazy_wrapper.Crazy.CrazyResult
import crazy_wrapper.Crazy.GsonConverterFactory
import crazy_wrapper.Crazy.request.AbstractCrazyRequest
import crazy_wrapper.Crazy.request.CrazyRequest
import crazy_wrapper.Crazy.response.SessionResponse
import crazy_wrapper.RequestManager

class V7MessageCenterActivity : BaseActivity(), SessionResponse.Listener<CrazyResult<Any>> {

    /**
     * Request tags passed to the builder's seqnumber and matched against response.action in
     * onResponse, so each value must stay unique among the tags that are sent.
     */
    companion object {
        const val ACQUIRE_MESSAGE_REQUEST = 1
        const val READ_STATUS = 2
        const val DELETE_MESSAGE_REQUEST = 3
        const val SET_READ_REQUEST = 4
        const val DELETE_ALL_MESSAGE_REQUEST = 5
        const val SET_ALL_READ_REQUEST = 6
    }

    lateinit var binding: V7ActivityMessageCenterBinding
    lateinit var adapter: V7MessageCenterAdapter

    val data = ArrayList<MessageData>()
    /**
     * One-based page index sent to message_list.do. The scroll listener increments it before
     * requesting, a failed paging reply steps it back, and refresh or a successful delete resets
     * it to 1.
     */
    var pageNumber = 1
    /**
     * Rows requested per page. The delete replies reset it to 20 before reloading.
     */
    var pageSize = 20
    /**
     * Set when the scroll listener requests the next page and cleared when the list reply arrives,
     * so reaching the bottom sends one request rather than one per scroll event.
     */
    var isLoadingNextPage: Boolean = false

    /**
     * The binding must be inflated before initView, because initView wires listeners on its views.
     * The first load passes true so the request library shows its own loading placeholder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V7ActivityMessageCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        getRecords(true)
    }

    override fun initView() {
        super.initView()
        tvMiddleTitle.text = getString(R.string.message_center_string)
        // A tap on a row hands that row's MessageData to the action chooser.
        adapter = V7MessageCenterAdapter {
            showFuncList(it)
        }
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            setAdapter(this@V7MessageCenterActivity.adapter)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Paging triggers when the last row is visible. For example, with 20 loaded
                    // rows, position 19 equals 20 - 1, so pageNumber goes from 1 to 2 and page 2
                    // is requested, unless a pull-to-refresh or another page load is already
                    // running.
                    val layoutManger = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManger.findLastVisibleItemPosition()
                    val totalItemCount = layoutManger.itemCount
                    if (lastVisibleItemPosition == totalItemCount -1 && !binding.swipeRefreshLayout.isRefreshing && !isLoadingNextPage) {
                        isLoadingNextPage = true
                        pageNumber++
                        getRecords(false)
                    }
                }
            })
        }
        binding.swipeRefreshLayout.apply {
            isEnabled = true
            setOnRefreshListener {
                // A refresh goes back to page 1, and the page-1 reply clears the adapter before
                // adding rows, so the refreshed list replaces the old one instead of appending to
                // it.
                pageNumber = 1
                getRecords(false)
            }
        }

        binding.delete.setOnClickListener {
            actionDeleteAllMessage()
        }
        binding.read.setOnClickListener {
            syncAllRead()
        }
    }

    /**
     * Choice index 0 opens the message, and index 1 deletes it by its userMessageId. The chosen
     * index arrives as the pair's second element and is converted through Number.
     */
    private fun showFuncList(data: MessageData) {
        val ss = arrayOf("查看", "删除")
        V7ListSelectableDialog(
                this,
                "选择操作",
                ss
        ) {
            when ((it.second as Number).toInt()) {
                0 -> {
                    // title and message are force-unwrapped, so a message with either field null
                    // throws here.
                    showContentDialog(data.title!!, data.message!!)
                    syncRead(data.id)
                    // The row is marked read in the adapter at once, without waiting for the
                    // read.do reply. A failed reply only shows a toast and does not undo this.
                    adapter.haveRead()
                }
                1 -> {
                    actionDeleteMessage(data.userMessageId)
                }
            }
        }.show()
    }

    private fun showContentDialog(title: String, content: String) {
        val dialog = V7CustomConfirmDialog(this)
        dialog.setTitle(title)
        dialog.setContent(content)
        dialog.setRightButton("确定") {
            dialog.dismiss()
        }
        // Content is treated as HTML only when it holds a closing tag or an img tag. For example,
        // "<p>hi</p>" is rendered as HTML, while "a < b" stays plain text.
        if (content.contains("</") || content.contains("<img"))
            dialog.setHtmlContent(true,content)
        else
            dialog.setHtmlContent(false,content)
        dialog.baseUrl(Urls.BASE_URL)
        dialog.show()
    }

    /**
     * loading selects which progress display is used. When true, the library's LOADING mode shows
     * the placeholder text. When false, the library shows nothing and startProgress is used
     * instead. Either way, onResponse calls stopProgress. The reply is parsed as a
     * MessageResultWrapper, which onResponse casts to that type. The status parameter is always
     * sent as 0.
     */
    private fun getRecords(loading: Boolean) {
        val url = Urls.BASE_URL + "/native/message_list.do?pageNumber=" + this.pageNumber + "&pageSize=" + this.pageSize + "&status=0"
        val request = AbstractCrazyRequest.Builder()
                .url(url)
                .seqnumber(ACQUIRE_MESSAGE_REQUEST)
                .headers(Urls.getHeader(this))
                .refreshAfterCacheHit(false)
                .shouldCache(false)
                .placeholderText(getString(R.string.acquire_message_going))
                .priority(CrazyRequest.Priority.HIGH.ordinal)
                .execMethod(CrazyRequest.ExecuteMethod.GET.ordinal)
                .protocol(CrazyRequest.Protocol.HTTP.ordinal)
                .convertFactory(GsonConverterFactory.create(object : TypeToken<MessageResultWrapper>() {}.type))//具体的解析类型
                .loadMethod(if (loading) CrazyRequest.LOAD_METHOD.LOADING.ordinal else CrazyRequest.LOAD_METHOD.NONE.ordinal)
                .create()
        RequestManager.getInstance().startRequest(this, request)
        if (!loading) {
            startProgress()
        }
    }

    /**
     * Sends the message id in the query string of a FORM request. Its reply only refreshes the
     * stored token, because the adapter was already updated by the caller.
     */
    private fun syncRead(id: Long) {
        val url = Urls.BASE_URL + "/native/read.do?id=" + id
        val request = AbstractCrazyRequest.Builder()
            .url(url)
            .seqnumber(SET_READ_REQUEST)
            .headers(Urls.getHeader(this))
            .shouldCache(false)
            .priority(CrazyRequest.Priority.HIGH.ordinal)
            .execMethod(CrazyRequest.ExecuteMethod.FORM.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(object : TypeToken<MessageStatusWrapper>() {}.type))
            .loadMethod(CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()
        RequestManager.getInstance().startRequest(this, request)
        startProgress()
    }

    /**
     * Deletes a single message. Unlike the batch calls, which send each row's id, this is given
     * the row's userMessageId. The reply reloads the list from page 1 on success.
     */
    private fun actionDeleteMessage(id: Long) {
        val url = Urls.BASE_URL + "/native/message_delete.do?id=" + id
        val request = AbstractCrazyRequest.Builder()
            .url(url)
            .seqnumber(DELETE_MESSAGE_REQUEST)
            .headers(Urls.getHeader(this))
            .shouldCache(false)
            .priority(CrazyRequest.Priority.HIGH.ordinal)
            .execMethod(CrazyRequest.ExecuteMethod.FORM.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(object : TypeToken<MessageStatusWrapper>() {}.type))
            .loadMethod(CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()
        RequestManager.getInstance().startRequest(this, request)
        startProgress()
    }

    /**
     * Builds a comma-joined id list from the rows currently in the adapter, so only loaded pages
     * are covered. For example, ids 5, 8 and 13 give "?id=5,8,13". With an empty adapter, the URL
     * is sent with no query at all.
     */
    private fun actionDeleteAllMessage() {
        val url = StringBuilder()
        val data = adapter.getData()
        url.append(Urls.BASE_URL)
        url.append("/center/news/message/batchDelete.do")
        // The loop variable shadows the local data list, so inside the loop data is a single
        // MessageData.
        for ((index, data) in data.withIndex()) {
            if (index == 0) {
                url.append("?id=")
            } else {
                url.append(",")
            }
            url.append(data.id)
        }
        val request = AbstractCrazyRequest.Builder()
            .url(url.toString())
            .seqnumber(DELETE_ALL_MESSAGE_REQUEST)
            .headers(Urls.getHeader(this))
            .shouldCache(false)
            .execMethod(CrazyRequest.ExecuteMethod.FORM.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(object : TypeToken<MessageStatusWrapper>() {}.type))
            .loadMethod(CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()
        RequestManager.getInstance().startRequest(this, request)
        startProgress()
    }

    /**
     * Uses the same id-list construction as the batch delete, against batchRead.do. Rows are
     * marked read locally only once the reply reports success.
     */
    private fun syncAllRead() {
        val url = StringBuilder()
        val data = adapter.getData()
        url.append(Urls.BASE_URL)
        url.append("/center/news/message/batchRead.do")
        for ((index, data) in data.withIndex()) {
            if (index == 0) {
                url.append("?id=")
            } else {
                url.append(",")
            }
            url.append(data.id)
        }
        val request = AbstractCrazyRequest.Builder()
            .url(url.toString())
            .seqnumber(SET_ALL_READ_REQUEST)
            .headers(Urls.getHeader(this))
            .shouldCache(false)
            .execMethod(CrazyRequest.ExecuteMethod.FORM.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(object : TypeToken<MessageStatusWrapper>() {}.type))
            .loadMethod(CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()
        RequestManager.getInstance().startRequest(this, request)
        startProgress()
    }

    /**
     * afterRequest and stopProgress run before the finishing and null checks, so the progress
     * display is stopped even when the reply is dropped. Every branch follows the same pattern: a
     * null or unsuccessful transport result shows a fixed toast, and a server-side failure shows
     * the server message or a fallback. Code 0 additionally sends the user to log in again.
     */
    override fun onResponse(response: SessionResponse<CrazyResult<Any>>?) {
        RequestManager.getInstance().afterRequest(response)
        stopProgress()
        if (isFinishing || response == null)
            return
        when (response.action) {
            ACQUIRE_MESSAGE_REQUEST -> {
                val result = response.result
                // Both the refresh and paging flags are cleared on every list reply.
                binding.swipeRefreshLayout.isRefreshing = false
                // The flag is captured before it is cleared, so the failure branches can still
                // tell whether this reply belonged to a page-load request.
                val wasLoadingNextPage = isLoadingNextPage
                isLoadingNextPage = false
                if (result == null || !result.crazySuccess) {
                    // Stepping back means the next bottom scroll asks for the same page again. For
                    // example, if the request for page 3 fails, pageNumber goes back to 2, and the
                    // next scroll moves it to 3 again.
                    if (wasLoadingNextPage && pageNumber > 1) pageNumber--
                    showToast(R.string.get_record_fail)
                } else {
                    val wrapper = result.result as MessageResultWrapper
                    if (!wrapper.isSuccess) {
                        val msg = if (!Utils.isEmptyString(wrapper.msg)) {
                            wrapper.msg
                        } else {
                            getString(R.string.get_record_fail)
                        }
                        if (wasLoadingNextPage && pageNumber > 1) pageNumber--
                        showToast(msg)
                        // Code 0 is handled as an invalid session.
                        if (wrapper.code == 0) {
                            UsualMethod.loginWhenSessionInvalid(this)
                        }
                        return
                    }
                    // Each successful reply carries an access token that replaces the stored one.
                    YiboPreference.instance(this).token = wrapper.accessToken
                    // Page 1 replaces the list contents, and any later page appends to them.
                    if (pageNumber == 1) {
                        adapter.dataClear()
                    }
                    adapter.addAll(wrapper.content.datas)
                    adapter.notifyDataSetChanged()
                }
            }
            DELETE_MESSAGE_REQUEST -> {
                val result = response.result
                if (result == null) {
                    showToast(R.string.delete_fail_string)
                } else {
                    if (!result.crazySuccess) {
                        showToast(R.string.delete_fail_string)
                    } else {
                        val wrapper = result.result as MessageStatusWrapper
                        if (!wrapper.isSuccess) {
                            val msg = if (!Utils.isEmptyString(wrapper.msg)) {
                                wrapper.msg
                            } else {
                                getString(R.string.delete_fail_string)
                            }
                            showToast(msg)
                            if (wrapper.code == 0) {
                                UsualMethod.loginWhenSessionInvalid(this)
                            }
                            return
                        }
                        // After a delete, the list is refetched from page 1 instead of removing
                        // the row locally, so the shown rows match the server.
                        showToast("删除成功")
                        YiboPreference.instance(this).token = wrapper.accessToken
                        pageNumber = 1
                        pageSize = 20
                        getRecords(false)
                    }
                }
            }
            SET_READ_REQUEST -> {
                val result = response.result
                if (result == null) {
                    showToast(R.string.setread_fail)
                } else {
                    if (!result.crazySuccess) {
                        showToast(R.string.setread_fail)
                    } else {
                        val wrapper = result.result as MessageStatusWrapper
                        if (!wrapper.isSuccess) {
                            val msg = if (!Utils.isEmptyString(wrapper.msg)) {
                                wrapper.msg
                            } else {
                                getString(R.string.setread_fail)
                            }
                            showToast(msg)
                            if (wrapper.code == 0) {
                                UsualMethod.loginWhenSessionInvalid(this)
                            }
                            return
                        }
                        // No list reload here, because showFuncList already marked the row read in
                        // the adapter.
                        YiboPreference.instance(this).token = wrapper.accessToken
                    }
                }
            }
            DELETE_ALL_MESSAGE_REQUEST -> {
                val result = response.result
                if (result == null) {
                    showToast(R.string.delete_fail_string)
                } else {
                    if (!result.crazySuccess) {
                        showToast(R.string.delete_fail_string)
                    } else {
                        val wrapper = result.result as MessageStatusWrapper
                        if (!wrapper.isSuccess) {
                            val msg = if (!Utils.isEmptyString(wrapper.msg)) {
                                wrapper.msg
                            } else {
                                getString(R.string.delete_fail_string)
                            }
                            showToast(msg)
                            if (wrapper.code == 0) {
                                UsualMethod.loginWhenSessionInvalid(this)
                            }
                            return
                        }
                        // The batch delete also reloads from page 1. On success it does not write
                        // the reply's accessToken to YiboPreference.
                        showToast("删除成功")
                        pageNumber = 1
                        pageSize = 20
                        getRecords(false)
                    }
                }
            }
            SET_ALL_READ_REQUEST -> {
                val result = response.result
                if (result == null) {
                    showToast(R.string.setread_fail)
                } else {
                    if (!result.crazySuccess) {
                        showToast(R.string.setread_fail)
                    } else {
                        val wrapper = result.result as MessageStatusWrapper
                        if (!wrapper.isSuccess) {
                            val msg = if (!Utils.isEmptyString(wrapper.msg)) {
                                wrapper.msg
                            } else {
                                getString(R.string.setread_fail)
                            }
                            showToast(msg)
                            if (wrapper.code == 0) {
                                UsualMethod.loginWhenSessionInvalid(this)
                            }
                            return
                        }
                        YiboPreference.instance(this).token = wrapper.accessToken
                        // Marks every row read in the adapter only after the server has accepted
                        // the batch, unlike single-message viewing, which marks the row first.
                        adapter.allHaveRead()
                    }
                }
            }
        }
    }
}
