package com.lansanex.yiboapp.mvvm.personal

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * One menu row; the binding type depends on the app version's layout.
 */
class PersonCenterViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
