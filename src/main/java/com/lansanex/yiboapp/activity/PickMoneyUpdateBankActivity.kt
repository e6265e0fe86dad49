/*
 * createIntent hands the context and false to the banking manager's openAccountManagerPage and
 * returns its Intent, which may be null.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import com.lansanex.yiboapp.manager.BankingManager

/**
 * Updating the withdrawal bank card happens on the account manager page.
 */
object PickMoneyUpdateBankActivity {

    @JvmStatic
    fun createIntent(context: Context, userName: String?): Intent? =
        BankingManager.openAccountManagerPage(context, false)
}
