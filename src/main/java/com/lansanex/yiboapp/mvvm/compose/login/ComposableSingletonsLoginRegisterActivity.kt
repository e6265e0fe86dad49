/*
 * Holds two ready-made composable lambdas as JVM fields: one remembers a two-page pager state and
 * draws LoginRegisterTab with it, and the other draws a horizontal divider tinted with the theme's
 * colorText1.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import com.lansanex.yiboapp.mvvm.compose.AppTheme

internal object ComposableSingletonsLoginRegisterActivity {
    @JvmField
    val loginRegisterTab: @Composable () -> Unit = { ->
        val pagerState = rememberPagerState(pageCount = { 2 })
        LoginRegisterTab(state = pagerState)
    }

    @JvmField
    val divider: @Composable () -> Unit = { ->
        HorizontalDivider(
            color = AppTheme.colorScheme.colorText1
        )
    }
}
