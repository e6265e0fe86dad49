package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.V8ItemLotteryBallBinding

/**
 * One open-result ball.
 */
class LotteryBallViewHolder(val binding: V8ItemLotteryBallBinding) : RecyclerView.ViewHolder(binding.root)
