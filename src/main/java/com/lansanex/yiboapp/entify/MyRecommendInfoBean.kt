/*
 * Two levels: ContentBean carries the counts and a nested Data with the link and the rolling
 * rates. When keys are absent, the defaults give empty strings, zero rates and type 0, which
 * leaves the link unusable.
 */
package com.lansanex.yiboapp.entify

/**
 * The member's referral link, rebates and this month's referral income.
 */
class MyRecommendInfoBean : ApiResultWrapper<MyRecommendInfoBean.ContentBean>() {
    /**
     * The counts and amounts are strings that default to "0", so convert them before doing
     * arithmetic.
     */
    class ContentBean(
        val username: String = "",
        val memberRecommendCount: String = "0",
        val thisMonthProxyRebateAmount: String = "0",
        val data: Data = Data()
    )

    /** type 2 means the referral link can be used; the rollings are rebate rates per game kind. */
    class Data(
        val type: Int = 0,
        val linkKey: String = "",
        val linkUrl: String = "",
        val linkUrlEn: String = "",
        val cpRolling: Double = 0.0,
        val lhcRolling: Double = 0.0,
        val realRolling: Double = 0.0,
        val egameRolling: Double = 0.0,
        val sportRolling: Double = 0.0,
        val sbSportRolling: Double = 0.0,
        val thirdSportRolling: Double = 0.0,
        val chessRolling: Double = 0.0
    )
}
