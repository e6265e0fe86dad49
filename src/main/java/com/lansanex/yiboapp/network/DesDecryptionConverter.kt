/*
 * Sits in front of the Gson converter that RetrofitFactory builds: it reads the whole response
 * text and decrypts it with DesUtils unless it already looks like JSON. It then hands the delegate
 * a rebuilt body that keeps the original content type.
 */
package com.lansanex.yiboapp.network

import com.lansanex.yiboapp.utils.DesUtils
import java.io.IOException
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter

/**
 * 自定义 Converter：解密 Body → 委托给 delegate 解析。
 * 若 body 以 `{` / `[` 开头视为明文，否则用 DesUtils 解密；解密失败抛 IOException。
 */
class DesDecryptionConverter<T>(
    private val delegate: Converter<ResponseBody, T>
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        val encryptedValue = value.source().readUtf8()
        val contentType = value.contentType()
        val trimmed = encryptedValue.trim()
        val decrypted: String
        // Only the first non-blank character is checked, so a body such as `  {"a":1}` is passed
        // on unchanged, untrimmed. Any other text goes to DesUtils.
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            decrypted = encryptedValue
        } else {
            decrypted = try {
                DesUtils.decrypt(trimmed)
            } catch (e: Exception) {
                // Under httpRequest this exception is caught like any other and comes back as a
                // network-error HttpResult.Error.
                throw IOException("Decryption failed for body: $trimmed", e)
            }
        }
        val newBody = decrypted.toResponseBody(contentType)
        return delegate.convert(newBody)
    }
}
