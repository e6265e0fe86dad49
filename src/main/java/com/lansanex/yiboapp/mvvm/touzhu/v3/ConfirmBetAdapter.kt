/*
 * Feeds a list widget one row per selected PeilvPlayData for the bet-confirmation dialog. getView
 * inflates the row layout only when no recycled view arrives, caches its three TextViews in a
 * Holder stored as the view's tag, and reuses that holder afterwards. Each row shows the play
 * rule, joined with the item name when present, plus the number and money.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvPlayData
import java.util.Locale

// 确认下注对话框适配器
class ConfirmBetAdapter(
    private val selectDatas: List<PeilvPlayData>,
    private val activity: TouzhuV3Activity,
    private val playRule: String
) : BaseAdapter() {

    override fun getCount(): Int = selectDatas.size

    override fun getItem(position: Int): Any = selectDatas[position]

    /**
     * Positions double as ids, so ids stay stable only while the list is unchanged.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, cvt: View?, parent: ViewGroup): View {
        val holder: Holder
        val view: View
        if (cvt == null) {
            holder = Holder()
            view = View.inflate(activity, R.layout.simple_bet_dialog_list_item, null)
            holder.tvType = view.findViewById(R.id.tv_type)
            holder.tvNumber = view.findViewById(R.id.tv_number)
            holder.tvMoney = view.findViewById(R.id.tv_money)
            view.tag = holder
        } else {
            holder = cvt.tag as Holder
            view = cvt
        }

        val data = selectDatas[position]
        // For example, playRule "A" and itemName "B" give "A-B"; a null or empty itemName shows
        // just "A".
        if (data.itemName != null && data.itemName.isNotEmpty()) {
            holder.tvType.text = String.format(Locale.CHINA, "%s-%s", playRule, data.itemName)
        } else {
            holder.tvType.text = playRule
        }
        holder.tvNumber.text = data.number
        holder.tvMoney.text = data.money.toString()
        return view
    }

    inner class Holder {
        lateinit var tvType: TextView
        lateinit var tvNumber: TextView
        lateinit var tvMoney: TextView
    }
}
