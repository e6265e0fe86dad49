package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemExpandOpenResultBinding

/**
 * One row of the expanded open results; the binding's root is the item view.
 */
class ExpandOpenResultViewHolder(val binding: ItemExpandOpenResultBinding) : RecyclerView.ViewHolder(binding.root)
