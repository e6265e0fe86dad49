/*
 * Builds the app's Retrofit services and turns suspend API calls into HttpResult values.
 * httpRequest runs a call, saves any non-empty accessToken found in a JSON-object body to
 * YiboPreference, and retries when the stream ends early. RetrofitFactory builds one OkHttpClient
 * lazily and every service shares it. Its interceptors run in this order: the header step, then
 * the yibo.server redirect, then SaveResponseInterceptor. createMain replaces the main service and
 * serviceBaseUrl together, and the header step reads serviceBaseUrl to decide which requests get
 * headers.
 */
package com.lansanex.yiboapp.network

import android.util.Log
import com.google.gson.Gson
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.NetworkManager
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 去掉 url 开头的 `http://` 或 `https://`。
 */
private fun removeHttpPrefix(url: String): String {
    return when {
        url.startsWith("http://") -> url.replaceFirst("http://".toRegex(), "")
        url.startsWith("https://") -> url.replaceFirst("https://".toRegex(), "")
        else -> url
    }
}

/**
 * 调用挂起的 API 并把 Response 包装成 HttpResult。
 *
 * - 成功 + ResponseBody：原样返回 body
 * - 成功 + 正常 JSON：把 `accessToken` 写回 YiboPreference
 * - 失败：返回 Error(message, code)
 * - unexpected end of stream：最多重试 3 次
 * - SocketTimeout / 其他：返回 Error
 */
