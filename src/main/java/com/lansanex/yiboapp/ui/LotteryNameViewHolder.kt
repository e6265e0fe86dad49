package com.lansanex.yiboapp.ui

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemLotteryNameBinding

/**
 * A lottery name cell of LotteryNameAdapter.
 */
class LotteryNameViewHolder(val binding: ItemLotteryNameBinding) : RecyclerView.ViewHolder(binding.root)
