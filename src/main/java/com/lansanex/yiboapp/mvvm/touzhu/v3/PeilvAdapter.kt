/*
 * Supplies one cell per PeilvData entry to an Android adapter view, reusing each inflated cell
 * through a PeilvAdapterViewHolder kept in the view's tag. The fengpang flag, czCode and listener
 * live in the adapter and are handed to the holder whenever a cell is bound.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.interfaces.NormalTouzhuListener

class PeilvAdapter(val pdList: List<PeilvData>, val isClassicStyle: Boolean) : BaseAdapter() {
    /**
     * Stays true until updateFengpang is called, so cells bound before then get true.
     */
    private var isFengpang: Boolean = true
    private var czCode: String = ""
    private var normalTouzhuListener: NormalTouzhuListener? = null


    /**
     * Nothing is refreshed here; the new value reaches a cell only when getView next binds it.
     */
    fun updateFengpang(fengpang: Boolean) {
        this.isFengpang = fengpang
    }

    fun updateCzCode(code: String) {
        this.czCode = code
    }

    override fun getCount(): Int {
        return pdList.size
    }

    fun setNormalTouzhuListener(normalTouzhuListener: NormalTouzhuListener?) {
        this.normalTouzhuListener = normalTouzhuListener
    }

    override fun getItem(position: Int): Any {
        return pdList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        var holder: PeilvAdapterViewHolder
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.peilv_gridview_new, parent, false)
            holder = PeilvAdapterViewHolder(view, isClassicStyle)
            // The listener must be set before the first cell is inflated, or this unwrap throws.
            // Recycled cells keep the listener they were given here.
            holder.setNormalTouzhuListener(normalTouzhuListener!!)
            view.tag = holder
        } else {
            holder = view.tag as PeilvAdapterViewHolder
        }
        // Both calls run on every bind, new or recycled, so a reused holder is rewritten with this
        // position's entry and the current czCode and flag.
        holder.showTag(pdList[position])
        holder.bindData(czCode, position, pdList[position], isFengpang)
        return view!!
    }

}
