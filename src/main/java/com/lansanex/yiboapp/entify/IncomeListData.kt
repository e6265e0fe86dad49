package com.lansanex.yiboapp.entify

/**
 * The balance-interest payouts; statDate is yyyy-MM-dd.
 */
class IncomeListData(val list: List<IncomDetial> = emptyList()) {
    /**
     * statDate may be null; income stays 0 when its key is absent.
     */
    class IncomDetial(
        val statDate: String? = null,
        val income: Double = 0.0
    )
}
