/*
 * Wraps every request made through the shared client so that its URL, request headers, status code
 * and response text are stored as a RequestEventTrack. It then returns a response whose body is
 * rebuilt from the text it read. A failing request is still stored and its exception rethrown.
 */
package com.lansanex.yiboapp.network

import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.RequestEventTrack
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 把每次请求的结果（状态码与响应内容）存入数据库，并用已读出的内容重建响应体。
 * 请求失败时状态码记为 0，响应内容记为异常信息。
 */
internal class SaveResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        var responseStrStr = ""
        // Stays 0 when proceed or reading the body throws.
        var statusCode = 0
        try {
            response = chain.proceed(request)
            val body = response.body
            // string() consumes the body, which is why a fresh body is built from this text below.
            responseStrStr = body?.string() ?: ""
            statusCode = response.code
        } catch (e: Exception) {
            responseStrStr = e.toString()
            throw e
        } finally {
            val eventTrack = RequestEventTrack()
            eventTrack.uid = UUID.randomUUID().toString()
            val sDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault())
            eventTrack.timestamp = sDF.format(System.currentTimeMillis())
            eventTrack.url = request.url.toString()
            eventTrack.headers = request.headers.toMap()
            eventTrack.statusCode = statusCode.toString()
            eventTrack.response = responseStrStr
            DatabaseUtils.getInstance(YiboApplication.getInstance()).saveEventTrack(eventTrack)
        }
        return response.newBuilder()
            .body(responseStrStr.toResponseBody(response.body?.contentType()))
            .build()
    }
}
