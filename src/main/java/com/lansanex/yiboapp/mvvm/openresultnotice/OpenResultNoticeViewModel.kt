/*
 * Polls open-result notices and exposes the latest non-empty list as LiveData. A timer and a
 * manual trigger are merged, and each signal starts an HTTP fetch. A new signal cancels any fetch
 * still running, and empty results are filtered out, so a failed fetch leaves the previous list
 * showing.
 */
package com.lansanex.yiboapp.mvvm.openresultnotice

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.OpenResultNotice
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OpenResultNoticeViewModel : BaseViewModel() {

    /**
     * Has no replay or buffer, so a refresh emitted while nothing collects uiState is dropped
     * rather than queued.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>()

    // Emits immediately, then every five minutes while the collector is active
    private val refreshTimer: Flow<Unit> = flow {
        while (currentCoroutineContext().isActive) {
            emit(Unit)
            delay(5.minutes)
        }
    }

    /**
     * asLiveData begins collecting once the LiveData gains an observer, which is what starts the
     * timer loop.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: LiveData<UiState> = merge(refreshTimer, refreshTrigger)
        .transformLatest {
            // Runs inside transformLatest, so a signal arriving mid-request cancels this call and
            // starts a new one.
            val result = fetchData()
            emit(
                UiState(
                    isRefreshing = false,
                    openResultNoticeList = result
                )
            )
        }
        .filter { it.openResultNoticeList.isNotEmpty() }
        .asLiveData()

    data class UiState(
        val isRefreshing: Boolean = false,
        val openResultNoticeList: List<OpenResultNotice> = emptyList()
    )

    fun refreshData() {
        viewModelScope.launch {
            refreshTrigger.emit(Unit)
        }
    }

    private suspend fun fetchData(): List<OpenResultNotice> {
        val result = httpRequest {
            ManagerFactory.gameManager.fetchOpenResultNotice()
        }
        if (result is HttpResult.Success) {
            val data = (result.data as ApiResultWrapper<List<OpenResultNotice>>?)
            // A null wrapper or null content becomes an empty list, which the uiState filter then
            // discards.
            return data?.content ?: emptyList()
        } else {
            return emptyList()
        }
    }

}
