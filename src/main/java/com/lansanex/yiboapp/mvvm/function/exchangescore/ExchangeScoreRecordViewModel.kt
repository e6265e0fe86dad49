/*
 * Drives the screen that lists point exchange records. It keeps a date range and a record type,
 * builds a request from them, and turns the reply into display rows. All screen data sits in one
 * immutable UI state held by a state flow, and each change replaces it with a copy. Dates are kept
 * twice: as full timestamp strings for the request and as date text for display. The date and type
 * setters only change state, so the view must call actionRecords afterwards to fetch with the new
 * filter.
 */
package com.lansanex.yiboapp.mvvm.function.exchangescore

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ExchangeScoreRecordViewModel : BaseViewModel() {


    /**
     * Only this class writes the state. The view sees it through the read-only flow below.
     */
    private val _uiStateFlow = MutableStateFlow<ExchangeScoreRecordUiState>(ExchangeScoreRecordUiState())
    val uiStateFlow: Flow<ExchangeScoreRecordUiState> = _uiStateFlow.filterNotNull()
    /**
     * These hold "yyyy-MM-dd HH:mm:ss" text. The start always ends in 00:00:00 and the end in
     * 23:59:59, but only the date part is sent in the request.
     */
    private var apiStartTime: String = ""
    private var apiEndTime: String = ""


    /**
     * The range must be set before the first fetch. With the fields still empty, formatDateForApi
     * would find no token and fail at index 0.
     */
    init {
        initCurrentTime()
        actionRecords()
    }

    /**
     * The input must be at least 10 characters long, or substring throws. For example, "yyyy-MM-dd
     * 00:00:00" becomes "yyyy/MM/dd".
     */
    private fun formatDateForUi(dateString: String): String {
        val datePart = dateString.substring(0, 10) // "yyyy-MM-dd"
        return datePart.replace("-".toRegex(), "/")
    }

    /**
     * Keeps the text before the first space, so "yyyy-MM-dd 23:59:59" becomes "yyyy-MM-dd". An
     * empty string leaves no element, and [0] throws.
     */
    private fun formatDateForApi(dateString: String): String {
        return dateString.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] // "yyyy-MM-dd"部分
    }

    private fun initCurrentTime() {
        val date = Date()
        apiStartTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + " 00:00:00"
        apiEndTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + " 23:59:59"
        _uiStateFlow.value = _uiStateFlow.value.copy(
            startTime = formatDateForUi(apiStartTime),
            endTime = formatDateForUi(apiEndTime)
        )

    }


    /**
     * The UI start time here is the caller's text as given (the part before its first space), not
     * reformatted with slashes.
     */
    fun setStartTime(time: String) {
        apiStartTime = "$time 00:00:00"
        _uiStateFlow.value = _uiStateFlow.value.copy(startTime = formatDateForApi(apiStartTime))
    }

    fun setEndTime(time: String) {
        apiEndTime = "$time 23:59:59"
        _uiStateFlow.value = _uiStateFlow.value.copy(endTime = formatDateForApi(apiEndTime))
    }

    /**
     * filterType is a view id. An id with no branch leaves both calendars at now, which gives
     * today's range. Weeks are walked by DAY_OF_WEEK, so they run Sunday to Saturday whatever the
     * locale's first day of the week is.
     */
    fun setQuickDate(filterType: Int) {
        val startCalendar = Calendar.getInstance(Locale.CHINA)
        val endCalendar = Calendar.getInstance(Locale.CHINA)
        when (filterType) {
            R.id.filter_week -> {
                // 调整到本周日
                while (startCalendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                    startCalendar.add(Calendar.DAY_OF_MONTH, -1)
                    endCalendar.add(Calendar.DAY_OF_MONTH, -1)
                }
                // 调整到本周六
                while (endCalendar[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY) {
                    endCalendar.add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            R.id.filter_month -> {
                // 调整到本月1号
                while (startCalendar[Calendar.DAY_OF_MONTH] != 1) {
                    startCalendar.add(Calendar.DAY_OF_MONTH, -1)
                    endCalendar.add(Calendar.DAY_OF_MONTH, -1)
                }
                // 调整到次月1号
                endCalendar.add(Calendar.DAY_OF_MONTH, 1)
                while (endCalendar[Calendar.DAY_OF_MONTH] != 1) {
                    endCalendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                // 调整到本月最后一天
                endCalendar.add(Calendar.DAY_OF_MONTH, -1)
            }

            R.id.filter_last_month -> {
                // On day 15, pass 0 steps back 14 days to day 1, then one more day to the previous
                // month's last day. Pass 1 then walks back to that month's day 1. The end moves in
                // step and is then pushed to the month's last day below.
                for (i in 0..1) {
                    // 调整到上个月的第一天
                    while (startCalendar[Calendar.DAY_OF_MONTH] != 1) {
                        startCalendar.add(Calendar.DAY_OF_MONTH, -1)
                        endCalendar.add(Calendar.DAY_OF_MONTH, -1)
                    }
                    if (i == 0) {
                        startCalendar.add(Calendar.DAY_OF_MONTH, -1)
                        endCalendar.add(Calendar.DAY_OF_MONTH, -1)
                    }
                }
                // 调整到上个月的最后一天
                endCalendar.add(Calendar.DAY_OF_MONTH, 1)
                while (endCalendar[Calendar.DAY_OF_MONTH] != 1) {
                    endCalendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                endCalendar.add(Calendar.DAY_OF_MONTH, -1)
            }

            R.id.filter_last_week -> {
                // Pass 0 reaches this week's Sunday and steps one more day to the previous
                // Saturday. Pass 1 walks back 6 days to the previous Sunday. The end then moves
                // forward to the Saturday that follows it.
                for (i in 0..1) {
                    // 调整到上周日
                    while (startCalendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                        startCalendar.add(Calendar.DAY_OF_MONTH, -1)
                        endCalendar.add(Calendar.DAY_OF_MONTH, -1)
                    }
                    if (i == 0) {
                        startCalendar.add(Calendar.DAY_OF_MONTH, -1)
                        endCalendar.add(Calendar.DAY_OF_MONTH, -1)
                    }
                }
                // 调整到上周六
                while (endCalendar[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY) {
                    endCalendar.add(Calendar.DAY_OF_MONTH, 1)
                }
            }


            R.id.filter_yesterday -> {
                // 调整到昨天
                startCalendar.add(Calendar.DAY_OF_MONTH, -1)
                endCalendar.add(Calendar.DAY_OF_MONTH, -1)
            }

        }


        // 格式化日期并输出
        apiStartTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(startCalendar.time) + " 00:00:00"

        // 格式化日期并输出
        apiEndTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endCalendar.time) + " 23:59:59"
        _uiStateFlow.value = _uiStateFlow.value.copy(
            startTime = formatDateForUi(apiStartTime),
            endTime = formatDateForUi(apiEndTime)
        )
    }

    // 切换筛选布局可见性的函数
    fun toggleFilterLayoutVisibility() {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            isFilterLayoutVisible = !_uiStateFlow.value.isFilterLayoutVisible
        )

    }

    // 更新已选择的类型
    fun setSelectedType(selectedItemName: String) {
        // The lookup must return non-null for this name, or the !! throws a NullPointerException.
        // Changing the type does not refetch.
        val selectType = UsualMethod.getPointExchangeByCode(selectedItemName)
        _uiStateFlow.value = _uiStateFlow.value.copy(
            selectedTypeName = selectedItemName,
            selectedType = selectType!!
        )
    }

    // 检索记录
    fun actionRecords() {
        // The request is cancelled if the view model is cleared. It sends only dates, with no
        // times of day, plus the selected type code, which starts as "0".
        viewModelScope.launch {
            // 调用API请求来获取记录，然后更新状态
            val requestParams = mapOf<String, String>(
                "account" to ManagerFactory.userManager.account,
                "begin" to formatDateForApi(apiStartTime),
                "end" to formatDateForApi(apiEndTime),
                "type" to _uiStateFlow.value.selectedType
            )

            when (val result = httpRequest { ManagerFactory.recordManager.fetchPointExchangeRecord(requestParams) }) {
                is HttpResult.Success -> {
                    result.data.let {
                        // If the server reports failure, only a toast is shown and the records
                        // from the previous fetch stay on screen.
                        if (result.data.isSuccess) {
                            val radioData = result.data.content
                            // A null content or list becomes an empty list, which also sets
                            // isEmpty. createDatetime is read as epoch milliseconds and formatted
                            // in the device's default time zone.
                            val recordList = radioData?.list?.map{data->
                                PointExchangeRecordItemUiState(
                                    type = getRecordType(data.type),
                                    beforeScore = "${data.beforeScore}",
                                    afterScore = "${data.afterScore}",
                                    changeScore = "${data.score}",
                                    time = "变动时间：${SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(data.createDatetime))}",
                                    remark = "备注：${data.remark}"
                                )

                            } ?: emptyList()
                            _uiStateFlow.value = _uiStateFlow.value.copy(records = recordList, isEmpty = recordList.isEmpty())
                        } else {
                            showToast("获取记录失败: ${result.data.msg}")
                        }
                    }

                }

                is HttpResult.Error -> {
                    // A transport error clears the list, unlike a server-reported failure.
                    showToast("获取记录时发生错误：${result.message}")
                    _uiStateFlow.value = _uiStateFlow.value.copy(records = emptyList(), isEmpty = true)
                }
            }

        }

    }

    /**
     * The type is used as an index into the string array. With 3 entries, type 3 or -1 gets the
     * fallback text.
     */
    private fun getRecordType(type: Int): String {
        val array = StringUtils.getStringArray(R.array.point_exchange_record)
        return if (type >= 0 && type < array.size) {
            array[type]
        } else {
            "未知類型" // Return a default string for invalid index
        }
    }


    /**
     * isEmpty starts false, so the empty view stays hidden until a reply arrives. selectedTypeName
     * and selectedType change together through setSelectedType.
     */
    data class ExchangeScoreRecordUiState(
        val records: List<PointExchangeRecordItemUiState> = emptyList(),
        val startTime: String = "",
        val endTime: String = "",
        val selectedTypeName: String = "全部",
        val selectedType: String = "0",
        val isFilterLayoutVisible: Boolean = false,
        val availableTypes: List<String> = emptyList(),
        val isEmpty: Boolean = false // 空状态标志
    )

    /**
     * Every field is text that is ready to display, with its labels added during mapping.
     */
    data class PointExchangeRecordItemUiState(
        val type: String = "",
        val beforeScore: String = "",
        val afterScore: String = "",
        val changeScore: String = "",
        val time: String = "",
        val remark: String = ""
    )
}
