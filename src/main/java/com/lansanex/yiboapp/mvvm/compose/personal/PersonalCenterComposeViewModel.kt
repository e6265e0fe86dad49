/*
 * Holds the personal-center screen state in one StateFlow of UiState and refreshes it from network
 * calls that each run in their own coroutine. The state starts from a default built by
 * initUiState. fetchMemberInfo, syncHeaderPhoto, fetchAccountInfo and fetchMessageCount each
 * replace only their own fields through update, so they can finish in any order. A failed call
 * either shows a toast, writes a log line or changes nothing. Logout and a logged-out member
 * response both rebuild the full default state, which also drops the fetched fields.
 */
package com.lansanex.yiboapp.mvvm.compose.personal

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.AccountResult
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.personal.PersonCenterItem
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.apache.http.util.TextUtils
import java.util.Locale

class PersonalCenterComposeViewModel : BaseViewModel() {

    /**
     * Every field has a default, so copy calls can change only some fields and leave the rest as
     * they were.
     */
    data class UiState(
        val userName: String = "",
        val level: String = "",
        val balance: String = "",
        val avatarUrl: String = "",
        val progress: Float = 0.0f,
        val upGradeText: String = "",
        val unreadMsgCount: Int = 0,
        val personCenterList: List<PersonCenterItem> = emptyList()
    )

