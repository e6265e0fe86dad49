package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.V7OddsDataItemBinding

/**
 * One odds row of the bet summary. (ui.RecyclerViewHolder holds a bare TextView, so it cannot carry this binding.)
 */
class RecyclerViewHolder(val binding: V7OddsDataItemBinding) : RecyclerView.ViewHolder(binding.root)
