package com.lansanex.yiboapp.entify

/**
 * One day of balance interest; status 1 marks it as paid out.
 */
data class IncomeRecordBean(
    val statDate: String = "",
    val income: Double = 0.0,
    val status: Int = 0
)
