package com.lansanex.yiboapp.entify

/**
 * One page of account changes and how many there are in all.
 */
class AccountChangeResult(
    val totalCount: Long = 0,
    val results: List<AccountRecord>? = null
)
