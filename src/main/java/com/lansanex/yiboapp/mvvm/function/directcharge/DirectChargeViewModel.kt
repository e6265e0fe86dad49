/*
 * Drives a direct-charge screen by keeping all of its UI state in one state flow, where every
 * update replaces only some fields through copy. Creating the view model sets a seven-day date
 * range, builds the rule text from the configured gift percentage, and starts a server check that
 * turns the apply button on or off. applyDirectCharge submits a request and then runs the same
 * status check again. fetchRecords and loadMoreRecords page through charge records, using
 * currentPage and a local cache to build the list that is shown. The date setters only change the
 * range that the next fetch will read.
 */
package com.lansanex.yiboapp.mvvm.function.directcharge

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.DirectChargeResponse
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
import org.json.JSONException

/**
 * 直充 ViewModel
 */
class DirectChargeViewModel : BaseViewModel() {

    /* ----------------------------- UI 状态 ----------------------------- */
    data class DirectChargeUiState(
        val ruleText: String = "",
        val applyButtonEnabled: Boolean = false,
        val applyButtonText: String = "不可申请",
        val startTime: String = "",
        val endTime: String = "",
        val recordList: List<DirectChargeResponse.DCRecord> = emptyList(),
        val isRecordEmpty: Boolean = true,
        val canLoadMore: Boolean = false,
    )

    /**
     * The initial state shows the apply button as disabled until the status check reports
     * otherwise.
     */
    private val _uiStateFlow = MutableStateFlow(DirectChargeUiState())
    /**
     * The state is never null, so filterNotNull lets every value through and only serves to expose
     * the flow as read-only.
     */
    val uiStateFlow = _uiStateFlow.filterNotNull()

    /* -------------------- 记录分页相关 -------------------- */
    private var currentPage = 1
    /**
     * This holds every page loaded since the last reset, and the UI gets a toList snapshot of it,
     * so each update emits a new list.
     */
    private val _recordsCache = mutableListOf<DirectChargeResponse.DCRecord>()

    /* ------------------------------ 初始化 ------------------------------ */
    init {
        // Kotlin runs initializers in source order, so this block must stay below the property
        // declarations it writes to.
        initDateRange()
        showRule()
        checkDirectChargeStatus()
    }

    private fun initDateRange() {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val cal = Calendar.getInstance()
        val endTime = formatter.format(cal.time)
        // Going back six days gives a range of seven days that includes today; if today is the
        // 10th, the start is the 4th.
        cal.add(Calendar.DATE, -6) // 最近7天（含今天）
        val startTime = formatter.format(cal.time)
        _uiStateFlow.value = _uiStateFlow.value.copy(startTime = startTime, endTime = endTime)
    }

    private fun showRule() {
        val config = UsualMethod.getConfigFromJson(YiboApplication.getInstance())
        // The configured value is used as a percentage figure, so 1.5 produces a gift of 150.00 in
        // the example.
        val perCentage = config.direct_charge_gift_money_percent.toDouble()

        val sb = StringBuilder()
        try {
            sb.append("活动规则：\n")
            sb.append("1.计算金额：会员提出申请时的余额。\n")
            // This worked example assumes a balance of 10000; with a percentage of 2, the gift is
            // 200.00 and the balance after is 10200.66.
            val giftAmount = 100 * perCentage
            sb.append(
                String.format(
                    "2.计算方式：10000 / 100 = 100，100 * %.2f (赠送比例%.2f%s ) = %.2f。",
                    perCentage, perCentage, "%", giftAmount
                )
            )
            val afterBalance = giftAmount + 10000.66
            sb.append(
                String.format(
                    "赠送彩金 %.2f + 原有余额 10000.66 = %.2f (执行后余额)。\n",
                    giftAmount, afterBalance
                )
            )
            sb.append("3.为避免文字理解差异，本活动最终解释权归本平台所有。")
        } catch (e: Exception) {
            e.printStackTrace()
            // If formatting fails, only the heading and the first rule line are kept.
            sb.append("活动规则：\n1.计算金额：会员提出申请时的余额。")
        }
        _uiStateFlow.value = _uiStateFlow.value.copy(ruleText = sb.toString())
    }

