/*
 * Finds and applies a working server route: fetchDomainList pulls a route list from a fixed set of
 * hosts, saveDomainsJson normalises it and stores it as JSON in YiboPreference, getAllRouteBeans
 * reads it back, and autoChooseRoute probes every stored route at once and hands the first
 * responsive one to setRouteUrl. setRouteUrl writes the shared Urls fields, persists the choice
 * and resets the Retrofit base URL. Routes must be saved before autoChooseRoute can find any. The
 * object holds the scope of the current probe run and the isChosen flag shared by its probes.
 */
package com.lansanex.yiboapp.manager

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.RealDomainWraper
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

object NetworkManager {
    private val TAG = javaClass.simpleName
    /**
     * Returns the stored base URL, or the literal fallback through ifNullOrEmpty; setRouteUrl
     * keeps the stored value current through saveBaseUrl.
     */
    fun getBaseUrl() = YiboPreference.instance(YiboApplication.getInstance() as Context).baseUrl.ifNullOrEmpty {
        "https://placeholder-base.example"
    }

    suspend fun fetchDomainList(): HttpResult<RealDomainWraper> {
        // The hosts are tried from the last entry to the first, each at its getAllRoutes.do path.
        val domains = "https://route-a.example,https://route-b.example:59789,https://203.0.113.10:59789"
            .split(",").reversed()
        Utils.logAll(TAG, "domains = $domains")
        domains.forEach {
            val result = httpRequest {
                RetrofitFactory.api().fetchDomainList(
                    "$it/routes/getAllRoutes.do",
                    "com.lansanex.color.v11.p098",
                    1,
                    UsualMethod.getReleaseAndSdkVersion()
                )
            }
            // A response whose body reports failure is not returned; the loop moves on to the next
            // host.
            if (result is HttpResult.Success) {
                if (result.data.isSuccess) {
                    Utils.logAll(TAG, "$it 获取备用域名成功")
                    return result
                }
            } else if (result is HttpResult.Error) {
                Utils.logAll(TAG, "$it 获取备用域名时出问题, message = ${result.message}")
                // Code 417 ends the loop at once and is passed back with its code, so no further
                // host is tried; other errors fall through to the next host.
                if (result.code == 417) {
                    return HttpResult.Error("无法取得备用域名", result.code)
                }
            }
        }
        // Reached when every host failed or answered without success; this error carries no code.
        Utils.logAll(TAG, "无法取得备用域名!!!")
        return HttpResult.Error("无法取得备用域名")
    }

