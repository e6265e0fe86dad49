package com.lansanex.yiboapp.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lansanex.yiboapp.ui.LoadingDialog
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

/**
 * 不经 Retrofit 的简单请求：path 接在当前线路（RetrofitFactory 的客户端与线路）之后，
 * 回调在主线程收到 Result（content 为回应原文，成功与否、msg、accessToken 取自回应的 JSON）。
 */
object HttpUtil {

    class Result(
        val isSuccess: Boolean,
        val content: String?,
        val msg: String = "",
        val accessToken: String = ""
    )

    private val mainHandler = Handler(Looper.getMainLooper())

    /** GET 的成功结果按完整地址缓存 cacheMillis 毫秒。 */
    private val cache = mutableMapOf<String, Pair<Long, Result>>()

    fun get(
        context: Context,
        path: String,
        params: ApiParams,
        showLoading: Boolean,
        loadingText: String,
        cacheMillis: Long,
        callback: (Result) -> Unit
    ) {
        val url = buildUrl(path) ?: return callback(Result(false, null, "无效的地址"))
        val fullUrl = url.newBuilder().apply {
            params.toStringMap().forEach { (k, v) -> addQueryParameter(k, v) }
        }.build()
        val key = fullUrl.toString()
        synchronized(cache) {
            cache[key]?.let { (time, result) ->
                if (System.currentTimeMillis() - time < cacheMillis) return callback(result)
            }
        }
        execute(context, Request.Builder().url(fullUrl).get().build(), showLoading, loadingText) { result ->
            if (result.isSuccess && cacheMillis > 0) {
                synchronized(cache) { cache[key] = System.currentTimeMillis() to result }
            }
            callback(result)
        }
    }

    fun postForm(
        context: Context,
        path: String,
        params: ApiParams,
        showLoading: Boolean,
        loadingText: String,
        callback: (Result) -> Unit
    ) {
        val url = buildUrl(path) ?: return callback(Result(false, null, "无效的地址"))
        val body = FormBody.Builder().apply {
            params.toStringMap().forEach { (k, v) -> add(k, v) }
        }.build()
        execute(context, Request.Builder().url(url).post(body).build(), showLoading, loadingText, callback)
    }

    private fun buildUrl(path: String) =
        (RetrofitFactory.baseUrl().trimEnd('/') + path).toHttpUrlOrNull()

    private fun execute(
        context: Context,
        request: Request,
        showLoading: Boolean,
        loadingText: String,
        callback: (Result) -> Unit
    ) {
        val dialog = if (showLoading) LoadingDialog(context, loadingText).apply { showLoading(loadingText) } else null
        RetrofitFactory.client().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(Result(false, null, "网路连线错误：${e.message}"))
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    val text = response.body?.let { readBody(it) } ?: ""
                    val json = text.trim().takeIf { it.startsWith("{") }?.let { JSONObject(it) }
                    Result(
                        response.isSuccessful && (json == null || !json.has("success") || json.optBoolean("success")),
                        text,
                        json?.optString("msg").orEmpty().ifEmpty { if (response.isSuccessful) "" else response.message },
                        json?.optString("accessToken").orEmpty()
                    )
                } catch (e: Exception) {
                    Result(false, null, "网路连线错误：${e.message}")
                } finally {
                    response.close()
                }
                deliver(result)
            }

            private fun deliver(result: Result) = mainHandler.post {
                dialog?.dismiss()
                callback(result)
            }
        })
    }

    /** 与 Retrofit 相同：明文原样，否则经 DesDecryptionConverter 解密。 */
    private fun readBody(body: ResponseBody): String =
        DesDecryptionConverter(Converter<ResponseBody, String> { it.string() }).convert(body).orEmpty()
}
