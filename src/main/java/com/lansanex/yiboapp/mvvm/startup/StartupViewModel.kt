package com.lansanex.yiboapp.mvvm.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.core.content.pm.PackageInfoCompat
import com.google.gson.Gson
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.ServerTimeResponse
import com.lansanex.yiboapp.manager.AutoChooseRouteCallback
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.NetworkManager
import com.lansanex.yiboapp.mvvm.showToast
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async

/**
 * The start-up chain: route list, route choice, station config, app version. [start] ends with
 * null to go on to the main shell, or with the refusing reply (JSON) of getServerTime.do.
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
        if (YiboPreference.instance(YiboApplication.getInstance()).isAutoCheckUpdate) checkAppVersion()
        null
    }

    /** 自动检查更新: tells the user of a version newer than this one (the reply's code). */
    private suspend fun checkAppVersion() = runCatching {
        val app = YiboApplication.getInstance()
        val reply = ManagerFactory.generalManager.checkAppVersion().body() ?: return@runCatching
        val mine = PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
        if (reply.success && (reply.code.toLongOrNull() ?: 0) > mine) showToast(app, "发现新版本 ${reply.code} ${reply.msg}".trim())
    }

    private suspend fun refusal(): String? = runCatching {
        val response = ManagerFactory.generalManager.fetchServerTimeAsync()
        val json = if (response.isSuccessful) Gson().toJson(response.body()) else response.errorBody()?.string()
        json?.takeIf { Gson().fromJson(it, ServerTimeResponse::class.java)?.success == false }
    }.getOrNull()
}
