package com.lansanex.yiboapp.mvvm.openresultnotice

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemOpenResultNoticeBinding

/**
 * One open-result notice row.
 */
class OpenResultNoticeViewHolder(val binding: ItemOpenResultNoticeBinding) : RecyclerView.ViewHolder(binding.root)
