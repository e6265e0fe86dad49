/*
 * Puts the lottery hall fragment under the common title bar, inside a FrameLayout built in code.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.fragment.CaigouMallFragment
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin

/**
 * The lottery hall (购彩大厅) of the main tabs, [CaigouMallFragment], as a screen of its own.
 */
class CaigouMallActivity : BaseActivityKotlin() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?) {
            context?.startActivity(Intent(context, CaigouMallActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id lets the transaction target the container and lets the fragment manager put a
        // restored fragment back into it.
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setTitledContentView("购彩大厅", container)
        // After recreation the manager restores the fragment itself; adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, CaigouMallFragment()).commit()
        }
    }
}
