/*
 * Binds paged lottery draw results into list rows. Each row shows its period number and time, plus
 * either the drawn numbers with sum, big/small and odd/even summaries, or a status message when
 * the draw is incomplete. Rows are matched through COMPARATOR by period number, and each row hands
 * its ball rendering to its own nested V7LotteryBallAdapter.
 */
package com.lansanex.yiboapp.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.lansanex.yiboapp.adapter.LotteryBallInfo
import com.lansanex.yiboapp.adapter.V7LotteryBallAdapter
import com.lansanex.yiboapp.databinding.V7ItemOpenResultBinding
import com.lansanex.yiboapp.entify.OpenResultDetail
import com.lansanex.yiboapp.enums.LotteryType

class V7OpenResultPagingAdapter(private val lotteryType: LotteryType) :
    PagingDataAdapter<OpenResultDetail, V7OpenResultPagingViewHolder>(COMPARATOR) {
    /**
     * Taken from the first parent seen, then reused for inflating every row and for building grid
     * layout managers.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): V7OpenResultPagingViewHolder {
        if (!this::context.isInitialized) {
            context = parent.context
        }
        val binding = V7ItemOpenResultBinding.inflate(LayoutInflater.from(context), parent, false)
        return V7OpenResultPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: V7OpenResultPagingViewHolder, position: Int) {
        val binding = holder.binding
        // Hides the divider under the last loaded row only; it is set before the null check, so
        // placeholder rows get it too.
        binding.bottomDivider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE

        // getItem returns null for placeholders not loaded yet, and the rest of the row keeps
        // whatever it showed from an earlier bind.
        val item = getItem(position) ?: return

        binding.period.text = "第${item.qiHao}期"
        binding.openTime.text = "${item.date} ${item.time}"

        // A draw counts as open only when it has numbers and none of them is "?"; an empty list or
        // any "?" shows periodMsg instead.
        val hasOpen: Boolean = item.haoMaList.isNotEmpty() && !item.haoMaList.contains("?")
        binding.periodMsg.visibility = if (hasOpen) View.GONE else View.VISIBLE
        // process periodMsg
        if (binding.periodMsg.visibility == View.VISIBLE && position == 0) {
            // check the latest lots; if any one has the opening-number, the periodMsg displays '尚未开奖'
            if ((0..minOf(5, itemCount - 1)).any {
                    (getItem(it)?.haoMaList ?: emptyList()).let { hmList ->
                        !hmList.contains("?")
                    }
                }
            ) {
                // Reached only for the top row, when the scan over indexes 0 to min(5, itemCount -
                // 1) finds a row without "?". For example, 3 loaded rows scans 0..2, and a null
                // item or an empty list also passes because it holds no "?". Otherwise the view
                // keeps whatever text it already had.
                binding.periodMsg.text = "尚未开奖"
            }
        }

        /**
         * Prepare recycler view for Lottery balls
         */
        binding.apply {
            lotteryBallRecyclerView.visibility = if (hasOpen) View.VISIBLE else View.GONE
            // The info row under the balls is shown only for open draws of types not flagged
            // isLhc.
            infoFlow.visibility = if (hasOpen && !lotteryType.isLhc) {
                View.VISIBLE
            } else View.GONE
        }
        if (hasOpen) {
            // Passes a copy of the numbers, so the extra-info computation never works on the
            // item's own list.
            val infoExtra = lotteryType.getOpenResultExtraInfo(item.haoMaList.toMutableList())
            binding.infoSum.apply {
                // PC egg types hide the sum but still show big/small and odd/even.
                visibility = if (lotteryType.isPcEgg) View.GONE else View.VISIBLE
                text = infoExtra.sum
            }
            binding.infoBigSmall.text = infoExtra.bigSmall
            binding.infoSingleDouble.text = infoExtra.singleDouble
            binding.lotteryBallRecyclerView.apply {
                val haoMaList = item.haoMaList.toMutableList()
                if (lotteryType == LotteryType.LHC) {
                    // Inserts "+" before the last number, so seven numbers become six, "+", then
                    // the seventh; hasOpen ensures the list is non-empty.
                    haoMaList.add(haoMaList.lastIndex, "+")
                }
                // A fresh ball adapter is attached on every bind, so a recycled row never shows a
                // previous draw's balls.
                adapter = V7LotteryBallAdapter(
                    haoMaList,
                    LotteryBallInfo(lotteryType = lotteryType)
                )
            }
            if (lotteryType.isNeedFillWidth) {
                // One column per drawn number, counted from the item's list without the LHC "+",
                // so the balls spread across the full row width.
                binding.lotteryBallRecyclerView.layoutManager = GridLayoutManager(context, item.haoMaList.size)
            }
        }
    }

    companion object {
        /**
         * This diff callback informs the PagingDataAdapter how to compute list differences when new
         * data arrives.
         *
         * @see DiffUtil
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<OpenResultDetail>(){
            override fun areItemsTheSame(
                oldItem: OpenResultDetail,
                newItem: OpenResultDetail
            ): Boolean {
                // The period number is the row's identity, so equal periods with different data
                // are treated as an update of the same row.
                return oldItem.qiHao == newItem.qiHao
            }

            // Relies on OpenResultDetail equality, so any changed field makes the row rebind.
            override fun areContentsTheSame(
                oldItem: OpenResultDetail,
                newItem: OpenResultDetail
            ): Boolean =
                oldItem == newItem
        }
    }
}
