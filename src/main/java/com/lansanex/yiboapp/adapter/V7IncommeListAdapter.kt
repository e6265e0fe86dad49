/*
 * Shows one row per income record. Each record's statDate is parsed and turned into a weekday
 * label, a month-day label and a payout description, and the income is shown with a leading plus
 * sign. The row list and the inflater come from BaseRecyclerAdapter, and the three private
 * Calendar extensions do all the date formatting for onBindViewHolder.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.IncomeListData

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class V7IncommeListAdapter(ctx: Context) : BaseRecyclerAdapter<IncomeListData.IncomDetial>(ctx) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.item_jijinzhangdan, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val
                holder = holder as ViewHolder
        val incomDetial = list[position] as IncomeListData.IncomDetial

        // When statDate is null or fails to parse, the week, date and content views are not set on
        // this bind, but the income below is still written.
        val statDate = incomDetial.statDate
        if (statDate != null) {
            try {
                // statDate must match yyyy-MM-dd; the stamp is loaded into one Calendar so all
                // three labels read the same instant.
                val timemills = UsualMethod.dateToStamp(statDate, "yyyy-MM-dd")
                val cal = Calendar.getInstance()
                cal.timeInMillis = timemills
                // The same day appears again, in yyyy.MM.dd form, inside the description text.
                val content = "余额生金-${cal.formatDate("yyyy.MM.dd")}-收益发放"
                holder.tv_week.text = cal.getWeekdayName()
                holder.tv_date.text = cal.getDayMonth()
                holder.tv_content.text = content
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        holder.tv_incomme.text = "+" + incomDetial.income
    }

    /**
     * Maps Calendar's DAY_OF_WEEK constants to short Chinese weekday labels; any other value gives
     * an empty string.
     */
    private fun Calendar.getWeekdayName(): String {
        return when (get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "周日"
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            else -> ""
        }
    }

    private fun Calendar.getDayMonth(): String {
        // MONTH is zero-based, so 1 is added. Both parts are padded to two digits, e.g. month
        // index 0 gives "01" and day 5 gives "05".
        val month = (get(Calendar.MONTH) + 1).toString().padStart(2, '0')
        val day = get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')
        return "$month-$day"
    }

    private fun Calendar.formatDate(pattern: String): String {
        // Builds a new formatter on each call, in the default locale.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(this.time)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_week = itemView.findViewById<TextView>(R.id.tv_week)
        val tv_date = itemView.findViewById<TextView>(R.id.tv_date)
        val tv_incomme = itemView.findViewById<TextView>(R.id.tv_incomme)
        val tv_content = itemView.findViewById<TextView>(R.id.tv_content)
    }
}
