/*
 * Lets a fragment pick an image from the gallery and send it as an avatar upload.
 * showSettingFaceDialog starts the picker under REQUEST_PICK_PICTURE, and the host fragment must
 * pass its own onActivityResult calls on to this class. That method copies the picked image into
 * the cache and posts it with the constructor's params on a worker thread. It then reports back
 * through the listener on the main thread. The upload address comes from the domain saved in the
 * companion, which every instance shares, or from Urls.BASE_URL when none is saved.
 */
package com.lansanex.yiboapp.utils

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.interfaces.FileResultCallback
import org.json.JSONObject
import java.io.File

/**
 * Lets the user pick a picture as avatar and uploads it with the given form fields.
 */
class FaceUtils(private val fragment: Fragment, private val params: HashMap<String, Any>) {

    interface OnFaceUploadListener {
        fun onFaceUploadSuccess(path: String)
        fun onFaceUploadFailed(msg: String)
    }

    private var listener: OnFaceUploadListener? = null

    fun setOnFaceUploadListener(listener: OnFaceUploadListener) {
        this.listener = listener
    }

    fun showSettingFaceDialog() {
        // A fragment that is not attached to a context shows no dialog.
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setTitle("设置头像")
            .setItems(arrayOf("从相册选择", "取消")) { dialog, which ->
                dialog.dismiss()
                // Index 0 is the gallery entry; the cancel entry only dismisses the dialog.
                if (which == 0) {
                    fragment.startActivityForResult(
                        Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_PICTURE
                    )
                }
            }
            .show()
    }

    /**
     * Takes the picked picture and uploads it; the listener hears the result on the main thread.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results of other requests and cancelled picks are ignored, so the host may pass every
        // result through here.
        if (requestCode != REQUEST_PICK_PICTURE || resultCode != Activity.RESULT_OK) return
        val context = fragment.context ?: return
        val uri = data?.data ?: return
        // The handler is bound to the main looper, so listener calls arrive on the main thread
        // even though the copy and the upload run on the worker thread.
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                // Every upload reuses the same cache file, so each pick overwrites the previous
                // one.
                val file = File(context.cacheDir, "face.jpg")
                // A null stream from the resolver fails the !! check, lands in the catch and is
                // reported as a failure.
                context.contentResolver.openInputStream(uri)!!.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                // saveHeaderPhotoDomain strips trailing slashes, so a saved domain never yields a
                // doubled slash before this path.
                val url = headerPhotoDomain.ifEmpty { Urls.BASE_URL } + "/upload/upload_header"
                UsualMethod.postFile(context, url, params, file, FileResultCallback { success, result ->
                    val path = if (success) uploadedPath(result) else ""
                    main.post {
                        if (path.isNotEmpty()) listener?.onFaceUploadSuccess(path)
                        else listener?.onFaceUploadFailed(result)
                    }
                })
            } catch (e: Exception) {
                // Errors from the copy, and any exception thrown by postFile itself, become a
                // failure carrying the exception text.
                main.post { listener?.onFaceUploadFailed(e.toString()) }
            }
        }.start()
    }

    /**
     * An unparsable reply gives an empty path, which the caller treats as a failure.
     */
    private fun uploadedPath(reply: String): String = try {
        JSONObject(reply).let { if (it.optBoolean("success")) it.optString("content") else "" }
    } catch (e: Exception) {
        ""
    }

    companion object {
        private const val REQUEST_PICK_PICTURE = 0x1F0
        private var headerPhotoDomain = ""

        /**
         * The server that keeps the avatars.
         */
        @JvmStatic
        fun saveHeaderPhotoDomain(domain: String?) {
            // Null becomes empty, which makes uploads fall back to Urls.BASE_URL.
            headerPhotoDomain = domain.orEmpty().trimEnd('/')
        }
    }
}
