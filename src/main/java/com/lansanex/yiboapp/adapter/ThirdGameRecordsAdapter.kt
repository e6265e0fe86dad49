/*
 * Binds a fixed list of ThirdGameRecordUiInfo records into rows of item_third_game_record through
 * view binding. Each row shows the name, platform, record number and formatted time. It also shows
 * a won or not-won status on a green or red card, depending on whether winMoney is positive. Bet
 * and valid bet amounts have trailing zeros trimmed and are coloured, followed by " 元". The win
 * amount and its title appear only when winMoney is above zero. The list is only read here.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemThirdGameRecordBinding
import com.lansanex.yiboapp.extension.colorize
import com.lansanex.yiboapp.extension.combineSpannedStrings
import com.lansanex.yiboapp.extension.toTrimZeroString
import com.lansanex.yiboapp.extension.toUiDateSecondString
import java.math.BigDecimal

class ThirdGameRecordsAdapter(private val recordList: List<ThirdGameRecordUiInfo>) : RecyclerView.Adapter<ThirdGameRecordsAdapter.ThirdGameRecordViewHolder>() {

    /**
     * Set from the parent in each onCreateViewHolder call, so reading it before the first holder
     * is created throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThirdGameRecordViewHolder {
        context = parent.context
        val binding = ItemThirdGameRecordBinding.inflate(LayoutInflater.from(context), parent, false)
        return ThirdGameRecordViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.recordList.size
    }

    override fun onBindViewHolder(
        holder: ThirdGameRecordViewHolder,
        position: Int
    ) {
        val record = this.recordList[position]
        holder.binding.thirdGameRecordName.text = record.gameName
        holder.binding.thirdGameRecordPlatform.text = record.platformName
        // Zero or negative winMoney counts as not won; for example, 0.0 shows "未中奖" on the red
        // card.
        val isWon = record.winMoney > 0.0
        holder.binding.thirdGameRecordStatus.text = if (isWon) "已中奖" else "未中奖"
        holder.binding.thirdGameRecordStatusCard.setCardBackgroundColor(Color.parseColor(if (isWon) "#07C160" else "#DC3B40"))

        holder.binding.thirdGameRecordBet.text = combineSpannedStrings(record.betMoney.toTrimZeroString().colorize("#BD3E4F"), " 元")
        holder.binding.thirdGameRecordValidBet.text = combineSpannedStrings(record.validBetMoney.toTrimZeroString().colorize("#BD3E4F"), " 元")
        // Built from the Double's string form rather than the Double itself, so 0.1 becomes
        // exactly 0.1 instead of its long binary expansion before formatting.
        val winMoney = BigDecimal(record.winMoney.toString())
        // Uses the same positive test as isWon, so the status card and the win fields always
        // agree.
        holder.binding.thirdGameRecordWinTitle.visibility = if (winMoney.compareTo(BigDecimal.ZERO) > 0) View.VISIBLE else View.GONE
        holder.binding.thirdGameRecordWin.visibility = if (winMoney.compareTo(BigDecimal.ZERO) > 0) View.VISIBLE else View.GONE
        // The text is set even when the view is hidden, so a recycled row never keeps a previous
        // record's amount.
        holder.binding.thirdGameRecordWin.text = combineSpannedStrings(winMoney.toTrimZeroString().colorize("#EF7914"), " 元")
        holder.binding.thirdGameRecordPeriod.text = record.recordNumber
        holder.binding.thirdGameRecordTime.text = record.createTime.toUiDateSecondString()
    }

    /**
     * Exposes the binding so onBindViewHolder reaches row views directly, without findViewById.
     */
    class ThirdGameRecordViewHolder(val binding: ItemThirdGameRecordBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
