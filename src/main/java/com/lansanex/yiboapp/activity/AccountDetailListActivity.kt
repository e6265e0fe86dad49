/*
 * createIntent starts nothing of its own: it picks one of RechargeWithdrawalRecordActivity's two
 * starters by the flag, which is false by default.
 */
package com.lansanex.yiboapp.activity

import android.content.Context

/**
 * The deposit records, or with [isWithdraw] the withdrawal records, in
 * [RechargeWithdrawalRecordActivity].
 */
object AccountDetailListActivity {

    @JvmStatic
    @JvmOverloads
    fun createIntent(context: Context?, isWithdraw: Boolean = false) {
        // A null context makes the call do nothing.
        context ?: return
        if (isWithdraw) {
            RechargeWithdrawalRecordActivity.startActivityForWithdrawal(context)
        } else {
            RechargeWithdrawalRecordActivity.startActivityForRecharge(context)
        }
    }
}
