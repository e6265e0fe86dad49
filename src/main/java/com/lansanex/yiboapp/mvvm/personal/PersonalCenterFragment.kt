/*
 * Shows the signed-in user's personal center: a header child fragment on top and a RecyclerView of
 * menu sections below, built from the app version and filtered by the account mode and a config
 * object. Each resume refreshes login state and, for a logged-in user, asks the view model to
 * reload notices, header photo, message count and account and member info, and may rebuild the
 * menu list. While the fragment is resumed it collects the notice list into a local copy and
 * forwards unread counts to a callback that the adapter installs. Menu taps are turned into
 * navigation to other screens, and logout goes through a confirmation dialog.
 */
package com.lansanex.yiboapp.mvvm.personal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.PersonalCenterBinding
import com.lansanex.yiboapp.entify.LoginUUIDBean
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModelFragment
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
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.mvvm.personal.PersonCenterMenuType.*
import com.lansanex.yiboapp.ui.SignInActivity
import com.lansanex.yiboapp.ui.V7ActiveStationActivity
import com.lansanex.yiboapp.views.V7CustomConfirmDialog

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * version picks which menu sections exist and is passed on to both the header fragment and the
 * adapter; isNavigation is only forwarded to the header fragment.
 */
class PersonalCenterFragment(private val version: Version = GeneralManager.getAppVersion(), private val isNavigation: Boolean = false) : BaseViewModelFragment<PersonalCenterViewModel>() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView call
     * returns the same root view.
     */
    private val binding: PersonalCenterBinding by lazy { PersonalCenterBinding.inflate(layoutInflater) }
    override val viewModel : PersonalCenterViewModel by viewModels()
    /**
     * Local copy of the latest notice list from the view model, kept so the announcement entry can
     * serialize it without reading the flow.
     */
    val notices = mutableListOf<NoticeNewBean.ContentBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragment()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Login state is refreshed first, and the fetches below run only when the user manager
        // reports a logged-in user.
        viewModel.actionStateLogin()
        if(ManagerFactory.userManager.isLogin){
            viewModel.fetchNotices()
            viewModel.syncHeaderPhoto()
            viewModel.fetchMessageCount()
            viewModel.fetchAccountInfo()
            viewModel.fetchMemberInfo()
            // The flag starts true, so the first resume rebuilds the list. A tap on any item other
            // than logout sets it false, so the resume after returning skips the rebuild and sets
            // it back to true. After a logout tap it stays true and the next resume rebuilds.
            if(isUpdateAdapter) adapter.update(wrapPersonCenterList()) else isUpdateAdapter = true
        }
    }

    private fun initFragment(){
        // replace rather than add, so the header container holds a single header fragment each
        // time the view is created.
        childFragmentManager.beginTransaction().replace(
            binding.header.id,
            PersonalCenterHeaderFragment.newInstance(version, isNavigation)
        ).commit()
    }

    private fun initViews(){
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        // First access here builds the lazy adapter, which needs requireContext and so must run
        // after the fragment is attached.
        binding.recyclerView.adapter = adapter
    }

    override fun initViewModel() {
        super.initViewModel()

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors start on each resume and are cancelled on pause, so updates emitted
            // while paused are only seen if the flows replay their latest value.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.noticeList.onEach {
                    notices.clear()
                    notices.addAll(it)
                }.launchIn(this)
                viewModel.unreadMsgCount.onEach {
                    // Counts that arrive before the adapter has installed its callback are dropped
                    // rather than queued.
                    if (::setMessageCount.isInitialized) setMessageCount(it.content)
                }.launchIn(this)
            }
        }
    }


    /**
     * Assigned only through the adapter's setMessageCount callback, and checked with isInitialized
     * before use because that may not have happened yet.
     */
    lateinit var setMessageCount : (Int) -> Unit

    private var isUpdateAdapter = true
    /**
     * Lazy so the adapter and its callback are created once and reused across resumes; onResume
     * only pushes a new list into it.
     */
    private val adapter : PersonalCenterAdapter by lazy { initAdapter() }

    /**
     * The adapter starts from a freshly built menu list, and its callback routes each menu type to
     * a screen and hands back the message-count setter.
     */
    private fun initAdapter() = PersonalCenterAdapter(requireContext(),
        version,
        wrapPersonCenterList(),
        object : PersonalCenterCallBack {
            override fun onClick(menuType: PersonCenterMenuType) {
                // Only a logout should refresh the menu list on the next resume
                isUpdateAdapter = menuType == LOG_OUT
                when (menuType) {
                    ACCOUNT_RECORDS -> startActivity(Intent(activity, ZhangbianInfoActivity::class.java))
                    WAGERING_VOL_RECORDS -> startActivity(Intent(activity, WageringVolChangeActivity::class.java))
                    // The same list screen serves both records; the extra true argument selects
                    // the withdrawal variant.
                    RECHARGE_RECORD -> AccountDetailListActivity.createIntent(activity)
                    WITHDRAW_MONEY_RECORD -> AccountDetailListActivity.createIntent(activity, true)
                    REDEEM -> ExchangeScoreActivity.createIntent(requireActivity(), "", "")
                    REDEEM_RECORD -> ExchangeScoreRecordActivity.createIntent(requireActivity())
                    DAILY_WIN_OR_LOSS -> startActivity(Intent(activity, DayBalanceActivity::class.java))
                    // The donation screen is opened from the block given to checkFormalPlayer, so
                    // whether it opens depends on that check; the other checkFormalPlayer entries
                    // below work the same way.
                    DONATION -> ManagerFactory.userManager.checkFormalPlayer(requireActivity()) {
                        startActivity(Intent(activity, DonateActivity::class.java))
                    }
                    DEPOSIT_GROWTH -> ManagerFactory.userManager.checkFormalPlayer(requireActivity()) {
                        // The page URL is BASE_URL joined with a fixed center path and opened
                        // through ActiveDetailActivity.
                        ActiveDetailActivity.createIntent(activity, "", "会员奉禄", Urls.BASE_URL + "/center/depositGrowth/index.do")
                    }
                    // Record entries pass a title, an integer record type and an extra code; LHC,
                    // REAL and SB_SPORT use RecordsActivity, and the other record types use
                    // RecordsActivityNew.
                    LOTTERY -> RecordsActivityNew.createIntent(activity, "彩票投注记录", 0, "")
                    LHC -> RecordsActivity.createIntent(activity, "六合投注记录", 1, "LHC")
                    ELECTRONIC -> RecordsActivityNew.createIntent(activity, "电子游戏记录", 4, "")
                    CHESS -> RecordsActivityNew.createIntent(activity, "棋牌游戏记录", 9, "")
                    REAL -> RecordsActivity.createIntent(activity, "真人投注记录", 3, "")
                    FISH -> RecordsActivityNew.createIntent(activity, "捕鱼游戏记录", 12, "")
                    SPORT -> RecordsActivityNew.createIntent(activity, "体育投注记录", 2, "")
                    THIRD_SPORT -> RecordsActivityNew.createIntent(activity, "第三方体育投注记录", 11, "")
                    E_SPORT -> RecordsActivityNew.createIntent(activity, "电竞游戏记录", 13, "")
                    SB_SPORT -> RecordsActivity.createIntent(activity, "沙巴体育投注记录", 5, "")
                    RECHARGE_CARD -> ManagerFactory.routesManager.openCouponCardPage(requireActivity())
                    BANK_CARD -> {
                        startActivity(BankingManager.openAccountManagerPage(requireContext(), false))
                    }
                    YESJ -> ManagerFactory.routesManager.openCouponMoneyPage(requireActivity())
                    AGENT_REGISTRATION -> RegisterActivity.createIntent(context, true, resources.getString(R.string.back_login))
                    AGENCY_MANAGEMENT -> startActivity(Intent(activity, AgencyManagementActivity::class.java))
                    MY_RECOMMENDATION -> ManagerFactory.routesManager.openMyRecommendation(requireContext())
                    USER_LIST -> startActivity(Intent(activity, MemberListActivity::class.java))
                    TEAM_OVERVIEW -> ManagerFactory.userManager.checkFormalPlayer(requireActivity()) {
                        startActivity(Intent(activity, TeamOverViewListActivity::class.java))
                    }
                    CHANGE_PASSWORD -> AccountSettingActivity.createIntent(requireActivity())
                    LOGIN_PASSWORD_CHANGE -> ChangePwdActivity.createIntent(requireActivity(), true)
                    WITHDRAWAL_PASSWORD_CHANGE -> ChangePwdActivity.createIntent(requireActivity(), false)
                    SECURITY_QUESTION_CHANGE -> {
                        // The stored login UUID is a JSON array of LoginUUIDBean entries, matched
                        // by user name to pick the account id for the verification screen.
                        val preference = YiboPreference.instance(context)
                        val loginUUid = preference.loginUuid
                        val userName = preference.username
                        // Stays 0 when the preference is empty, the parsed list is empty or no
                        // entry matches, and 0 is still passed on.
                        var accountID = 0L
                        if (!TextUtils.isEmpty(loginUUid)) {
                            val listBean = Gson().fromJson<List<LoginUUIDBean>>(loginUUid, object : TypeToken<List<LoginUUIDBean>>() {
                            }.type)!!
                            if (listBean.isNotEmpty()) {
                                // Find the account id that belongs to the stored user name
                                for (i in 0 until listBean.size) {
                                    if (listBean[i].username == userName)
                                        accountID = listBean[i].accountId
                                }
                            }
                        }
                        VerificationModifyActivity.createIntent(requireContext(), accountID)
                    }
                    HELP_CENTER -> HelpCenterActivity.createIntent(requireActivity())
                    FEEDBACK -> V7SuggestionFeedbackActivity.createIntent(requireActivity())
                    ABOUT_US -> V7AboutActivity.createIntent(requireContext())
                    CONTACT_US -> ManagerFactory.routesManager.openOnlineKefu(requireContext())
                    SETTING -> V7AppSettingActivity.createIntent(requireContext())
                    LOG_OUT -> showLogoutDialog()
                    BALANCE_GENERATED_AS_CASH -> ManagerFactory.routesManager.openYESJPage(requireContext())
                    ACCOUNT_SETTINGS -> V7UserCenterActivity.createIntent(requireContext())
                    DIRECT_CHARGE -> ManagerFactory.userManager.checkFormalPlayer(requireActivity()) {
                        startActivity(Intent(activity, DirectChargeActivity::class.java))
                    }
                    ANNOUNCEMENT -> {
                        // The notices are serialized as an ArrayList of ContentBean to a JSON
                        // string and passed in the intent, so the notices page shows the list as
                        // it was at tap time.
                        val typeT = object : TypeToken<java.util.ArrayList<NoticeNewBean.ContentBean>>() {}.type
                        val listStr = Gson().toJson(notices, typeT)
                        NoticesPageActivity.createIntent(requireContext(), listStr)
                    }
                    LOTTERY_DRAW -> ManagerFactory.routesManager.openKJWPage(context!!)
                    ACTIVE_STATION -> V7ActiveStationActivity.createIntent(requireContext())
                    DAILY_BONUS -> ManagerFactory.routesManager.openBonusPage(requireActivity(), 1)
                    WEEK_DEFICIT ->  ManagerFactory.routesManager.openBonusPage(requireActivity(), 2)
                    MINING -> ManagerFactory.routesManager.openMiningPage(requireActivity())
                    MESSAGE_CENTER -> MessageCenterActivity.createIntent(requireContext())
                    ACTIVE_PAGE -> ManagerFactory.routesManager.openYoHuiPage(requireContext())
                    TURNTABLE -> {
                        ManagerFactory.routesManager.openBigPan(requireActivity())
                    }
                    RED_PACKET -> ManagerFactory.routesManager.openRedPacket(requireActivity())
                    SIGN -> startActivity(Intent(requireContext(), SignInActivity::class.java))
                    else -> {}
                }


            }

            // Called by the adapter to register how the unread count is drawn; initViewModel then
            // forwards each count through it.
            override fun setMessageCount(function: (Int) -> Unit) {
                setMessageCount = function
            }
        })

    private fun wrapPersonCenterList(): MutableList<PersonCenterItem> {
        // Account mode 6 sets ifStable, which is passed to every isEnabled check below.
        val ifStable = YiboPreference.instance(activity).accountMode == 6
        return PersonCenterItem.wrapPersonCenterList(version).map {
            // Sections whose type is 1 are kept but marked invisible. Each section's child list is
            // then trimmed to enabled entries, so a section with three children and one disabled
            // keeps two.
            it.apply { isVisible = (it.type != 1) }.apply {
                list = this.list.run { filter { i -> i.menuType.isEnabled(config, ifStable) }.toMutableList() }
            }
        }.filter {
            it.menuType.isEnabled(config, ifStable)
        }.toMutableList()
    }

    private fun showLogoutDialog(){
        val dialog = V7CustomConfirmDialog(requireContext())
        dialog.setTimeoutTitle("温馨提示")
        dialog.setContent("是否确定要退出？")
        dialog.setRightButton("去意已决") {
            // Logout runs in the fragment's lifecycleScope, not the view's. The dialog is
            // dismissed right away, without waiting for actionLoginOut to finish.
            lifecycleScope.launch {
                viewModel.actionLoginOut()
            }
            dialog.dismiss()
        }
        // The left button only closes the dialog and leaves the login state unchanged.
        dialog.setLeftButton("在等一等") {
            dialog.dismiss()
        }
        dialog.tintRightButtonColor(R.attr.colorV7BG4)
        dialog.show()
    }
}
