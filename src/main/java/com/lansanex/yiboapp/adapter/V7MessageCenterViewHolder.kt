package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.V7MessageItemBinding

/**
 * One message-center row.
 */
class V7MessageCenterViewHolder(val binding: V7MessageItemBinding) : RecyclerView.ViewHolder(binding.root)
