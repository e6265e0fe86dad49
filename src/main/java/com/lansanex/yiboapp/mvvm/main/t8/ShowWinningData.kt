/*
 * Makes llPrize1 visible, then binds winning data to winDataRecyclerView through AutoPollAdapter,
 * keeping at most the first 100 entries.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.lansanex.yiboapp.adapter.AutoPollAdapter
import com.lansanex.yiboapp.data.WinningDataWraper
import com.lansanex.yiboapp.entify.ApiResultWrapper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

fun T8MainFragment.showWinningData(result: ApiResultWrapper<MutableList<WinningDataWraper>>) {
    binding.apply {
        llPrize1.visibility = View.VISIBLE
        val content = result?.content
        // Only lists over 100 are trimmed; exactly 100 or fewer pass unchanged.
        if (content != null && content.size > 100) {
            // Example: 150 entries keep indices 0 to 99, as a view backed by content.
            val troopers = content.subList(0, 100)
            winDataRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = AutoPollAdapter(context, troopers)
                start()
                isEnabled = false
            }
        } else {
            // Same setup with the full list, which may also be null here.
            winDataRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = AutoPollAdapter(context, content)
                start()
                isEnabled = false
            }
        }
    }
}
