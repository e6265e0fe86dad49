package com.lansanex.yiboapp.activity

/**
 * Value for the RECORD_QUERY_TYPE extra, paired with RECORD_QUERY_WITHDRAW.
 */
const val RECORD_QUERY_RECHARGE = "recharge"

/******
 * 查询类型，提现或充值
 */
const val RECORD_QUERY_TYPE = "record_query_type"
const val RECORD_QUERY_WITHDRAW = "withdraw"
