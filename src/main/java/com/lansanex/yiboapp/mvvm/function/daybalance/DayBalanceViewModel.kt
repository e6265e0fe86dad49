/*
 * Holds the state of a daily balance list screen and loads its records for a chosen date range.
 * Two Calendar fields keep the selected range; every change to them is mirrored into the UI state
 * as display strings. The setters and quick date presets only change the range and its display.
 * Data is requested only at start-up and from performFilterConfirm, which first checks the range.
 * Each fetch result replaces the record list and the empty flag in the same state flow.
 */
package com.lansanex.yiboapp.mvvm.function.daybalance

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.DayBalanceResponse
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class DayBalanceViewModel : BaseViewModel() {
    // 定义 UI 状态的数据类
    data class DayBalanceUiState(
        val records: List<DayBalanceResponse.Content.DayBalance> = emptyList(),
        val startTime: String = "",
        val endTime: String = "",
        val isFilterLayoutVisible: Boolean = false,
        val isStartTimeError: Boolean = false,
        val isEmpty: Boolean = false
    )

    // StateFlow 用于管理 UI 状态
    private val _uiStateFlow = MutableStateFlow(DayBalanceUiState())
    /**
     * The state type is non-null, so filterNotNull lets every value through; the result is exposed
     * as a plain Flow, so collectors cannot read .value.
     */
    val uiStateFlow = _uiStateFlow.filterNotNull()

    // 用于 API 调用的内部 Calendar 变量
    private var apiStartTime: Calendar = Calendar.getInstance(Locale.CHINA)
    /**
     * Both calendars start at the current moment, so the first request covers today only; later
     * code sets their time in place rather than swapping in new instances.
     */
    private var apiEndTime: Calendar = Calendar.getInstance(Locale.CHINA)

    /**
     * The UI format uses slashes and the API format uses dashes; the setters below expect strings
     * in the API format.
     */
    companion object {
        const val DATE_FORMAT_FOR_UI = "yyyy/MM/dd"
        const val DATE_FORMAT_FOR_API = "yyyy-MM-dd"
    }

    /**
     * The display strings are set before the first fetch, so the screen shows today's range while
     * that request is in flight.
     */
    init {
        // ViewModel 初始化时，立即设置默认日期并获取数据
        updateDateDisplays()
        fetchDayBalanceData()
    }

    /**
     * 根据内部 Calendar 变量更新 UI 上的日期显示文本。
     */
    private fun updateDateDisplays() {
        val dateFormat = SimpleDateFormat(DATE_FORMAT_FOR_UI, Locale.CHINA)
        val newStartTimeStr = dateFormat.format(apiStartTime.time)
        val newEndTimeStr = dateFormat.format(apiEndTime.time)

        _uiStateFlow.value = _uiStateFlow.value.copy(
            startTime = newStartTimeStr,
            endTime = newEndTimeStr
        )
    }

    /**
     * 设置起始日期的时间。
     * @param timeString 日期字符串，格式为 "yyyy-MM-dd"。
     */
    fun setStartTime(timeString: String) {
        val dateFormat = SimpleDateFormat(DATE_FORMAT_FOR_API, Locale.CHINA)
        // Only the display is refreshed here; the new start date is not sent until
        // performFilterConfirm runs.
        val date = dateFormat.parse(timeString)
        if (date != null) {
            apiStartTime.time = date
            updateDateDisplays()
        }
    }

    /**
     * 设置结束日期的时间。
     * @param timeString 日期字符串，格式为 "yyyy-MM-dd"。
     */
    fun setEndTime(timeString: String) {
        val dateFormat = SimpleDateFormat(DATE_FORMAT_FOR_API, Locale.CHINA)
        val date = dateFormat.parse(timeString)
        if (date != null) {
            apiEndTime.time = date
            updateDateDisplays()
        }
    }

    /**
     * 切换筛选布局的可见性。
     */
    fun toggleFilterLayoutVisibility() {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            isFilterLayoutVisible = !_uiStateFlow.value.isFilterLayoutVisible
        )
    }

    /**
     * 确认筛选。
     * 在执行网络请求前，首先检查日期范围的有效性。
     */
    fun performFilterConfirm() {
        // 验证日期范围：开始时间不能晚于结束时间
        val apiDateFormat = SimpleDateFormat(DATE_FORMAT_FOR_API, Locale.CHINA)
        // Zero-padded yyyy-MM-dd strings sort in calendar order, so a string comparison works; a
        // day ending in 09 is less than one ending in 10 because '0' < '1'. Only the date part is
        // compared, so the same day with different times is allowed.
        if (apiDateFormat.format(apiStartTime.time) > apiDateFormat.format(apiEndTime.time)) {
            _uiStateFlow.value = _uiStateFlow.value.copy(isStartTimeError = true)
            showToast("开始时间不能大于结束时间")
        } else {
            // 日期有效，更新状态并执行数据请求
            _uiStateFlow.value = _uiStateFlow.value.copy(
                isFilterLayoutVisible = false,
                isStartTimeError = false
            )
            // The error flag is cleared before the request so a corrected range removes the error
            // state at once.
            fetchDayBalanceData()
        }
    }

    /**
     * 通过网络请求获取每日余额数据。
     */
    private fun fetchDayBalanceData() {
        viewModelScope.launch {
            val apiDateFormat = SimpleDateFormat(DATE_FORMAT_FOR_API, Locale.CHINA)
            // The dates are formatted when the coroutine runs, so the request uses the range
            // current at that moment.
            val params = mapOf(
                "startTime" to apiDateFormat.format(apiStartTime.time),
                "endTime" to apiDateFormat.format(apiEndTime.time)
            )

            when (val result = httpRequest { ManagerFactory.bankingManager.fetchDayBalanceData(params) }) {
                is HttpResult.Success -> {
                    val response = result.data
                    if (response.success) {
                        // A null list from the server is treated as no records, so isEmpty becomes
                        // true.
                        val records = response.content.balanceList ?: emptyList()
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            records = records,
                            isEmpty = records.isEmpty()
                        )
                    } else {
                        // API 调用成功但返回错误信息，清空列表
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            records = emptyList(),
                            isEmpty = true
                        )
                        showToast("获取资料失败" + response.msg)
                    }
                }
                is HttpResult.Error -> {
                    // 网络请求异常，清空列表并显示错误提示
                    _uiStateFlow.value = _uiStateFlow.value.copy(
                        records = emptyList(),
                        isEmpty = true
                    )
                    showToast("获取资料时发生错误" + result.message)
                }
            }
        }
    }

    /**
     * 设置快速筛选的日期范围（如“昨日”、“本周”等）。
     * @param filterType 筛选类型的资源 ID。
     */
    fun setQuickDate(filterType: Int) {
        val start = Calendar.getInstance(Locale.CHINA)
        val end = Calendar.getInstance(Locale.CHINA)

        // An ID not listed below leaves both calendars at the current moment, so the range becomes
        // today.
        when (filterType) {
            R.id.filter_yesterday -> {
                start.add(Calendar.DAY_OF_MONTH, -1)
                end.add(Calendar.DAY_OF_MONTH, -1)
            }
            R.id.filter_week -> {
                // 获取本周的起始和结束日期
                while (start.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    start.add(Calendar.DAY_OF_MONTH, -1)
                    end.add(Calendar.DAY_OF_MONTH, -1)
                }
                while (end.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    end.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            R.id.filter_last_week -> {
                // 获取上周的起始和结束日期
                for (i in 0..1) {
                    while (start.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        start.add(Calendar.DAY_OF_MONTH, -1)
                        end.add(Calendar.DAY_OF_MONTH, -1)
                    }
                    if (i == 0) {
                        start.add(Calendar.DAY_OF_MONTH, -1)
                        end.add(Calendar.DAY_OF_MONTH, -1)
                    }
                }
                while (end.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    end.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            R.id.filter_month -> {
                // 获取本月的起始和结束日期
                while (start.get(Calendar.DAY_OF_MONTH) != 1) {
                    start.add(Calendar.DAY_OF_MONTH, -1)
                    end.add(Calendar.DAY_OF_MONTH, -1)
                }
                // End sits on day 1 like start, so it must move one day first or the loop would
                // stop at once; the step back at the end leaves it on the month's last day.
                end.add(Calendar.DAY_OF_MONTH, 1)
                while (end.get(Calendar.DAY_OF_MONTH) != 1) {
                    end.add(Calendar.DAY_OF_MONTH, 1)
                }
                end.add(Calendar.DAY_OF_MONTH, -1)
            }
            R.id.filter_last_month -> {
                // 获取上月的起始和结束日期
                for (i in 0..1) {
                    while (start.get(Calendar.DAY_OF_MONTH) != 1) {
                        start.add(Calendar.DAY_OF_MONTH, -1)
                        end.add(Calendar.DAY_OF_MONTH, -1)
                    }
                    // Stepping back from day 1 lands on the last day of the previous month, so the
                    // second pass finds that month's first day.
                    if (i == 0) {
                        start.add(Calendar.DAY_OF_MONTH, -1)
                        end.add(Calendar.DAY_OF_MONTH, -1)
                    }
                }
                end.add(Calendar.DAY_OF_MONTH, 1)
                while (end.get(Calendar.DAY_OF_MONTH) != 1) {
                    end.add(Calendar.DAY_OF_MONTH, 1)
                }
                end.add(Calendar.DAY_OF_MONTH, -1)
            }
        }
        // Only the dates change and no request is sent; the times keep the current time of day,
        // which the date-only formats drop.
        apiStartTime.time = start.time
        apiEndTime.time = end.time
        updateDateDisplays()
    }
}