suspend fun <T : Any> httpRequest(
    times: Int = 1,
    api: suspend () -> Response<T>
): HttpResult<T> {
    return try {
        val response = api()
        if (response.isSuccessful) {
            val body = response.body()!!
            // A raw ResponseBody is skipped so its stream is not read here; any other body is
            // turned back into JSON with Gson to look for accessToken.
            if (body !is okhttp3.ResponseBody) {
                val json = Gson().toJson(body)
                // A JSON array is skipped because JSONObject cannot parse one.
                if (!json.startsWith("[")) {
                    val jsonObject = JSONObject(json)
                    if (jsonObject.has("accessToken")) {
                        val token = jsonObject.getString("accessToken")
                        if (token.isNotEmpty()) {
                            YiboPreference.instance(YiboApplication.getInstance())
                                .token = jsonObject.getString("accessToken")
                        }
                    }
                }
            }
            HttpResult.Success(body)
        } else {
            // The message is the raw OkHttp response's toString, not the error body.
            HttpResult.Error(response.raw().toString(), response.code())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val msg = e.message ?: ""
        // times counts attempts starting at 1. Retries run with times 2, 3 and 4, and a failure at
        // 4 falls through to the error branches, so at most four calls are made.
        if (msg.contains("unexpected end of stream on") && times <= 3) {
            Log.i("HttpRequest", "重新连线第${times}次")
            httpRequest(times + 1, api)
        } else if (e is SocketTimeoutException) {
            HttpResult.Error("连线逾时：${e.message}")
        } else {
            HttpResult.Error("网路连线错误：${e.message}")
        }
    }
}

/**
 * Retrofit 的唯一入口：api / api() 指向当前线路（Urls.BASE_URL），resetBaseUrl 换线路后
 * 之后的请求都走新线路；mediaCenterUrl 给出同一接口在媒体主机上的实例。
 * 响应先经 SaveResponseInterceptor 记入数据库，再由 DesDecryptionConverter 解密后交给 Gson。
 */
object RetrofitFactory {

    private val gsonFactory = GsonConverterFactory.create()

    /** 解密后交给 Gson；String 类型的表单/分段参数按纯文本发送。 */
    private val converterFactory = object : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // Each body that Gson can read is decrypted by DesDecryptionConverter before Gson
            // parses it.
            val delegate = gsonFactory.responseBodyConverter(type, annotations, retrofit) ?: return null
            return DesDecryptionConverter(delegate)
        }

        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            // Without this branch, Gson would encode a String parameter as a quoted JSON string.
            if (type == String::class.java) {
                return Converter<String, RequestBody> { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
            }
            return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }
    }

    /** 发往当前线路的请求带上 Urls.getHeader 的头（会话 Cookie 等）；发往别的主机的不带。 */
    private val headerInterceptor = Interceptor { chain ->
        val request = chain.request()
        // serviceBaseUrl is empty until the first service is made, so its host is null and no
        // request gets headers before then. This interceptor is added before serverSetting, so it
        // compares the host the app named, not the redirected one.
        if (request.url.host != serviceBaseUrl.toHttpUrlOrNull()?.host) {
            chain.proceed(request)
        } else {
            val builder = request.newBuilder()
            Urls.getHeader(YiboApplication.getInstance()).forEach { (name, value) ->
                builder.header(name, value)
            }
            chain.proceed(builder.build())
        }
    }

    /**
     * The yibo.server setting (a system property such as http://127.0.0.1:8080) sends every request
     * to that server instead of the host it names: the route seeds, the fallback and upload hosts too.
     */
    private val serverSetting = Interceptor { chain ->
        val request = chain.request()
        val server = System.getProperty("yibo.server")?.toHttpUrlOrNull()
        if (server == null) {
            chain.proceed(request)
        } else {
            // Only the scheme, host and port change; the path and query are kept.
            val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            // The host the app meant is handed on as a proxy would.
            chain.proceed(request.newBuilder().url(url).header("X-Forwarded-Host", "${request.url.host}:${request.url.port}").build())
        }
    }

    /**
     * Built once on first use; the interceptors run in the order they are added.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(serverSetting)
            .addInterceptor(SaveResponseInterceptor())
            .build()
    }

    /** HttpUtil 与 Retrofit 共用同一个客户端（同样的头与记录）。 */
    internal fun client(): OkHttpClient = client

    private var service: ApiService? = null
    /**
     * Volatile because the header interceptor reads it on OkHttp threads without taking the lock.
     */
    @Volatile
    private var serviceBaseUrl: String = ""
    /**
     * Cached by the exact url string, so "x" and "x/" give two instances. They all share the one
     * client, so these requests get headers only when their host matches the main line's host.
     */
    private val mediaServices = mutableMapOf<String, ApiService>()

    /** 当前线路；尚未选线路时用 NetworkManager.getBaseUrl()。 */
    private fun currentBaseUrl(): String =
        if (Urls.BASE_URL.isNullOrEmpty()) NetworkManager.getBaseUrl() else Urls.BASE_URL

    private fun create(url: String): ApiService = Retrofit.Builder()
        .baseUrl(if (url.endsWith("/")) url else "$url/")
        .client(client)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    private fun createMain(url: String): ApiService {
        // Set at the same time as service, so headers follow the new line from its first request.
        serviceBaseUrl = if (url.endsWith("/")) url else "$url/"
        return create(url).also { service = it }
    }

    val api: ApiService
        /**
         * Synchronized on the object together with resetBaseUrl and mediaCenterUrl, so concurrent
         * first accesses create only one service.
         */
        @Synchronized get() = service ?: createMain(currentBaseUrl())

    fun api(): ApiService = api

    /** 当前线路的地址（以 / 结尾），HttpUtil 把路径接在其后。 */
    internal fun baseUrl(): String {
        // Read only for its side effect: it builds the main service if needed, which fills in
        // serviceBaseUrl.
        api
        return serviceBaseUrl
    }

    /** 换线路：之后的请求都发往 url（空时回到 NetworkManager.getBaseUrl()）。 */
    @Synchronized
    fun resetBaseUrl(url: String) {
        // A caller that still holds an earlier ApiService keeps that service's old base URL, but
        // the header step now compares hosts against the new line.
        createMain(url.ifEmpty { NetworkManager.getBaseUrl() })
    }

    /** 同一接口，发往论坛媒体主机。 */
    @Synchronized
    fun mediaCenterUrl(url: String): ApiService = mediaServices.getOrPut(url) { create(url) }
}
