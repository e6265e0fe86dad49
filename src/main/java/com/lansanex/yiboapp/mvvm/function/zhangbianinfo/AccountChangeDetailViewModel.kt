/*
 * Turns a JSON account record, passed in under the "data" argument, into labelled display lines
 * and publishes them through a state flow. Parsing runs once, from init, inside viewModelScope.
 * The activity collects uiStateFlow and renders each string as one row. A missing or blank record,
 * or one that Gson parses to null, yields an empty list with isEmpty set, which switches the
 * screen to its placeholder.
 */
package com.lansanex.yiboapp.mvvm.function.zhangbianinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lansanex.yiboapp.entify.AccountRecord
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.utils.Utils
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class AccountChangeDetailViewModel(savedStateHandle: SavedStateHandle): BaseViewModel() {
    /**
     * Starts with isEmpty false, so the placeholder is not shown before parsing has published its
     * result.
     */
    private val _uiStateFlow: MutableStateFlow<AccountChargeDetailUiState> = MutableStateFlow(AccountChargeDetailUiState())
    val uiStateFlow = _uiStateFlow.filterNotNull()

    /**
     * Always two decimal places, e.g. 1234.5 is shown as 1234.50.
     */
    private val decimalFormat = DecimalFormat("0.00")

    init {
        parseAndFormatDetails(savedStateHandle.get<String>("data"))
    }

    private fun parseAndFormatDetails(detail: String?) {
        viewModelScope.launch {
            val itemStringList = arrayListOf<String>()

            if(!Utils.isEmptyString(detail)) {
                val detailObj: AccountRecord? = Gson().fromJson<AccountRecord>(
                    detail, AccountRecord::class.java
                )

                if(detailObj != null){
                    // A null order number prints as an empty value instead of the word null.
                    itemStringList.add("订单号：${if (detailObj.orderno != null) detailObj.orderno else ""}")
                    itemStringList.add("会员名：" + detailObj.account)
                    itemStringList.add("变动前金额：" + decimalFormat.format(detailObj.moneyBefore))
                    itemStringList.add("变动后金额：" + decimalFormat.format(detailObj.moneyAfter))
                    // The change is after minus before, computed in BigDecimal rather than by
                    // subtracting doubles. For example, before 100.5 and after 80.25 give -20.25.
                    val fee = BigDecimal.valueOf(detailObj.moneyAfter)
                        .subtract(BigDecimal.valueOf(detailObj.moneyBefore))
                    itemStringList.add("变动金额：" + decimalFormat.format(fee))
                    itemStringList.add("交易类型：" + detailObj.typeStr)
                    // Only type 4 gets a withdrawal fee line, and that fee is appended without
                    // decimalFormat.
                    if (detailObj.type == 4) {
                        itemStringList.add("提款手续费：" + detailObj.fee)
                    }
                    itemStringList.add("日期：" + detailObj.timeStr)
                    itemStringList.add("变动情况：" + detailObj.remark)
                }
            }
            // copy keeps the other state fields. isEmpty is derived from this same list, so the
            // two always agree.
            _uiStateFlow.value = _uiStateFlow.value.copy(
                detailItems = itemStringList,
                isEmpty = itemStringList.isEmpty(),
            )
        }
    }



    data class AccountChargeDetailUiState(
        val detailItems: List<String> = emptyList(),
        val isEmpty: Boolean = false,
    )
}
