/*
 * Backs an AdapterView with one row per selected bet in selectDatas, showing the play rule joined
 * to the item name, the bet number and the money. getView reuses recycled rows through a Holder
 * kept in the view tag, so the layout is inflated only when no old view is passed in.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvPlayData

import java.util.Locale

class ConfirmBetAdapter(
    private val selectDatas: List<PeilvPlayData>,
    private val activity: DafaTouzhuActivity,
    private val playRule: String
) : BaseAdapter() {
    override fun getCount(): Int {
        return selectDatas.size
    }

    override fun getItem(position: Int): Any {
        return selectDatas[position]
    }

    /**
     * Row ids are simply positions, so an id does not follow its item if the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()

    }

    override fun getView(position: Int, oldConvertView: View?, parent: ViewGroup): View {
        val holder: Holder
        val convertView: View
        // A null view means there is no recycled row, so inflate the layout and cache its three
        // TextViews in a new Holder.
        if (oldConvertView == null) {
            convertView = View.inflate(activity, R.layout.simple_bet_dialog_list_item, null)
            holder = Holder()
            holder.tvType = convertView.findViewById(R.id.tv_type)
            holder.tvNumber = convertView.findViewById(R.id.tv_number)
            holder.tvMoney = convertView.findViewById(R.id.tv_money)
            convertView.tag = holder
        } else {
            convertView = oldConvertView
            holder = convertView.tag as Holder
        }
        val item = selectDatas[position]
        // Example: playRule "A" with itemName "B" shows "A-B"; a null or empty itemName shows just
        // "A".
        if (!item.itemName.isNullOrEmpty()) {
            holder.tvType.text = String.format(
                Locale.CHINA,
                "%s-%s",
                playRule,
                item.itemName
            )
        } else {
            holder.tvType.text = playRule
        }
        holder.tvNumber.text = item.number
        holder.tvMoney.text = item.money.toString()
        return convertView
    }

    class Holder {
        lateinit var tvType: TextView
        lateinit var tvNumber: TextView
        lateinit var tvMoney: TextView
    }
}
