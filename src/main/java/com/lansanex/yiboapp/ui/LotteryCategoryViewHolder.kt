package com.lansanex.yiboapp.ui

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemLotteryCategoryBinding

/**
 * A lottery category row of LotteryCategoryAdapter.
 */
class LotteryCategoryViewHolder(val binding: ItemLotteryCategoryBinding) : RecyclerView.ViewHolder(binding.root)
