/*
 * Shows a list of fixed amounts as selectable text rows, each with the suffix 元. At most one row
 * is marked selected, and a tap reports that row's amount string to the listener set through
 * setClickMoneyListener.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemSubChargeStyleWapForOnlineBinding
import com.lansanex.yiboapp.mvvm.banking.charge.WapStyleSubChargeActivity

class FixMoneyAdapter(private var fixMoneyList: List<String>) :
    RecyclerView.Adapter<FixMoneyAdapter.FixMoneyHolder>() {
    /**
     * Must be set before any row is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fixMoneyClickListener: WapStyleSubChargeActivity.FixMoneyClickListener

    fun setClickMoneyListener(listener: WapStyleSubChargeActivity.FixMoneyClickListener) {
        this.fixMoneyClickListener = listener
    }

    /**
     * -1 means no amount has been selected yet.
     */
    private var selectPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixMoneyHolder {
        val binding = ItemSubChargeStyleWapForOnlineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FixMoneyHolder(binding)
    }

    override fun onBindViewHolder(holder: FixMoneyHolder, position: Int) {
        if (fixMoneyList.isNotEmpty()) {
            holder.bind(position, fixMoneyList[position])
        }
    }

    override fun getItemCount() = fixMoneyList.size

    inner class FixMoneyHolder(val binding: ItemSubChargeStyleWapForOnlineBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(position: Int, data: String) {
            if (position == selectPosition) {
                binding.root.isSelected = true
            } else {
                binding.root.isSelected = false
            }
            // Rows show only text; the icon view stays hidden.
            binding.imgIcon.visibility = View.GONE
            binding.txtName.visibility = View.VISIBLE
            binding.txtName.text = data + "元"
            binding.root.setOnClickListener {
                // Records the tapped position, reports the amount, then rebinds every row so only
                // that row stays selected.
                selectPosition = adapterPosition
                fixMoneyClickListener.onSelectMoney(data)
                notifyDataSetChanged()
            }
        }
    }
}
