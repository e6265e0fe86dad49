package com.lansanex.yiboapp.fragment

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemRechargeWithdrawalRecordBinding

/**
 * One recharge/withdrawal record row.
 */
class RechargeRecordViewHolder(val binding: ItemRechargeWithdrawalRecordBinding) : RecyclerView.ViewHolder(binding.root)
