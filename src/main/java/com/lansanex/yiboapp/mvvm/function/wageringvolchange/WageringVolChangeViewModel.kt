/*
 * Holds the state of the wagering-volume change screen: a date range, a change-type filter and a
 * paged list of records fetched from the record manager. Every change is published as a new copy
 * of WageringVolUiState in one state flow, and the view only reads that flow. The query range
 * lives in two strings sent to the API, and the UI gets a slash-separated date cut from them.
 * Records build up page by page in a private cache that a refresh or a confirmed filter empties
 * before page 1 is requested again. Type, date and quick-date setters only change state; records
 * reload only when performFilterConfirm passes its checks.
 */
package com.lansanex.yiboapp.mvvm.function.wageringvolchange

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.BetNumChangeTypes
import com.lansanex.yiboapp.entify.ListItem
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class WageringVolChangeViewModel : BaseViewModel() {

    private val _uiStateFlow = MutableStateFlow(WageringVolUiState())
    /**
     * Read-only view of the state; callers change state only through the methods below.
     */
    val uiStateFlow: Flow<WageringVolUiState> = _uiStateFlow.filterNotNull()

    /**
     * Accumulates every page loaded since the last refresh; subtotal, isEmpty and canLoadMore are
     * all computed from its full contents.
     */
    private val _accountRecordsCache = mutableListOf<ListItem>()
    /**
     * 1-based page index sent to the API; it is reset to 1 on refresh and stepped back when a
     * load-more request fails.
     */
    private var currentPage: Int = 1
    private val pageSize: Int = 20

    /**
     * Kept as "yyyy-MM-dd HH:mm:ss" for the API; the UI state only holds the first ten characters
     * with "-" replaced by "/".
     */
    private var apiStartTime: String = ""
    private var apiEndTime: String = ""

    data class WageringVolUiState(
        val startTime: String = "",
        val endTime: String = "",
        val subtotal: Double = 0.0,
        val totalMoney: Double = 0.0,
        val accountRecords: List<ListItem> = emptyList(),
        val betNumChangeTypes: List<BetNumChangeTypes> = emptyList(), // 原始类型列表
        val typeNameMap: Map<Int, String> = emptyMap(), // type -> name 的映射
        val isEmpty: Boolean = false,
        val canLoadMore: Boolean = false,
        val isRefreshing: Boolean = false,
        val isLoadingMore: Boolean = false,
        val isFilterLayoutVisible: Boolean = false,
        val selectedTypeName: String = "全部",
        val selectedType: Int = 0
    )

    /**
     * The range is set before the first fetch so that request covers today; the type list loads in
     * its own coroutine, and the first fetch uses selectedType 0.
     */
    init {
        initCurrentTime()
        getBetNumChangeTypes()
        getAccountRecords(true)
    }

    private fun initCurrentTime() {
        val now = Date()
        apiStartTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + " 00:00:00"
        apiEndTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + " 23:59:59"
        // 转换为 UI 显示格式
        val uiStart = apiStartTime.substring(0, 10).replace("-", "/")
        val uiEnd = apiEndTime.substring(0, 10).replace("-", "/")
        _uiStateFlow.value = _uiStateFlow.value.copy(startTime = uiStart, endTime = uiEnd)
    }

    /** 加载更多 */
    fun loadMoreRecords() {
        // Stops a second page request while one is still running or after the server total has
        // been reached.
        if (_uiStateFlow.value.canLoadMore && !_uiStateFlow.value.isLoadingMore) {
            currentPage++
            getAccountRecords(false)
        }
    }

    /** 下拉刷新 */
    fun refreshRecords() {
        getAccountRecords(true)
    }

    /** 从 API 获取打码量记录 */
    fun getAccountRecords(isRefresh: Boolean = false) {
        // A refresh resets the page and clears both cache and list first, so stale rows never mix
        // with page 1.
        viewModelScope.launch {
            if (isRefresh) {
                currentPage = 1
                _accountRecordsCache.clear()
                _uiStateFlow.value = _uiStateFlow.value.copy(isRefreshing = true, accountRecords = emptyList())
            } else {
                _uiStateFlow.value = _uiStateFlow.value.copy(isLoadingMore = true)
            }

            val type = _uiStateFlow.value.selectedType
            val recordResult = httpRequest {
                ManagerFactory.recordManager.fetchBetNumRecord(
                    apiStartTime, apiEndTime, type, currentPage, pageSize
                )
            }

            // Both flags are cleared before the result is examined, so the spinner stops on
            // success and on every failure branch.
            if (isRefresh) {
                _uiStateFlow.value = _uiStateFlow.value.copy(isRefreshing = false)
            } else {
                _uiStateFlow.value = _uiStateFlow.value.copy(isLoadingMore = false)
            }

            when (recordResult) {
                is HttpResult.Success -> {
                    val response = recordResult.data
                    if (response.isSuccess) {
                        val content = response.content
                        if (content != null) {
                            _accountRecordsCache.addAll(content.list)
                            // Sums only the rows loaded so far, while totalMoney is the server's
                            // aggregate for the whole query.
                            val subtotalMoney = calculateSubtotal()
                            val totalCount = content.totalCount
                            // With pageSize 20 and totalCount 45, two pages give 40 cached rows
                            // and canLoadMore stays true; the third page brings 45 and turns it
                            // false.
                            _uiStateFlow.value = _uiStateFlow.value.copy(
                                subtotal = subtotalMoney,
                                totalMoney = content.aggsData.totalMoney,
                                accountRecords = _accountRecordsCache,
                                isEmpty = _accountRecordsCache.isEmpty(),
                                canLoadMore = totalCount > _accountRecordsCache.size
                            )
                        } else {
                            showToast("获取记录失败")
                            _uiStateFlow.value = _uiStateFlow.value.copy(accountRecords = emptyList(), isEmpty = true, canLoadMore = false)
                        }
                    } else {
                        showToast("获取记录失败: ${response.msg}")
                        // A response code of 0 is forwarded through the inherited _code flow after
                        // the toast.
                        if (response.code == 0) {
                            _code.emit(0)
                        }
                        _uiStateFlow.value = _uiStateFlow.value.copy(accountRecords = emptyList(), isEmpty = true, canLoadMore = false)
                    }
                }
                is HttpResult.Error -> {
                    showToast("获取记录失败: ${recordResult.message}")
                    // A failed refresh empties the list, while a failed load-more keeps the pages
                    // already shown.
                    if (isRefresh) {
                        _uiStateFlow.value = _uiStateFlow.value.copy(accountRecords = emptyList(), isEmpty = true, canLoadMore = false)
                    } else {
                        // Keep the loaded pages and step back so the same page is requested again.
                        currentPage--
                    }
                }
            }
        }
    }

    /** 获取打码量变更类型列表 */
    fun getBetNumChangeTypes() {
        viewModelScope.launch {
            val result = httpRequest { ManagerFactory.recordManager.getBetNumChangeTypes() }
            when (result) {
                is HttpResult.Success -> {
                    val list = result.data
                    val allType = BetNumChangeTypes("全部", 0)
                    // Prepends a "全部" entry with type 0 so the filter can select every type.
                    val combined = listOf(allType) + list
                    // 构建 typeNameMap
                    val map = combined.associate { it.type to it.name }
                    _uiStateFlow.value = _uiStateFlow.value.copy(
                        betNumChangeTypes = combined,
                        typeNameMap = map,
                        selectedTypeName = "全部",
                        selectedType = 0
                    )
                }
                is HttpResult.Error -> showToast("获取类型失败: ${result.message}")
            }
        }
    }

    /** 计算已加载记录的小计 */
    private fun calculateSubtotal(): Double {
        return _accountRecordsCache.sumOf { it.betNum }
    }

    /** 设置开始时间 */
    fun setStartTime(time: String) {
        // Assumes input like "yyyy-MM-dd HH:mm"; appending ":00" gives the API's seconds field,
        // and at least ten characters are needed for the substring.
        val timeStr = "$time:00"
        apiStartTime = timeStr
        _uiStateFlow.value = _uiStateFlow.value.copy(
            startTime = timeStr.substring(0, 10).replace("-", "/")
        )
    }

    /** 设置结束时间 */
    fun setEndTime(time: String) {
        val timeStr = "$time:00"
        apiEndTime = timeStr
        _uiStateFlow.value = _uiStateFlow.value.copy(
            endTime = timeStr.substring(0, 10).replace("-", "/")
        )
    }

    /** 切换筛选面板可见性 */
    fun toggleFilterLayoutVisibility() {
        _uiStateFlow.value = _uiStateFlow.value.copy(isFilterLayoutVisible = !_uiStateFlow.value.isFilterLayoutVisible)
    }

    /** 设置当前选择的类型 */
    fun setSelectedType(type: BetNumChangeTypes) {
        // Only records the choice; getAccountRecords reads selectedType on the next request.
        _uiStateFlow.value = _uiStateFlow.value.copy(
            selectedTypeName = type.name,
            selectedType = type.type
        )
    }

    /** 快捷日期选择 */
    fun setQuickDate(filterType: Int) {
        // cal becomes the start day and calEnd the end day; both start at now and usually move
        // together.
        val cal = Calendar.getInstance(Locale.CHINA)
        val calEnd = Calendar.getInstance(Locale.CHINA)

        when (filterType) {
            R.id.filter_yesterday -> {
                cal.add(Calendar.DATE, -1)
                calEnd.add(Calendar.DATE, -1)
            }
            R.id.filter_week -> {
                // Steps both back to Sunday, then calEnd alone forward to Saturday; from a
                // Wednesday, start moves back 3 days and end lands 6 days after that Sunday.
                while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    cal.add(Calendar.DATE, -1)
                    calEnd.add(Calendar.DATE, -1)
                }
                while (calEnd.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    calEnd.add(Calendar.DATE, 1)
                }
            }
            R.id.filter_last_week -> {
                // First pass reaches this week's Sunday and one more day lands on the previous
                // Saturday; the second pass walks back to that week's Sunday, and calEnd then goes
                // forward to Saturday.
                for (i in 0 until 2) {
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, -1)
                        calEnd.add(Calendar.DATE, -1)
                    }
                    if (i == 0) {
                        cal.add(Calendar.DATE, -1)
                        calEnd.add(Calendar.DATE, -1)
                    }
                }
                while (calEnd.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    calEnd.add(Calendar.DATE, 1)
                }
            }
            R.id.filter_month -> {
                // Walks back to day 1, then moves calEnd into the next month's day 1 and one day
                // back; in a 30-day month the end becomes day 30.
                while (cal.get(Calendar.DATE) != 1) {
                    cal.add(Calendar.DATE, -1)
                    calEnd.add(Calendar.DATE, -1)
                }
                // The single step forward keeps the loop below from stopping at once, because
                // calEnd sits on day 1.
                calEnd.add(Calendar.DATE, 1)
                while (calEnd.get(Calendar.DATE) != 1) {
                    calEnd.add(Calendar.DATE, 1)
                }
                calEnd.add(Calendar.DATE, -1)
            }
            R.id.filter_last_month -> {
                // As in the weekly case, the extra day after the first pass crosses into the
                // previous month before the second walk back to its day 1.
                for (i in 0 until 2) {
                    while (cal.get(Calendar.DATE) != 1) {
                        cal.add(Calendar.DATE, -1)
                        calEnd.add(Calendar.DATE, -1)
                    }
                    if (i == 0) {
                        cal.add(Calendar.DATE, -1)
                        calEnd.add(Calendar.DATE, -1)
                    }
                }
                calEnd.add(Calendar.DATE, 1)
                while (calEnd.get(Calendar.DATE) != 1) {
                    calEnd.add(Calendar.DATE, 1)
                }
                calEnd.add(Calendar.DATE, -1)
            }
        }

        // Quick ranges always cover whole days, from 00:00:00 to 23:59:59.
        apiStartTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.time) + " 00:00:00"
        apiEndTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calEnd.time) + " 23:59:59"
        _uiStateFlow.value = _uiStateFlow.value.copy(
            startTime = apiStartTime.substring(0, 10).replace("-", "/"),
            endTime = apiEndTime.substring(0, 10).replace("-", "/")
        )
    }

    /** 确认搜索 */
    fun performFilterConfirm() {
        // The range is rejected with a toast when Utils.judgeTime returns false, and nothing is
        // reloaded.
        if (!Utils.judgeTime(apiStartTime, apiEndTime)) {
            showToast("开始时间不能大于结束时间")
            return
        }
        // A true result from Utils.timeoffset also aborts with the 31-day toast.
        if (Utils.timeoffset(apiStartTime, apiEndTime)) {
            showToast("只能查询31天内的数据")
            return
        }
        // Closes the filter panel, then reloads from page 1 with the current range and type.
        toggleFilterLayoutVisibility()
        currentPage = 1
        _accountRecordsCache.clear()
        getAccountRecords(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Empties the record cache when the ViewModel is cleared.
        _accountRecordsCache.clear()
    }
}
