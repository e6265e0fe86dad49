package com.lansanex.yiboapp.entify

/**
 * The balance-interest account: money held, yesterday's and all-time income, the highest and
 * seven-day rates, and the expected yearly and monthly income.
 */
data class IncomeBean(
    val money: Double = 0.0,
    val yesterdayRecord: Double = 0.0,
    val hisIncome: Double = 0.0,
    val scaleEnd: Double = 0.0,
    val sevendayRate: Double = 0.0,
    val incomeYear: Double = 0.0,
    val incomeMon: Double = 0.0
)
