/*
 * Shows a lightly dimmed dialog with a title and a given QR bitmap. The close icon only dismisses
 * the dialog. Tapping the image dismisses it and also asks the notice manager to silence notices
 * for a while.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.manager.ManagerFactory

class QrCodeDialog(context: Context, val title: String, val bitmap: Bitmap) : Dialog(context) {

    /**
     * Assigned in the constructor, so it is set before any click can reach it.
     */
    private lateinit var imgQrCode: ImageView

    init {
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setDimAmount(0.3f)

        val view = View.inflate(context, R.layout.dialog_qr_code, null).also {
            setContentView(it)
        }
        view.findViewById<View>(R.id.iv_close_button).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_notice_title).text = title
        imgQrCode = view.findViewById<ImageView>(R.id.img_qr_code)
        imgQrCode.setImageBitmap(bitmap)
        imgQrCode.setOnClickListener {
            dismiss()
            ManagerFactory.getNoticeManager().tempSilence()
        }
    }
}
