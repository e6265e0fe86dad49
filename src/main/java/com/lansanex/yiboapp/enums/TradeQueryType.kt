/*
 * Names the recharge and withdrawal record queries, each with a display name and a query value.
 * Each query builds a list of status filters that pair a label with a status code, where null
 * means no code. The constants at the end of the file hold the status and lock-flag codes.
 */
package com.lansanex.yiboapp.enums

enum class TradeQueryType(
    val queryName: String,
    val queryType: String
) {
    Recharge("充值记录", "recharge"),
    Withdraw("提款记录", "withdraw");

    companion object {
        /**
         * Here javaClass is the companion's class, so enclosingClass gives TradeQueryType and the
         * key is its simple name.
         */
        val extraKey = javaClass.enclosingClass.simpleName
    }

    val statusList by lazy {
        listOf(
            "全部" to null,
            "未处理" to null,
            "处理中" to STATUS_UNTREATED,
            "成功" to STATUS_SUCCESS,
            "失败" to STATUS_FAILED,
            "已过期" to STATUS_EXPIRED,
            "已回滚" to when (this) {
                Recharge -> STATUS_ROLLBACK_RECHARGE
                // The rollback filter uses a different code for each query: 6 for recharge and 7
                // for withdrawal.
                Withdraw -> STATUS_ROLLBACK_WITHDRAW
            }
        )
    }
}

/**未处理*/
const val STATUS_UNTREATED = 1L

/**已处理*/
const val STATUS_SUCCESS = 2L

/**处理失败*/
const val STATUS_FAILED = 3L

/**取消，就是撤单*/
const val STATUS_CANCELED = 4L

/**已过期*/
const val STATUS_EXPIRED = 5L

/**待处理，代付中*/
const val STATUS_UNTREATED_DAIFU = 6L

/**已回滚，充值记录状态*/
const val STATUS_ROLLBACK_RECHARGE = 6L

/**已回滚，提款记录状态*/
const val STATUS_ROLLBACK_WITHDRAW = 7L

/**未锁定*/
const val LOCK_FLAG_UNLOCKED = 1L

/**已锁定*/
const val LOCK_FLAG_LOCKED = 2L

/**处理完成*/
const val LOCK_FLAG_COMPLETED = 3L
