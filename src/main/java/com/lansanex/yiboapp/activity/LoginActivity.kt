/*
 * A null context starts nothing; otherwise both strings, nulls included, go to the combined screen
 * with TYPE_LOGIN, so it opens on its login page.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterActivity

/**
 * The login page of [LoginRegisterActivity], filled with [account] and [password].
 */
object LoginActivity {

    @JvmStatic
    fun createIntent(context: Context?, account: String?, password: String?) {
        context ?: return
        LoginRegisterActivity.createIntent(context, account, password, LoginRegisterActivity.TYPE_LOGIN)
    }
}
