/*
 * Content wraps one list of PickAccount. Each account is flat, with a name field and an account
 * field per kind, all empty by default.
 */
package com.lansanex.yiboapp.entify

/**
 * The member's withdrawal accounts when one of each kind is allowed; each entry fills only the
 * fields of its own kind.
 */
class PickAccountResponse : ApiResultWrapper<PickAccountResponse.Content>() {
    class Content(val pickAccounts: List<PickAccount> = emptyList())

    /**
     * Absent keys stay empty strings, not null, so check for empty values to find which kind an
     * entry holds.
     */
    class PickAccount(
        val userName: String = "",
        val cardNo: String = "",
        val bankName: String = "",
        val bankAddress: String = "",
        val alipayAccount: String = "",
        val alipayName: String = "",
        val gopayAccount: String = "",
        val gopayName: String = "",
        val okpayAccount: String = "",
        val okpayName: String = "",
        val topayaccount: String = "",
        val topayName: String = "",
        val vpayaccount: String = "",
        val vpayName: String = "",
        val usdtAddress: String = ""
    )
}
