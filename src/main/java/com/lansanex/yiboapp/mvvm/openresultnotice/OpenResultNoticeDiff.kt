/*
 * Tells DiffUtil that two notices are one row when their lotCode matches, and that the row must be
 * redrawn whenever equals finds the old and new notice different.
 */
package com.lansanex.yiboapp.mvvm.openresultnotice

import androidx.recyclerview.widget.DiffUtil
import com.lansanex.yiboapp.entify.OpenResultNotice

/**
 * A notice is the same item when it is for the same lottery; its contents change with each draw.
 */
class OpenResultNoticeDiff : DiffUtil.ItemCallback<OpenResultNotice>() {
    override fun areItemsTheSame(oldItem: OpenResultNotice, newItem: OpenResultNotice): Boolean =
        oldItem.lotCode == newItem.lotCode

    override fun areContentsTheSame(oldItem: OpenResultNotice, newItem: OpenResultNotice): Boolean =
        oldItem == newItem
}
