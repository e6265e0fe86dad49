/*
 * Keeps the personal-center state in private MutableStateFlows that start at null and are exposed
 * through filterNotNull, so collectors get nothing until a fetch writes a value. Each fetch
 * launches one request in viewModelScope through httpRequest and writes its flow only when the
 * reply wrapper reports success. Other outcomes end in a toast, except the header photo, which is
 * only logged. The login flag is written by actionStateLogin, by fetchMemberInfo when the server
 * reports a logged-out member, and by actionLoginOut.
 */
package com.lansanex.yiboapp.mvvm.personal

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.entify.AccountResult
import com.lansanex.yiboapp.entify.ContentWrapper
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The personal center of the view-based layouts, shared by PersonalCenterFragment and its header
 * fragment. Each value is held until replaced, so a collector that starts on a later resume gets
 * the latest one; nothing is sent before the first fetch.
 */
class PersonalCenterViewModel : BaseViewModel() {

    /**
     * A StateFlow skips a value equal to the one it already holds, so fetching the same member
     * info twice notifies collectors once.
     */
    private val _memInfo = MutableStateFlow<Meminfo?>(null)
    val memInfo: Flow<Meminfo> = _memInfo.filterNotNull()

    private val _memberHeaderLogoUrl = MutableStateFlow<String?>(null)
    val memberHeaderLogoUrl: Flow<String> = _memberHeaderLogoUrl.filterNotNull()

    private val _accountInfo = MutableStateFlow<ContentWrapper<AccountResult>?>(null)
    val accountInfo: Flow<ContentWrapper<AccountResult>> = _accountInfo.filterNotNull()

    private val _unreadMsgCount = MutableStateFlow<ContentWrapper<Int>?>(null)
    val unreadMsgCount: Flow<ContentWrapper<Int>> = _unreadMsgCount.filterNotNull()

    private val _noticeList = MutableStateFlow<List<NoticeNewBean.ContentBean>?>(null)
    val noticeList: Flow<List<NoticeNewBean.ContentBean>> = _noticeList.filterNotNull()

    /**
     * True while logged in; false makes the headers show the logged-out placeholders.
     */
    private val _stateLogin = MutableStateFlow<Boolean?>(null)
    val stateLogin: Flow<Boolean> = _stateLogin.filterNotNull()

    fun actionStateLogin() {
        // Reads the local login flag only; no request is made.
        _stateLogin.value = ManagerFactory.userManager.isLogin
    }

    fun fetchNotices() {
        viewModelScope.launch {
            when (val result = httpRequest { ManagerFactory.generalManager.fetchNotices(0) }) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    if (wraper.isSuccess) {
                        // A null content becomes an empty list, so a successful reply always
                        // replaces the old notices and still reaches collectors.
                        _noticeList.value = wraper.content ?: emptyList()
                    } else {
                        showToast("获取最新公告失败")
                    }
                }
                is HttpResult.Error -> showToast("获取最新公告失败：${result.message}")
            }
        }
    }

    fun fetchMemberInfo() {
        viewModelScope.launch {
            when (val result = httpRequest { ManagerFactory.userManager.fetchMemberInfo() }) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    if (wraper.isSuccess) {
                        val data = wraper.content
                        // When the server says the member is not logged in, the old member info
                        // stays and only the login flag turns false.
                        if (data.isLogin) {
                            // Saved first: the headers read the balance from the banking manager.
                            ManagerFactory.bankingManager.saveUserBalance(data.balance)
                            _memInfo.value = data
                        } else {
                            _stateLogin.value = false
                        }
                    } else {
                        // A null or empty message falls back to the generic text.
                        showToast(wraper.msg.ifNullOrEmpty { "请求失败" })
                    }
                }
                is HttpResult.Error -> showToast("请求失败: ${result.message}")
            }
        }
    }

    fun syncHeaderPhoto() {
        viewModelScope.launch {
            when (val result = httpRequest { ManagerFactory.userManager.syncHeaderPhoto() }) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    if (wraper.isSuccess) {
                        // The raw content, null included, is stored before the fallback below, so
                        // the user manager never receives the configured logo url.
                        ManagerFactory.userManager.saveHeaderPhoto(wraper.content)
                        var url = wraper.content ?: ""
                        // Example: a null content with a configured logo url gives that url. If
                        // both are empty the result is an empty string, which is still emitted
                        // because only null is filtered out.
                        if (url.isEmpty() && config.member_center_logo_url.isNotEmpty()) {
                            url = config.member_center_logo_url
                        }
                        _memberHeaderLogoUrl.value = url
                    }
                }
                is HttpResult.Error -> Utils.logAll(TAG, "syncHeaderPhoto error, ${result.message}")
            }
        }
    }

    fun fetchAccountInfo() {
        viewModelScope.launch {
            when (val result = httpRequest { ManagerFactory.userManager.fetchAccountInfo() }) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    if (wraper.isSuccess) {
                        // The whole wrapper is emitted, not only its content.
                        _accountInfo.value = wraper
                    } else {
                        showToast(wraper.msg.ifNullOrEmpty { "请求失败" })
                    }
                }
                is HttpResult.Error -> showToast(result.message.ifNullOrEmpty { "请求失败" })
            }
        }
    }

    fun fetchMessageCount() {
        viewModelScope.launch {
            // Calls the Retrofit api directly instead of a manager. A non-success reply leaves the
            // count as it was and shows no toast.
            when (val result = httpRequest { RetrofitFactory.api().fetchMessageCount() }) {
                is HttpResult.Success -> if (result.data.isSuccess) _unreadMsgCount.value = result.data
                is HttpResult.Error -> showToast(result.message.ifNullOrEmpty { "请求失败" })
            }
        }
    }

    fun actionLoginOut() {
        // The request runs as the block given to showLoadingDialog.
        showLoadingDialog("退出登录中...") {
            when (val result = httpRequest { ManagerFactory.userManager.actionLoginOut() }) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    if (wraper.isSuccess) {
                        // The saved password is invalidated and the login flag set to false before
                        // 0 goes out on the inherited _code, so anything reacting to that code
                        // already finds the logged-out state.
                        ManagerFactory.userManager.invalidatePassword()
                        _stateLogin.value = false
                        _code.emit(0)
                    } else {
                        showToast(wraper.msg.ifNullOrEmpty { "退出登录失败" })
                    }
                }
                is HttpResult.Error -> showToast("退出登录失败")
            }
        }
    }
}
