/*
 * Loads account change records one page at a time for a chosen date range and type, and publishes
 * them as one immutable ZhangbianInfoUiState through a StateFlow. Every update replaces the state
 * with a copy(), so all fields other than the changed ones are kept. Pages build up in a private
 * cache list, and a copy of that list is republished after each successful fetch. The date
 * setters, quick-range presets and type selection only change the request parameters. The list is
 * fetched again on init, on refresh, on load-more, or when performFilterConfirm accepts the range.
 */
package com.lansanex.yiboapp.mvvm.function.zhangbianinfo

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.AccountRecord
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

class ZhangbianInfoViewModel : BaseViewModel() {
    private val _uiStateFlow = MutableStateFlow(ZhangbianInfoUiState(startTime = "", endTime = ""))
    /**
     * Because the state type is non-null, filterNotNull passes every emission through; collectors
     * get the current state first and then each replacement.
     */
    val uiStateFlow: Flow<ZhangbianInfoUiState> = _uiStateFlow.filterNotNull()
    /**
     * Holds every record loaded since the last refresh. Its size compared with the server's
     * totalCount decides canLoadMore.
     */
    private val _accountRecordsCache = mutableListOf<com.lansanex.yiboapp.entify.AccountRecord>()
    /**
     * One-based page number sent with each request. A refresh resets it to 1 and load-more raises
     * it before fetching.
     */
    private var currentPage = 1
    private val pageSize = 20
    /**
     * The request bounds are kept as full date-time strings, while the UI state shows only their
     * date part.
     */
    private var apiStartTime: String = ""
    private var apiEndTime: String = ""

    /**
     * Today's range must be set before the first fetch, otherwise the request would go out with
     * empty bounds.
     */
    init {
        initCurrentTime()
        getAccountRecords(true)
    }

    private fun initCurrentTime() {
        val currentDate = Date()
        // The same formatted day with 00:00:00 and 23:59:59 appended covers the whole current day.
        apiStartTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(currentDate) + " 00:00:00"
        apiEndTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(currentDate) + " 23:59:59"
        _uiStateFlow.value = _uiStateFlow.value.copy(
            startTime = formatDateUiString(apiStartTime),
            endTime = formatDateUiString(apiEndTime)
        )
    }

    private fun formatDateUiString(dateString: String): String {
        // Keeps the first ten characters and swaps dashes for slashes, so "yyyy-MM-dd HH:mm:ss"
        // becomes "yyyy/MM/dd". An input shorter than ten characters throws.
        return dateString.substring(0, 10).replace("-".toRegex(), "/")
    }

    fun loadMoreRecords() {
        // Skips the call while a page is still loading or the cache already holds totalCount
        // records, so the page number cannot run ahead.
        if (_uiStateFlow.value.canLoadMore && !_uiStateFlow.value.isLoadingMore) {
            currentPage++
            getAccountRecords(false)
        }
    }

    fun refreshRecords() {
        getAccountRecords(true)
    }

