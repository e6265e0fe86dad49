package com.lansanex.yiboapp.network

import android.util.Log
import com.google.gson.Gson
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import java.net.SocketTimeoutException
import org.json.JSONObject
import retrofit2.Response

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
            if (body !is okhttp3.ResponseBody) {
                val json = Gson().toJson(body)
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
            HttpResult.Error(response.raw().toString(), response.code())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val msg = e.message ?: ""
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