    fun saveDomainsJson(response: RealDomainWraper) {
        val ctx = YiboApplication.getInstance() as Context
        // A null content list is replaced with an empty one, so the loop still runs and an empty
        // JSON array is saved.
        if (response.content == null) {
            response.content = arrayListOf()
        }
        response.content.forEach {
            val fixUrl: (String?) -> String = { url ->
                if (!url.isNullOrEmpty()) {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        "https://$url"
                    } else {
                        url
                    }
                } else {
                    ""
                }
            }
            it.domain = fixUrl(it.domain)
            it.ip = fixUrl(it.ip)
        }
        val list = Gson().toJson(response.content)
        Utils.logAll(TAG, "after saveDomainsJson all routes = $list")
        YiboPreference.instance(ctx).setROUTE_URLS(list)
    }

    /**
     * 遍历所有线路，设置通过验证的地址
     */
    var allRoutesScope: CoroutineScope? = null

    /**
     * Shared by all probes of one run; only the first successful probe that still sees false takes
     * the route, and later successes only log.
     */
    @Volatile
    var isChosen = false
    fun autoChooseRoute(callback: AutoChooseRouteCallback) {
        // Each call replaces the stored scope; cancelling it ends this run's probes and its
        // trailing delay.
        allRoutesScope = CoroutineScope(Dispatchers.Main)
        allRoutesScope?.launch {
            isChosen = false
            val allRoutes = getAllRouteBeans()
            val str = allRoutes.joinToString(prefix = "", postfix = "", separator = ",") { bean ->
                bean.domain
            }

            Utils.logAll(TAG, "autoChooseRoute start, allRoutes = $str")
            supervisorScope {
                allRoutes.forEach { bean ->
                    val domain = bean.ip?.ifNullOrEmpty { bean.domain } ?: bean.domain
                    Utils.logAll(TAG, "serverTime request: domain = $domain, name = ${bean.name}")
                    launch {
                        val result =
                            httpRequest { ManagerFactory.getGeneralManager().fetchServerTimeAsync(domain) }
                        result.ifSuccess {
                            if (it.success && !isChosen) {
                                isChosen = true
                                Utils.logAll(
                                    TAG,
                                    "serverTime response: domain name = ${bean.name}, is chosen"
                                )
                                setRouteUrl(bean)
                                callback.autoChooseResult(true)
                                // Cancelling here also stops the delay below, so no false result
                                // follows a success.
                                allRoutesScope?.cancel()
                            } else {
                                Utils.logAll(TAG, "serverTime response: domain name = ${bean.name}")
                            }
                        }
                    }
                }
            }
            // supervisorScope returns only after every probe has finished, so this wait starts
            // then; a run with no success reports false 15 seconds after the last probe ends.
            delay(15 * 1000)
            Utils.logAll(TAG, "serverTime response timeout")
            callback.autoChooseResult(false)
            allRoutesScope?.cancel()
        }
    }

    /**
     * Builds a default route whose domain is the first fixed entry and whose ip is the argument,
     * with id and sortNo 0.
     */
    fun getDomainBean(domain: String = ""): RealDomainWraper.ContentBean {
        val bean = RealDomainWraper.ContentBean()
        bean.domain = getDomainUrl()
        bean.ip = domain
        bean.routeType = 0
        bean.name = "测试初始线路"
        bean.id = 0
        bean.sortNo = 0
        return bean
    }

    fun getDomainUrl(): String {
        // dropLastWhile drops trailing empty pieces; here the first entry is used, while
        // fetchDomainList tries it last.
        val domains = "https://route-a.example,https://route-b.example:59789,https://203.0.113.10:59789"
            .split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (domains.isEmpty()) "" else domains[0]
    }

    fun getAllRouteBeans(): MutableList<RealDomainWraper.ContentBean> {
        val ctx = YiboApplication.getInstance() as Context
        // When Gson yields null for the stored value, an empty mutable list is returned instead.
        val list: MutableList<RealDomainWraper.ContentBean>? = Gson().fromJson(
            YiboPreference.instance(ctx).getROUTE_URLS(),
            object : TypeToken<ArrayList<RealDomainWraper.ContentBean>>() {}.type
        )
        list?.let {
            return list
        }
        return mutableListOf()
    }

    fun setRouteUrl(bean: RealDomainWraper.ContentBean) {
        val ctx = YiboApplication.getInstance() as Context
        Utils.logAll(TAG, "setRouteUrl, ip = ${bean.ip} domain = ${bean.domain}")
        // With both ip and domain, the ip becomes the base URL and the domain the host URL, type
        // 3; with only one of them, that value is the base URL, type 2; with neither, all are
        // cleared, type 1.
        if (bean.ip.isNotEmpty() && bean.domain.isNotEmpty()) {
            Urls.BASE_URL = bean.ip
            Urls.APP_ROUTE_TYPE = 3
            Urls.BASE_HOST_URL = bean.domain
        } else {
            if (!Utils.isEmptyString(bean.ip)) {
                Urls.BASE_URL = bean.ip
                Urls.APP_ROUTE_TYPE = 2
                Urls.BASE_HOST_URL = ""
            } else {
                if (bean.domain.isNotEmpty()) {
                    Urls.BASE_URL = bean.domain
                    Urls.APP_ROUTE_TYPE = 2
                    Urls.BASE_HOST_URL = ""
                } else {
                    Urls.BASE_URL = ""
                    Urls.APP_ROUTE_TYPE = 1
                    Urls.BASE_HOST_URL = ""
                }
            }
        }
        // Saving the base URL lets getBaseUrl return this route later, and the Retrofit reset
        // makes later requests use it.
        YiboPreference.instance(ctx).setCHOOSE_ROUTE_NAME(bean.name)
        YiboPreference.instance(ctx).setCHOOSE_ROUTE_ID(bean.id)
        YiboPreference.instance(ctx).saveBaseUrl(Urls.BASE_URL)
        RetrofitFactory.resetBaseUrl(Urls.BASE_URL)
    }
}
