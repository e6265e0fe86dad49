/*
 * Drives the "my recommendation" agency screen. On creation it reads config switches into UI
 * state, then fetches referral info from the server and maps it into a RecommendationData
 * snapshot. All screen state lives in one MutableStateFlow of MyRecommendationUiState and changes
 * only through update plus copy, so each change replaces the whole value. User actions are checked
 * here and end in either a toast through showToast or a one-shot navigationEvent, which the view
 * must reset with clearNavigationEvent once handled.
 */
package com.lansanex.yiboapp.mvvm.function.agencymanagement

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.entify.MyRecommendInfoBean
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.httpRequest
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyRecommendationViewModel : BaseViewModel() {

    /**
     * Snapshot of the referral data for the view. Its defaults ("0", "0.00", empty strings) stay
     * on screen until a fetch succeeds, and a failed fetch never changes them.
     */
    data class RecommendationData(
        val username: String = "",
        val linkKey: String = "",
        val appLink: String = "",
        val linkUrl: String = "",
        val linkUrlEn: String = "",
        val memberRecommendCount: String = "0",
        val isAvailable: Boolean = false,
        val rebateAmount: String = "0.00",
        val commissionContent: String = "",
        val qrCodeUrl: String = "",
        val rebates: Map<String, Double> = emptyMap(),
        val modulesVisibility: Map<String, Boolean> = emptyMap(),
        val prompLinkVersion: String = "",
        val recommendationCopywriting: String = ""
    )

    // 导航事件封装
    sealed class NavigationEvent {
        // 对应 Intent: startActivity
        data class NavigateToActivity(
            val targetActivity: Class<*>,
            val bundle: Bundle? = null
        ) : NavigationEvent()

        // 对应 Dialog: show
        data class ShowDialog(
            val title: String,
            val message: String
        ) : NavigationEvent()

        /**
         * Carries the URL built in updateRecommendationData, and is raised only when that URL is
         * non-empty.
         */
        data class ShowQrCodeMax(val qrCodeUrl: String) : NavigationEvent()

        // 对应剪切板复制
        data class CopyContent(val content: String) : NavigationEvent()
    }

    /**
     * navigationEvent holds at most one pending event, and a later navigate call replaces any
     * event the view has not handled yet.
     */
    data class MyRecommendationUiState(
        val isAddUserFrontEnabled: Boolean = false,
        val showRealNameField: Boolean = false,
        val toastMessage: String? = null,
        val navigationEvent: NavigationEvent? = null,
        val recommendationData: RecommendationData = RecommendationData(),
    )

    private val _uiStateFlow = MutableStateFlow(MyRecommendationUiState())
    /**
     * Exposed as a read-only Flow, so only this class can write the state.
     */
    val uiStateFlow: Flow<MyRecommendationUiState> = _uiStateFlow.filterNotNull()

    /**
     * checkConfigVisibility runs synchronously, while fetchRecommendData only launches a
     * coroutine, so the config flags are in the state before any server result arrives.
     */
    init {
        checkConfigVisibility()
        fetchRecommendData()
    }

    /**
     * 检查配置决定界面元素可见性
     */
    private fun checkConfigVisibility() {
        // Matched to "on" ignoring case, so "ON" or "On" also enables manual member adding.
        val isFrontEnabled = config.onoff_adduser_front.equals("on", ignoreCase = true)
        val showRealName = config.recommend_register_real_name.isOn()

        _uiStateFlow.update {
            it.copy(
                isAddUserFrontEnabled = isFrontEnabled,
                showRealNameField = showRealName
            )
        }
    }

    /**
     * 获取推荐数据
     */
    fun fetchRecommendData() {
        // This method is public, so the view can call it again to refresh. Each call starts its
        // own request, and results are applied in the order they arrive.
        viewModelScope.launch {
            val result =
                httpRequest { ManagerFactory.getGeneralManager().fetchRecommendRequest() }
            // Success with content replaces the data. Code 0 shows a toast and emits 0 on the
            // inherited _code flow. Any other server failure, or a transport error, only shows a
            // toast and keeps the data already shown.
            result.ifSuccess { bean ->
                if (bean.isSuccess && bean.content != null) {
                    updateRecommendationData(bean.content, config)
                } else if (bean.code == 0) {
                    showToast("获取失败:  ${bean.msg}")
                    _code.emit(0)
                } else {
                    showToast("获取推荐资讯失败: ${bean.msg}")
                }
            }.ifError {
                showToast("获取推荐资讯失败: $it")
            }
        }
    }

    /**
     * The only caller passes config as sc, so sc and config read the same settings here.
     */
    private fun updateRecommendationData(data: MyRecommendInfoBean.ContentBean, sc: SysConfig) {
        // Keyed by short game codes. This map includes thirdSport, which the non-zero check for
        // the commission text below does not look at.
        val rebatesMap = mapOf(
            "cp" to data.data.cpRolling,
            "lhc" to data.data.lhcRolling,
            "real" to data.data.realRolling,
            "egame" to data.data.egameRolling,
            "sport" to data.data.sportRolling,
            "sbSport" to data.data.sbSportRolling,
            "thirdSport" to data.data.thirdSportRolling,
            "chess" to data.data.chessRolling
        )

        // Case-sensitive comparison, unlike the add-user switch above.
        val modulesMap = mapOf(
            "lhcroll" to sc.onoff_liu_he_cai.equals("on")
        )

        val isLotteryOn = config.onoff_lottery_game == "on"
        // Sports counts as on if either sports switch is on.
        val isSportsOn = config.onoff_sports_game == "on" || config.onoff_shaba_sports_game == "on"
        val isRealOn = config.onoff_zhen_ren_yu_le == "on"
        val isEgameOn = config.onoff_dian_zi_you_yi == "on"
        val isChessOn = config.nbchess_showin_mainpage == "on"

        // 有开启的游戏模块且存在非零返点时才展示佣金说明
        val commissionText =
            if (listOf(isLotteryOn, isRealOn, isEgameOn, isSportsOn, isChessOn).any { it } &&
                listOf(
                    data.data.cpRolling,
                    data.data.lhcRolling,
                    data.data.realRolling,
                    data.data.egameRolling,
                    data.data.sportRolling,
                    data.data.sbSportRolling,
                    data.data.chessRolling
                ).any { it != 0.0 }
            ) {
                // Each enabled module appends its own segment. For example, with only lottery and
                // chess on, the text ends with "（彩票投注金额*彩票返点+棋牌投注金额*棋牌返点）". Only the chess segment
                // appends the closing parenthesis.
                val builder = StringBuilder("您推荐的会员在下注结算后，佣金会自动按照比例加到您的资金账户上.注：计算方式为（")
                if (config.onoff_lottery_game == "on") {
                    builder.append("彩票投注金额*彩票返点")
                }
                if (config.onoff_zhen_ren_yu_le == "on") {
                    builder.append("+真人投注金额*真人返点")
                }
                if (config.onoff_dian_zi_you_yi == "on") {
                    builder.append("+电子投注金额*电子返点")
                }
                if (config.onoff_sports_game == "on" || config.onoff_shaba_sports_game == "on") {
                    builder.append("+体育投注金额*体育返点")
                }
                if (config.nbchess_showin_mainpage == "on") {
                    builder.append("+棋牌投注金额*棋牌返点）")
                }
                builder.toString()
            } else {
                ""
            }

        // Replaces recommendationData as a whole and keeps the config flags and any pending event.
        // isAvailable is true only when type is 2. The rebate amount has its trailing zeros
        // removed, so "12.500" becomes "12.5" and "10.00" becomes "10". qrCodeUrl is BASE_URL plus
        // the register path, with linkKey as the init parameter.
        _uiStateFlow.update { state ->
            state.copy(
                recommendationData = RecommendationData(
                    username = data.username,
                    linkKey = data.data.linkKey,
                    appLink = sc.app_download_link_android ?: "",
                    linkUrl = data.data.linkUrl,
                    linkUrlEn = data.data.linkUrlEn,
                    memberRecommendCount = data.memberRecommendCount,
                    isAvailable = data.data.type == 2,
                    rebateAmount = BigDecimal(data.thisMonthProxyRebateAmount).stripTrailingZeros()
                        .toPlainString(),
                    commissionContent = commissionText,
                    qrCodeUrl = Urls.BASE_URL + "/registersFixedAlone.do?init=${data.data.linkKey}",
                    rebates = rebatesMap,
                    modulesVisibility = modulesMap,
                    prompLinkVersion = sc.promp_link_version,
                    recommendationCopywriting = sc.my_recommendation_copywriting,
                )
            )
        }
    }

    /**
     * 添加会员
     */
    fun addMember(userName: String,  password: String, okPassword:String,  realName: String) {
        // The checks run in order. The first one that fails shows its toast and returns without
        // sending any request.
        if (!_uiStateFlow.value.isAddUserFrontEnabled) {
            showToast("前台暂不可以手动添加会员，请联系管理员")
            return
        }

        if (userName.isEmpty()) {
            showToast("用户名不能为空")
            return
        }

        // Real name is required only when the config field is shown. Otherwise it is sent as
        // given, possibly empty.
        if (_uiStateFlow.value.showRealNameField && realName.isEmpty()) {
            showToast("真实姓名不能为空")
            return
        }

        // Any password shorter than 6 characters is rejected. For example, "abc12" (5 characters)
        // stops here.
        if (password.isEmpty() || password.length < 6) {
            showToast("密码为6-15位的数字或密码组合")
            return
        }

        if (okPassword.isEmpty()) {
            showToast("确认密码不能为空")
            return
        }

        if (password != okPassword) {
            showToast("两次密码输入不相同，请再次确认！")
            return
        }

        // The request sends both passwords. Success needs both isSuccess and isContent, and then
        // the member list is opened after the toast.
        viewModelScope.launch {
            val result = httpRequest {
                ManagerFactory.getGeneralManager()
                    .addMemberRequest(userName, realName, password, okPassword)
            }
            result.ifSuccess { content ->
                if (content.isSuccess && content.isContent) {
                    showToast("会员添加成功")
                    // 跳转到会员列表
                    navigate(MyRecommendationViewModel.NavigationEvent.NavigateToActivity(MemberListActivity::class.java))
                } else {
                    showToast("会员添加失败: ${content.msg}")
                }
            }.ifError {
                showToast("会员添加失败: $it")
            }
        }
    }

    /**
     * The success toast appears as soon as the copy event is set, before the view has actually
     * written to the clipboard.
     */
    fun onCopyClick(content: String) {
        if (content.isNotEmpty()) {
            navigate(
                MyRecommendationViewModel.NavigationEvent.CopyContent(
                    content
                )
            )
            showToast("复制成功")
        } else {
            showToast("没有内容，无法复制")
        }
    }

    /**
     * qrCodeUrl stays empty until a fetch succeeds, so a tap before then does nothing.
     */
    fun onQrCodeClick() {
        val qrCodeUrl = _uiStateFlow.value.recommendationData.qrCodeUrl
        if (qrCodeUrl.isNotEmpty()) {
            navigate(
                MyRecommendationViewModel.NavigationEvent.ShowQrCodeMax(
                    qrCodeUrl
                )
            )
        }
    }

    /**
     * The view calls this after handling an event. Without it, the StateFlow would replay the same
     * event to a new collector, for example after a configuration change.
     */
    fun clearNavigationEvent() {
        _uiStateFlow.update { it.copy(navigationEvent = null) }
    }


    /**
     * Replaces any pending event rather than queueing it.
     */
    private fun navigate(event: NavigationEvent) {
        _uiStateFlow.update { it.copy(navigationEvent = event) }
    }

}
