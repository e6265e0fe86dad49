/*
 * Waits on two deferreds on the launch screen: the start result from the view model, and the
 * countdown, which completes at once when the countdown is off. One coroutine awaits the start
 * result first and the countdown second, so it moves on only after both, then routes on whether
 * the result is null. Both routes finish this activity.
 */
package com.lansanex.yiboapp.mvvm.startup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.Limit403Activity
import com.lansanex.yiboapp.mvvm.main.BaseMainActivity
import com.lansanex.yiboapp.services.NetworkCheckingService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher: shows the launch screen while it runs the start-up chain of [StartupViewModel],
 * then opens the main shell of the configured version, or the access-restricted page when the
 * server refuses. With the launch-page countdown on (YiboPreference.isShowCountDown) it also waits
 * for the countdown to end or be skipped.
 */
class StartupActivity : BaseActivityKotlin() {

    private val viewModel: StartupViewModel by viewModels()
    /**
     * Completed by the timer, by a tap on the countdown text, or at once. Calls to complete after
     * the first have no effect, so a skip followed by the timer ending changes nothing.
     */
    private val countDown = CompletableDeferred<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
        val preference = YiboPreference.instance(this)
        if (preference.isStartNetworkService)
            startService(Intent(this, NetworkCheckingService::class.java))
        if (preference.isShowCountDown) startCountDown() else countDown.complete(Unit)
        lifecycleScope.launch {
            // A non-null value is the refusal, passed to Limit403Activity as the "json" extra;
            // null leads to the main shell.
            val refusal = viewModel.start.await()
            countDown.await()
            if (refusal != null)
                startActivity(Intent(this@StartupActivity, Limit403Activity::class.java).putExtra("json", refusal))
            else
                BaseMainActivity.createIntent(this@StartupActivity)
            finish()
        }
    }

    private fun startCountDown() {
        val text = findViewById<TextView>(R.id.textCountDown)
        text.visibility = View.VISIBLE
        text.setOnClickListener { countDown.complete(Unit) }
        lifecycleScope.launch {
            // Example: with 3 seconds the text shows 3, 2 and 1, about one second each. The
            // deferred completes after about three seconds unless a tap came first.
            for (second in COUNT_DOWN_SECONDS downTo 1) {
                text.text = getString(R.string.skip_count_down, second)
                // whole seconds of the wall clock, counted off the main thread
                withContext(Dispatchers.Default) { delay(1_000) }
            }
            countDown.complete(Unit)
        }
    }

    private companion object {
        const val COUNT_DOWN_SECONDS = 3
    }
}
