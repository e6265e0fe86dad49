/*
 * Provides a Compose activity base that routes a view model's loading, message and response-code
 * flows to a loading dialog, toasts and session handling. onCreate launches those collectors,
 * calls the view model's onViewCreated, applies the ThemeUtil style, then renders the subclass
 * content inside AppTheme. onStart and onResume are forwarded to the view model. Two helpers
 * supply preview-only values under Compose inspection mode.
 */
package com.lansanex.yiboapp.mvvm.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.ui.LoadingDialog
import com.lansanex.yiboapp.utils.ThemeUtil
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseComponentActivity<T : BaseViewModel> : ComponentActivity() {
    abstract val viewModel: T
    /**
     * Created lazily, on the first loading emission of either kind, and tied to this activity.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(
            this@BaseComponentActivity,
            "加载中"
        )
    }

    /**
     * sysConfig配置
     */
    protected val config: SysConfig by lazy { UsualMethod.getConfigFromJson(YiboApplication.getInstance()) }

    abstract val content: @Composable () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        viewModel.onViewCreated()
        // Applied before setContent, which reads this activity's colors through
        // AppTheme.getXmlColor.
        theme.applyStyle(ThemeUtil.getThemeID(), true)
        setContent {
            AppTheme(AppTheme.getXmlColor(this@BaseComponentActivity), content = content)
        }
    }

    override fun onStart() {
        super.onStart()
        this.viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        this.viewModel.onResume()
    }

    /**
     * 初始化viewModel
     */
    protected open fun initViewModel() {
        // Each flow gets its own child coroutine, so a slow collector never blocks the others. All
        // of them stop together when lifecycleScope is cancelled.
        lifecycleScope.launch {
            listOf(
                viewModel.loadingDialog.onEach { (show, string) ->
                    if (show) {
                        LogUtils.eTag("loading", string)
                        loadingDialog.showLoading(string)
                    } else {
                        loadingDialog.dismiss()
                    }
                },
                viewModel.msg.onEach { msg -> showToast(msg) },
                viewModel.code.onEach { code -> checkSessionValidity(code = code) }
            ).forEach { flow -> flow.launchIn(this) }
        }
    }

    /**
     * 检测响应码
     */
    fun checkSessionValidity(code: Int) {
        // 0: session invalid, 544: verification required
        if (code == 0) {
            UsualMethod.loginWhenSessionInvalid(this)
        }
        // These are separate checks rather than else-if. Since 0 and 544 differ, at most one
        // action fires per code, and any other code does nothing.
        if (code == 544) {
            UsualMethod.showVerifyActivity(this)
        }
    }

    /**
     * 弹出提示
     *
     * @param showText string
     */
    protected open fun showToast(showText: String) {
        ToastUtils.showShort(showText)
    }

    /**
     * 弹出提示
     *
     * @param showText string
     */
    protected open fun showToast(@StringRes showText: Int) {
        ToastUtils.showShort(showText)
    }

}

/**
 * Gives a painter only in preview with a non-null id. For a drawable id at runtime, takeIf yields
 * null, so the result is null.
 */
@Composable
internal fun previewImageResource(@DrawableRes res: Int?): Painter? =
    res.takeIf { LocalInspectionMode.current }?.let { painterResource(it) }

/**
 * In preview, returns o without invoking realValue; otherwise calls realValue and returns its
 * result.
 */
@Composable
@ReadOnlyComposable
internal fun <T> previewInspectionMode(o: T, realValue: () -> T) =
    if (LocalInspectionMode.current) o else realValue()
