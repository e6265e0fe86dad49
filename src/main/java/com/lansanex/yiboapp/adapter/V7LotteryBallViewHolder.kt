package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.V7ItemLotteryBallBinding

/**
 * One V7 open-result ball.
 */
class V7LotteryBallViewHolder(val binding: V7ItemLotteryBallBinding) : RecyclerView.ViewHolder(binding.root)
