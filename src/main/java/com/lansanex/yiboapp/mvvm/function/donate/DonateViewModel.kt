/*
 * Holds the donation screen's state in one immutable DonateUiState inside a state flow, and
 * replaces it with copy on every change. On creation it sets a one-day date range and loads the
 * account balance. The money and percent inputs each recompute the other from that balance. Record
 * paging uses a local cache and a page counter, which a refresh resets. Applying a donation checks
 * the amount against the balance and reloads the balance on success; network failures are shown as
 * toasts.
 */
package com.lansanex.yiboapp.mvvm.function.donate

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.entify.DonateRecordResponse
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class DonateViewModel : BaseViewModel() {
    /**
     * Every field has a default, so DonateUiState() is the starting screen; records holds a copy
     * of recordsCache, not the cache itself.
     */
    data class DonateUiState(
        val selectedTab: TabType = TabType.APPLY,
        val accountBalance: BigDecimal = BigDecimal.ZERO,
        val donateAmount: Int = 0,
        val isApplyButtonEnabled: Boolean = false,
        val donationWay: DonationWay = DonationWay.AMOUNT,
        val moneyText: String = "",
        val percentText: String = "",
        val startDate: String = "",
        val endDate: String = "",
        val records: List<DonateRecordResponse.DonateRecord> = emptyList(),
        val canLoadMore: Boolean = false,
        val showLoading: Boolean = false,
        val isRecordEmpty: Boolean = false,
        val isRecordRefreshing: Boolean = false,
        val isRecordLoadingMore: Boolean = false
    )

    enum class DonationWay {
        AMOUNT,
        PERCENT,
    }

    enum class TabType {
        APPLY,
        RECORD,
    }


    private val _uiStateFlow: MutableStateFlow<DonateUiState> = MutableStateFlow(DonateUiState())
    /**
     * The UI sees state only through this read-only flow; all writes go through _uiStateFlow.
     */
    val uiStateFlow: Flow<DonateUiState> = _uiStateFlow.filterNotNull()

    /**
     * Collects the pages loaded so far; load-more calls append to it, and only a successful
     * refresh clears it.
     */
    private val recordsCache = mutableListOf<DonateRecordResponse.DonateRecord>()
    /**
     * The page number for the next record request. It starts at 1, a refresh resets it, and only a
     * successful page advances it.
     */
    private val currentPage = AtomicInteger(1)
    /**
     * Produces 10-character dates, the same length the date setters keep with substring(0,10).
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    init {
        //初始化当前时间 开始时间默认前一日 结束默认当前日
        initCurrentTime()
        //获取帐户余额
        fetchAccountBalance()
    }

    private fun initCurrentTime(){
        val calendar = Calendar.getInstance()
        val endTime = sdf.format(calendar.time)
        // Calendar.add moves across month and year boundaries, so on the first of a month the
        // start date becomes the last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val startTime = sdf.format(calendar.time)
        _uiStateFlow.value = _uiStateFlow.value.copy(
            startDate = startTime,
            endDate = endTime
        )
    }

    private fun fetchAccountBalance() {
        viewModelScope.launch {
            val ret = httpRequest { ManagerFactory.bankingManager.fetchMemberDonateBalance() }
            when (ret) {
                is HttpResult.Success -> {
                    // A request can succeed at the HTTP level and still return a failed result;
                    // the balance changes only when both succeed.
                    if (ret.data.isSuccess) {
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            accountBalance = BigDecimal.valueOf(ret.data.balance)
                        )
                    } else {
                        showToast("获取账户余额时发生错误")
                    }
                }

                is HttpResult.Error -> {
                    showToast("获取账户余额时发生错误:${ret.message}")
                }
            }
        }
    }

    //选择一种方式
    fun setDonationWay(way: DonationWay) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            donationWay = way,
            donateAmount = 0,
            moneyText = "",
            percentText = ""
        )
    }

    //金额控制
    fun onMoneyTextChanged(moneyStr: String) {
        // 处理金额输入变化
        if (moneyStr.isBlank()) {
            // Shows "0" in the percent field so the two fields stay consistent while the money
            // field is empty.
            _uiStateFlow.value = _uiStateFlow.value.copy(
                moneyText = "",
                percentText = "0",
                donateAmount = 0,
                isApplyButtonEnabled = false
            )
            return
        }

        // Input that is not an integer, such as "1.5", is ignored, and the previous state stays as
        // it was.
        moneyStr.toIntOrNull()?.let { amount ->
            val accountBalance = _uiStateFlow.value.accountBalance
            // The balance is cut to its integer part, and integer division rounds down. Example:
            // amount 50 with balance 200 gives 50*100/200 = 25. The zero check avoids dividing by
            // zero.
            val percent = if (accountBalance.toInt() != 0) {
                (amount * 100 / accountBalance.toInt()).toString()
            } else {
                "0"
            }

            _uiStateFlow.value = _uiStateFlow.value.copy(
                moneyText = moneyStr,
                percentText = percent,
                donateAmount = amount,
                isApplyButtonEnabled = amount > 0
            )
        }
    }

    //比例控制  (当前值 * 比例) / 100
    fun onPercentTextChanged(percentStr: String) {
        // 处理百分比输入变化
        if (percentStr.isBlank()) {
            _uiStateFlow.value = _uiStateFlow.value.copy(
                percentText = "",
                moneyText = "0",
                donateAmount = 0,
                isApplyButtonEnabled = false
            )
            return
        }

        percentStr.toIntOrNull()?.let { percent ->
            val amount = ((_uiStateFlow.value.accountBalance.toInt() * percent) / 100).toString()
            _uiStateFlow.value = _uiStateFlow.value.copy(
                percentText = percentStr,
                moneyText = amount,
                donateAmount = amount.toIntOrNull() ?: 0,
                isApplyButtonEnabled = percent > 0
            )
        }
    }

    //设置日期控制
    fun setStartDate(time: String) {
        // 设置开始日期
        _uiStateFlow.value = _uiStateFlow.value.copy(startDate = time.substring(0,10))
    }

    fun setEndDate(time: String) {
        // 设置结束日期
        _uiStateFlow.value = _uiStateFlow.value.copy(endDate = time.substring(0,10))
    }

    /**
     * A refresh reloads from page 1 and replaces the list, while a load-more requests the current
     * page and appends to the list. Both use the start and end dates currently in the state.
     */
    fun fetchRecord(isRefresh: Boolean) {
        viewModelScope.launch {
            if (isRefresh) {
                currentPage.set(1)
                _uiStateFlow.value = _uiStateFlow.value.copy(isRecordRefreshing = true)
            } else {
                _uiStateFlow.value = _uiStateFlow.value.copy(isRecordLoadingMore = true)
            }

            val params = mapOf(
                "startTime" to _uiStateFlow.value.startDate,
                "endTime" to _uiStateFlow.value.endDate,
                "useContent" to "true",
                "page" to currentPage.toString(),
                "rows" to "20"
            )
            val result = httpRequest { ManagerFactory.recordManager.fetchDonateRecord(params) }

            // Both loading flags are cleared before the result is checked, so the spinner stops on
            // every outcome.
            _uiStateFlow.value = _uiStateFlow.value.copy(
                isRecordRefreshing = false,
                isRecordLoadingMore = false
            )

            when (result) {
                is HttpResult.Success -> {
                    if (result.data.isSuccess && result.data.content != null) {
                        if (isRefresh) {
                            recordsCache.clear()
                        }

                        recordsCache.addAll(result.data.content.list)

                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            records = recordsCache.toList(),
                            canLoadMore = result.data.content.isHasNext,
                            isRecordEmpty = recordsCache.isEmpty()
                        )

                        // The page advances only after a successful load, so a failed load-more
                        // retries the same page.
                        currentPage.incrementAndGet()
                    } else {
                        // When a request fails, the shown list is emptied and load-more is turned
                        // off.
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            records = emptyList(),
                            canLoadMore = false,
                            isRecordEmpty = true
                        )
                        showToast("获取纪录失败:${result.data.msg}")
                    }
                }

                is HttpResult.Error -> {
                    _uiStateFlow.value = _uiStateFlow.value.copy(
                        records = emptyList(),
                        canLoadMore = false,
                        isRecordEmpty = true
                    )
                    showToast("获取纪录失败:${result.message}")
                }
            }
        }
    }

    fun applyDonation() {
        // 申请提交
        viewModelScope.launch {
            val currentDonateAmount = _uiStateFlow.value.donateAmount
            // The amount is compared with the integer part of the balance, and a larger amount is
            // refused before any request is sent.
            if (currentDonateAmount > _uiStateFlow.value.accountBalance.toInt()) {
                showToast("乐捐金额必须小于帐户余额")
                return@launch
            }

            val postParams = mapOf("money" to currentDonateAmount.toString())
            val ret = httpRequest { ManagerFactory.bankingManager.postApplyDonation(postParams) }
            when (ret) {
                is HttpResult.Success -> {
                    if (ret.data.isSuccess) {
                        showToast("申请成功")
                        // Reloads the balance so later money and percent calculations use the new
                        // value; this runs in its own coroutine.
                        fetchAccountBalance()
                    } else {
                        showToast(ret.data.msg)
                    }
                }

                is HttpResult.Error -> {
                    showToast(ret.message)
                }
            }
        }
    }

    fun switchTab(tab: TabType) {
        // 切换Tab
        _uiStateFlow.value = _uiStateFlow.value.copy(selectedTab = tab)
        // Records load the first time the record tab opens, and again on any later switch while
        // the shown list is empty.
        if (tab == TabType.RECORD && _uiStateFlow.value.records.isEmpty()) {
            fetchRecord(isRefresh = true)
        }
    }
}
