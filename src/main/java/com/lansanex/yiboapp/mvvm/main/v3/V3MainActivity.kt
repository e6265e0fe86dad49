/*
 * Builds a main screen with a tab bar over a ViewPager2, a title bar whose buttons follow login
 * state and config switches, and an end-side drawer that holds a personal-center fragment.
 * onCreate measures the screen, sizes the drawer and installs the tabs. Depending on config
 * switches, it also adds floating chat and red-packet balls and requests a general activity, whose
 * ball appears when the view model's flow emits. View-model flows are collected only while the
 * activity is resumed; a successful guest registration stores the session in preferences and
 * switches the title to its logged-in form. Selecting the round-button tab opens a full-screen
 * popup grid whose items are built from config and are dispatched to pages by their title text.
 */
package com.lansanex.yiboapp.mvvm.main.v3

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.ImageViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.GeneralActiveActivity
import com.lansanex.yiboapp.activity.LoginActivity
import com.lansanex.yiboapp.activity.LoginAndRegisterActivity
import com.lansanex.yiboapp.activity.RegisterActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.PopupFuncWindowBinding
import com.lansanex.yiboapp.databinding.V3ActivityMainBinding
import com.lansanex.yiboapp.entify.FuncResult
import com.lansanex.yiboapp.entify.GeneralActiveWraper
import com.lansanex.yiboapp.entify.RealDomainWraper
import com.lansanex.yiboapp.fragment.CaigouMallFragment
import com.lansanex.yiboapp.mvvm.openresultnotice.OpenResultNoticeFragment
import com.lansanex.yiboapp.fragment.V8ActiveFragment
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.function.agencymanagement.MemberListActivity
import com.lansanex.yiboapp.mvvm.function.agencymanagement.TeamOverViewListActivity
import com.lansanex.yiboapp.mvvm.function.exchangescore.ExchangeScoreActivity
import com.lansanex.yiboapp.mvvm.function.exchangescore.ExchangeScoreRecordActivity
import com.lansanex.yiboapp.mvvm.function.messagecenter.MessageCenterActivity
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.main.BaseMainActivity
import com.lansanex.yiboapp.mvvm.main.TabType
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.mvvm.personal.PersonalCenterFragment
import com.lansanex.yiboapp.ui.PopupFuncAdapter
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.RouteUrlChooseDialog
import com.lansanex.yiboapp.views.floatball.FloatBallManager
import com.lansanex.yiboapp.views.floatball.floatball.FloatBallCfg

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class V3MainActivity : BaseMainActivity() {
    /**
     * Inflated on first access, which happens in onCreate's setContentView, so every later view
     * lookup goes through that same inflated tree.
     */
    internal val binding by lazy { V3ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Filled in by initView from the display metrics and 0 until then; initFuncWindow sizes the
     * popup from these two values, so the popup must not be built before initView runs.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Created on first use, which is the first selection of the round-button tab; onCreate has
     * already run initView by then, so the popup gets the real screen size.
     */
    private val funcWindow: PopupWindow by lazy { initFuncWindow() }
    /**
     * Built only when the "切换线路" grid item is first tapped, then reused.
     */
    private val chooseDialog: RouteUrlChooseDialog by lazy { initChooseDialog() }

    override val version: Version
        get() = Version.V3
    override val viewPager: ViewPager2
        get() = binding.viewPager
    override val tabLayout: TabLayout
        get() = binding.tabLayout

    /**
     * Runs the base handling first, then hides the whole title bar on the personal-center tab and
     * shows it on every other tab. The round-button tab has no page of its own; choosing it drops
     * the function grid under the drawer layout with zero offsets and zero gravity.
     */
    override fun onTabItemSelected(tabType: TabType) {
        super.onTabItemSelected(tabType)
        binding.title.root.visibility =
            if (tabType == TabType.PERSON_CENTER) View.GONE else View.VISIBLE
        if (tabType == TabType.ROUND_BUTTON) {
            funcWindow.showAsDropDown(binding.layoutDrawer, 0, 0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: initView measures the screen size that the lazy popup depends on and sets
        // up the title bar that initTabItem's closing onTabItemSelected call shows or hides.
        initView()
        initFragments()
        initTabItem()
        // Each floating ball is added only when its config switch is on; for the activity ball
        // only a request is made here, and the ball is created when generalActiveWrapper emits.
        if (isOn(config.onoff_chat)) {
            initChatRoomFloatBall()
        }
        if (isOn(config.onoff_member_mobile_red_packet)) {
            initRedPacketFloatBall()
        }
        if (isOn(config.show_temp_activity_switch)) {
            viewModel.getGeneralActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the title buttons and the drawer lock follow a login or logout
        // that happened on another screen.
        changeTitleView(ManagerFactory.userManager.isLogin())
    }

    private fun initView() {
        // Reads the default display's metrics, in pixels, into the two size fields.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels

        binding.title.apply {
            // Two title layouts. With newmainpage_switch on, the bar is white, the site name is
            // centred, the menu icon is tinted grey, and a message icon opens the message center
            // after a login check. Otherwise the site name sits in backText on the primary colour,
            // with login and register text buttons.
            if (isOn(config.newmainpage_switch)) {
                root.background = ColorDrawable(Color.WHITE)
                middleTitle.text = config.basic_info_website_name
                middleTitle.setTextColor(Color.parseColor("#333333"))
                // A state list holding one empty state set matches every view state, so the
                // #666666 tint applies in all states.
                ImageViewCompat.setImageTintList(
                    ivMoreMenu,
                    ColorStateList(
                        arrayOf(intArrayOf()), intArrayOf(Color.parseColor("#666666"))
                    )
                )
                thirdRightText.setTextColor(Color.parseColor("#666666"))
                backText.visibility = View.VISIBLE
                backText.background =
                    ContextCompat.getDrawable(this@V3MainActivity, R.mipmap.icon_message)
                backText.text = "     "
                backText.setOnClickListener {
                    // checkLoginState decides what happens for a logged-out user; the message
                    // center opens only through this callback.
                    ManagerFactory.userManager.checkLoginState(this@V3MainActivity) {
                        MessageCenterActivity.createIntent(this@V3MainActivity)
                    }
                }
            } else {
                middleTitle.text = ""
                backText.text = config.basic_info_website_name
                backText.background = null
                root.setBackgroundResource(R.color.colorPrimary)
                // When register is shown, a register_btn_pos_sort of "front" puts "注册" (type 1) in
                // rightText and "登录" (type 0) second, and any other value swaps them. Without
                // register, only rightText is wired, for login.
                if (ManagerFactory.userManager.isShowRegister()) {
                    if (config.register_btn_pos_sort == "front") {
                        rightText.text = "注册"
                        rightText.setOnClickListener {
                            actionLoginOrRegisterActivity(1)
                        }
                        secondRightText.text = "登录"
                        secondRightText.setOnClickListener {
                            actionLoginOrRegisterActivity(0)
                        }
                    } else {
                        rightText.text = "登录"
                        rightText.setOnClickListener {
                            actionLoginOrRegisterActivity(0)
                        }
                        secondRightText.text = "注册"
                        secondRightText.setOnClickListener {
                            actionLoginOrRegisterActivity(1)
                        }
                    }
                } else {
                    rightText.text = "登录"
                    rightText.setOnClickListener {
                        actionLoginOrRegisterActivity(0)
                    }
                }
            }
            thirdRightText.setOnClickListener {
                // Guest registration; its outcome arrives through viewModel.registerResult, which
                // initViewModel collects.
                viewModel.registerGuest()
            }
            // The menu opens the drawer from the end edge; while logged out, changeTitleView hides
            // this icon and locks the drawer closed.
            ivMoreMenu.setOnClickListener { binding.layoutDrawer.openDrawer(GravityCompat.END) }
        }
        val params = binding.fragmentContainer.layoutParams
        // Narrows the drawer's fragment container to 70% of the screen width; for example, 1080 px
        // gives (1080 * 0.7).toInt() = 756 px.
        params.width = (screenWidth * 0.7).toInt()
        binding.fragmentContainer.layoutParams = params
    }

    private fun initFragments() {
        // Puts the drawer's personal center into the container; the extra true argument is what
        // separates it from the personal-center tab page that initTabItem creates without it.
        supportFragmentManager.beginTransaction().replace(
            binding.fragmentContainer.id,
            PersonalCenterFragment(version, true)
        ).commit()
    }

    override fun initViewModel() {
        // Collects the three view-model flows only while the activity is resumed:
        // repeatOnLifecycle cancels the block on pause and starts it again on resume.
        // launchIn(this) runs each flow as its own child job, so a flow that is waiting does not
        // hold up the others.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                listOf(
                    viewModel.registerResult.onEach {
                        // On success, stores the access token, marks the user logged in and, when
                        // content is present, saves the account type, username and game version.
                        // The title then switches to its logged-in form. When content is null,
                        // only the token and login state are written.
                        if (it.isSuccess) {
                            YiboPreference.instance(this@V3MainActivity)
                                .setToken(it.accessToken)
                            ManagerFactory.userManager.setLoginState(true)
                            it.content?.let { user ->
                                YiboPreference.instance(this@V3MainActivity).accountMode =
                                    user.accountType
                                YiboPreference.instance(this@V3MainActivity)
                                    .saveUsername(user.account)
                                YiboPreference.instance(this@V3MainActivity)
                                    .saveGameVersion(user.cpVersion)
                            }
                            changeTitleView(true)
                        } else {
                            showToast("注册失败")
                        }
                    },
                    viewModel.generalActiveWrapper.onEach {
                        // Each emission builds and shows a new activity float ball for that
                        // activity.
                        initActivityFloatBall(it)
                    },
                    viewModel.openDrawer.onEach { isOpen ->
                        if (isOpen) {
                            binding.layoutDrawer.openDrawer(GravityCompat.END)
                        } else {
                            binding.layoutDrawer.closeDrawer(GravityCompat.END)
                        }
                    }
                ).forEach {
                    it.launchIn(this)
                }
            }
        }
    }

    private fun initTabItem() {
        // Tabs are added in display order: main; then active or lottery hall, chosen by
        // buy_lottery_change_sale_activity; the round button with no page; the result notice; and
        // personal center.
        newTabItem(
            TabType.MAIN, V3MainFragment()
        )
        if (isOn(config.buy_lottery_change_sale_activity)) {
            newTabItem(TabType.ACTIVE, V8ActiveFragment())
        } else {
            newTabItem(TabType.LOTTERY_HALL, CaigouMallFragment())
        }
        newTabItem(TabType.ROUND_BUTTON)
        newTabItem(
            TabType.LOTTERY_NOTICE, OpenResultNoticeFragment()
        )
        // The personal-center tab page provides the message listener that is kept in
        // messageListener.
        messageListener = newTabItem(
            TabType.PERSON_CENTER, PersonalCenterFragment(version)
        ).getMessageListener()
        // Selecting MAIN at the end runs onTabItemSelected once, so the title bar starts out
        // visible.
        onTabItemSelected(TabType.MAIN)
    }

    private fun initChatRoomFloatBall() {
        // A 60 dp ball centred on the right edge; tapping it opens the chat room through the
        // routes manager.
        val cfg = FloatBallCfg(
            this, ConvertUtils.dp2px(60f),
            ContextCompat.getDrawable(this, R.drawable.icon_chat_room_mormal),
            FloatBallCfg.Gravity.RIGHT_CENTER
        )
        val floatBallManager = FloatBallManager(this, cfg)
        floatBallManager.setOnFloatBallClickListener(object :
            FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                ManagerFactory.routesManager.openChatRoom(this@V3MainActivity)
            }

            override fun onChildClick(str: String, postion: Int) {

            }

        })
        floatBallManager.show()
    }

    private fun initRedPacketFloatBall() {
        // A 70 dp ball anchored at the bottom right, built with the extra arguments -90 dp and
        // true.
        val cfg = FloatBallCfg(
            this, ConvertUtils.dp2px(70f),
            ContextCompat.getDrawable(this, R.drawable.icon_float_redpacket_new),
            FloatBallCfg.Gravity.RIGHT_BOTTOM, -ConvertUtils.dp2px(90f), true
        )
        val floatBallManager = FloatBallManager(this, cfg)
        floatBallManager.setOnFloatBallClickListener(object :
            FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                // Three outcomes: a logged-out user gets the login page, a test player is refused
                // unless on_off_guest_redperm is on, and everyone else opens the red-packet page.
                if (!ManagerFactory.userManager.isLogin()) {
                    UserManager.openLoginPage(this@V3MainActivity)
                } else {
                    if (ManagerFactory.userManager.isTestPlayer() && !isOn(config.on_off_guest_redperm)) {
                        showToast("操作权限不足，请联系客服！")
                    } else {
                        ManagerFactory.routesManager.openRedPacket(this@V3MainActivity)
                    }
                }
            }

            override fun onChildClick(str: String, postion: Int) {

            }

        })
        floatBallManager.show()
    }

    fun initActivityFloatBall(data: GeneralActiveWraper) {
        // This view is handed to FloatBallCfg and later loaded by Glide, so the ball starts with
        // the bundled icon, and the remote image goes into the same view.
        val imageView = ImageView(this)
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.icon_home_page_activit_icon
            )
        )
        val cfg = FloatBallCfg(
            this,
            ConvertUtils.dp2px(80f),
            imageView,
            FloatBallCfg.Gravity.LEFT_CENTER,
            0,
            false,
            0
        )
        val floatBallManager = FloatBallManager(this, cfg)
        floatBallManager.setOnFloatBallClickListener(object :
            FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                // A name containing "矿" opens the mining page without checking the url or login.
                // Any other activity needs a non-empty url and a logged-in user, and opens
                // GeneralActiveActivity at BASE_URL joined with that relative url.
                if (data.content.name.contains("矿")) {
                    ManagerFactory.routesManager.openMiningPage(this@V3MainActivity)
                } else {
                    if (TextUtils.isEmpty(data.content.url)) {
                        ToastUtils.showShort("没有活动链接，请检查是否配置")
                        return
                    }
                    if (ManagerFactory.userManager.isLogin()) {
                        GeneralActiveActivity.createIntent(
                            this@V3MainActivity,
                            Urls.BASE_URL + data.content.url,
                            data.content.name
                        )
                    } else {
                        showToast("您还未登录，请先登录再使用噢!")
                    }
                }
            }

            override fun onChildClick(str: String, postion: Int) {

            }

        })
        floatBallManager.show()

        // Loads BASE_URL plus the trimmed image path into the ball's view; if the load fails, the
        // bundled activity icon is shown instead.
        Glide.with(this).load(Urls.BASE_URL + data.content.imageUrl.trim())
            .apply(RequestOptions().error(R.drawable.icon_home_page_activit_icon)).into(imageView)
    }

    /**
     * Logged in: every text button and divider is hidden, the drawer is unlocked and the menu icon
     * is shown. Logged out: the guest button appears when guest register is on, the classic login
     * and register buttons reappear only when newmainpage_switch is off, and the drawer is locked
     * closed while the menu icon is hidden.
     */
    internal fun changeTitleView(isLogin: Boolean) {
        binding.title.apply {
            if (isLogin) {
                rightText.visibility = View.GONE
                secondRightText.visibility = View.GONE
                secondRightTextDivider.visibility = View.GONE
                thirdRightText.visibility = View.GONE
                thirdRightTextDivider.visibility = View.GONE
                binding.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)//开启抽屉功能
                ivMoreMenu.visibility = View.VISIBLE
            } else {
                if (isOn(config.onoff_mobile_guest_register)) {
                    thirdRightText.visibility = View.VISIBLE
                }
                if (!isOn(config.newmainpage_switch)) {
                    rightText.visibility = View.VISIBLE
                    if (ManagerFactory.userManager.isShowRegister()) {
                        secondRightText.visibility = View.VISIBLE
                        secondRightTextDivider.visibility = View.VISIBLE
                    }
                    if (isOn(config.onoff_mobile_guest_register)) {
                        thirdRightTextDivider.visibility = View.VISIBLE
                    }
                }
                binding.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)//关闭抽屉功能
                ivMoreMenu.visibility = View.GONE
            }
        }
    }

    // type: 0 = login, 1 = register
    private fun actionLoginOrRegisterActivity(type: Int) {
        // The saved username and password are passed to the login screens so they can be filled
        // in.
        val name = YiboPreference.instance(this).username
        val pwd = YiboPreference.instance(this).pwd
        // Compares with "on" exactly, unlike the isOn checks elsewhere. The new page uses one
        // combined screen that takes the type; the old page opens LoginActivity for 0 and
        // RegisterActivity for 1, and does nothing for any other value.
        if (config.newmainpage_switch == "on") {
            LoginAndRegisterActivity.createIntent(this, name, pwd, type)
        } else {
            if (type == 0) {
                LoginActivity.createIntent(this, name, pwd)
            } else if (type == 1) {
                RegisterActivity.createIntent(this)
            }
        }
    }


    private fun initFuncWindow(): PopupWindow {
        val adapter = PopupFuncAdapter(this, buildFuncData(), R.layout.popup_func_item)
        // The adapter reports the tapped item's title; the matching page is opened and the popup
        // is then dismissed. funcWindow is already assigned when a tap arrives, because the lazy
        // initializer has returned by then.
        adapter.setPopupCallback { _, s ->
            jumpPageWithFunTtile(s!!)
            funcWindow.dismiss()
        }
        val binding = PopupFuncWindowBinding.inflate(layoutInflater)
        val contentView = binding.root
        // The content view must be focusable in touch mode to receive key events; the back key
        // dismisses the popup and consumes the event.
        contentView.isFocusableInTouchMode = true
        contentView.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                funcWindow.dismiss()
                true
            } else {
                false
            }
        }
        binding.gridView.adapter = adapter
        binding.closeBtn.setOnClickListener { funcWindow.dismiss() }
        // Covers the full screen using the sizes measured in initView, and a touch outside it also
        // closes it.
        val popupWindow = PopupWindow(binding.root, screenWidth, screenHeight)
        popupWindow.isOutsideTouchable = true
        popupWindow.update()
        popupWindow.isTouchable = true
        popupWindow.animationStyle = R.style.adjust_window_anim
        return popupWindow
    }

    /**
     * Builds the grid items in display order. Each title doubles as the key that
     * jumpPageWithFunTtile switches on, so a title changed here must be changed there too. "切换线路",
     * "站内信" and "优惠活动" are always present; every other item depends on a config switch.
     */
    private fun buildFuncData(): MutableList<FuncResult> {
        val data: MutableList<FuncResult> = mutableListOf()
        data.add(
            FuncResult().apply {
                imgID = R.drawable.icon_change_route
                title = "切换线路"
            }
        )
        if (!Utils.isEmptyString(config.native_mobile_agent_register_enter)) {
            if (config.native_mobile_agent_register_enter == "on") {
                data.add(
                    FuncResult().apply {
                        imgID = R.mipmap.agent_reg
                        // This title comes from a string resource, so it reaches the "代理注册" branch
                        // only when that resource has exactly that text.
                        title = resources.getString(R.string.agent_register)
                    }
                )
            }
        }
        if (!Utils.isEmptyString(config.onoff_member_mobile_red_packet)) {
            //红包
            if (config.onoff_member_mobile_red_packet == "on") {
                data.add(
                    FuncResult().apply {
                        imgID = R.mipmap.redpacket_icon
                        title = "抢红包"
                    }
                )
            }
        }

        //转盘
        if (!Utils.isEmptyString(config.onoff_turnlate)) {
            if (config.onoff_turnlate == "on") {
                data.add(
                    FuncResult().apply {
                        imgID = R.mipmap.big_pan_icon
                        title = "大转盘"
                    }
                )
            }
        }
        if (!Utils.isEmptyString(config.exchange_score)) {
            // Turning exchange_score on adds two items, the exchange page and its record list,
            // which share one icon.
            if (config.exchange_score == "on") {
                data.add(
                    FuncResult().apply {
                        imgID = R.mipmap.score_exchange_icon
                        title = "积分兑换"
                    }
                )
                data.add(
                    FuncResult().apply {
                        imgID = R.mipmap.score_exchange_icon
                        title = "积分兑换记录"
                    }
                )
            }
        }

        //返回电脑版
        if (!Utils.isEmptyString(config.switch_backto_computer)) {
            // This switch is compared ignoring case, so "ON" also counts.
            if (config.switch_backto_computer.equals("on", true)) {
                data.add(
                    FuncResult().apply {
                        imgID = R.mipmap.back_computer
                        title = "返回电脑版"
                    }
                )
            }
        }

        //首页图片
        if (!Utils.isEmptyString(config.mobile_web_index_slide_images)) {
            // Added whenever slide images are configured. The title is the configured link name or
            // the fallback "首页浮动链接", and both titles lead to the same slide-link handling in
            // jumpPageWithFunTtile.
            data.add(
                FuncResult().apply {
                    imgID = R.drawable.member_headers
                    // trim with it <= ' ' strips every leading and trailing character up to and
                    // including the space, control characters among them.
                    imgUrl = config.mobile_web_index_slide_images.trim { it <= ' ' }
                    title = if (!Utils.isEmptyString(config.mobile_web_index_slide_url_name)) {
                        config.mobile_web_index_slide_url_name
                    } else {
                        "首页浮动链接"
                    }
                }
            )
        }
        if (!Utils.isEmptyString(config.onoff_all_level_fixed)) {
            if (config.onoff_all_level_fixed == "on") {
                // Agent management appears only when both onoff_all_level_fixed and
                // show_agent_manager_mainpage are "on".
                if (!Utils.isEmptyString(config.show_agent_manager_mainpage)
                    && config.show_agent_manager_mainpage == "on"
                ) {
                    data.add(
                        FuncResult().apply {
                            imgID = R.mipmap.manual_bet_icon
                            title = "代理管理"
                        }
                    )
                }
            }
        }
        if (isOn(config.foreign_game_hall_link_switch)) {
            data.add(
                FuncResult().apply {
                    imgID = R.drawable.foreign_game_link
                    title = "游戏大厅"
                }
            )
        }
        if (isOn(config.open_lottery_website_switch)) {
            data.add(
                FuncResult().apply {
                    imgID = R.drawable.open_lottery_wapp
                    title = "开奖网"
                }
            )
        }
        data.add(
            FuncResult().apply {
                imgID = R.mipmap.mssage_icon
                title = "站内信"
            }
        )
        data.add(
            FuncResult().apply {
                imgID = R.mipmap.active_icon
                title = "优惠活动"
            }
        )
        if (!Utils.isEmptyString(config.onoff_sign_in)) {
            if (config.onoff_sign_in == "on") {
                data.add(
                    FuncResult().apply {
                        imgID = R.drawable.ic_sign_in
                        title = "签到"
                    }
                )
            }
        }

        return data
    }

    private fun jumpPageWithFunTtile(title: String) {
        // when tests its branches from top to bottom and runs only the first match, so a
        // configured link name equal to an earlier literal title takes that literal's branch; a
        // title that matches nothing does nothing. The exchange, exchange record, recharge card,
        // message and agent entries send a logged-out user to login instead.
        when (title) {
            "抢红包" -> {
                ManagerFactory.routesManager.openRedPacket(this)
            }
            "大转盘" -> {
                ManagerFactory.routesManager.openBigPan(this)
            }
            "积分兑换" -> {
                if (!ManagerFactory.userManager.isLogin()) {
                    actionLoginOrRegisterActivity(0)
                    return
                }
                ExchangeScoreActivity.createIntent(this, "", "")
            }
            "积分兑换记录" -> {
                if (!ManagerFactory.userManager.isLogin()) {
                    actionLoginOrRegisterActivity(0)
                    return
                }
                ExchangeScoreRecordActivity.createIntent(this)
            }

            "代金券中心" -> {
                ManagerFactory.routesManager.openCouponMoneyPage(this)
            }
            "充值卡中心" -> {
                if (!ManagerFactory.userManager.isLogin()) {
                    actionLoginOrRegisterActivity(0)
                    return
                }
                ManagerFactory.routesManager.openCouponCardPage(this)
            }
            "站内信" -> {
                if (!ManagerFactory.userManager.isLogin()) {
                    actionLoginOrRegisterActivity(0)
                    return
                }

                MessageCenterActivity.createIntent(this)
            }
            "优惠活动" -> {
                ManagerFactory.routesManager.openYoHuiPage(this)
            }
            "返回电脑版" -> {
                // Reads the config again through UsualMethod. An empty single_jump_pc_domain_url
                // falls back to BASE_URL + "/?toPC=1"; otherwise the configured domain is opened
                // as it is.
                val configs = UsualMethod.getConfigFromJson(this)
                if (configs.single_jump_pc_domain_url.length == 0) {
                    UsualMethod.viewLink(
                        this,
                        Urls.BASE_URL + "/?toPC=1"
                    )
                } else {
                    UsualMethod.viewLink(
                        this, configs.single_jump_pc_domain_url
                    )
                }
            }
            "首页浮动链接" -> {
                // Opens the trimmed slide link, or shows a toast when none is configured.
                if (config.mobile_web_index_slide_url.length > 0) {
                    UsualMethod.viewLink(
                        this, config.mobile_web_index_slide_url.trim { it <= ' ' }
                    )
                } else {
                    showToast("没有配置浮动链接，请联系客服")
                }
            }
            "代理管理" -> {
                if (!ManagerFactory.userManager.isLogin()) {
                    actionLoginOrRegisterActivity(0)
                    return
                }
                showListDialog()
            }
            // A non-constant branch: it matches when the tapped title equals the configured slide
            // link name, which buildFuncData uses as the item title when that name is set.
            config.mobile_web_index_slide_url_name -> {
                if (config.mobile_web_index_slide_url.length > 0) {
                    UsualMethod.viewLink(
                        this, config.mobile_web_index_slide_url.trim { it <= ' ' }
                    )
                } else {
                    showToast("没有配置浮动链接，请联系客服")
                }
            }
            "游戏大厅" -> {
                // Opens the trimmed game hall link, or shows a toast when the link is empty.
                if (config.foreign_game_hall_link.length > 0) {
                    UsualMethod.viewLink(
                        this, config.foreign_game_hall_link.trim { it <= ' ' }
                    )
                } else {
                    showToast("没有配置游戏大厅链接，请联系客服")
                }
            }
            "开奖网" -> {
                ManagerFactory.routesManager.openKJWPage(this)
            }
            "代理注册" -> {
                // Opens registration with true and the back_main string as extra arguments.
                RegisterActivity.createIntent(this, true, resources.getString(R.string.back_main))
            }
            "签到" -> {
                ManagerFactory.routesManager.openSignInPage(this)
            }
            "切换线路" -> {
                // The lazy dialog is created on the first tap and shown again on later taps.
                chooseDialog.show()
            }
        }
    }

    private fun initChooseDialog(): RouteUrlChooseDialog {
        return RouteUrlChooseDialog(this).apply {
            setChooseListener(object : RouteUrlChooseDialog.OnRouteChooseListener {
                override fun onChoose(contentBean: RealDomainWraper.ContentBean, position: Int) {

                }

                override fun onAutoRouteFailed() {
                }

            })
        }
    }

    @SuppressLint("CheckResult")
    private fun showListDialog() {
        val builder = AlertDialog.Builder(this)
        // The clicked index selects a label from items, and the label picks the action.
        val items = arrayOf("团队总览", "用户列表", "我的推荐")
        builder.setTitle("代理管理")
        builder.setItems(items) { _, which ->
            when (items[which].toString()) {
                "团队总览" -> {
                    // An account mode of 6 from preferences is refused the team overview and
                    // member list; "我的推荐" has no such check.
                    if (YiboPreference.instance(this).getAccountMode() == 6) {
                        showToast("操作权限不足，请联系客服！")
                        return@setItems
                    }
                    startActivity(Intent(this, TeamOverViewListActivity::class.java))
                }
                "用户列表" -> {
                    if (YiboPreference.instance(this).getAccountMode() == 6) {
                        showToast("操作权限不足，请联系客服！")
                        return@setItems
                    }
                    startActivity(Intent(this, MemberListActivity::class.java))
                }
                "我的推荐" -> {
                    ManagerFactory.routesManager.openMyRecommendation(this)
                }
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    companion object {
        /**
         * Starts the activity itself and returns nothing; the Intent is not handed back to the
         * caller.
         */
        fun createIntent(context: Context) {
            val intent = Intent(context, V3MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
