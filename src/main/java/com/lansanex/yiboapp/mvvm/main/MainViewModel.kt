/*
 * Shared state for the main tab shells. A StateFlow holds the unread-message count, and four
 * buffered channels carry one-off events: drawer open, popup notices, the featured activity, and
 * the guest-register result. Each channel is exposed through receiveAsFlow, so each event is
 * delivered once, to one collector, and waits in the buffer while no one is collecting. onResume
 * refreshes the count only for a logged-in user and resets it to 0 otherwise.
 */
package com.lansanex.yiboapp.mvvm.main

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.entify.GeneralActiveWraper
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.entify.RegisterResultWrapper
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the main tab shells (BaseMainActivity) and of the pages that share it. The one-off
 * events (drawer, notices, activity ball, guest register) wait in a channel until the shell,
 * which collects only while resumed, takes them.
 */
class MainViewModel : BaseViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With BUFFERED, events sent while the shell is paused stay queued instead of being lost or
     * making the sender wait.
     */
    private val _openDrawer = Channel<Boolean>(Channel.BUFFERED)
    val openDrawer = _openDrawer.receiveAsFlow()

    private val _notice = Channel<List<NoticeNewBean.ContentBean>>(Channel.BUFFERED)
    val notice = _notice.receiveAsFlow()

    private val _generalActiveWrapper = Channel<GeneralActiveWraper>(Channel.BUFFERED)
    val generalActiveWrapper = _generalActiveWrapper.receiveAsFlow()

    private val _registerResult = Channel<RegisterResultWrapper>(Channel.BUFFERED)
    val registerResult = _registerResult.receiveAsFlow()

    /**
     * The unread count of the badge on the person-center tab; 0 while logged out.
     */
    override fun onResume() {
        super.onResume()
        // The request is skipped when the user is logged out, so the badge is cleared right away.
        if (!ManagerFactory.userManager.isLogin()) {
            _uiState.update { it.copy(messageCount = 0) }
            return
        }
        viewModelScope.launch {
            httpRequest { ManagerFactory.generalManager.fetchUnreadMsgCount() }.ifSuccess { result ->
                if (result.isSuccess) _uiState.update { it.copy(messageCount = result.content) }
            }
        }
    }

    fun openDrawer() {
        // trySend does not suspend and can be called from the UI without a coroutine.
        _openDrawer.trySend(true)
    }

    /**
     * Nothing in the app reads a six-mark (LHC) marker, so the start has nothing to load for it.
     */
    fun actionLHCMark() {}

    /**
     * The popup notices (code [POP_NOTICE_CODE]); an empty list shows no dialog.
     */
    fun fetchPopNotice() {
        viewModelScope.launch {
            httpRequest { ManagerFactory.generalManager.fetchNotices(POP_NOTICE_CODE) }.ifSuccess {
                // An empty or unsuccessful result sends nothing, so no dialog is opened.
                if (it.isSuccess && it.content.isNotEmpty()) _notice.send(it.content)
            }
        }
    }

    /**
     * The featured activity shown as a float ball (show_temp_activity_switch).
     */
    fun getGeneralActivity() {
        // A callback request that runs outside viewModelScope, which is why trySend is used
        // instead of send.
        HttpUtil.get(YiboApplication.getInstance(), "/native/generalActivity.do", ApiParams(), false, "", 0) { result ->
            if (!result.isSuccess || result.content == null) return@get
            // JSON that does not parse becomes null, and nothing is sent.
            val wrapper = runCatching { Gson().fromJson(result.content, GeneralActiveWraper::class.java) }.getOrNull()
            if (wrapper != null && wrapper.isSuccess) _generalActiveWrapper.trySend(wrapper)
        }
    }

    /**
     * 免费试玩: a failed request counts as a failed register.
     */
    fun registerGuest() {
        viewModelScope.launch {
            val result = httpRequest { ManagerFactory.userManager.registerGuest() }
            // Any non-success result becomes a default RegisterResultWrapper, so the collector
            // always gets a reply.
            _registerResult.send((result as? HttpResult.Success)?.data ?: RegisterResultWrapper())
        }
    }

    data class UiState(val messageCount: Int = 0)

    companion object {
        /**
         * The notice code sent to fetchNotices for popup notices.
         */
        const val POP_NOTICE_CODE = 1
    }
}
