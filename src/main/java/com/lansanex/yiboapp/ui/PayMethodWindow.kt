/*
 * setData clears the list and builds one group per channel kind through addGroup. Each row keeps
 * its kind and index, and only when it is tapped does it turn its channel into JSON. It does this
 * through the group's toJson lambda, which indexes the same list the rows were built from. No
 * selection is stored here: payType and selectPosition only decide which row is drawn highlighted.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.entify.PayMethodResult
import com.lansanex.yiboapp.extension.dp

/**
 * The deposit channel picker: online (type 0), fast (type 1) and bank (type 2) channels, each with
 * its icon and name, the current one highlighted. A tap hands the type, the channel as Gson JSON and
 * its position in its list to the listener, then closes the window.
 */
class PayMethodWindow(private val context: Context) : PopupWindow(context) {

    private val listLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Read at tap time, so it may be set before or after setData.
     */
    private var paySelectListener: ((Int, String?, Int) -> Unit)? = null

    init {
        contentView = ScrollView(context).apply {
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
            addView(listLayout)
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // 60% of the screen height, e.g. 1200 px on a screen 2000 px tall; the ScrollView scrolls
        // anything longer.
        height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // With a background set, focusable plus outside-touchable lets the back key or a tap
        // outside dismiss the window.
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setPaySelectListener(listener: (type: Int, payInfo: String?, position: Int) -> Unit) {
        paySelectListener = listener
    }

    fun setData(result: PayMethodResult, payType: Int, selectPosition: Int) {
        // Cleared first, so calling setData again replaces the rows instead of adding to them.
        listLayout.removeAllViews()
        val gson = Gson()
        // An online channel falls back to its alias when payName is empty and passes its payType
        // for the icon fallback. Fast and bank channels pass an empty pay type.
        addGroup("在线支付", 0, payType, selectPosition,
            result.online.map { Triple(it.payName.ifEmpty { it.onlinePayAlias }, it.icon, it.payType) }
        ) { gson.toJson(result.online[it]) }
        addGroup("快速充值", 1, payType, selectPosition,
            result.fast.map { Triple(it.payName, it.icon, "") }
        ) { gson.toJson(result.fast[it]) }
        // A bank row names the bank and falls back to payName when that is empty.
        addGroup("银行转账", 2, payType, selectPosition,
            result.bank.map { Triple(it.payBankName.ifEmpty { it.payName }, it.icon, "") }
        ) { gson.toJson(result.bank[it]) }
    }

    /** items are (name, icon, payType) of each channel of one kind. */
    private fun addGroup(
        title: String, type: Int, payType: Int, selectPosition: Int,
        items: List<Triple<String, String, String>>, toJson: (Int) -> String
    ) {
        // A kind with no channels adds no title either.
        if (items.isEmpty()) return
        listLayout.addView(TextView(context).apply {
            text = title
            setTextColor(Color.GRAY)
            setPadding(0, 8.dp, 0, 4.dp)
        })
        // A row is highlighted only when both its kind and its index within that kind match.
        // payType 2 with selectPosition 0 marks the first bank row, not the first online row.
        items.forEachIndexed { position, (name, icon, iconPayType) ->
            val selected = type == payType && position == selectPosition
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(8.dp, 8.dp, 8.dp, 8.dp)
                setBackgroundColor(if (selected) Color.parseColor("#FFE0B2") else Color.WHITE)
                val image = ImageView(context)
                addView(image, LinearLayout.LayoutParams(32.dp, 32.dp))
                updateImage(context, image, icon, iconPayType)
                addView(TextView(context).apply {
                    text = name
                    setTextColor(if (selected) Color.RED else Color.BLACK)
                    setPadding(12.dp, 0, 0, 0)
                })
                setOnClickListener {
                    // position is the index within this kind's list, not within the whole window.
                    paySelectListener?.invoke(type, toJson(position), position)
                    dismiss()
                }
            }
            listLayout.addView(row)
        }
    }

    fun showWindow(anchor: View) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    companion object {
        /**
         * Shows a channel's icon: its icon path, else the icon of its pay type; a relative path is
         * taken from BASE_URL. With neither, or when loading fails, a placeholder is shown.
         */
        fun updateImage(context: Context, imageView: ImageView, icon: String?, payType: String?) {
            // A null or blank icon falls back to the pay-type icon, so "  " trims to empty and
            // takes that path.
            var url = icon?.trim().orEmpty().ifEmpty { UsualMethod.fixPayIconWithPayType(payType) }
            if (url.isEmpty()) {
                imageView.setImageResource(R.drawable.default_placeholder_picture)
                return
            }
            // A relative path is joined to BASE_URL as it is, with no slash added between them.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = Urls.BASE_URL + url
            }
            // A failed load shows the same placeholder as a missing icon.
            Glide.with(context).load(url)
                .apply(RequestOptions().error(R.drawable.default_placeholder_picture))
                .into(imageView)
        }
    }
}
