/*
 * Switches one inflated layout between a progress spinner and an empty state with optional retry
 * button. showProgress can arm a CountDownTimer whose finish falls back to showEmpty with the same
 * hint and callback. onDestroy cancels that timer. Both show methods use binding, which is only
 * assigned in onCreateView, so they must not be called before the view exists.
 */
package com.lansanex.yiboapp.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.FragmentEmptyBinding

import kotlin.time.Duration.Companion.seconds

class EmptyFragment : Fragment() {
    private lateinit var binding: FragmentEmptyBinding
    /**
     * Set only when showProgress runs with autoEmpty, and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmptyBinding.inflate(inflater, container, false)
        // A fresh view starts in the empty state with the default text and no retry button.
        showEmpty()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    fun showProgress(
        autoEmpty: Boolean = true,
        waitMillis: Long = 5.seconds.inWholeMilliseconds,
        hint: String = "",
        onRetryClick: (() -> Unit)? = null
    ) {
        binding.progressBar.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.retryBtn.visibility = View.GONE

        if (autoEmpty) {
            // The tick interval is one second, but onTick does nothing, so only the finish
            // matters; with the default 5000 ms the empty state appears after five seconds.
            countDownTimer = object : CountDownTimer(waitMillis, 1.seconds.inWholeMilliseconds) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    showEmpty(hint, onRetryClick)
                }
            }.start()
        }
    }

    fun showEmpty(hint: String = "", onRetryClick: (() -> Unit)? = null) {
        binding.progressBar.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
        // An empty hint falls back to the R.string.nodata text.
        binding.emptyText.text = hint.ifEmpty { getString(R.string.nodata) }
        binding.retryBtn.visibility =
            if (onRetryClick != null) View.VISIBLE else View.GONE

        // The listener is set even without a callback; the button is hidden then, and a click
        // would do nothing.
        binding.retryBtn.setOnClickListener {
            onRetryClick?.invoke()
        }
    }
}
