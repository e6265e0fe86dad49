package com.lansanex.yiboapp.fragment

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.V7ItemOpenResultBinding

/**
 * One paged open-result row.
 */
class V7OpenResultPagingViewHolder(val binding: V7ItemOpenResultBinding) : RecyclerView.ViewHolder(binding.root)
