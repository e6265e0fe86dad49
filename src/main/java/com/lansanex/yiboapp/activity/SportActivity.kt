/*
 * Reuses GameListActivity whole and changes only where the type comes from: the "type" extra,
 * whose absence gives an empty type that matches only games with an empty gameType.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent

/**
 * The list of a list game of kind 2 ([GameListActivity] for the type its callers send, "0": every type).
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

    override val gameType: String get() = intent.getStringExtra("type") ?: ""
}