    /**
     * The initial value is computed when the view model is built, so the menu filter reads config
     * at construction time.
     */
    private val _uiState = MutableStateFlow(initUiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Only a successful notice request replaces this list; a failed one keeps the previous list.
     */
    var notices: List<NoticeNewBean.ContentBean> = ArrayList()
        private set

    /**
     * Also used to reset state on logout or a logged-out member response, so it must not depend on
     * data fetched earlier.
     */
    private fun initUiState(): UiState {

        // Items of type 1 are hidden but kept in the list; only the menu-type filters below remove
        // entries.
        val menuList = PersonCenterItem.wrapPersonCenterList(GeneralManager.getAppVersion())
            .map { item ->
                item.isVisible = item.type != 1
                // Sub-entries are filtered before the parent, so a parent that passes keeps only
                // its enabled children. The fixed true here differs from updatePersonCenterList,
                // which passes the account-mode check.
                item.list = item.list.filter { it.menuType.isEnabled(config, true) }
                item
            }.filter {
                it.menuType.isEnabled(config, true)
            }.toMutableList()

        return UiState(
            userName = "匿名",
            level = "VIP",
            balance = "¥0",
            avatarUrl = "",
            upGradeText = "投注,充值即可获得升等奖金",
            personCenterList = menuList
        )
    }

    /**
     * Sets only upGradeText and progress. If levelInfo is null, neither field changes.
     */
    private fun refreshVipLevel(vipCenterLevelBean: AccountResult) {
        val levelBean = vipCenterLevelBean.levelInfo
        var upgradeText = ""
        var progress = 0.0f
        if (levelBean != null) {
            val diffMoney = levelBean.diffMoney
            var demandDepositMoney = ""
            var betMulti = ""
            // Without a next level, both targets stay empty strings.
            if (levelBean.nextLevel != null) {
                demandDepositMoney = levelBean.nextLevel.depositMoney
                betMulti = levelBean.nextLevel.betNum.toString() + ""
            }
            val allMoney = levelBean.allMoney.toString() + ""
            val allBetNum = levelBean.allBetNum.toString() + ""
            val diffBetNum = levelBean.diffBetNum.toString() + ""
            // A missing next level is treated as the top level, with a full progress bar.
            if (levelBean.nextLevel == null) {
                upgradeText = "当前已为最高级"
                progress = 1.0f
            } else when (levelBean.nextLevel.levelType) {
                // Recharge-based upgrade. Progress is total deposit over the required deposit, for
                // example 300 / "1000" gives 0.3.
                1 -> {
                    upgradeText = String.format(Locale.CHINA, "再充值:%s元即可升级", diffMoney)
                    progress = if (TextUtils.isEmpty(demandDepositMoney) || TextUtils.isEmpty(
                            allMoney
                        )
                    ) {
                        0f
                    } else {
                        allMoney.toFloat() / demandDepositMoney.toFloat()
                    }
                }
                // Betting-volume upgrade. Progress is allBetNum over the next level's betNum, for
                // example 450 / 900 gives 0.5.
                2 -> {
                    upgradeText = String.format(Locale.CHINA, "再打码:%s元即可升级", diffBetNum)
                    progress = if (TextUtils.isEmpty(betMulti) || TextUtils.isEmpty(allBetNum)) {
                        0f
                    } else {
                        allBetNum.toFloat() / betMulti.toFloat()
                    }
                }
                3 -> {
                    upgradeText =
                        String.format(Locale.CHINA, "再充值:%s元，打码%s元即可升级", diffMoney, diffBetNum)
                    // Combined upgrade. Bet and deposit totals are added before dividing, for
                    // example (200 + 300) / (1000 + 1000) gives 0.25, rather than averaging two
                    // separate ratios.
                    progress = if (TextUtils.isEmpty(betMulti) || TextUtils.isEmpty(allBetNum) ||
                        TextUtils.isEmpty(demandDepositMoney) || TextUtils.isEmpty(allMoney)
                    ) {
                        0f
                    } else {
                        (allBetNum.toFloat() + allMoney.toFloat()) / (betMulti.toFloat() + demandDepositMoney.toFloat())
                    }
                }
                else -> {}
            }

            // Any other levelType still reaches this update, with an empty text and 0 progress,
            // which clears the earlier values.
            _uiState.update {
                it.copy(
                    upGradeText = upgradeText,
                    progress = progress
                )
            }
        }
    }

    /**
     * Same build as initUiState, except that isEnabled gets whether the stored account mode equals
     * 6 instead of a fixed true.
     */
    fun updatePersonCenterList() {
        val accountMode = YiboPreference.instance(YiboApplication.getInstance())
            .getAccountMode() == 6
        val menuList = PersonCenterItem.wrapPersonCenterList(GeneralManager.getAppVersion())
            .map { item ->
                item.isVisible = item.type != 1
                item.list = item.list.filter { it.menuType.isEnabled(config, accountMode) }
                item
            }.filter {
                it.menuType.isEnabled(config, accountMode)
            }.toMutableList()

        // Replaces only the menu list; profile, balance and level fields stay as they are.
        _uiState.update { it.copy(personCenterList = menuList) }
    }

    fun fetchNotices() {
        viewModelScope.launch {
            val result = httpRequest {
                ManagerFactory.generalManager.fetchNotices(
                    0
                )
            }
            when (result) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    // A response that is delivered but marked unsuccessful leaves notices
                    // unchanged and only shows a toast.
                    if (wraper.isSuccess) {
                        notices = wraper.content
                    } else {
                        showToast("获取最新公告失败")
                    }
                }
                is HttpResult.Error -> {
                    showToast("获取最新公告失败：${result.message}")
                }
            }
        }
    }

    fun fetchMemberInfo() {
        viewModelScope.launch {
            val result = httpRequest {
                ManagerFactory.userManager.fetchMemberInfo()
            }
            when (result) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    if (wraper.isSuccess) {
                        val data = wraper.content
                        // A successful response can still report a logged-out member. In that case
                        // the branch below resets every field to the defaults.
                        if (data.isLogin) {
                            _uiState.update {
                                it.copy(
                                    userName = if (data.account.isNullOrEmpty()) "暂无名称" else data.account,
                                    level = if (wraper.isShowUserLevelName) data.level ?: "暂无等级" else "",
                                    balance = "¥${data.balance}"
                                )
                            }
                            // Runs after the state update, so the shown balance and the saved
                            // balance come from the same response.
                            ManagerFactory.bankingManager.saveUserBalance(data.balance)
                        } else {
                            _uiState.update { initUiState() }
                        }
                    } else {
                        showToast(wraper.msg.ifNullOrEmpty { "请求失败" })
                    }
                }
                is HttpResult.Error -> {
                    showToast("请求失败: ${result.message}")
                }
            }

        }
    }

    /**
     * When the request is not successful, nothing happens and no toast is shown; transport errors
     * are only logged.
     */
    fun syncHeaderPhoto() {
        viewModelScope.launch {
            val result = httpRequest {
                ManagerFactory.userManager.syncHeaderPhoto()
            }
            when (result) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    if (wraper.isSuccess) {
                        // Saves the server value before the fallback below, so the stored photo is
                        // the raw content even when the config logo is shown.
                        ManagerFactory.userManager.saveHeaderPhoto(wraper.content)
                        var url = wraper.content
                        // The config logo URL is used only when the server URL is null or empty
                        // and the logo itself is not empty.
                        if (url == null || url.isEmpty()) {
                            if (config.member_center_logo_url.isNotEmpty()) {
                                url = config.member_center_logo_url
                            }
                        }
                        _uiState.update { it.copy(avatarUrl = url) }
                    }
                }
                is HttpResult.Error -> {
                    // Failures here only write a log line and never show a toast.
                    Utils.logAll(
                        "NavigationHeaderView",
                        "syncHeaderPhoto error, ${result.message}"
                    )
                }
            }

        }
    }

    fun fetchAccountInfo() {
        viewModelScope.launch {
            val result = httpRequest {
                ManagerFactory.userManager.fetchAccountInfo()
            }
            when (result) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    if (wraper.isSuccess) {
                        // All VIP progress math is in refreshVipLevel; this only handles the
                        // success check and the error toasts.
                        refreshVipLevel(wraper.content)
                    } else {
                        showToast(wraper.msg.ifNullOrEmpty { "请求失败" })
                    }
                }
                is HttpResult.Error -> {
                    showToast(result.message.ifNullOrEmpty { "请求失败" })
                }
            }
        }
    }

    fun fetchMessageCount() {
        viewModelScope.launch {
            val result = httpRequest {
                RetrofitFactory.api().fetchMessageCount()
            }
            when (result) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    // An unsuccessful wrapper leaves the unread count as it was and shows no
                    // message.
                    if (wraper.isSuccess) {
                        _uiState.update {
                            it.copy(unreadMsgCount = wraper.content)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast(result.message.ifNullOrEmpty { "请求失败" })
                }
            }
        }
    }

    fun actionLoginOut() {
        // The request runs inside showLoadingDialog with the given text.
        showLoadingDialog("退出登录中...") {
            val result = httpRequest {
                ManagerFactory.userManager.actionLoginOut()
            }
            when (result) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    if (wraper.isSuccess) {
                        // The state is reset and the password invalidated before the code is
                        // emitted, so observers of code 0 already see logged-out data.
                        _uiState.update { initUiState() }
                        ManagerFactory.userManager.invalidatePassword()
                        _code.emit(0)
                    } else {
                        showToast(wraper.msg.ifNullOrEmpty { "退出登录失败" })
                    }
                }
                is HttpResult.Error -> {
                    showToast("退出登录失败")
                }
            }
        }
    }

    /**
     * Sets the avatar directly; a later syncHeaderPhoto that succeeds will overwrite it.
     */
    fun updateAvatarUrl(url: String) {
        _uiState.update { it.copy(avatarUrl = url) }
    }
}
