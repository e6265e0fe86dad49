package com.lansanex.yiboapp.mvvm.startup

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.Limit403Activity
import com.lansanex.yiboapp.mvvm.main.BaseMainActivity
import com.lansanex.yiboapp.services.NetworkCheckingService
import kotlinx.coroutines.launch

/**
 * The launcher: runs the start-up chain of [StartupViewModel], then opens the main shell of the
 * configured version, or the access-restricted page when the server refuses.
 */
class StartupActivity : BaseActivityKotlin() {

    private val viewModel: StartupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (YiboPreference.instance(this).isStartNetworkService)
            startService(Intent(this, NetworkCheckingService::class.java))
        lifecycleScope.launch {
            val refusal = viewModel.start.await()
            if (refusal != null)
                startActivity(Intent(this@StartupActivity, Limit403Activity::class.java).putExtra("json", refusal))
            else
                BaseMainActivity.createIntent(this@StartupActivity)
            finish()
        }
    }
}
