/*
 * Lists income records from a fixed list given at construction, one row per record. Each row shows
 * the weekday of the record's date, the income formatted by toTrimZeroString, and the date with
 * dashes turned into slashes. A status card appears only for status 1. The weekday comes from
 * getDayOfWeekName, which parses the date string and falls back to a fixed label.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemIncomeBillBinding
import com.lansanex.yiboapp.entify.IncomeRecordBean
import com.lansanex.yiboapp.extension.toTrimZeroString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class IncomeRecordsAdapter(
    private val records: List<IncomeRecordBean>
) : RecyclerView.Adapter<IncomeRecordsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeRecordsViewHolder {
        val itemBinding = ItemIncomeBillBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return IncomeRecordsViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: IncomeRecordsViewHolder, position: Int) {
        val bean = records[position]
        val itemBinding = holder.binding
        itemBinding.apply {
            name.text = getDayOfWeekName(bean)
            income.text = bean.income.toTrimZeroString()
            // Any status value other than 1 hides the card.
            statusCard.isVisible = bean.status == 1
            // A yyyy-MM-dd string becomes yyyy/MM/dd.
            time.text = bean.statDate.replace("-", "/")
        }
    }

    /**
     * Parses statDate as yyyy-MM-dd and maps the Calendar weekday to its Chinese weekday name. A
     * null parse result, an unmatched weekday or any exception during parsing all return the same
     * fixed fallback label. A new formatter and Calendar are created on each call.
     */
    private fun getDayOfWeekName(item: IncomeRecordBean): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val instance = Calendar.getInstance()
        return try {
            val getStartDate = item.statDate
            format.parse(getStartDate)?.let {
                instance.time = it
                when (instance[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> "星期一"
                    Calendar.TUESDAY -> "星期二"
                    Calendar.WEDNESDAY -> "星期三"
                    Calendar.THURSDAY -> "星期四"
                    Calendar.FRIDAY -> "星期五"
                    Calendar.SATURDAY -> "星期六"
                    Calendar.SUNDAY -> "星期日"
                    else -> "余额宝"
                }
            } ?: "余额宝"
        } catch (exception: Exception) {
            "余额宝"
        }
    }

}
