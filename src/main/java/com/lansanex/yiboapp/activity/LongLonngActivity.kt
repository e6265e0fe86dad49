/*
 * Shows the long-run fragment under a fixed title, for a LotteryData that holds only the code
 * extra, which is empty when the extra is missing.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.fragment.LongQueueFragment
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin

/**
 * The long runs (长龙) of the lottery "code", in [LongQueueFragment].
 */
class LongLonngActivity : BaseActivityKotlin() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setTitledContentView("长龙", container)
        val lottery = LotteryData().apply { code = intent.getStringExtra("code") ?: "" }
        // replace leaves a single fragment in the container even when onCreate runs again after
        // recreation.
        supportFragmentManager.beginTransaction()
            .replace(container.id, LongQueueFragment(lottery))
            .commit()
    }
}
