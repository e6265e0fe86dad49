package com.lansanex.yiboapp.mvvm.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lansanex.yiboapp.entify.ServerTimeResponse
import com.lansanex.yiboapp.manager.AutoChooseRouteCallback
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.NetworkManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async

/**
 * The start-up chain: route list, route choice, station config. [start] ends with null to go on
 * to the main shell, or with the refusing reply (JSON) of getServerTime.do.
 */
class StartupViewModel : ViewModel() {

    val start = viewModelScope.async {
        NetworkManager.fetchDomainList().ifSuccess { NetworkManager.saveDomainsJson(it) }
        val chosen = CompletableDeferred<Boolean>()
        if (NetworkManager.getAllRouteBeans().isEmpty()) chosen.complete(false)
        else NetworkManager.autoChooseRoute(object : AutoChooseRouteCallback {
            override fun autoChooseResult(isSuccess: Boolean) {
                chosen.complete(isSuccess)
            }
        })
        // No route answered: ask the current one why.
        if (!chosen.await()) refusal()?.let { return@async it }
        ManagerFactory.generalManager.fetchSysConfig()
        null
    }

    private suspend fun refusal(): String? = runCatching {
        val response = ManagerFactory.generalManager.fetchServerTimeAsync()
        val json = if (response.isSuccessful) Gson().toJson(response.body()) else response.errorBody()?.string()
        json?.takeIf { Gson().fromJson(it, ServerTimeResponse::class.java)?.success == false }
    }.getOrNull()
}
