/*
 * Keeps the team overview screen's state in one StateFlow. On creation it sets a default range
 * from seven days back at midnight to the end of today and fetches data for that range.
 * fetchTeamData sends the encoded range and an optional account to the general manager. On a
 * successful reply, processData separates the logged-in user's own row from the team rows and
 * writes the totals into the state. updateDates only changes the range, so callers must call
 * fetchTeamData afterwards to reload.
 */
package com.lansanex.yiboapp.mvvm.function.agencymanagement

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.TeamOverViewWraper
import com.lansanex.yiboapp.entify.TeamViewBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.DateUtils
import com.lansanex.yiboapp.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TeamOverViewListViewModel: BaseViewModel() {

    data class TeamOverViewUiState(
        val list: List<TeamViewBean> = emptyList(),
        val teamBalance: String = "0",
        val peopleCount: String = "0",
        val totalRecharge: String = "0.00",
        val totalReturnPoint: String = "0.00",
        val startTime: String = "",
        val endTime: String = "",
        val showEmptyView: Boolean = false
    )

    val _uiStateFlow = MutableStateFlow(TeamOverViewUiState())
    val uiStateFlow = _uiStateFlow.filterNotNull()

    init {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val weekAgo = DateUtils.getPastDate(7)
        /**
         * Adding the start and end times makes the range cover both boundary days in full.
         */
        val startTime = "$weekAgo 00:00:00"
        val endTime = "$today 23:59:59"

        _uiStateFlow.update {
            it.copy(
                startTime = startTime,
                endTime = endTime
            )
        }
        
        /**
         * This runs after the update above, so the first request reads the default range.
         */
        fetchTeamData()
    }

    /**
     * This does not trigger a request, and the list keeps showing the old range until
     * fetchTeamData is called.
     */
    fun updateDates(start: String, end: String) {
        _uiStateFlow.update {
            it.copy(
                startTime = start,
                endTime = end
            )
        }
    }

    fun fetchTeamData(account: String = "") {
        viewModelScope.launch {
            // The request reads the range at launch time, so the latest updateDates values are
            // used.
            val params = mapOf(
                "account" to account,
                "startTime" to DateUtils.encodeTime(_uiStateFlow.value.startTime),
                "endTime" to DateUtils.encodeTime(_uiStateFlow.value.endTime)
            )

            httpRequest {
                ManagerFactory.getGeneralManager().fetchTeamOverViewList(params)
            }.ifSuccess {
                // A reply that is successful but has null content takes the failure branch.
                if (it?.isSuccess == true && it.content != null) {
                    processData(it.content)
                } else {
                    // Code 0 also emits 0 on the base class's _code flow besides showing the
                    // toast.
                    if (it?.code == 0) {
                        showToast("获取失败: ${it?.msg}")
                        _code.emit(0)
                    } else {
                        showToast("获取失败: ${it?.msg}")
                    }
                }
            }.ifError{
                showToast("获取失败: $it")
            }
        }
    }

    private fun processData(data: TeamOverViewWraper) {
        val processedList = data.teamAccount ?: emptyList<TeamViewBean>()
        val reList = ArrayList<TeamViewBean>()
        // The username is read from preferences only on the first comparison, so an empty list
        // never reads it.
        val mine by lazy {
            YiboPreference.instance(YiboApplication.getInstance()).getUsername()
        }
        // These are Float sums; for example, team deposits of 100.5 and 50 add up to 150.5 before
        // formatting.
        var teamRechargeAmt = 0.0f
        var selfReturnPointAmt = 0.0f

        // The logged-in user's own row only adds its rebate; all other rows form the team list
        processedList.forEach { item ->
            if (mine == item.account) {
                selfReturnPointAmt += item.proxyrebateamount
            } else {
                teamRechargeAmt += item.depositamount
                reList.add(item)
            }
        }

        _uiStateFlow.update {
            it.copy(
                list = reList,
                teamBalance = data.teamMaps.money.toString(),
                peopleCount = data.teamMaps.accountcount.toString(),
                totalRecharge = Utils.keepTwoDecimal(teamRechargeAmt),
                totalReturnPoint = Utils.keepTwoDecimal(selfReturnPointAmt),
                showEmptyView = reList.isEmpty()
            )
        }
    }
}
