package com.lansanex.yiboapp.mvvm

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.ui.LoadingDialog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Binds the ViewModel to the Activity lifecycle, and through [initViewModel] starts collecting
 * the ViewModel's state from the UI layer
 */
abstract class BaseViewModelActivity<T : BaseViewModel> : BaseActivityKotlin() {

    /**
     * ViewModel bound to this Activity
     */
    abstract val viewModel: T

    /**
     * Global configuration of the whole App
     */
    protected val config: SysConfig by lazy { UsualMethod.getConfigFromJson(this) }

    /**
     * Loading dialog shown in the Activity
     */
    internal val loadingDialog: LoadingDialog by lazy { LoadingDialog(this, "加载中") }

    /**
     * Activity onCreate callback, initiates the ViewModel collection and notifies the ViewModel
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collectors start only at RESUMED and the flows keep no replay, so values the ViewModel
        // emits from onViewCreated or onStart are dropped.
        initViewModel()
        viewModel.onViewCreated()
    }

    /**
     * onStart callback forwarded to the ViewModel
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    /**
     * onResume callback forwarded to the ViewModel
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Collects the ViewModel's loading dialog, message and code flows while the Activity is at least
     * [Lifecycle.State.RESUMED]; subclasses can override it and call super.initViewModel()
     */
    protected open fun initViewModel() {
        lifecycleScope.launch {
            // Collection is cancelled each time the Activity drops below RESUMED and restarted on
            // the next resume; events sent in between are lost.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each flow gets its own child coroutine because none of them completes;
                // collecting them in turn would leave only the first one running.
                listOf(
                    viewModel.loadingDialog.onEach {
                        // The title is read only when showing.
                        if (it.first) loadingDialog.showLoading(it.second) else loadingDialog.dismiss()
                    },
                    viewModel.msg.onEach { showToast(it) },
                    viewModel.code.onEach { checkSessionValidity(it) }
                ).asFlow().collect { flow -> launch { flow.collect() } }
            }
        }
    }

    /**
     * 隐藏键盘
     * @param context Context
     * @param view View
     */
    open fun hideKeyboard(context: Context, view: View) {
        // Any failure, including the service cast, is caught so hiding the keyboard never throws
        // to the caller.
        try {
            val inputMethodManager =
                context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isActive) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 2)
            }
        } catch (e: Exception) {
            println("e")
        }
    }

}
