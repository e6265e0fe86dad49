/*
 * Holder that exposes the WheelView that forms each result item.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.widget.WheelView

class OpenResultLotteryBallViewHolder(val wheelView: WheelView) :
    RecyclerView.ViewHolder(wheelView)
