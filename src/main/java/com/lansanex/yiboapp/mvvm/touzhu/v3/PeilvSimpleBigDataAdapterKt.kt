/*
 * Shows each PeilvPlayData of list as one cell, marking selection with the background and the
 * check box, and reports taps to the NormalTouzhuListener. The owner assigns list and cpCode.
 * Assigning does not notify, so the owner must refresh the adapter after changing list.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.interfaces.NormalTouzhuListener

/**
 * Grid of the cells of one odds table (tablePos) for big-data play codes, one table_layout_simple
 * cell per number. A tap is passed on as onItemClicked(tablePos, cell index).
 */
class PeilvSimpleBigDataAdapterKt(private val context: Context, private val tablePos: Int) :
    RecyclerView.Adapter<PeilvSimpleBigDataAdapterKt.CellHolder>() {

    var list: MutableList<PeilvPlayData> = mutableListOf()
    var cpCode: String = ""
    private var isFengpan = false
    private var normalTouzhuListener: NormalTouzhuListener? = null

    fun setFengpan(fengpan: Boolean) {
        isFengpan = fengpan
    }

    fun setNormalTouzhuListener(listener: NormalTouzhuListener?) {
        normalTouzhuListener = listener
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder =
        CellHolder(LayoutInflater.from(context).inflate(R.layout.table_layout_simple, parent, false))

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val data = list[position]
        holder.cell.setBackgroundResource(if (data.isSelected) R.drawable.table_textview_bg_press else R.drawable.table_textview_bg)
        // helpNumber is shown when it is not empty, otherwise number.
        holder.numberText.text = data.helpNumber.ifEmpty { data.number }
        holder.peilvText.text = data.peilv
        // A checkbox cell shows the check box in place of the odds text.
        holder.llCheck.visibility = if (data.isCheckbox) View.VISIBLE else View.GONE
        holder.peilvText.visibility = if (data.isCheckbox) View.GONE else View.VISIBLE
        holder.check.isChecked = data.isSelected
        holder.cell.setOnClickListener {
            // The position is read at tap time, so a cell that moved since binding reports its
            // current index. It is NO_POSITION, -1, while the holder has no current place in the
            // adapter.
            normalTouzhuListener?.onItemClicked(tablePos, holder.bindingAdapterPosition, true)
        }
    }

    /**
     * Views are found once per holder, so binding does no lookups.
     */
    class CellHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cell: LinearLayout = view.findViewById(R.id.cell)
        val numberText: TextView = view.findViewById(R.id.number_tv)
        val peilvText: TextView = view.findViewById(R.id.peilv)
        val llCheck: LinearLayout = view.findViewById(R.id.ll_check)
        val check: CheckBox = view.findViewById(R.id.checkbox)
    }
}
