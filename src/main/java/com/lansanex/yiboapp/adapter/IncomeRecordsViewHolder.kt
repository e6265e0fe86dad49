package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemIncomeBillBinding

/**
 * One income record row.
 */
class IncomeRecordsViewHolder(val binding: ItemIncomeBillBinding) : RecyclerView.ViewHolder(binding.root)
