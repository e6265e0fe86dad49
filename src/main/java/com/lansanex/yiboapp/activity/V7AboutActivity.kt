/*
 * Shows one centered text with the app name from resources and the version name, under the 关于我们
 * title.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.utils.Utils

/**
 * About us (关于我们): the app's name and version.
 */
class V7AboutActivity : BaseActivityKotlin() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?) {
            // A null context skips the launch.
            context?.startActivity(Intent(context, V7AboutActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val about = TextView(this).apply {
            gravity = Gravity.CENTER
            // A null version name leaves the label followed by nothing, rather than the text null.
            text = getString(R.string.app_name) + "\n当前版本号:" + (Utils.getVersionName(this@V7AboutActivity) ?: "")
        }
        setTitledContentView("关于我们", about)
    }
}
