package com.lansanex.yiboapp.entify

/**
 * The member's deposits or withdrawals in a time range.
 */
class MoneyChargeDrawRecordWraper : ContentWrapper<List<MoneyRecordResult>>()
