/*
 * Shows the personal center screen as a Compose tree inside a fragment and turns menu taps into
 * page launches or actions. The composable reads PersonalCenterComposeViewModel's uiState to draw
 * a header and a menu list, and both pass taps to onItemClick. Whenever a logged-in user resumes
 * the screen, onResume fetches notices, the header photo, the message count, and account and
 * member info. It rebuilds the menu list only while isUpdatePersonCenterList is set. An avatar tap
 * creates a FaceUtils helper that then receives onActivityResult, and the logout item asks for
 * confirmation before the view model logs out.
 */
package com.lansanex.yiboapp.mvvm.compose.personal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.AccountDetailListActivity
import com.lansanex.yiboapp.activity.AccountSettingActivity
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.AgencyManagementActivity
import com.lansanex.yiboapp.activity.HelpCenterActivity
import com.lansanex.yiboapp.activity.RecordsActivity
import com.lansanex.yiboapp.activity.RecordsActivityNew
import com.lansanex.yiboapp.activity.RegisterActivity
import com.lansanex.yiboapp.activity.V7AboutActivity
import com.lansanex.yiboapp.activity.V7AppSettingActivity
import com.lansanex.yiboapp.activity.V7SuggestionFeedbackActivity
import com.lansanex.yiboapp.activity.V7UserCenterActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.LoginUUIDBean
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModelFragment
import com.lansanex.yiboapp.mvvm.compose.AppTheme
import com.lansanex.yiboapp.mvvm.function.agencymanagement.MemberListActivity
import com.lansanex.yiboapp.mvvm.function.agencymanagement.TeamOverViewListActivity
import com.lansanex.yiboapp.mvvm.function.changepassword.ChangePwdActivity
import com.lansanex.yiboapp.mvvm.function.changepassword.VerificationModifyActivity
import com.lansanex.yiboapp.mvvm.function.daybalance.DayBalanceActivity
import com.lansanex.yiboapp.mvvm.function.directcharge.DirectChargeActivity
import com.lansanex.yiboapp.mvvm.function.donate.DonateActivity
import com.lansanex.yiboapp.mvvm.function.exchangescore.ExchangeScoreActivity
import com.lansanex.yiboapp.mvvm.function.exchangescore.ExchangeScoreRecordActivity
import com.lansanex.yiboapp.mvvm.function.messagecenter.MessageCenterActivity
import com.lansanex.yiboapp.mvvm.function.noticespage.NoticesPageActivity
import com.lansanex.yiboapp.mvvm.function.wageringvolchange.WageringVolChangeActivity
import com.lansanex.yiboapp.mvvm.function.zhangbianinfo.ZhangbianInfoActivity
import com.lansanex.yiboapp.mvvm.personal.PersonCenterMenuType
import com.lansanex.yiboapp.ui.SignInActivity
import com.lansanex.yiboapp.ui.V7ActiveStationActivity
import com.lansanex.yiboapp.utils.FaceUtils
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import kotlinx.coroutines.launch

/**
 * The view model comes from the base class contract through the viewModels delegate. The two
 * mutable fields below belong to the fragment, so they survive when only the view is recreated.
 */
class PersonalCenterComposeFragment : BaseViewModelFragment<PersonalCenterComposeViewModel>() {

