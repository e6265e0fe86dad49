package com.lansanex.yiboapp.ui

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemDialogListSelectableBinding

/**
 * A row of V7ListSelectableDialog's option list.
 */
class ListSelectableViewHolder(val binding: ItemDialogListSelectableBinding) : RecyclerView.ViewHolder(binding.root)
