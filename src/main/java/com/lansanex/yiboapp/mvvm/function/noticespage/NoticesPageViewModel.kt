/*
 * Holds the notice list shown by NoticesPageActivity in one state flow fed from two sources.
 * Construction immediately starts a network fetch through getNoticeData, while setNotice parses
 * the JSON handed to the screen. Both replace the whole list, so whichever writes last decides
 * what is shown. Empty JSON, an empty or null parse, bad JSON, an unsuccessful response and an
 * HTTP error all set an empty list with isEmpty true. Parse exceptions and fetch failures also
 * show a toast.
 */
package com.lansanex.yiboapp.mvvm.function.noticespage

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.utils.getSortedNoticeList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class NoticesPageViewModel : BaseViewModel() {

    /**
     * The activity uses isEmpty to pick which view to show. It starts false, so the list view is
     * visible before any data arrives.
     */
    data class NoticeUiState(
        val noticesList: List<NoticeNewBean.ContentBean> = emptyList(),
        val isEmpty: Boolean = false
    )

    private var initialNoticesJson: String? = null

    /**
     * Every update uses copy, so any field not named keeps its current value.
     */
    private val _uiStateFlow = MutableStateFlow(NoticeUiState())
    /**
     * The state is never null, so the filter passes every value. Its effect is to expose the flow
     * read-only.
     */
    val uiStateFlow: Flow<NoticeUiState> = _uiStateFlow.filterNotNull()

    fun setNotice(noticesJson: String) {
        initialNoticesJson = noticesJson

        // For example, "[]" parses to an empty list and sets isEmpty true without a toast, while
        // malformed text ends in the catch block.
        if (!Utils.isEmptyString(noticesJson)) {
            val listType = object : TypeToken<ArrayList<NoticeNewBean.ContentBean>>() {}.type
            try {
                // Gson returns null for the JSON literal null, hence the nullable type.
                val parsedList: List<NoticeNewBean.ContentBean>? =
                    Gson().fromJson<List<NoticeNewBean.ContentBean>>(noticesJson, listType)
                if (parsedList == null || parsedList.isEmpty()) {
                    _uiStateFlow.value = _uiStateFlow.value.copy(
                        noticesList = emptyList(),
                        isEmpty = true
                    )
                } else {
                    _uiStateFlow.value = _uiStateFlow.value.copy(
                        noticesList = parsedList,
                        isEmpty = false
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("解析初始公告數據失敗")
                _uiStateFlow.value = _uiStateFlow.value.copy(
                    noticesList = emptyList(),
                    isEmpty = true
                )
            }
        } else {
            _uiStateFlow.value = _uiStateFlow.value.copy(
                noticesList = emptyList(),
                isEmpty = true
            )
        }
    }

    init {
        // Runs during construction, so the fetch has already started before the activity calls
        // setNotice.
        getNoticeData()
    }

    fun getNoticeData() {
        viewModelScope.launch {
            // Requests with argument 0. The block runs in viewModelScope, so it is cancelled when
            // the view model is cleared.
            when (val res = httpRequest { ManagerFactory.generalManager.fetchNotices(0) }) {
                is HttpResult.Success -> {
                    val data = res.data
                    // Success needs both the response flag and non-null content. The sorted list
                    // is then published with isEmpty false, even if it holds no items.
                    if (data.isSuccess && data.content != null) {
                        val sortedList = getSortedNoticeList(data.content)
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            noticesList = sortedList,
                            isEmpty = false
                        )
                    } else {
                        showToast("获取最新公告失败")
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            noticesList = emptyList(),
                            isEmpty = true
                        )
                    }
                }

                is HttpResult.Error -> {
                    // The error message is appended straight after the fixed text, with no
                    // separator.
                    showToast("获取最新公告失败" + res.message)
                    _uiStateFlow.value = _uiStateFlow.value.copy(
                        noticesList = emptyList(),
                        isEmpty = true
                    )
                }

            }
        }
    }


}
