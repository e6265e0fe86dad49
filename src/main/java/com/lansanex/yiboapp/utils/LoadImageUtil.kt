/*
 * Loads remote pictures into image views through Glide and turns paths without a host into server
 * URLs, with one placeholder for both loading and errors.
 */
package com.lansanex.yiboapp.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls

object LoadImageUtil {

    /**
     * Loads a picture; a path without host is taken from the current server.
     */
    @JvmStatic
    fun loadPicImage(context: Context, imageView: ImageView, url: String?) {
        val path = url.orEmpty().trim()
        // Anything starting with "http", so https as well, is kept as it is. Otherwise, for
        // example, "/a.png" becomes Urls.BASE_URL + "/a.png"; no slash is added, so the path must
        // bring its own.
        val full = if (path.isEmpty() || path.startsWith("http")) path else Urls.BASE_URL + path
        Glide.with(context).load(full)
            .apply(RequestOptions().placeholder(R.drawable.default_placeholder_picture)
                .error(R.drawable.default_placeholder_picture))
            .into(imageView)
    }
}
