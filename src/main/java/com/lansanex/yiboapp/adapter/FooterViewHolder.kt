package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemPagingFooterBinding

/**
 * The paging footer row that shows the load hint.
 */
class FooterViewHolder(val binding: ItemPagingFooterBinding) : RecyclerView.ViewHolder(binding.root)
