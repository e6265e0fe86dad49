/*
 * Keeps a paged list of messages in memory and publishes it to the UI as one immutable
 * MessageUiState through a StateFlow. getRecords fetches one page at a time, appending into
 * _messageCache and advancing currentPage, while a refresh resets both and starts again from page
 * 1. The single-message and all-message read actions edit the cached copies in place. The delete
 * actions instead reload from the first page. Each request runs in viewModelScope, and failures
 * are reported through showToast, while a failing response with code 0 is also forwarded through
 * _code.
 */
package com.lansanex.yiboapp.mvvm.function.messagecenter

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.entify.MessageData
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MessageCenterViewModel : BaseViewModel() {
    /**
     * Every update to the state uses copy on the current value, so fields not named in a given
     * step keep their previous values.
     */
    data class MessageUiState(
        val messageList: List<MessageData> = emptyList(),
        val isEmpty: Boolean = false,
        val canLoadMore: Boolean = false,
        val isRefreshing: Boolean = false,
        val isLoadingMore: Boolean = false
    )

    private val _uiStateFlow = MutableStateFlow(MessageUiState())
    /**
     * Read-only view of the state for collectors, so only this class can write new states.
     */
    val uiStateFlow: Flow<MessageUiState> = _uiStateFlow.filterNotNull()

    /**
     * The pages accepted so far, in load order; every published messageList is a snapshot of this
     * list, never the list itself.
     */
    private val _messageCache = ArrayList<MessageData>()
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Bumped only by refreshes; a load-more reuses the current value, so any refresh started after
     * it makes its result stale as well.
     */
    private var requestToken = 0

    init {
        // Loads the first page as soon as the view model is created.
        getRecords(true)
    }

    fun getRecords(isRefresh: Boolean = false) {
        viewModelScope.launch {
            // The token is taken before the request, so it identifies which refresh generation
            // this call belongs to.
            val token = if (isRefresh) ++requestToken else requestToken
            if (isRefresh) {
                currentPage = 1
                _messageCache.clear()
                // The visible list is emptied right away, before the new first page arrives.
                _uiStateFlow.value = _uiStateFlow.value.copy(isRefreshing = true, isLoadingMore = false, messageList = emptyList())
            } else {
                _uiStateFlow.value = _uiStateFlow.value.copy(isLoadingMore = true)
            }
            
            val ret = httpRequest {
                // currentPage is read here, before the increment after the response, so the page
                // is requested once per successful response.
                ManagerFactory.recordManager.fetchMessageList(currentPage, pageSize, 0)
            }
            // A result from a request started before a newer refresh is dropped.
            if (token != requestToken) return@launch

            if (isRefresh) {
                // Only the flag that this call set is cleared, so a refresh and a load-more each
                // turn off their own spinner.
                _uiStateFlow.value = _uiStateFlow.value.copy(isRefreshing = false)
            } else {
                _uiStateFlow.value = _uiStateFlow.value.copy(isLoadingMore = false)
            }

            when (ret) {
                is HttpResult.Success -> {
                    val response = ret.data
                    if (response.isSuccess) {
                        val pageData = response.content
                        if (pageData != null && pageData.datas != null) {
                            _messageCache.addAll(pageData.datas!!)
                            // canLoadMore compares the server total with what is cached, e.g.
                            // totalCount 45 with pageSize 20 gives 20 (true), 40 (true), then 45
                            // (false).
                            _uiStateFlow.value = _uiStateFlow.value.copy(
                                messageList = _messageCache.toList(),
                                isEmpty = _messageCache.isEmpty(),
                                canLoadMore = pageData.totalCount > _messageCache.size
                            )
                        } else {
                            showToast("获取记录失败")
                            _uiStateFlow.value = _uiStateFlow.value.copy(
                                messageList = emptyList(),
                                isEmpty = true,
                                canLoadMore = false
                            )
                        }
                        // Advanced after any successful response, including one without page data;
                        // error results leave the page unchanged, so the next load-more asks for
                        // the same page again.
                        currentPage++
                    } else {
                        showToast("获取记录失败")
                        if (response.code == 0) {
                            _code.emit(0)
                        }
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            messageList = emptyList(),
                            isEmpty = true,
                            canLoadMore = false
                        )
                    }
                }
                is HttpResult.Error -> {
                    showToast("获取记录失败:" + ret.message)
                    // A failed refresh shows an empty list and stops further paging until the next
                    // refresh; a failed next page keeps the loaded ones.
                    if (isRefresh) {
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            messageList = emptyList(),
                            isEmpty = true,
                            canLoadMore = false
                        )
                    }
                }
            }
        }
    }

    fun loadMoreRecords() {
        // The isLoadingMore check keeps a second page request from starting while one is still
        // pending.
        if (_uiStateFlow.value.canLoadMore && !_uiStateFlow.value.isLoadingMore) {
            getRecords(false)
        }
    }

    fun refreshRecords() {
        getRecords(true)
    }

    /**
     * Marks one message read on the server, then updates only the matching cached entry rather
     * than reloading.
     */
    fun syncRead(id: Long) {
        viewModelScope.launch {
            _loadingDialog.emit(true to "加载中...")
            val ret = httpRequest {
                ManagerFactory.generalManager.setReadMessage(id.toString())
            }
            _loadingDialog.emit(false to "")

            when (ret) {
                is HttpResult.Success -> {
                    val response = ret.data
                    if (response.isSuccess) {
                        // The updated copies replace the contents of _messageCache and are
                        // published to the UI state.
                        val updatedList = _messageCache.map { message ->
                            if (message.id == id) {
                                message.copy(status = 2) // 设置为已读
                            } else {
                                message
                            }
                        }
                        _messageCache.clear()
                        _messageCache.addAll(updatedList)
                        _uiStateFlow.value = _uiStateFlow.value.copy(messageList = updatedList)
                    } else {
                        showToast("设置已读失败")
                        if (response.code == 0) {
                            _code.emit(0)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast("设置已读失败:" + ret.message)
                }
            }
        }
    }

    fun deleteMessage(id: Long) {
        viewModelScope.launch {
            _loadingDialog.emit(true to "加载中...")
            val ret = httpRequest {
                ManagerFactory.generalManager.setDeleteMessage(id.toString())
            }
            _loadingDialog.emit(false to "")

            when (ret) {
                is HttpResult.Success -> {
                    val response = ret.data
                    if (response.isSuccess) {
                        showToast("删除成功")
                        // After a delete the whole list is reloaded from page 1, which also resets
                        // paging and drops any pending load-more result.
                        getRecords(true)
                    } else {
                        showToast("删除失败")
                        if (response.code == 0) {
                            _code.emit(0)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast("删除失败:" + ret.message)
                }
            }
        }
    }

    fun setAllRead() {
        viewModelScope.launch {
            // Only ids already loaded into the cache are sent, comma-joined, e.g. ids 3 and 7
            // become "3,7"; pages not yet fetched are not included.
            val idList = _messageCache.map { it.id.toString() }.joinToString(separator = ",")
            _loadingDialog.emit(true to "加载中...")
            val ret = httpRequest {
                ManagerFactory.generalManager.setReadAllMessage(idList)
            }
            _loadingDialog.emit(false to "")

            when (ret) {
                is HttpResult.Success -> {
                    val response = ret.data
                    if (response.isSuccess) {
                        // Every cached entry is marked read locally on success without refetching,
                        // so the server is assumed to have applied the change to exactly these
                        // ids.
                        val updatedList = _messageCache.map { it.copy(status = 2) }
                        _messageCache.clear()
                        _messageCache.addAll(updatedList)
                        _uiStateFlow.value = _uiStateFlow.value.copy(messageList = updatedList)
                    } else {
                        showToast("设置已读失败")
                        if (response.code == 0) {
                            _code.emit(0)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast("设置已读失败:" + ret.message)
                }
            }
        }
    }

    fun deleteAllMessages() {
        viewModelScope.launch {
            // As with setAllRead, only the loaded messages are named in the request, and the list
            // is refreshed afterwards to show what the server still holds.
            val idList = _messageCache.map { it.id.toString() }.joinToString(separator = ",")
            _loadingDialog.emit(true to "加载中...")
            val ret = httpRequest {
                ManagerFactory.generalManager.setDeleteAllMessage(idList)
            }
            _loadingDialog.emit(false to "")

            when (ret) {
                is HttpResult.Success -> {
                    val response = ret.data
                    if (response.isSuccess) {
                        showToast("删除成功")
                        getRecords(true)
                    } else {
                        showToast("删除失败")
                        if (response.code == 0) {
                            _code.emit(0)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast("删除失败:" + ret.message)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The cache is cleared when the view model is destroyed.
        _messageCache.clear()
    }
}
