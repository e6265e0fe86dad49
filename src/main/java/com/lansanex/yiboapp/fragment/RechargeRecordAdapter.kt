/*
 * Binds each money record to a row in a recharge or withdrawal list. The row text depends on
 * whether the adapter was built for the "recharge" query type or for anything else.
 * onBindViewHolder fills in the method label, the amount and fee line, the status and the date. It
 * also wires up the third-wallet link, whose click passes the record's withdrawalType back to the
 * owning screen through the callback. dataList is a public var so the owner can swap it and then
 * notify the adapter.
 */
package com.lansanex.yiboapp.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.data.Constant
import com.lansanex.yiboapp.databinding.ItemRechargeWithdrawalRecordBinding
import com.lansanex.yiboapp.entify.MoneyRecordResult
import com.lansanex.yiboapp.utils.Utils
import java.text.DecimalFormat

class RechargeRecordAdapter(
    var dataList: List<MoneyRecordResult>,
    private val queryType: String,
    private val thirdUrlClickEvent: (String) -> Unit,
) :
    RecyclerView.Adapter<RechargeRecordViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeRecordViewHolder {
        return RechargeRecordViewHolder(
            ItemRechargeWithdrawalRecordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RechargeRecordViewHolder, position: Int) {
        val result = dataList[position]
        val binding = holder.binding
        with(binding) {
            // The link is shown only for records with exchangeWallet set, but the listener is
            // reset on every bind, so a recycled row never keeps an earlier record's
            // withdrawalType.
            txtThirdUrl.visibility = if (result.exchangeWallet) View.VISIBLE else View.GONE
            txtThirdUrl.setOnClickListener {
                thirdUrlClickEvent.invoke(result.withdrawalType)
            }
            if (queryType == "recharge") {
                //充值
                if (result.type != 0) {
                    // Type 0 takes its label from title, and types 5, 6 and 7 get fixed labels.
                    // Any other type shows the remark, or a placeholder when the remark is empty.
                    chargeName.text = when (result.type) {
                        5 -> "充值方式 : 在线支付"
                        6 -> "充值方式 : 快速入款"
                        7 -> "充值方式 : 一般入款"
                        else -> "充值方式 : " + (if (TextUtils.isEmpty(result.remark)) "无" else result.remark)
                    }
                } else {
                    chargeName.text = "充值方式 : " + result.title
                }
                fee.text = "充值金额 : "
            } else {
                // Any withdrawalType outside the listed codes leaves only the withdrawal suffix.
                chargeName.text = when (result.withdrawalType) {
                    "1" -> "银行卡"
                    "2" -> "支付宝"
                    "3" -> "USDT"
                    "5" -> "GoPay"
                    "6" -> "OkPay"
                    "7" -> "ToPay"
                    "8" -> "VPay"//VPAY
                    else -> ""
                } + "提款"
                fee.text = "提款金额 : "
            }
            // "0.##" keeps at most two decimals and drops trailing zeros, so 100.0 shows as "100"
            // and 100.50 as "100.5".
            val decimalFormat = DecimalFormat("0.##")
            val feeStr = result.fee //手续费
            val fee = feeStr.toDouble()
            val money = result.money
            // Appends to the prefix set in the branch above, giving the amount, a line break, then
            // the fee in parentheses.
            this.fee.text =
                this.fee.text.toString() + decimalFormat.format(money) + "元" + "\n(手续费：" + decimalFormat.format(
                    fee
                ) + "元" + ")"
            state.text = getRechargeRecordStatus(result)
            var date = ""
            // With both parts the result is "date time". With only bettime there is no leading
            // space, and with only betdate a trailing space remains.
            if (!Utils.isEmptyString(result.betdate)) {
                date = result.betdate + " "
            }
            if (!Utils.isEmptyString(result.bettime)) {
                date += result.bettime
            }
            time.text = date
        }
    }

    /**
     * lockFlag 1 takes precedence over any status. A status matching none of the constants falls
     * back to the same label as STATUS_UNTREATED.
     */
    private fun getRechargeRecordStatus(record: MoneyRecordResult): String {
        return if (record.lockFlag == 1) {
            "待处理"
        } else if (record.status == Constant.STATUS_UNTREATED) {
            "处理中"
        } else if (record.status == Constant.STATUS_SUCCESS) {
            "处理成功"
        } else if (record.status == Constant.STATUS_FAILED) {
            "处理失败"
        } else if (record.status == Constant.STATUS_CANCELED) {
            "已取消"
        } else if (record.status == Constant.STATUS_EXPIRED) {
            "已过期"
        } else if (record.status == Constant.ROOL_BACK || record.status == Constant.ROOL_BACK_RECHARGE) {
            "已回滚"
        } else "处理中"
    }
}
