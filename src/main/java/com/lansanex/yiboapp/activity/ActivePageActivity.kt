/*
 * Hosts a Compose screen: the base class shows content, which draws the pager from the view-model
 * that viewModels() keeps across configuration changes.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.lansanex.yiboapp.mvvm.compose.BaseComponentActivity
import com.lansanex.yiboapp.mvvm.compose.active.ActivePageViewModel
import com.lansanex.yiboapp.mvvm.compose.active.ActivePagerScreen

/**
 * The promotions (优惠活动) of [ActivePagerScreen], grouped by type.
 */
class ActivePageActivity : BaseComponentActivity<ActivePageViewModel>() {

    override val viewModel: ActivePageViewModel by viewModels()

    override val content: @Composable () -> Unit = { ActivePagerScreen(viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched only on first creation; after a rotation the same view-model is kept, so the
        // request is not repeated.
        if (savedInstanceState == null) viewModel.fetchActive()
    }
}
