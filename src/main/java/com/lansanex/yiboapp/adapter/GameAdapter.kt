/*
 * Fills the lottery hall grid through LAdapter's convert. Each cell gets the game name and an icon
 * loaded by Glide. A click passes the game's code, module, name and item to the delegate set with
 * setDelegate.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder

/**
 * The games of the lottery hall grid, each with its icon and name; a tap is handed to the
 * delegate.
 */
class GameAdapter(context: Context, data: List<LotteryData>, layoutId: Int) :
    LAdapter<LotteryData>(context, data, layoutId) {

    /**
     * Null until setDelegate is called, so clicks before then do nothing.
     */
    private var delegate: GameEventDelegate? = null

    fun setDelegate(delegate: GameEventDelegate) {
        this.delegate = delegate
    }

    override fun convert(position: Int, holder: LViewHolder, parent: ViewGroup, item: LotteryData) {
        holder.getView<TextView>(R.id.name).text = item.name
        // Lotteries (module 3) without their own image use the site's logo for their code, as
        // the lobby does; other games' imgUrl is a path on the site.
        val iconUrl = when {
            item.moduleCode == 3 && item.imgUrl.isNotEmpty() -> item.imgUrl
            item.moduleCode == 3 -> "${Urls.BASE_URL}/native/resources/images/${item.code}.png"
            else -> "${Urls.BASE_URL}${item.imgUrl}"
        }
        // The URL is trimmed before loading, so spaces around imgUrl do not reach Glide.
        Glide.with(mContext).load(iconUrl.trim()).into(holder.getView<ImageView>(R.id.icon))
        holder.convertView.setOnClickListener {
            // Lotteries are known by code, other games by czCode.
            val gameCode = if (item.moduleCode == 3) item.code else item.czCode
            // The delegate gets the chosen code together with the whole item.
            delegate?.onGameEvent(gameCode, item.moduleCode, item.name, item)
        }
    }
}
