/*
 * Binds a list of bet orders into record cards showing icon, name, status badge, numbers, stake,
 * winnings, period and time. The context comes from the parent in onCreateViewHolder and is reused
 * for Glide, dialogs and navigation. Pending orders show a cancel button that asks for
 * confirmation before passing the order id and lottery code to onCancel. Tapping a card hands the
 * same two values to TouzhuRecordDetailActivity.createIntent.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.TouzhuRecordDetailActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemLotteryRecordBinding
import com.lansanex.yiboapp.entify.BcLotteryOrder
import com.lansanex.yiboapp.extension.colorize
import com.lansanex.yiboapp.extension.combineSpannedStrings
import com.lansanex.yiboapp.extension.toTrimZeroString
import com.lansanex.yiboapp.extension.toUiDateSecondString

import crazy_wrapper.Crazy.dialog.CustomConfirmDialog

import java.math.BigDecimal

class LotteryRecordsAdapter(
    private val betRecordList: List<BcLotteryOrder>,
    private val onCancel: (String, String) -> Unit
) :
    RecyclerView.Adapter<LotteryRecordsAdapter.LotteryRecordViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls before any bind that uses
     * it.
     */
    lateinit var context: Context

    class LotteryRecordViewHolder(val binding: ItemLotteryRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryRecordViewHolder {
        context = parent.context
        return LotteryRecordViewHolder(ItemLotteryRecordBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = betRecordList.size

    override fun onBindViewHolder(holder: LotteryRecordViewHolder, position: Int) {
        val order = betRecordList[position]
        holder.binding.apply {
            // The icon URL is built from BASE_URL plus the lottery code; the placeholder shows
            // while the image loads.
            val requestOptions = RequestOptions().placeholder(R.drawable.default_lottery)
            Glide.with(
                lotteryRecordIcon
            )
                .load(
                    UsualMethod.getGlide(
                        context,
                        "${Urls.BASE_URL}/native/resources/images/${order.lotCode}.png"
                    )
                )
                .apply(requestOptions).into(lotteryRecordIcon)

            lotteryRecordName.text = order.lotName
            // Unknown status codes give an empty label, which hides the badge at the next step.
            val (statusName, backgroundColor) = getStatusText(order.status)

            lotteryRecordStatus.text = statusName
            lotteryRecordStatusCard.apply {
                visibility = if (statusName.isNotEmpty()) View.VISIBLE else View.GONE
                setCardBackgroundColor(backgroundColor)
            }

            lotteryRecordNumber.text = order.haoMa

            //设置投注金额
            lotteryRecordMoney.text = combineSpannedStrings(order.buyMoney.toTrimZeroString().colorize("#BD3E4F"), " 元")

            //中奖金额
            val winMoney = BigDecimal(order.winMoney.toString())
            // winMoney is converted through its string form to BigDecimal, so the comparison is
            // exact; zero or negative amounts hide both title and value.
            lotteryRecordWinTitle.visibility =
                if (winMoney > BigDecimal.ZERO) View.VISIBLE else View.GONE
            lotteryRecordWin.visibility =
                if (winMoney > BigDecimal.ZERO) View.VISIBLE else View.GONE
            // The text is set even when hidden, so a recycled holder never shows stale winnings.
            lotteryRecordWin.text = combineSpannedStrings(winMoney.toTrimZeroString().colorize("#EF7914"), " 元")

            //投注期号
            lotteryRecordPeriod.text = order.qiHao
            //投注时间
            lotteryRecordTime.text = order.createTime.toUiDateSecondString()

            lotteryRecordCancelCard.apply {
                // Only status 1, not yet drawn, can be cancelled.
                visibility = if (order.status == 1) View.VISIBLE else View.GONE
                // The right button fires onCancel, then dismisses. The left button only dismisses.
                // Refreshing the list is left to the onCancel handler.
                setOnClickListener {
                    CustomConfirmDialog(context).apply {
                        setTitle("温馨提示")
                        setContent("您确定要撤单该注单吗?")
                        setBtnNums(2)
                        setLeftBtnClickListener {
                            dismiss()
                        }
                        setRightBtnClickListener {
                            onCancel(order.orderId, order.lotCode)
                            dismiss()
                        }
                        createDialog()
                    }
                }
            }

            root.setOnClickListener {
                TouzhuRecordDetailActivity.createIntent(
                    context,
                    order.orderId,
                    order.lotCode
                )
            }
        }
    }

    /**
     * Maps status codes 1 to 8 to a label and a badge colour; any other code returns an empty
     * label and -1.
     */
    private fun getStatusText(status: Int): Pair<String, Int> {
        return when (status) {
            1 -> "未开奖" to Color.parseColor("#969799")
            2 -> "已中奖" to Color.parseColor("#07C160")
            3 -> "未中奖" to Color.parseColor("#DC3B40")
            4 -> "已撤单" to Color.parseColor("#FF976A")
            5 -> "派奖回滚成功" to Color.parseColor("#969799")
            6 -> "回滚异常" to Color.parseColor("#969799")
            7 -> "开奖异常" to Color.parseColor("#969799")
            8 -> "和局" to Color.parseColor("#969799")
            else -> "" to -1
        }
    }

}