    fun getAccountRecords(isRefresh: Boolean = false) {
        viewModelScope.launch {
            if (isRefresh) {
                currentPage = 1
                _accountRecordsCache.clear()
                // A refresh empties the shown list at once, before the request returns.
                _uiStateFlow.value = _uiStateFlow.value.copy(isRefreshing = true, accountRecords = emptyList())
            } else {
                _uiStateFlow.value = _uiStateFlow.value.copy(isLoadingMore = true)
            }

            // The type is read when the request starts, so a type chosen later only applies to the
            // next fetch.
            val currentType = _uiStateFlow.value.selectedType
            val result = httpRequest {
                ManagerFactory.getRecordManager().fetchAccountChangeRecord(
                    apiStartTime, apiEndTime, currentPage, pageSize, currentType
                )
            }
            // The busy flag is cleared before the result is handled, whatever the outcome, so
            // later load-more guards are not blocked.
            if (isRefresh) {
                _uiStateFlow.value = _uiStateFlow.value.copy(isRefreshing = false)
            } else {
                _uiStateFlow.value = _uiStateFlow.value.copy(isLoadingMore = false)
            }

            when (result) {
                is HttpResult.Success -> {
                    val response = result.data

                    if (response.isSuccess) {
                        response.content?.let { data ->
                            data.results?.let { results ->
                                _accountRecordsCache.addAll(results)
                                // For example, with totalCount 45, pages of 20 give a cache of 40
                                // after two pages, so canLoadMore is true; the third page brings
                                // it to 45, which turns it false.
                                _uiStateFlow.value = _uiStateFlow.value.copy(
                                    accountRecords = _accountRecordsCache.toList(),
                                    isEmpty = _accountRecordsCache.isEmpty(),
                                    canLoadMore = data.totalCount > _accountRecordsCache.size
                                )
                            } ?: run {
                                showToast("获取记录失败")
                                _uiStateFlow.value = _uiStateFlow.value.copy(
                                    isEmpty = true,
                                    accountRecords = emptyList(),
                                    canLoadMore = false
                                )
                            }
                        } ?: run {
                            showToast("获取记录失败")
                            _uiStateFlow.value = _uiStateFlow.value.copy(
                                isEmpty = true,
                                accountRecords = emptyList(),
                                canLoadMore = false
                            )
                        }
                    } else {
                        showToast("获取记录失败: ${response.msg}")
                        // Besides the toast, a response code of 0 is also emitted on _code for
                        // observers of BaseViewModel.
                        if (response.code == 0) {
                            _code.emit(0)
                        }
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            isEmpty = true,
                            accountRecords = emptyList(),
                            canLoadMore = false
                        )
                    }
                }

                is HttpResult.Error -> {
                    showToast("获取记录失败: ${result.message}")
                    // A failed refresh clears the list. A failed load-more keeps the records
                    // already shown and undoes the page increment, so the next attempt asks for
                    // the same page.
                    if (isRefresh) {
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            isEmpty = true,
                            accountRecords = emptyList(),
                            canLoadMore = false
                        )
                    } else {
                        currentPage--
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Neither setter fetches anything; the new bound only takes effect through
     * performFilterConfirm.
     */
    fun setStartTime(time: String) {
        // Appends ":00" seconds to the given value, and only its first ten characters reach the
        // displayed date.
        apiStartTime = "$time:00"
        _uiStateFlow.value = _uiStateFlow.value.copy(startTime = formatDateUiString(apiStartTime))
    }

    fun setEndTime(time: String) {
        apiEndTime = "$time:00"
        _uiStateFlow.value = _uiStateFlow.value.copy(endTime = formatDateUiString(apiEndTime))
    }

    fun toggleFilterLayoutVisibility() {
        _uiStateFlow.value = _uiStateFlow.value.copy(isFilterLayoutVisible = !_uiStateFlow.value.isFilterLayoutVisible)
    }

    fun setSelectedType(selectedItemName: String) {
        // The selected name must be known to getAccountByCode, because the non-null assertion
        // throws on a null lookup. The name itself is kept for display.
        val selectedItem = UsualMethod.getAccountByCode(selectedItemName)
        _uiStateFlow.value = _uiStateFlow.value.copy(
            selectedType = selectedItem!!,
            selectedTypeName = selectedItemName
        )
    }

    /**
     * Both calendars start at now. currentCal becomes the first day of the range and futureCal the
     * last day. An unmatched id leaves both on today.
     */
    fun setQuickDate(filterType: Int) {
        val currentCal = Calendar.getInstance(Locale.CHINA)
        val futureCal = Calendar.getInstance(Locale.CHINA)
        when (filterType) {
            R.id.filter_yesterday -> {
                currentCal.add(Calendar.DATE, -1)
                futureCal.add(Calendar.DATE, -1)
            }

            R.id.filter_last_week -> {
                // Weeks run Sunday to Saturday. On a Wednesday, the first pass goes back 3 days to
                // Sunday and one more to Saturday, and the second pass goes back 6 days to the
                // previous Sunday. futureCal moves in step with it and then walks forward 6 days
                // to that Saturday.
                for (`in` in 0..1) {
                    while (currentCal[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                        currentCal.add(Calendar.DAY_OF_MONTH, -1)
                        futureCal.add(Calendar.DAY_OF_MONTH, -1)
                    }
                    if (`in` == 0) {
                        currentCal.add(Calendar.DAY_OF_MONTH, -1)
                        futureCal.add(Calendar.DAY_OF_MONTH, -1)
                    }
                }
                while (futureCal[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY) {
                    futureCal.add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            R.id.filter_week -> {
                // On a Sunday neither calendar moves before futureCal walks forward to Saturday.
                while (currentCal[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                    currentCal.add(Calendar.DAY_OF_MONTH, -1)
                    futureCal.add(Calendar.DAY_OF_MONTH, -1)
                }
                while (futureCal[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY) {
                    futureCal.add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            R.id.filter_month -> {
                while (currentCal[Calendar.DAY_OF_MONTH] != 1) {
                    currentCal.add(Calendar.DAY_OF_MONTH, -1)
                    futureCal.add(Calendar.DAY_OF_MONTH, -1)
                }
                // futureCal sits on day 1 here, so it must step forward once, or the loop would
                // stop immediately. It then reaches the next month's 1st, and stepping back one
                // day gives the last day of the current month.
                futureCal.add(Calendar.DAY_OF_MONTH, 1)
                while (futureCal[Calendar.DAY_OF_MONTH] != 1) {
                    futureCal.add(Calendar.DAY_OF_MONTH, 1)
                }
                futureCal.add(Calendar.DAY_OF_MONTH, -1)
            }

            R.id.filter_last_month -> {
                // The first pass reaches the 1st of this month and steps back to the last day of
                // the previous month. The second pass rewinds to that month's 1st.
                for (`in` in 0..1) {
                    while (currentCal[Calendar.DAY_OF_MONTH] != 1) {
                        currentCal.add(Calendar.DAY_OF_MONTH, -1)
                        futureCal.add(Calendar.DAY_OF_MONTH, -1)
                    }
                    if (`in` == 0) {
                        currentCal.add(Calendar.DAY_OF_MONTH, -1)
                        futureCal.add(Calendar.DAY_OF_MONTH, -1)
                    }
                }
                futureCal.add(Calendar.DAY_OF_MONTH, 1)
                while (futureCal[Calendar.DAY_OF_MONTH] != 1) {
                    futureCal.add(Calendar.DAY_OF_MONTH, 1)
                }
                futureCal.add(Calendar.DAY_OF_MONTH, -1)
            }
        }
        // The start is taken from the beginning of its day and the end from the end of its day, so
        // both edge days are fully included.
        apiStartTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(currentCal.time) + " 00:00:00"
        apiEndTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(futureCal.time) + " 23:59:59"
        _uiStateFlow.value = _uiStateFlow.value.copy(
            startTime = formatDateUiString(apiStartTime),
            endTime = formatDateUiString(apiEndTime)
        )
    }

    fun performFilterConfirm() {
        // If either check fails, only a toast is shown: the panel stays as it is and the current
        // records are kept.
        if (!Utils.judgeTime(apiStartTime, apiEndTime)) {
            showToast("开始时间不能大于结束时间")
            return
        }

        if (Utils.timeoffset(apiStartTime, apiEndTime)) {
            showToast("只能查询31天内的数据")
            return
        }

        // This is a toggle, so it closes the panel only if the panel is open.
        toggleFilterLayoutVisibility()
        currentPage = 1
        _accountRecordsCache.clear()
        getAccountRecords(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Empties the page cache when the ViewModel is destroyed.
        _accountRecordsCache.clear()
    }

    /**
     * The defaults select type "0", shown as "全部", with an empty list and no loading in progress.
     */
    data class ZhangbianInfoUiState(
        val startTime: String = "",
        val endTime: String = "",
        val accountRecords: List<com.lansanex.yiboapp.entify.AccountRecord> = emptyList(),
        val isEmpty: Boolean = false,
        val canLoadMore: Boolean = false,
        val isRefreshing: Boolean = false,
        val isLoadingMore: Boolean = false,
        val isFilterLayoutVisible: Boolean = false,
        val selectedType: String = "0",
        val selectedTypeName: String = "全部"
    )
}
