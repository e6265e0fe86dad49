/*
 * convert fills a cell through LAdapter's holder and sets its tap listener. The callback is read
 * at tap time, so setPopupCallback may be called after the grid is shown.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.FuncResult

/**
 * The grid of the lobby function menu: each cell shows an entry's icon (its drawable, else its image
 * URL) and title. A tap reports the cell's position and title to the popup callback.
 */
class PopupFuncAdapter(context: Context, datas: List<FuncResult>, layoutId: Int) :
    LAdapter<FuncResult>(context, datas, layoutId) {

    private var popupCallback: ((Int, String?) -> Unit)? = null

    fun setPopupCallback(callback: (position: Int, title: String?) -> Unit) {
        popupCallback = callback
    }

    override fun convert(position: Int, holder: LViewHolder, parent: ViewGroup, item: FuncResult) {
        val icon = holder.getView<ImageView>(R.id.icon)
        // An imgID of 0 means there is no local drawable, so the image URL is loaded instead.
        if (item.imgID != 0) {
            icon.setImageResource(item.imgID)
        } else {
            Glide.with(mContext).load(item.imgUrl).into(icon)
        }
        holder.getView<TextView>(R.id.name).text = item.title
        // Set on every bind, so a recycled cell reports its current position and title, not the
        // ones it first had.
        holder.convertView.setOnClickListener { popupCallback?.invoke(position, item.title) }
    }
}
