package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemLotteryTypeBinding

/**
 * One lottery type entry.
 */
class LotteryGameViewHolder(val binding: ItemLotteryTypeBinding) : RecyclerView.ViewHolder(binding.root)
