/*
 * Shows account balance change records. Each row's change amount is worked out as moneyAfter minus
 * moneyBefore in BigDecimal, and the amounts are colorized with a " 元" suffix. setInfoValue hides
 * the order number, fee and remark rows, title included, whenever their value is null or empty.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemMoneyChangeRecordBinding
import com.lansanex.yiboapp.entify.AccountRecord
import com.lansanex.yiboapp.extension.colorize
import com.lansanex.yiboapp.extension.combineSpannedStrings
import com.lansanex.yiboapp.extension.toTrimZeroString
import java.math.BigDecimal

class MoneyChangeRecordsAdapter(private val recordList: List<AccountRecord>) :
    RecyclerView.Adapter<MoneyChangeRecordsAdapter.MoneyChangeRecordViewHolder>() {

    class MoneyChangeRecordViewHolder(val binding: ItemMoneyChangeRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneyChangeRecordViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMoneyChangeRecordBinding.inflate(inflater, parent, false)
        return MoneyChangeRecordViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return recordList.size
    }

    override fun onBindViewHolder(holder: MoneyChangeRecordViewHolder, position: Int) {
        val item = recordList[position]
        holder.binding.apply {
            moneyChangeRecordName.text = item.typeStr
            setInfoValue(moneyChangeRecordIdTitle, moneyChangeRecordId, item.orderno)

            // Both BigDecimals are built from the values' string forms, so the decimal digits are
            // kept as printed. For example, 15.3 after and 10.1 before give exactly 5.2.
            val changeMoney = BigDecimal(item.moneyAfter.toString()).subtract(BigDecimal(item.moneyBefore.toString()))

            moneyChangeRecordMoney.text = combineSpannedStrings(changeMoney.toTrimZeroString().colorize("#BD3E4F")
                , " 元")
            moneyChangeRecordBefore.text = combineSpannedStrings(item.moneyBefore.toTrimZeroString().colorize("#2A6AED")
                , " 元")
            moneyChangeRecordAfter.text = combineSpannedStrings(item.moneyAfter.toTrimZeroString().colorize("#EF7914")
                , " 元")
            // The fee row is filled only for a fee above zero; the empty string makes setInfoValue
            // hide it.
            setInfoValue(
                moneyChangeRecordFeeTitle, moneyChangeRecordFee,
                if (BigDecimal(item.fee) > BigDecimal.ZERO) {
                    combineSpannedStrings(item.fee.toTrimZeroString().colorize("#EF7914")
                        , " 元")
                } else {
                    ""
                }

            )
            setInfoValue(moneyChangeRecordRemarkTitle, moneyChangeRecordRemark, item.remark)
            // Dashes in the time string become slashes, so 2020-01-02 is shown as 2020/01/02.
            moneyChangeRecordTime.text = item.timeStr.replace("-", "/")
        }
    }

    /**
     * Both views are hidden first, so a recycled row never keeps an earlier record's visibility. A
     * null value leaves them hidden with the old text, and an empty value hides them.
     */
    private fun setInfoValue(titleView: View, textView: TextView, value: CharSequence?) {
        titleView.visibility = View.GONE
        textView.visibility = View.GONE
        value?.let {
            titleView.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            textView.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            textView.text = it
        }
    }
}
