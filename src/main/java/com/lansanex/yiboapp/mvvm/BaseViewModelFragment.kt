/*
 * Base fragment that forwards view creation, start and resume to its view model, which subclasses
 * supply through viewModel. While the view is resumed, it collects three view-model flows:
 * loading-state pairs drive a shared loading dialog, messages become toasts, and codes go to
 * session checks.
 */
package com.lansanex.yiboapp.mvvm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.ui.LoadingDialog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseViewModelFragment<T : BaseViewModel> : BaseFragmentKotlin() {

    protected val config: SysConfig by lazy {
        UsualMethod.getConfigFromJson(context)
    }

    /**
     * Lazy, so the dialog is built with requireContext only on first use, after the fragment is
     * attached.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext(), "加载中")
    }


    abstract val viewModel: T


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewModel runs before viewModel.onViewCreated.
        initViewModel();viewModel.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    protected open fun initViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches RESUMED and is cancelled when it
            // drops below, so nothing reacts while paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                listOf(

                      viewModel.loadingDialog.onEach {
                        // The first value is the show flag, and the second is the text passed to
                        // showLoading.
                        if (it.first) {
                            loadingDialog.showLoading(it.second)
                        } else {
                            loadingDialog.dismiss()
                        }
                    },
                    viewModel.msg.onEach {
                        showToast(requireContext(), it)
                    },
                    viewModel.code.onEach {


                        checkSessionValidity(it)
                    }
                ).asFlow()
                    .collect {
                        // Each flow gets its own child coroutine so all three collect at once;
                        // collecting them in turn would let one endless flow block the rest.
                        it.launchIn(this)
                    }
            }
        }


    }


}
