/*
 * Unlike LoginActivity, here the caller picks the page, since type goes through as given; a null
 * context starts nothing.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterActivity

/**
 * [LoginRegisterActivity] on the page [type] (0 log in, 1 register).
 */
object LoginAndRegisterActivity {

    @JvmStatic
    fun createIntent(context: Context?, account: String?, password: String?, type: Int) {
        context ?: return
        LoginRegisterActivity.createIntent(context, account, password, type)
    }
}
