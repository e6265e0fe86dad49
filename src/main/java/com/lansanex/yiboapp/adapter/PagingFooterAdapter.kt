/*
 * Footer for a paged list. It shows a loading text while pages are pending, and shows hint once
 * pagination has ended.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.lansanex.yiboapp.databinding.ItemPagingFooterBinding

class PagingFooterAdapter(val hint: String = "已加载完毕") :
    LoadStateAdapter<FooterViewHolder>() {

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        // Every state other than end-reached, including errors, shows the loading text.
        holder.binding.hint.text = if (loadState.endOfPaginationReached) hint else "加载中"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): FooterViewHolder {
        val binding = ItemPagingFooterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FooterViewHolder(binding)
    }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // The default shows the footer only for Loading or Error. Adding end-reached keeps the
        // hint row visible after the last page.
        return super.displayLoadStateAsItem(loadState) || loadState.endOfPaginationReached
    }
}
