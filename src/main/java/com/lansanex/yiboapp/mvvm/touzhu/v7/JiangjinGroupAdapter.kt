/*
 * Shows a vertical list of bet groups, each with a rule label, an optional expand toggle with
 * quick-select buttons, and a five-column ball grid run by a nested item adapter. The seven
 * buttons share this adapter as their click listener and carry their group index in the view tag.
 * A click changes that group's ball selection or expanded flag in the shared list and rebinds the
 * row. Selection changes are also reported through the callback. Set betAdapterCallback before
 * rows are first bound, since each nested adapter copies it only when it is created.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemJiangjinGroupAdapterBinding
import com.lansanex.yiboapp.entify.BallonRules
import com.lansanex.yiboapp.extension.getDp

class JiangjinGroupAdapter(private val balloonList: List<BallonRules>) :
    RecyclerView.Adapter<JiangjinGroupAdapter.GroupViewHolder>(), View.OnClickListener{
    var betAdapterCallback: BetAdapterCallback? = null
    private var czCode = ""
    private var ruleName = ""
    private var subRuleName = ""
    fun updateInfo(code: String, ruleName: String, subRuleName: String) {
        czCode = code
        this.ruleName = ruleName
        this.subRuleName = subRuleName
    }

    override fun getItemCount() = balloonList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        // The view is inflated without a parent, so its root has no LayoutParams; they are set
        // explicitly below with an 8dp top margin.
        val binding = ItemJiangjinGroupAdapterBinding.inflate(LayoutInflater.from(parent.context))
        val params = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(0, 8.getDp(), 0, 0)
        }
        binding.root.layoutParams = params
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bindData(balloonList[position], position)
    }

    override fun onClick(v: View) {
        // The tag holds the group position written in bindData, so the row to change comes from
        // the clicked button itself.
        val itemPos = v.tag as Int
        if (v.id == R.id.imageExpand) {
            balloonList[itemPos].isExpanding = !balloonList[itemPos].isExpanding
            notifyItemChanged(itemPos)
        } else {
            when (v.id) {
                R.id.textAll -> balloonList[itemPos].ballonsInfo.forEach { it.isSelected = true }

                // Selects by index, not by number value: with 9 balls, size / 2 is 4, so indices 4
                // to 8 are selected here and indices 0 to 3 by textSmall.
                R.id.textBig -> balloonList[itemPos].ballonsInfo.forEachIndexed { index, ballon ->
                    ballon.isSelected = index >= balloonList[itemPos].ballonsInfo.size / 2
                }

                R.id.textClear -> balloonList[itemPos].ballonsInfo.forEach { it.isSelected = false }
                // Parity comes from each ball's num converted to Int, so "07" counts as odd and
                // "10" as even.
                R.id.textEven -> balloonList[itemPos].ballonsInfo.forEachIndexed { index, ballon ->
                    ballon.isSelected = balloonList[itemPos].ballonsInfo[index].num.toInt() % 2 == 0
                }

                R.id.textOdd -> balloonList[itemPos].ballonsInfo.forEachIndexed { index, ballon ->
                    ballon.isSelected = balloonList[itemPos].ballonsInfo[index].num.toInt() % 2 == 1
                }

                R.id.textSmall -> balloonList[itemPos].ballonsInfo.forEachIndexed { index, ballon ->
                    ballon.isSelected = index < balloonList[itemPos].ballonsInfo.size / 2
                }
            }
            // Every quick-select button collapses the panel after applying its selection.
            balloonList[itemPos].isExpanding = false
            notifyItemChanged(itemPos)
            betAdapterCallback?.onGroupItemChanged(itemPos)
        }
    }

    inner class GroupViewHolder(val binding: ItemJiangjinGroupAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var itemAdapter: JiangJinItemAdapter? = null
        /**
         * Refreshes both the nested grid and this outer row.
         */
        fun updateViewAtPos(itemPos: Int) {
            itemAdapter?.notifyDataSetChanged()
            notifyItemChanged(itemPos)
        }

        fun bindData(balloon: BallonRules, groupPosition: Int) {
            binding.textRuleName.text = balloon.ruleTxt

            listOf(
                binding.imageExpand, binding.textAll, binding.textBig, binding.textSmall,
                binding.textOdd, binding.textEven, binding.textClear
            ).forEach {
                it.setOnClickListener(this@JiangjinGroupAdapter)
                it.tag = groupPosition
            }

            // The toggle appears only for groups that have either flag set; other groups hide it.
            if (balloon.isShowFuncView || balloon.isShowWeiShuView) {
                binding.imageExpand.visibility = View.VISIBLE
                if (balloon.isExpanding) {
                    binding.imageExpand.setImageResource(R.drawable.icon_expand_open)
                    binding.linearExpand.visibility = View.VISIBLE
                } else {
                    binding.imageExpand.setImageResource(R.drawable.icon_expand_close)
                    binding.linearExpand.visibility = View.GONE
                }
            } else {
                binding.imageExpand.visibility = View.GONE
            }

            // The nested adapter is made once per holder. A recycled holder keeps it and swaps in
            // the new group's balls and position, but keeps the callback it was given at creation.
            if (itemAdapter == null) {
                binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 5)
                itemAdapter = JiangJinItemAdapter(balloon.ballonsInfo)
                itemAdapter?.updateInfo(groupPosition)
                itemAdapter?.betAdapterCallback = betAdapterCallback
                binding.recyclerView.adapter = itemAdapter
            } else {
                itemAdapter?.updateData(balloon.ballonsInfo)
                itemAdapter?.updateInfo(groupPosition)
                itemAdapter?.notifyDataSetChanged()
            }
        }
    }
}
