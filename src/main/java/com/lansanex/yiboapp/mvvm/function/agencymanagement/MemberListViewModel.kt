/*
 * Loads a paged member list for an account and date range and exposes it as UI state through a
 * state flow. Construction sets a default range and requests the first page. A refresh resets
 * paging and bumps a version counter. Each request captures that version and drops its result if a
 * newer refresh has started since. Successful pages replace or extend the list and set the flags;
 * failures become toasts.
 */
package com.lansanex.yiboapp.mvvm.function.agencymanagement

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.entify.MemberListBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MemberListViewModel : BaseViewModel() {

    // 申明可变的 Flow
    val _uiStateFlow = MutableStateFlow(MemberListUiState())
    // 申明不可变的公有 Flow
    val uiStateFlow: Flow<MemberListUiState> = _uiStateFlow.filterNotNull()

    // 定义 UI 需要显示的数据类
    data class MemberListUiState(
        val list: List<MemberListBean.ContentBean.ListBean> = emptyList(),
        val isLoading: Boolean = false,
        val isLoadMoreDone: Boolean = false,
        val showEmptyView: Boolean = false,
        val startTime: String = "",
        val endTime: String = "",
        val toastMessage: String? = null
    )

    private var pageNumber = 1
    private val pageSize = 20
    private var currentAccount = ""
    /**
     * Changes only on refresh, so stale responses from an earlier query can be recognised and
     * ignored.
     */
    private var queryVersion = 0

    init {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val startDate = DateUtils.getPastDate(7) // 默认查最近7天
        _uiStateFlow.update {
            // The range runs from midnight of the date returned for 7 through the last second of
            // today.
            it.copy(startTime = "$startDate 00:00:00", endTime = "$today 23:59:59")
        }
        fetchMemberList(true)
    }

    /**
     * Only the state changes here; the new range is used by the next fetch.
     */
    fun updateDates(start: String, end: String) {
        _uiStateFlow.update { it.copy(startTime = start, endTime = end) }
    }

    /**
     * The account is stored only on refresh; on load-more the stored account is used and any
     * passed value is ignored.
     */
    fun fetchMemberList(isRefresh: Boolean, account: String = currentAccount) {
        if (isRefresh) {
            pageNumber = 1
            currentAccount = account
            queryVersion++
        }
        val version = queryVersion
        viewModelScope.launch {
            val params = mapOf(
                "account" to currentAccount,
                "startTime" to _uiStateFlow.value.startTime,
                "endTime" to _uiStateFlow.value.endTime,
                "pageNumber" to pageNumber.toString(),
                "pageSize" to pageSize.toString()
            )

            httpRequest {
                ManagerFactory.generalManager.fetchMemberList(params)
            }.ifSuccess { response ->
                if (response.isSuccess()) {
                    // A stale result is discarded before pageNumber is advanced, so paging of the
                    // newer query is not disturbed.
                    if (version != queryVersion) return@ifSuccess
                    val newData = response.content?.list ?: emptyList()
                    val total = response.content?.totalCount ?: 0

                    // With a total of 45 and pages of 20, the third page brings the size to 45,
                    // which sets isLoadMoreDone. A missing total counts as 0, so any list counts
                    // as done.
                    _uiStateFlow.update { state ->
                        val updatedList = if (isRefresh) newData else state.list + newData
                        state.copy(
                            list = updatedList,
                            // 如果当前加载的总数大于等于后台返回的总数，说明没数据了
                            isLoadMoreDone = updatedList.size >= total,
                            showEmptyView = updatedList.isEmpty()
                        )
                    }
                    pageNumber++ // 加载成功，页码自增
                } else if (response.code == 0) {
                    showToast("获取失败:  ${response.msg}")
                    // Code 0 additionally emits 0 on the base class's _code flow.
                    _code.emit(0)
                } else {
                    showToast("获取失败:  ${response.msg}")
                }
            }.ifError { error ->
                showToast("网路错误: $error")
            }
        }
    }
}
