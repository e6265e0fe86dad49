/*
 * Holds the member's withdrawal terms as read from the server: balance, allowed time window,
 * minimum and maximum amount, withdrawals used and allowed, the betting requirement, and
 * per-channel limits. Every field has a default value, so the class can be built with no
 * arguments. The nested strategy and drawLimitMap stay null unless given.
 */
package com.lansanex.yiboapp.entify

/**
 * The member's withdrawal terms. A wnum of -1 means unlimited withdrawals per day; a checkBetNum
 * of -1 means no betting requirement.
 */
class PickMoneyData(
    val userName: String = "",
    val accountBalance: Double = 0.0,
    val startTime: String = "",
    val endTime: String = "",
    val arrivalTime: String? = null,
    val minPickMoney: Double = 0.0,
    val maxPickMoney: Double = 0.0,
    val wnum: Int = 0,
    val curWnum: Int = 0,
    val checkBetNum: Float = 0f,
    val validBetMoney: Float = 0f,
    val isEnablePick: Boolean = false,
    val isNeedUpdCardNo: Boolean = false,
    val drawFlag: String = "",
    val strategy: Strategy? = null,
    val drawLimitMap: DrawLimitMap? = null
) {
    /**
     * The fee rule carried inside the terms. drawNum, feeType and feeValue share their names with
     * StrategyDetail, but this class has a Float fee value and no lower or upper limit.
     */
    class Strategy(
        val drawNum: Int = 0,
        val feeType: Int = 0,
        val feeValue: Float = 0f
    )

    /** Per-channel withdrawal limits, as text. */
    class DrawLimitMap(
        val withdraw_min_money_bank: String = "",
        val withdraw_max_money_bank: String = "",
        val withdraw_min_money_alipay: String = "",
        val withdraw_max_money_alipay: String = "",
        val withdraw_min_money_usdt: String = "",
        val withdraw_max_money_usdt: String = "",
        val withdraw_min_money_gopay: String = "",
        val withdraw_max_money_gopay: String = "",
        val withdraw_min_money_okpay: String = "",
        val withdraw_max_money_okpay: String = "",
        val withdraw_min_money_topay: String = "",
        val withdraw_max_money_topay: String = "",
        val withdraw_min_money_vpay: String = "",
        val withdraw_max_money_vpay: String = ""
    )
}
