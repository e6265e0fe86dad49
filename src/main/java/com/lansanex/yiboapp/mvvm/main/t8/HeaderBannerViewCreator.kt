/*
 * Builds and fills the image pages of a CustomBanner whose items are LunboResult entries.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.donkingliang.banner.CustomBanner
import com.lansanex.yiboapp.entify.LunboResult

class HeaderBannerViewCreator : CustomBanner.ViewCreator<LunboResult> {
    override fun createView(context: Context, position: Int): View {
        return ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    }

    override fun updateUI(context: Context, view: View, position: Int, data: LunboResult) {
        // Characters at or below space are trimmed from both ends of titleImg before Glide loads
        // it; the cast holds because createView returns an ImageView.
        with(Glide.with(context).load(data.titleImg.trim { it <= ' ' })) {
            into(view as ImageView)
        }
    }

}
