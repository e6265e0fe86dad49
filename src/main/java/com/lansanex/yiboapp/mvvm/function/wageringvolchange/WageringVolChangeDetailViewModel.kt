/*
 * Reads the record JSON that the launching intent stored under "data", formats it into label lines
 * and publishes them as UI state. The work is launched from init on viewModelScope, so the default
 * state can be collected first and the filled state follows.
 */
package com.lansanex.yiboapp.mvvm.function.wageringvolchange

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lansanex.yiboapp.entify.ListItem
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class WageringVolChangeDetailViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * isEmpty becomes true only after parsing yields no lines, so the default state does not show
     * the empty view.
     */
    data class WageringVolChangeDetailUiState(
        val detailItems: List<String> = emptyList(),
        val isEmpty: Boolean = false,
    )

    private val _uiStateFlow = MutableStateFlow(WageringVolChangeDetailUiState())
    val uiStateFlow = _uiStateFlow.filterNotNull()

    init {
        val detailData: String? = savedStateHandle["data"]
        parseAndFormatDetails(detailData)
    }

    private fun parseAndFormatDetails(detailJson: String?) {
        viewModelScope.launch {
            val detailList = mutableListOf<String>()
            // bizDatetime is passed to Date as milliseconds since the epoch and printed in the
            // device's default time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            // A null or empty string skips parsing, and a null parse result adds nothing, so both
            // cases end with isEmpty true.
            if (!Utils.isEmptyString(detailJson)) {
                val item = Gson().fromJson<ListItem>(detailJson, ListItem::class.java)
                item?.let {
                    // A parsed record always gives these nine lines in this order; a null field
                    // appears as the text null.
                    detailList.add("变动类型：${it.typeName}")
                    detailList.add("变动前打码量：${it.beforeNum}")
                    detailList.add("变动打码量：${it.betNum}")
                    detailList.add("变动后打码量：${it.afterNum}")
                    detailList.add("变动时间：${sdf.format(Date(it.bizDatetime))}")
                    detailList.add("变动前提款所需：${it.beforeDrawNeed}")
                    detailList.add("变动提款所需：${it.drawNeed}")
                    detailList.add("变动后提款所需：${it.afterDrawNeed}")
                    detailList.add("备注：${it.remark}")

                }
            }

            _uiStateFlow.value = _uiStateFlow.value.copy(detailItems = detailList, isEmpty = detailList.isEmpty())
        }
    }
}
