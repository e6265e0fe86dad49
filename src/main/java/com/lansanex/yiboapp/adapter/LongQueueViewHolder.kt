package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemLongQueueBinding

/**
 * One long-queue row.
 */
class LongQueueViewHolder(val binding: ItemLongQueueBinding) : RecyclerView.ViewHolder(binding.root)
