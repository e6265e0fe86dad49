package com.lansanex.yiboapp.entify

/**
 * The deposit channels by kind; an absent kind is an empty list.
 */
class PayMethodResult(
    var online: List<OnlinePay> = emptyList(),
    var fast: List<FastPay> = emptyList(),
    var bank: List<BankPay> = emptyList()
)
