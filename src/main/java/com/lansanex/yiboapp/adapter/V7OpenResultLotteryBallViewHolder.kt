/*
 * Exposes the WheelView that serves as the whole RecyclerView item view.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.simon.widget.datapickdialog.view.WheelView

class V7OpenResultLotteryBallViewHolder(val wheelView: WheelView) : RecyclerView.ViewHolder(wheelView)
