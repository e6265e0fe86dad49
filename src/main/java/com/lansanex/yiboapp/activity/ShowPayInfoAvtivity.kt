/*
 * Shows two parallel arrays from the deposit step as tappable label and value rows, with an
 * optional QR image under them.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin

/**
 * The deposit order just made: each label with its value (a tap copies the value), and the
 * receiving QR code when there is one.
 */
class ShowPayInfoAvtivity : BaseActivityKotlin() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, confirms: Array<String>, values: Array<String>, qrCode: String?) {
            context ?: return
            val intent = Intent(context, ShowPayInfoAvtivity::class.java)
            intent.putExtra("confirms", confirms)
            intent.putExtra("values", values)
            intent.putExtra("qrCode", qrCode)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arrays become empty, so no rows show.
        val labels = intent.getStringArrayExtra("confirms").orEmpty()
        val values = intent.getStringArrayExtra("values").orEmpty()
        // Rows pair by index; example: labels ["Account", "Amount"] with values ["123"] give
        // "Account：123" and "Amount：", and a tap on the second row copies an empty string.
        val rows = labels.mapIndexed { i, label ->
            val value = values.getOrNull(i) ?: ""
            TextView(this).apply {
                text = "$label：$value"
                setOnClickListener {
                    UsualMethod.copy(value, this@ShowPayInfoAvtivity)
                    showToast("复制成功")
                }
            }
        }
        val qrCode = ImageView(this)
        // An empty or missing QR string leaves the ImageView blank but still in the column.
        intent.getStringExtra("qrCode")?.takeIf { it.isNotEmpty() }?.let {
            // Glide.with(this) ties the load to this activity's lifecycle; the string passes
            // through UsualMethod.getGlide first.
            Glide.with(this).load(UsualMethod.getGlide(this, it)).into(qrCode)
        }
        // The QR image comes after all the rows.
        setTitledContentView("订单信息", scrollColumn(*rows.toTypedArray(), qrCode))
    }
}
