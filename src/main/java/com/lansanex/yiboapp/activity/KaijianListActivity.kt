/*
 * Hosts the draw-history fragment for one lottery: createIntent puts name, code and type as
 * extras, and onCreate rebuilds them into a LotteryData for the fragment's factory.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.fragment.V7OpenResultFragment
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin

/**
 * Draw history of one lottery ([V7OpenResultFragment]), by its code and type (czCode).
 */
class KaijianListActivity : BaseActivityKotlin() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, lotName: String?, lotCode: String?, lotType: String?) {
            context ?: return
            val intent = Intent(context, KaijianListActivity::class.java)
            intent.putExtra("lotName", lotName)
            intent.putExtra("lotCode", lotCode)
            intent.putExtra("lotType", lotType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        // The name also serves as the title; a missing name leaves the title empty.
        setTitledContentView(intent.getStringExtra("lotName"), container)

        // On recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            val lottery = LotteryData().apply {
                // Missing extras become empty strings, never null; lotType fills czCode.
                code = intent.getStringExtra("lotCode") ?: ""
                czCode = intent.getStringExtra("lotType") ?: ""
                name = intent.getStringExtra("lotName") ?: ""
            }
            supportFragmentManager.beginTransaction()
                .add(container.id, V7OpenResultFragment.newInstance(lottery))
                .commit()
        }
    }
}
