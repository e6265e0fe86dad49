/*
 * Loads promotional activities and exposes them to the UI as one immutable UiState through a
 * read-only StateFlow. fetchActive runs the request in viewModelScope and builds a map of
 * activities keyed by typeId, plus key -1 holding every item. It also builds a tab list that
 * starts with a synthetic tab whose id is -1. onRefresh only raises the refresh flag, so callers
 * must also call fetchActive.
 */
package com.lansanex.yiboapp.mvvm.compose.active

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.entify.ActivesResultWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActivePageViewModel: BaseViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()


    /**
     * 请求优惠活动
     */
    fun fetchActive() {
        viewModelScope.launch {
            val resp = httpRequest {
                ManagerFactory.activeManager.fetchActiveV2()
            }
            when(resp){
                is HttpResult.Success -> {
                    val map = mutableMapOf<Int, List<ActivesResultWraper.ContentBean>>()
                    map[-1] = resp.data.content
                    // The grouped entries are merged after the -1 entry is set, so a group with
                    // typeId -1 would replace it. For example, items with typeIds 1, 1 and 2 give
                    // key -1 with 3 items, key 1 with 2 and key 2 with 1.
                    map += resp.data.content.groupByTo(mutableMapOf()) {
                        it.typeId
                    }

                    val rootType = ActivesResultWraper.ContentBean.TypeListBean().apply {
                        // Id -1 matches the map key that holds every item, so this tab selects the
                        // full list.
                        id = -1
                        typeName = "全部优惠"
                    }
                    val list = mutableListOf<ActivesResultWraper.ContentBean.TypeListBean>(rootType)
                        .apply {
                            // Tab names come only from the first item's typeList. An empty content
                            // list yields only the root tab.
                            addAll(resp.data.content.firstOrNull()?.typeList ?: emptyList())
                        }

                    // Both flags are cleared on success and on failure.
                    _uiState.update {
                        it.copy(
                            activesMap = map,
                            tabList = list,
                            isRefreshing = false,
                            isLoading = false
                        )
                    }
                }

                is HttpResult.Error -> {
                    // The previous map and tabs are kept, so the screen keeps showing stale data
                    // after a failure.
                    ToastUtils.showShort("优惠活动获取失败 : ${resp.message}")
                    _uiState.update {
                        it.copy(
                            isRefreshing = false,
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    /**
     * 刷新
     */
    fun onRefresh(){
        // This only sets the flag. fetchActive clears it when a request completes.
        _uiState.update {
            it.copy(
                isRefreshing = true
            )
        }
    }

    /**
     * isLoading defaults to true, so the screen shows loading until the first fetch completes.
     */
    data class UiState(
        val activesMap: Map<Int, List<ActivesResultWraper.ContentBean>> = emptyMap(),
        val tabList: List<ActivesResultWraper.ContentBean.TypeListBean> = emptyList(),
        val isRefreshing: Boolean = false,
        val isLoading: Boolean = true
    )
}
