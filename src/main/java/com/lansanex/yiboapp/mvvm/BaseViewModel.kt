/*
 * Base ViewModel that publishes UI events as shared flows: a lazily loaded global config,
 * loading-dialog show/hide pairs, toast messages and an integer code. Subclasses push events
 * through showToast or showLoadingDialog, which emit inside viewModelScope, so any pending
 * emissions are cancelled when the ViewModel is cleared. The lifecycle hooks are empty so that
 * subclasses can override them.
 */
package com.lansanex.yiboapp.mvvm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.SysConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * 标记ViewModel的标签
     */
    val TAG = javaClass.simpleName

    /**
     * 获取全局配置
     */
    val config: SysConfig by lazy { UsualMethod.getConfigFromJson(YiboApplication.getInstance()) }

    /**
     * 获取加载对话框
     * 布尔值指示显示或隐藏对话框
     * 字符串值作为显示对话框标题
     */
    val loadingDialog: Flow<Pair<Boolean, String>>
        get() = _loadingDialog
    /**
     * A default MutableSharedFlow has no replay or buffer, so a value emitted while nobody is
     * collecting is lost.
     */
    val _loadingDialog = MutableSharedFlow<Pair<Boolean, String>>()

    /**
     * 显示提示的 Toastview
     */
    val msg: Flow<String>
        get() = _msg.filterNotNull()
    /**
     * The element type is nullable, and msg filters out nulls so that collectors only see strings.
     */
    protected val _msg = MutableSharedFlow<String?>()

    /**
     * 验证 Session 是否过期的全局 Code
     */
    val code: Flow<Int>
        get() = _code
    val _code = MutableSharedFlow<Int>()

    /**
     * 在 View 创建的时候运行
     */
    open fun onViewCreated() {}

    /**
     * 在 Activity onStart 的时候执行
     */
    open fun onStart() {}

    /**
     * 在 Activity onResume 的时候执行
     */
    open fun onResume() {}

    /**
     * 显示Toast
     */
    fun showToast(message: String) {
        viewModelScope.launch { _msg.emit(message) }
    }

    /**
     * 显示加载对话框并运行目标加载
     */
    protected fun showLoadingDialog(title: String, loading: suspend () -> Unit) {
        viewModelScope.launch {
            _loadingDialog.emit(true to title)
            loading()
            // This runs only if loading returns normally; if it throws, the coroutine ends before
            // the hide event is emitted.
            _loadingDialog.emit(false to "")
        }
    }

}
