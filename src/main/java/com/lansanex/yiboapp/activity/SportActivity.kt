package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent

/**
 * The sport games of the server's game list ([GameListActivity] for the type "sport").
 */
class SportActivity : GameListActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, title: String?, type: String?) {
            context ?: return
            context.startActivity(
                Intent(context, SportActivity::class.java).putExtra("title", title).putExtra("type", type)
            )
        }
    }

    override val gameType: String get() = "sport"
}
