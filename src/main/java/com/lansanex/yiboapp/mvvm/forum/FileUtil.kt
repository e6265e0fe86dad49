/*
 * Checks a user-picked content URI before a forum upload and wraps it as a streamed multipart
 * part. checkFileConstraints asks the ContentResolver for the MIME type and size, then applies
 * per-kind format and size limits. createUriPart builds a RequestBody that reads length and bytes
 * from the same URI only when OkHttp writes the request.
 */
package com.lansanex.yiboapp.mvvm.forum

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

object FileUtil {
    
    /**
     * 1,048,576 bytes, so images may reach 5,242,880 bytes and videos 10,485,760.
     */
    private const val MB = 1024 * 1024L
    
    // 约束配置
    const val MAX_IMAGE_SIZE = 5 * MB
    const val MAX_VIDEO_SIZE = 10 * MB
    
    // 允许类型 (Android 标准 MIME Type)
    val ALLOWED_IMAGE_TYPES = setOf("image/jpeg", "image/png", "image/webp")
    val ALLOWED_VIDEO_TYPES = setOf("video/mp4", "video/quicktime") // MOV 常见 MIME
    
    /**
     * 获取文件大小
     */
    fun getFileSize(context: Context, uri: Uri): Long {
        // Only the SIZE column is queried; a null cursor or a result with no row leaves the size
        // at 0.
        val cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
        var size = 0L
        cursor?.use {
            if (it.moveToFirst()) {
                size = it.getLong(0)
            }
        }
        return size
    }
    
    /**
     * 验证文件并返回错误信息
     */
    fun checkFileConstraints(context: Context, uri: Uri?): Pair<Boolean, String?> {
        // A null URI reports the same message as an unrecognised type.
        if (uri == null) return false to "无法识别的文件类型"
        
        val mimeType = context.contentResolver.getType(uri) ?: return false to "无法识别的文件类型"
        val size = getFileSize(context, uri)
        
        // Size is checked before format, so an unreadable file reports the zero-size message
        // whatever its type.
        if (size == 0L) return false to "文件大小为零或无法读取"

        if (mimeType.startsWith("image/")) {
            // Matches on the subtype part only: for "image/png" the subtype "png" is found, so it
            // passes.
            val isAllowed = ALLOWED_IMAGE_TYPES.any { mimeType.contains(it.substringAfter("/")) }
            if (!isAllowed) return false to "不支持的文件格式 ($mimeType)。仅支持 JPG, PNG, MP4 等。"
            // The comparison is strict, so a file of exactly 5,242,880 bytes is accepted.
            if (size > MAX_IMAGE_SIZE) return false to "图片大小超过 5MB 限制"
            return true to null
        }
        
        if (mimeType.startsWith("video/")) {
            val isAllowed = ALLOWED_VIDEO_TYPES.any { mimeType.contains(it.substringAfter("/")) }
            if (!isAllowed) return false to "不支持的文件格式 ($mimeType)。仅支持 JPG, PNG, MP4 等。"
            if (size > MAX_VIDEO_SIZE) return false to "视频大小超过 10MB 限制"
            return true to null
        }
        
        // Any other top-level type, such as audio or text, ends here.
        return false to "不支持的文件格式 ($mimeType)。仅支持 JPG, PNG, MP4 等。"
    }
    
    /**
     * 适配大文件上传的 RequestBody
     */
    fun createUriPart(context: Context, partName: String, uri: Uri?, mimeType: String, filename: String): MultipartBody.Part {
        // Content is streamed from the resolver rather than loaded into memory first.
        val requestBody = object : RequestBody() {
            override fun contentType(): MediaType? = mimeType.toMediaTypeOrNull()
            
            // Queried on each call rather than cached.
            override fun contentLength(): Long = getFileSize(context, uri!!)
            
            override fun writeTo(sink: BufferedSink) {
                // Each write opens a fresh stream, closed by use; a null stream raises
                // IllegalStateException.
                context.contentResolver.openInputStream(uri!!)?.use {
                    sink.writeAll(it.source())
                } ?: throw IllegalStateException("无法打开文件输入流")
            }
        }
        // The filename argument becomes the part's file name in the form data.
        return MultipartBody.Part.createFormData(partName, filename, requestBody)
    }
}
