/*
 * All four arguments go straight to RecordsActivityNew.createIntent, so both names map type codes
 * the same way.
 */
package com.lansanex.yiboapp.activity

import android.content.Context

/**
 * The older name of [RecordsActivityNew], with the same type codes.
 */
object RecordsActivity {

    @JvmStatic
    fun createIntent(context: Context?, title: String, type: Int, code: String) =
        RecordsActivityNew.createIntent(context, title, type, code)
}