    override val viewModel: PersonalCenterComposeViewModel by viewModels()
    /**
     * Null until the first avatar tap. It is kept in a field so that onActivityResult can pass
     * results to the same helper that opened the dialog.
     */
    private var faceUtils: FaceUtils? = null
    /**
     * Starts true, so the first logged-in onResume builds the menu list and then clears the flag.
     * A later resume skips the rebuild until the logout item sets the flag again. For example:
     * resume (rebuild), resume (skip), tap logout, resume (rebuild).
     */
    private var isUpdatePersonCenterList = true    //是否更新个人中心列表

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when that
            // view is destroyed rather than when the ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // Collects only while the lifecycle is at least STARTED. Each new state recomposes
                // both the header and the list below.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val list = uiState.personCenterList
                // The theme colours are read from the XML attributes of the current context, so
                // the Compose screen matches the rest of the app's styling.
                AppTheme(AppTheme.getXmlColor(context)) {
                    // The header and the list share one vertically scrolling Column, so they
                    // scroll together as a single page.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The header sends its taps through the same onItemClick as the list. Its
                        // refresh action fetches only member info, the photo and account info, not
                        // notices or the message count.
                        PersonalCenterHeader(uiState, ::onItemClick, onRefresh = {
                            viewModel.fetchMemberInfo()     //这里获取下用户信息，用于头部显示
                            viewModel.syncHeaderPhoto()
                            viewModel.fetchAccountInfo()
                        })
                        // The list items get 16dp of horizontal padding. The header has none.
                        PersonalCenterList(
                            list,
                            Modifier.padding(horizontal = 16.dp),
                            ::onItemClick
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When no user is logged in, none of the fetches run, and the screen keeps whatever state
        // it last had.
        if (ManagerFactory.userManager.isLogin) {
            viewModel.fetchNotices()
            viewModel.syncHeaderPhoto()
            viewModel.fetchMessageCount()
            viewModel.fetchAccountInfo()
            viewModel.fetchMemberInfo()
            // The menu structure is rebuilt once and then frozen. The data fetches above still run
            // on every resume.
            if (isUpdatePersonCenterList) {
                viewModel.updatePersonCenterList()
                isUpdatePersonCenterList = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The safe call means activity results are ignored until an avatar tap has created
        // faceUtils.
        faceUtils?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 个人中心列表item点击回调
     */
    fun onItemClick(item: PersonCenterMenuType) {

        // Used as a statement over every PersonCenterMenuType value. The last entries and
        // BETTING_HISTORY are explicit no-ops, so any new enum value needs its own branch here.
        when(item){
            //点击账变记录
            PersonCenterMenuType.ACCOUNT_RECORDS ->{
                startActivity(Intent(requireContext(), ZhangbianInfoActivity::class.java))
            }
            //点击打码量明细
            PersonCenterMenuType.WAGERING_VOL_RECORDS ->{
                startActivity(Intent(requireContext(), WageringVolChangeActivity::class.java))
            }
            //点击充值记录
            PersonCenterMenuType.RECHARGE_RECORD->{
                // Recharge and withdraw records open the same list screen. The withdraw branch
                // below passes an extra true.
                AccountDetailListActivity.createIntent(requireContext())
            }
            //点击取款记录
            PersonCenterMenuType.WITHDRAW_MONEY_RECORD->{
                AccountDetailListActivity.createIntent(requireContext(),true)
            }
            //点击积分兑换
            PersonCenterMenuType.REDEEM->{
                // Opened with two empty strings as its extra arguments.
                ExchangeScoreActivity.createIntent(requireContext(),"","")
            }
            //点击积分兑换记录
            PersonCenterMenuType.REDEEM_RECORD->{
                ExchangeScoreRecordActivity.createIntent(requireContext())
            }
            //点击每日盈亏
            PersonCenterMenuType.DAILY_WIN_OR_LOSS->{
                startActivity(Intent(requireContext(),DayBalanceActivity::class.java))
            }
            //点击捐赠
            PersonCenterMenuType.DONATION->{
                // Opening this page is passed as a callback to checkFormalPlayer instead of being
                // started directly. The deposit growth, team overview and direct charge branches
                // use the same gate.
                ManagerFactory.userManager.checkFormalPlayer(requireContext()){
                    startActivity(Intent(requireContext(), DonateActivity::class.java))
                }
            }
            //点击存款增长
            PersonCenterMenuType.DEPOSIT_GROWTH->{
                ManagerFactory.userManager.checkFormalPlayer(requireContext()){
                    // The page URL is the fixed path appended to Urls.BASE_URL, with a fixed title
                    // and an empty first argument.
                    ActiveDetailActivity.createIntent(requireContext(),"","会员奉禄",Urls.BASE_URL + "/center/depositGrowth/index.do")
                }
            }
            //点击全部注单，不做处理
            PersonCenterMenuType.BETTING_HISTORY-> {}
            //点击彩票投注
            PersonCenterMenuType.LOTTERY->{
                // Record screens take a title, a numeric kind and a code string. Most use
                // RecordsActivityNew with an empty code. LHC, REAL and SB_SPORT use
                // RecordsActivity instead, and only LHC passes a non-empty code.
                RecordsActivityNew.createIntent(requireContext(), "彩票投注记录", 0, "")
            }
            //点击六合
            PersonCenterMenuType.LHC->{
                RecordsActivity.createIntent(requireContext(), "六合投注记录", 1, "LHC")
            }
            //点击电子
            PersonCenterMenuType.ELECTRONIC->{
                RecordsActivityNew.createIntent(requireContext(), "电子游戏记录", 4, "")
            }
            //点击棋牌
            PersonCenterMenuType.CHESS->{
                RecordsActivityNew.createIntent(requireContext(), "棋牌游戏记录", 9, "")
            }
            //点击真人
            PersonCenterMenuType.REAL->{
                RecordsActivity.createIntent(requireContext(), "真人投注记录", 3, "")
            }
            //点击捕鱼
            PersonCenterMenuType.FISH->{
                RecordsActivityNew.createIntent(requireContext(), "捕鱼游戏记录", 12, "")
            }
            //点击体育
            PersonCenterMenuType.SPORT->{
                RecordsActivityNew.createIntent(requireContext(), "体育投注记录", 2, "")
            }
            //点击3方体育
            PersonCenterMenuType.THIRD_SPORT->{
                RecordsActivityNew.createIntent(requireContext(), "第三方体育投注记录", 11, "")
            }
            //点击电竞
            PersonCenterMenuType.E_SPORT->{
                RecordsActivityNew.createIntent(requireContext(), "电竞游戏记录", 13, "")
            }
            //点击沙巴体育
            PersonCenterMenuType.SB_SPORT->{
                RecordsActivity.createIntent(requireContext(), "沙巴体育投注记录", 5, "")
            }
            //点击充值卡
            PersonCenterMenuType.RECHARGE_CARD->{
                ManagerFactory.routesManager.openCouponCardPage(requireContext())
            }
            //点击银行卡
            PersonCenterMenuType.BANK_CARD->{
                // Unlike most branches, this one gets an Intent back from BankingManager and
                // starts it here.
                startActivity(BankingManager.openAccountManagerPage(requireContext(), false))
            }
            //点击YESJ
            PersonCenterMenuType.YESJ->{
                ManagerFactory.routesManager.openCouponMoneyPage(requireContext())
            }
            //点击代理注册
            PersonCenterMenuType.AGENT_REGISTRATION->{
                // Passes the nullable fragment context instead of requireContext(), plus a true
                // flag and the back_login string.
                RegisterActivity.createIntent(context,true,resources.getString(R.string.back_login))
            }
            //点击代理管理
            PersonCenterMenuType.AGENCY_MANAGEMENT->{
                startActivity(Intent(requireContext(),AgencyManagementActivity::class.java))
            }
            //点击我的下级
            PersonCenterMenuType.MY_RECOMMENDATION->{
                ManagerFactory.routesManager.openMyRecommendation(requireContext())
            }
            //点击用户列表
            PersonCenterMenuType.USER_LIST->{
                startActivity(Intent(requireContext(),MemberListActivity::class.java))
            }
            //点击团队总览
            PersonCenterMenuType.TEAM_OVERVIEW->{
                ManagerFactory.userManager.checkFormalPlayer(requireContext()){
                    startActivity(Intent(requireContext(),TeamOverViewListActivity::class.java))
                }
            }
            //点击修改密码（玩家）
            PersonCenterMenuType.CHANGE_PASSWORD->{
                AccountSettingActivity.createIntent(requireContext())
            }
            //点击登录密码修改
            PersonCenterMenuType.LOGIN_PASSWORD_CHANGE->{
                ChangePwdActivity.createIntent(requireContext(),true)
            }
            //点击取款密码修改
            PersonCenterMenuType.WITHDRAWAL_PASSWORD_CHANGE->{
                ChangePwdActivity.createIntent(requireContext(),false)
            }
            //点击安全问题修改
            PersonCenterMenuType.SECURITY_QUESTION_CHANGE->{
                // Finds the account id for the current username by parsing the stored loginUuid
                // JSON into a list of LoginUUIDBean.
                val dataStr = YiboPreference.instance(context).loginUuid
                var value = YiboPreference.instance(context).username
                // Stays 0 if the stored string is empty or no entry matches the username.
                var accountID = 0L
                if (!TextUtils.isEmpty(dataStr)) {
                    val list = Gson().fromJson<List<LoginUUIDBean>>(dataStr, object : TypeToken<List<LoginUUIDBean>>() {}.type)
                    // The loop does not stop at the first match, so when several entries share the
                    // username, the last one's accountId wins. For example, entries [a:5, b:7,
                    // a:9] with username a give 9.
                    for (n in list) {
                        if (n.username == value) {
                            accountID = n.accountId
                        }
                    }
                }
                VerificationModifyActivity.createIntent(requireContext(), accountID)
            }
            //点击帮助中心
            PersonCenterMenuType.HELP_CENTER->{
                HelpCenterActivity.createIntent(requireContext())
            }
            //点击反馈与建议
            PersonCenterMenuType.FEEDBACK->{
                V7SuggestionFeedbackActivity.createIntent(requireContext())
            }
            // 点击关于平台
            PersonCenterMenuType.ABOUT_US->{
                V7AboutActivity.createIntent(requireContext())
            }
            // 点击联系客服
            PersonCenterMenuType.CONTACT_US->{
                ManagerFactory.routesManager.openOnlineKefu(requireContext())
            }
            // 点击设置
            PersonCenterMenuType.SETTING->{
                V7AppSettingActivity.createIntent(requireContext())
            }
            // 点击退出
            PersonCenterMenuType.LOG_OUT->{
                // The flag is set as soon as the dialog opens, before the user confirms or
                // cancels.
                showLogoutDialog()
                isUpdatePersonCenterList = true
            }
            // 点击流水转现金
            PersonCenterMenuType.BALANCE_GENERATED_AS_CASH->{
                ManagerFactory.routesManager.openYESJPage(requireContext())
            }
            // 点击账号设置
            PersonCenterMenuType.ACCOUNT_SETTINGS->{
                V7UserCenterActivity.createIntent(requireContext())
            }
            // 点击直充
            PersonCenterMenuType.DIRECT_CHARGE->{
                ManagerFactory.userManager.checkFormalPlayer(requireContext()){
                    startActivity(Intent(requireContext(), DirectChargeActivity::class.java))
                }
            }
            // 点击公告
            PersonCenterMenuType.ANNOUNCEMENT->{
                // The TypeToken fixes the element type so Gson serialises the notices as a list of
                // NoticeNewBean.ContentBean. The resulting JSON string is handed to the notices
                // page.
                val type = object : TypeToken<ArrayList<NoticeNewBean.ContentBean>>() {}.type
                val json = Gson().toJson(viewModel.notices, type)
                NoticesPageActivity.createIntent(requireContext(), json)
            }
            // 点击开奖网
            PersonCenterMenuType.LOTTERY_DRAW->{
                ManagerFactory.routesManager.openKJWPage(requireContext())
            }
            // 点击活跃站
            PersonCenterMenuType.ACTIVE_STATION->{
                V7ActiveStationActivity.createIntent(requireContext())
            }
            // 点击签到
            PersonCenterMenuType.SIGN->{
                val intent = Intent(requireContext(), SignInActivity::class.java)
                startActivity(intent)
            }
            // 点击头像
            PersonCenterMenuType.AVATAR->{
                // A new helper is built on every avatar tap, replacing any earlier one, so
                // activity results go to the most recent dialog.
                faceUtils = initFaceUtils()
                faceUtils?.showSettingFaceDialog()
            }
            // 点击每日红利
            PersonCenterMenuType.DAILY_BONUS->{
                // Daily bonus and weekly deficit open the same bonus page, told apart only by the
                // argument 1 or 2.
                ManagerFactory.routesManager.openBonusPage(requireContext(), 1)
            }
            // 点击周负红利
            PersonCenterMenuType.WEEK_DEFICIT->{
                ManagerFactory.routesManager.openBonusPage(requireContext(), 2)
            }
            // 点击矿场
            PersonCenterMenuType.MINING->{
                ManagerFactory.routesManager.openMiningPage(requireContext())
            }
            // 点击消息中心
            PersonCenterMenuType.MESSAGE_CENTER->{
                MessageCenterActivity.createIntent(requireContext())
            }
            // 点击优惠活动
            PersonCenterMenuType.ACTIVE_PAGE->{
                ManagerFactory.routesManager.openYoHuiPage(requireContext())
            }
            // 点击大转盘
            PersonCenterMenuType.TURNTABLE->{
                ManagerFactory.routesManager.openBigPan(requireContext())
            }
            // 点击红包
            PersonCenterMenuType.RED_PACKET->{
                ManagerFactory.routesManager.openRedPacket(requireContext())
            }
            // 点击兑换额度
            PersonCenterMenuType.CREDIT_CONVERSION->{
                ManagerFactory.routesManager.openQuotaConvert(requireContext())
            }
            // 点击存款
            PersonCenterMenuType.RECHARGE->{
                BankingManager.openChargePage(requireContext())
            }
            // 点击取款
            PersonCenterMenuType.WITHDRAW_MONEY->{
                BankingManager.openWithdrawPage(requireContext())
            }
            //空白或者未知，什么都不需要做
            PersonCenterMenuType.SPACING-> {}
            PersonCenterMenuType.UNKNOWN-> {}
        }
    }

    /**
     * 设置用户头像弹框
     */
    private fun initFaceUtils(): FaceUtils {
        // Builds the parameters FaceUtils sends with an avatar upload: the stored username, a
        // station id, a fixed project id of 1 and the app's package name.
        val params = HashMap<String, Any>()
        params["userName"] = YiboPreference.instance(activity).username
        // The station id is the segment after the last dot of this fixed string.
        params["stationId"] = "com.lansanex.color.v11.p098".substringAfterLast(".")
        params["projectId"] = 1
        params["pid"] = UsualMethod.getPackageName(context)
        return FaceUtils(this, params).apply {
            setOnFaceUploadListener(object : FaceUtils.OnFaceUploadListener {
                override fun onFaceUploadSuccess(path: String) {
                    // An empty upload path is treated as nothing to apply. No preference or state
                    // changes and no toast is shown.
                    if (Utils.isEmptyString(path)) return
                    // The new path is written to preferences first and then pushed into the view
                    // model, so the header recomposes with the new avatar. The preference write
                    // uses the fragment's nullable context.
                    YiboPreference.instance(this@PersonalCenterComposeFragment.context).userHeader = path
                    viewModel.updateAvatarUrl(path)
                    showToast("设置头像成功")
                }

                // The failure message from FaceUtils is appended to the toast text unchanged.
                override fun onFaceUploadFailed(msg: String) {
                    showToast("设置头像失败：$msg")
                }
            })
        }
    }

    /**
     * 显示退出登录的弹框
     */
    private fun showLogoutDialog(){
        val dialog = V7CustomConfirmDialog(requireContext())
        dialog.setTimeoutTitle("温馨提示")
        dialog.setContent("是否确定要退出？")
        dialog.setRightButton("去意已决") {
            // Logout runs in the fragment's lifecycleScope, so it is cancelled if the fragment's
            // lifecycle ends first.
            lifecycleScope.launch {
                viewModel.actionLoginOut()
            }
            // The dialog closes right after the logout coroutine is launched, without waiting for
            // it to finish.
            dialog.dismiss()
        }
        dialog.setLeftButton("在等一等") {
            dialog.dismiss()
        }
        // Only the confirm button gets the colorV7BG4 tint. The cancel button keeps the dialog's
        // default style.
        dialog.tintRightButtonColor(R.attr.colorV7BG4)  //右边按钮颜色
        dialog.show()
    }

}
