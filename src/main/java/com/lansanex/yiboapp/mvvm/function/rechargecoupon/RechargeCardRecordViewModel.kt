package com.lansanex.yiboapp.mvvm.function.rechargecoupon

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.entify.RechargeCardRecordBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Keeps one immutable state snapshot in a MutableStateFlow; every action below replaces it with a
 * copy that changes only its own fields, so the other fields carry over.
 */
class RechargeCardRecordViewModel : BaseViewModel() {

    /**
     * startTime and endTime are display strings in the form yyyy-MM-dd HH:mm, while apiStartTime
     * and apiEndTime hold the same moments with seconds and are the values sent in the request.
     */
    data class RechargeRecordUiState(
        val records: List<RechargeCardRecordBean.ListBean> = emptyList(),
        val startTime: String = "",
        val endTime: String = "",
        val apiStartTime: String = "",
        val apiEndTime: String = "",
        val isFilterLayoutVisible: Boolean = false,
        val isListEmpty: Boolean = false
    )

    private val _uiStateFlow = MutableStateFlow(RechargeRecordUiState())
    /**
     * The flow's type is non-null, so filterNotNull lets every value through and only hides the
     * mutable flow from callers.
     */
    val uiStateFlow: Flow<RechargeRecordUiState> = _uiStateFlow.filterNotNull()

    /**
     * initCurrentTime must run first, because getRecordData reads apiStartTime and apiEndTime,
     * which would otherwise still be empty strings.
     */
    init {
        initCurrentTime()
        getRecordData()
    }

    private fun initCurrentTime() {
        val now = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // The default range is the whole current day, from 00:00:00 to 23:59:59.
        val startTime = "${sdf.format(now)} 00:00:00"
        val endTime = "${sdf.format(now)} 23:59:59"

        // 显示用的时间去掉秒
        val displayStart = startTime.substring(0, startTime.length - 3)
        val displayEnd = endTime.substring(0, endTime.length - 3)

        _uiStateFlow.value = _uiStateFlow.value.copy(
            startTime = displayStart, // yyyy-MM-dd HH:mm
            endTime = displayEnd,
            apiStartTime = startTime, // yyyy-MM-dd HH:mm:ss
            apiEndTime = endTime
        )
    }

    fun getRecordData() {
        // The times are read when the coroutine runs, so they are whatever the filter holds at
        // that moment.
        viewModelScope.launch {
            val params = mapOf(
                "startTime" to _uiStateFlow.value.apiStartTime,
                "endTime" to _uiStateFlow.value.apiEndTime
            )

            val result = httpRequest {
                ManagerFactory.getRecordManager().fetchRechargeCardRecord(params)
            }

            when {
                // A Success whose content is null falls through to the else branch, the same as a
                // failed request.
                result is HttpResult.Success && result.data.content != null -> {
                    val response = result.data
                    val recordList = response.content?.list ?: emptyList()
                    if (response.isSuccess) {
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            records = recordList,
                            isListEmpty = recordList.isEmpty()
                        )
                    } else {
                        // The server answered but flagged an error, so the list is cleared and the
                        // server's msg is shown.
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            records = emptyList(),
                            isListEmpty = true
                        )
                        showToast("获取纪录时发生错误: ${response.msg}")
                    }
                }
                else -> {
                    _uiStateFlow.value = _uiStateFlow.value.copy(
                        records = emptyList(),
                        isListEmpty = true
                    )
                    showToast("暂无数据，请重试")
                }
            }
        }
    }

    /**
     * Expects yyyy-MM-dd HH:mm and appends ":00" for the API; no request is sent until
     * onConfirmFilter.
     */
    fun setStartTime(time: String) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            startTime = time,
            apiStartTime = "$time:00"
        )
    }

    fun setEndTime(time: String) {
        // The chosen end minute also gets ":00", so a picked 23:59 becomes 23:59:00, unlike the
        // default 23:59:59.
        _uiStateFlow.value = _uiStateFlow.value.copy(
            endTime = time,
            apiEndTime = "$time:00"
        )
    }

    fun toggleFilterLayout() {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            isFilterLayoutVisible = !_uiStateFlow.value.isFilterLayoutVisible
        )
    }

    fun onConfirmFilter() {
        _uiStateFlow.value = _uiStateFlow.value.copy(isFilterLayoutVisible = false)
        getRecordData()
    }

    fun onCancelFilter() {
        // Only hides the panel; times already set with setStartTime or setEndTime stay in state
        // for the next request.
        _uiStateFlow.value = _uiStateFlow.value.copy(isFilterLayoutVisible = false)
    }
}