    /* ---------------------------- 申请状态 ------------------------------ */
    private fun checkDirectChargeStatus() {
        viewModelScope.launch {
            // The loading dialog is controlled by emitting (visible, message) pairs before and
            // after the request.
            _loadingDialog.emit(true to "检查申请状态...")
            val result = httpRequest { ManagerFactory.generalManager.fetchDirectCharge() }
            _loadingDialog.emit(false to "")

            when (result) {
                is HttpResult.Success -> {
                    val data = result.data
                    try {
                        // A null applyStatus throws here, and the catch below handles it the same
                        // as not applicable.
                        updateApplyStatus(data.applyStatus!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("检查申请状态时发生错误")
                        updateApplyStatus(false)
                    }
                }

                is HttpResult.Error -> {
                    showToast(result.message)
                    updateApplyStatus(false)
                }
            }
        }
    }

    /**
     * Both the enabled flag and the button label come from this one boolean, so they cannot fall
     * out of step.
     */
    private fun updateApplyStatus(applicable: Boolean) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            applyButtonEnabled = applicable,
            applyButtonText = if (applicable) "可申请" else "不可申请"
        )
    }

    /* --------------------------- 提交直充申请 --------------------------- */
    fun applyDirectCharge() {
        // Whatever the outcome, the status check runs again afterward, so the button reflects what
        // the server now says.
        viewModelScope.launch {
            _loadingDialog.emit(true to "提交申请中...")
            val result = httpRequest { ManagerFactory.generalManager.applyDirectCharge() }
            _loadingDialog.emit(false to "")

            when (result) {
                is HttpResult.Success -> {
                    val data = result.data
                    try {
                        if (data.isSuccess) {
                            showToast("提交申请完成")
                        } else {
                            showToast("提交申请失败：${data.msg}")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showToast("提交申请时发生错误：${data.msg}")
                    }
                }

                is HttpResult.Error -> showToast("提交申请时发生错误：${result.message}")
            }
            // 刷新状态
            checkDirectChargeStatus()
        }
    }

    /* --------------------------- 查询记录 ---------------------------- */
    fun fetchRecords(isLoadMore: Boolean = false) {
        // A fresh query starts over at page 1 and drops every cached record before the request.
        if (!isLoadMore) {
            currentPage = 1
            _recordsCache.clear()
            // This dialog is closed again at the start of the request coroutine below, before the
            // request itself is made.
            viewModelScope.launch { _loadingDialog.emit(true to "加载记录中...") }
        }

        // Dates are extended to cover whole days, so a start of X becomes "X 00:00:00" and an end
        // of Y becomes "Y 23:59:59".
        val startTimeFormatted = _uiStateFlow.value.startTime + " 00:00:00"
        val endTimeFormatted = _uiStateFlow.value.endTime + " 23:59:59"

        // The map takes the current page at call time, and each page asks for 20 rows.
        val map = mapOf(
            "startTime" to startTimeFormatted,
            "endTime" to endTimeFormatted,
            "useContent" to "true",
            "page" to currentPage.toString(),
            "rows" to "20"
        )

        viewModelScope.launch {
            if (!isLoadMore) {
                _loadingDialog.emit(false to "")
            }
            when (val result = httpRequest { ManagerFactory.recordManager.fetchDirectChargeRecord(map) }) {
                is HttpResult.Success -> {
                    val data = result.data
                    val info = data.content
                    // New rows are added after the cached ones, and canLoadMore follows the
                    // server's hasNext flag.
                    if (info?.list != null) {
                        _recordsCache.addAll(info.list)
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            recordList = _recordsCache.toList(),
                            isRecordEmpty = _recordsCache.isEmpty(),
                            canLoadMore = info.isHasNext
                        )
                    } else {
                        // Only the displayed list is cleared here; the cache keeps the rows it
                        // already holds.
                        showToast("获取记录时发生错误：${data.msg}")
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            recordList = emptyList(),
                            isRecordEmpty = true,
                            canLoadMore = false
                        )
                    }
                }

                is HttpResult.Error -> {
                    showToast("获取记录时发生错误：${result.message}")
                    if (isLoadMore) {
                        // This undoes the increment made in loadMoreRecords, so the next try asks
                        // for the same page; the rows already shown stay.
                        currentPage--
                    } else {
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            recordList = emptyList(),
                            isRecordEmpty = true,
                            canLoadMore = false
                        )
                    }
                }
            }
        }
    }

    /**
     * The page only advances when the last response reported more data; after page 1 with hasNext
     * set, this requests page 2 and appends it.
     */
    fun loadMoreRecords() {
        if (_uiStateFlow.value.canLoadMore) {
            currentPage++
            fetchRecords(isLoadMore = true)
        }
    }

    /* ---------------- 更新日期筛选 ------------------ */
    fun setStartTime(time: String) {
        // Changing a date does not reload anything; the new range takes effect on the next call to
        // fetchRecords.
        _uiStateFlow.value = _uiStateFlow.value.copy(startTime = time)
    }

    fun setEndTime(time: String) {
        _uiStateFlow.value = _uiStateFlow.value.copy(endTime = time)
    }
}
