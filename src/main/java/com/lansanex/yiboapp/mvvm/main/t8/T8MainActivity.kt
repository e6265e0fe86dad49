/*
 * Builds one variant of the app's tabbed main screen and wires it to the shared BaseMainActivity
 * machinery. It adds five tabs and resizes the title bar for each selected tab. Selecting the
 * round button tab opens a full-screen grid popup instead of a page. On creation, config switches
 * decide whether chat room, red packet and general activity floating balls appear; the activity
 * ball is built from data the view model emits and this activity collects. The popup's items come
 * from config in buildFuncData, and taps are routed purely by title string in
 * jumpPageWithFunTtile, so titles in the two methods must stay identical.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.GeneralActiveActivity
import com.lansanex.yiboapp.activity.LoginActivity
import com.lansanex.yiboapp.activity.RegisterActivity
import com.lansanex.yiboapp.activity.V7MiningActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.PopupFuncWindowBinding
import com.lansanex.yiboapp.databinding.T8ActivityMainBinding
import com.lansanex.yiboapp.entify.FuncResult
import com.lansanex.yiboapp.entify.GeneralActiveWraper
import com.lansanex.yiboapp.entify.RealDomainWraper
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.fragment.CaigouMallFragment
import com.lansanex.yiboapp.mvvm.openresultnotice.OpenResultNoticeFragment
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
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * The three overridden properties hand the base class this variant's version tag and the pager and
 * tab views from the same inflated binding.
 */
class T8MainActivity : BaseMainActivity() {
    /**
     * Inflated on first access and reused afterwards, so viewPager, tabLayout and setContentView
     * in onCreate all refer to views of one layout instance.
     */
    private val binding: T8ActivityMainBinding by lazy { T8ActivityMainBinding.inflate(layoutInflater) }

    override val version: Version get() {
        return Version.T8
    }

    override val viewPager: ViewPager2 get() {
        return binding.viewPager
    }

    override val tabLayout: TabLayout get() {
        return binding.tabLayout
    }

    /**
     * Main and personal center get a 25dp title bar, while lottery hall and notice get 70dp. The
     * round button tab changes no height and only shows the function popup anchored to the root
     * view. Other tab types leave the height as it was.
     */
    override fun onTabItemSelected(tabType: TabType) {
        super.onTabItemSelected(tabType)
        val layoutParams = binding.title.root.layoutParams
        when (tabType) {
            TabType.MAIN ->  layoutParams.height = 25.getDp()
            TabType.LOTTERY_HALL ->  layoutParams.height = 70.getDp()
            TabType.LOTTERY_NOTICE -> layoutParams.height = 70.getDp()
            TabType.PERSON_CENTER -> layoutParams.height = 25.getDp()
            // The first selection of this tab triggers the lazy funcWindow, which runs
            // initFuncWindow and builds the item list from the config as it is at that moment.
            TabType.ROUND_BUTTON -> { funcWindow.showAsDropDown(binding.root, 0, 0, 0) }
            else -> {}
        }
        // The params object was changed in place, and reassigning it makes the view pick up the
        // new height; without this line the change may not be laid out.
        binding.title.root.layoutParams = layoutParams
    }

    /**
     * setContentView must come before initView and initTabItem because both touch binding views.
     * Each config switch is read once here, so changing it later does not add or remove floating
     * balls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initTabItem()
        if(isOn(config.onoff_chat)){
             initChatRoomFloatBall()
        }
       if(isOn(config.onoff_member_mobile_red_packet)){
            initRedPacketFloatBall()  //红包浮动框
        }
        if(isOn(config.show_temp_activity_switch)){
            // The result does not come back here; it arrives through
            // viewModel.generalActiveWrapper, which initViewModel collects and passes on to
            // initActivityFloatBall.
            viewModel.getGeneralActivity()
        }
    }
    /**
     * Sets the tops drawable as the title bar background and hides the middle title. The site name
     * goes into the back text, with its background cleared and a 16dp left padding.
     */
    private fun initView(){
        binding.title.apply {
            root.background = ContextCompat.getDrawable(this@T8MainActivity,R.drawable.tops)
            middleTitle.visibility = View.GONE
            backText.text =config.basic_info_website_name
            backText.background = null
            backText.setPadding(16.getDp(),0,0,0)
        }
    }
    override fun initViewModel() {
        super.initViewModel()
        // The coroutine is tied to the activity lifecycle and is cancelled with it. Each emission
        // calls initActivityFloatBall, which creates and shows a new ball, so two emissions give
        // two activity balls.
        lifecycleScope.launch {
            viewModel.generalActiveWrapper.collect {
                initActivityFloatBall(it)
            }
        }
    }

    /**
     * Tabs are added in display order. ROUND_BUTTON gets no fragment and acts only as a trigger
     * handled in onTabItemSelected.
     */
    private fun initTabItem(){
        newTabItem(TabType.MAIN,T8MainFragment())
        newTabItem(TabType.LOTTERY_HALL,CaigouMallFragment())
        newTabItem(TabType.ROUND_BUTTON)
        newTabItem(TabType.LOTTERY_NOTICE,OpenResultNoticeFragment())
        // messageListener is taken from the personal center tab item, the only tab whose listener
        // is kept.
        messageListener = newTabItem(TabType.PERSON_CENTER,PersonalCenterFragment(version)).getMessageListener()
        // Applies the 25dp title height for the initial main tab, since adding tabs alone does not
        // call the override.
        onTabItemSelected(TabType.MAIN)
    }

    //聊天室浮接
    private fun initChatRoomFloatBall(){
        // A 60dp ball centred on the right edge; tapping it opens the chat room through the routes
        // manager, and child clicks do nothing.
        val floatBallCfg = FloatBallCfg(this, ConvertUtils.dp2px(60f),
            ContextCompat.getDrawable(this, R.drawable.icon_chat_room_mormal), FloatBallCfg.Gravity.RIGHT_CENTER)
        val floatBallManager = FloatBallManager(this, floatBallCfg)
        floatBallManager.setOnFloatBallClickListener(object:FloatBallManager.OnFloatBallClickListener{
            override fun onFloatBallClick() {
                ManagerFactory.getRoutesManager().openChatRoom(this@T8MainActivity)
            }

            override fun onChildClick(str: String, postion: Int) {

            }

        })
        floatBallManager.show()
    }

    //红包浮接
    private fun initRedPacketFloatBall(){
        // A 70dp ball at the bottom right, shifted by minus 90dp through the extra offset
        // argument.
        val floatBallCfg = FloatBallCfg(
            this, ConvertUtils.dp2px(70f),
            ContextCompat.getDrawable(this, R.drawable.icon_float_redpacket_new),
            FloatBallCfg.Gravity.RIGHT_BOTTOM,-ConvertUtils.dp2px(90f),true
        )
        val floatBallManager = FloatBallManager(this, floatBallCfg)
        floatBallManager.setOnFloatBallClickListener(object : FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                // Checks run in order: a logged-out user goes to the login page first. A test
                // player is refused only while on_off_guest_redperm is not on. Only after both
                // checks pass does the red packet page open.
                if (!ManagerFactory.getUserManager().isLogin) {
                    UserManager.openLoginPage(this@T8MainActivity)
                    return
                }
                if (ManagerFactory.getUserManager().isTestPlayer && !isOn(config.on_off_guest_redperm)) {
                    showToast("操作权限不足，请联系客服！")
                    return
                }
                ManagerFactory.getRoutesManager().openRedPacket(this@T8MainActivity)
            }

            override fun onChildClick(str: String, postion: Int) {}
        })
        floatBallManager.show()
    }

    //全局活动1：浮动框
    fun initActivityFloatBall(data: GeneralActiveWraper) {
        // The ImageView starts with the bundled activity icon so the ball has content before the
        // remote image loads.
        val imageView = ImageView(this)
        imageView.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.icon_home_page_activit_icon))
        val floatBallCfg = FloatBallCfg(this,ConvertUtils.dp2px(80f), imageView, FloatBallCfg.Gravity.LEFT_CENTER,0,false,0)
        val floatBallManager = FloatBallManager(this, floatBallCfg)
        floatBallManager.setOnFloatBallClickListener(object : FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                val name = data.content.name
                // Any activity whose name contains this character opens the mining screen
                // directly, with no login or URL check.
                if (name.contains("矿")) {
                    startActivity(Intent(applicationContext, V7MiningActivity::class.java))
                    return
                }
                // A non-empty url is passed on only when logged in, and it is prefixed with
                // Urls.BASE_URL. An empty url shows a "no link configured" toast whatever the
                // login state.
                if (!TextUtils.isEmpty(data.content.url)) {
                    if (ManagerFactory.getUserManager().isLogin) {
                        GeneralActiveActivity.createIntent(this@T8MainActivity, Urls.BASE_URL + data.content.url, data.content.name)
                    } else {
                        showToast("您还未登录，请先登录再使用噢!")
                    }
                } else {
                    ToastUtils.showShort("没有活动链接，请检查是否配置")
                }
            }
            override fun onChildClick(str: String, postion: Int) {}
        })
        floatBallManager.show()
        // Loads BASE_URL plus the trimmed imageUrl into the same ImageView the ball displays. If
        // the load fails, the bundled icon is shown again.
        Glide.with(this)
            .load(Urls.BASE_URL + data.content.imageUrl.trim())
            .apply(RequestOptions().error(R.drawable.icon_home_page_activit_icon))
            .into(imageView)
    }

    /**
     * Builds the full-screen grid popup once; because funcWindow is lazy, items reflect the config
     * at the first round button tap only.
     */
    private fun initFuncWindow():PopupWindow{
        val adapter = PopupFuncAdapter(this,buildFuncData(),R.layout.popup_func_item)
        // The lambdas here refer to funcWindow while it is still being built. That works only
        // because they run after the popup is shown, when the lazy value already exists.
        adapter.setPopupCallback { postion, onClickTitle ->
            jumpPageWithFunTtile(onClickTitle!!)
            funcWindow.dismiss()
        }
        val popupFuncLayoutBinding = PopupFuncWindowBinding.inflate(layoutInflater)
        val rootView: RelativeLayout = popupFuncLayoutBinding.root
        // Focusable in touch mode so the root view can receive the back key while the popup is up.
        // The key listener then dismisses the popup and consumes the event.
        rootView.isFocusableInTouchMode = true
        rootView.setOnKeyListener { _, p1, _ ->
            if (p1 == KeyEvent.KEYCODE_BACK) {
                funcWindow.dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        popupFuncLayoutBinding.gridView.adapter = adapter
        popupFuncLayoutBinding.closeBtn.setOnClickListener {
            funcWindow.dismiss()
        }
        // Popup width and height are the full display size in pixels, so it covers the whole
        // screen.
        val metrics = DisplayMetrics()
        (windowManager.defaultDisplay).getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val popup = PopupWindow(popupFuncLayoutBinding.root,width,height)
        popup.isOutsideTouchable = true
        popup.update()
        popup.isTouchable = true
        popup.animationStyle = R.style.adjust_window_anim
        return popup
    }
    /**
     * The list order is the grid order. Three items are always present: route switch, site
     * messages and promotions. Everything else depends on config switches. For example, with every
     * switch off, the list is 切换线路, 站内信, 优惠活动.
     */
    private fun buildFuncData():List<FuncResult>{
        val dataList = ArrayList<FuncResult>()
        val funResult1 = FuncResult()
        funResult1.imgID = R.drawable.icon_change_route
        funResult1.title = "切换线路"
        dataList.add(funResult1)
        // Most switches must equal "on" exactly. The back-to-computer switch below is the only one
        // compared ignoring case, and two entries use isOn instead.
        if (!Utils.isEmptyString(config!!.native_mobile_agent_register_enter) && config!!.native_mobile_agent_register_enter=="on") {
            val funResult2 = FuncResult()
            funResult2.imgID = R.mipmap.agent_reg
            funResult2.title = resources.getString(R.string.agent_register)
            dataList.add(funResult2)
        }
        if (!Utils.isEmptyString(config!!.onoff_member_mobile_red_packet) && config!!.onoff_member_mobile_red_packet=="on") {
            val funResult = FuncResult()
            funResult.imgID = R.mipmap.redpacket_icon
            funResult.title = "抢红包"
            dataList.add(funResult)
        }
        if (!Utils.isEmptyString(config!!.onoff_turnlate) && config!!.onoff_turnlate=="on") {
            val funResult = FuncResult()
            funResult.imgID = R.mipmap.big_pan_icon
            funResult.title = "大转盘"
            dataList.add(funResult)
        }
        // One switch adds two items, exchange and exchange record, both using the same icon.
        if (!Utils.isEmptyString(config!!.exchange_score) && config!!.exchange_score=="on") {
            val funResult = FuncResult()
            funResult.imgID = R.mipmap.score_exchange_icon
            funResult.title = "积分兑换"
            dataList.add(funResult)
            val funResult3 = FuncResult()
            funResult3.imgID = R.mipmap.score_exchange_icon
            funResult3.title = "积分兑换记录"
            dataList.add(funResult3)
        }
        if (!Utils.isEmptyString(config!!.switch_backto_computer) && config!!.switch_backto_computer.equals("on",ignoreCase = true)) {
            val funResult = FuncResult()
            funResult.imgID = R.mipmap.back_computer
            funResult.title = "返回电脑版"
            dataList.add(funResult)
        }

        //首页浮动链接
        if (!Utils.isEmptyString(config!!.mobile_web_index_slide_images)) {
            val funResult = FuncResult()
            funResult.imgID = R.drawable.member_headers
            funResult.imgUrl = config!!.mobile_web_index_slide_images.trim { it <= ' ' }
            if (!Utils.isEmptyString(config!!.mobile_web_index_slide_url_name)) {
                funResult.title = config!!.mobile_web_index_slide_url_name
            } else {
                funResult.title = "首页浮动链接"
            }
            dataList.add(funResult)
        }
        //代理管理
        if (!Utils.isEmptyString(config!!.onoff_all_level_fixed) && config!!.onoff_all_level_fixed=="on" && !Utils.isEmptyString(
                config!!.show_agent_manager_mainpage
            ) && config!!.show_agent_manager_mainpage=="on") {
            val funResult = FuncResult()
            funResult.imgID = R.mipmap.manual_bet_icon
            funResult.title = "代理管理"
            dataList.add(funResult)
        }
        //游戏大厅链接开关
        if (isOn(config!!.foreign_game_hall_link_switch)) {
            val funResult = FuncResult()
            funResult.imgID = R.drawable.foreign_game_link
            funResult.title = "游戏大厅"
            dataList.add(funResult)
        }
        //开奖网外链开关
        if (isOn(config!!.open_lottery_website_switch)) {
            val funResult = FuncResult()
            funResult.imgID = R.drawable.open_lottery_wapp
            funResult.title = "开奖网"
            dataList.add(funResult)
        }

        val funResult4 = FuncResult()
        funResult4.imgID = R.mipmap.mssage_icon
        funResult4.title = "站内信"
        dataList.add(funResult4)

        val funResult5 = FuncResult()
        funResult5.imgID = R.mipmap.active_icon
        funResult5.title = "优惠活动"
        dataList.add(funResult5)

        //签到
        if (!Utils.isEmptyString(config!!.onoff_sign_in) && config!!.onoff_sign_in=="on") {
            val funResult = FuncResult()
            funResult.imgID = R.drawable.ic_sign_in
            funResult.title = "签到"
            dataList.add(funResult)
        }
        return dataList
    }
    /**
     * Routes by exact title through one if/else chain, so the first matching branch wins. Titles
     * that match no branch do nothing. Exchange, exchange record, recharge card, site messages and
     * agent management send a logged-out user to LoginActivity with the saved username instead.
     */
    private fun jumpPageWithFunTtile(title:String){
        if (title == "抢红包") {
            ManagerFactory.getRoutesManager().openRedPacket(this)
        } else if (title == "大转盘") {
            ManagerFactory.getRoutesManager().openBigPan(this)
        } else if (title == "积分兑换") {
            if (!ManagerFactory.getUserManager().isLogin) {
                LoginActivity.createIntent(this, YiboPreference.instance(this).username, "")
                return
            }
            ExchangeScoreActivity.createIntent(this, "", "")
        } else if (title == "积分兑换记录") {
            if (!ManagerFactory.getUserManager().isLogin) {
                LoginActivity.createIntent(this, YiboPreference.instance(this).username, "")
                return
            }
            ExchangeScoreRecordActivity.createIntent(this)
        } else if (title == "代金券中心") {
            ManagerFactory.getRoutesManager().openCouponMoneyPage(this)
        } else if (title == "充值卡中心") {
            if (!ManagerFactory.getUserManager().isLogin) {
                LoginActivity.createIntent(this, YiboPreference.instance(this).username, "")
                return
            }
            ManagerFactory.getRoutesManager().openCouponCardPage(this)
        } else if (title == "站内信") {
            if (!ManagerFactory.getUserManager().isLogin) {
                LoginActivity.createIntent(this, YiboPreference.instance(this).username, "")
                return
            }
            MessageCenterActivity.createIntent(this)
        } else if (title == "优惠活动") {
            ManagerFactory.getRoutesManager().openYoHuiPage(this)
        } else if (title == "返回电脑版") {
            // An empty configured PC domain falls back to BASE_URL with the toPC=1 query;
            // otherwise the configured URL is opened as is.
            val single_jump_pc_domain_url = UsualMethod.getConfigFromJson(this).single_jump_pc_domain_url
            if (single_jump_pc_domain_url!!.isEmpty()) {
                UsualMethod.viewLink(this, Urls.BASE_URL + "/?toPC=1")
            } else {
                UsualMethod.viewLink(this, single_jump_pc_domain_url)
            }
        } else if (title == "首页浮动链接") {
            if (config!!.mobile_web_index_slide_url.isNotEmpty()) {
                UsualMethod.viewLink(this, config!!.mobile_web_index_slide_url.trim { it <= ' ' })
            } else {
                showToast("没有配置浮动链接，请联系客服")
            }
        } else if (title == "代理管理") {
            if (!ManagerFactory.getUserManager().isLogin) {
                LoginActivity.createIntent(this, YiboPreference.instance(this).username, "")
                return
            }
            showListDialog()
        } else if (title == config!!.mobile_web_index_slide_url_name) {
            if (config!!.mobile_web_index_slide_url.isNotEmpty()) {
                UsualMethod.viewLink(this, config!!.mobile_web_index_slide_url.trim { it <= ' ' })
            } else {
                showToast("没有配置浮动链接，请联系客服")
            }
        } else if (title == "游戏大厅") {
            if (config!!.foreign_game_hall_link.isNotEmpty()) {
                UsualMethod.viewLink(this, config!!.foreign_game_hall_link.trim { it <= ' ' })
            } else {
                showToast("没有配置游戏大厅链接，请联系客服")
            }
        } else if (title == "开奖网") {
            //开奖网
            ManagerFactory.getRoutesManager().openKJWPage(this)
        } else if (title == "代理注册") {
            RegisterActivity.createIntent(this, true, resources.getString(R.string.back_main))
        } else if (title == "签到") {
            //签到
            ManagerFactory.getRoutesManager().openSignInPage(this)
        } else if (title == "切换线路") {
            chooseDialog.show()
        }
    }

    /**
     * Shows the three agent management choices in a list dialog and dispatches by the chosen
     * label.
     */
    private fun showListDialog() {
        val items = arrayOf("团队总览", "用户列表", "我的推荐")
        val listDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        listDialog.setTitle("代理管理")
        listDialog.setItems(items) { dialog: DialogInterface?, which: Int ->
            val key = items[which]
            when (key) {
                "团队总览" -> {
                    // An accountMode of 6 blocks team overview and member list with a permission
                    // toast. My recommendation has no such check.
                    if (YiboPreference.instance(this).accountMode == 6) {
                        showToast("操作权限不足，请联系客服！")
                        return@setItems
                    }
                    startActivity(Intent(this, TeamOverViewListActivity::class.java))
                }
                "用户列表" -> {
                    if (YiboPreference.instance(this).accountMode == 6) {
                        showToast("操作权限不足，请联系客服！")
                        return@setItems
                    }
                    startActivity(Intent(this, MemberListActivity::class.java))
                }
                "我的推荐" -> ManagerFactory.getRoutesManager().openMyRecommendation(this@T8MainActivity)
            }
        }
        listDialog.create().show()
    }
    /**
     * Neither object is built until first use: the popup on the first round button selection, the
     * route dialog on the first 切换线路 tap. After that, both are reused.
     */
    private val funcWindow by lazy { initFuncWindow() }
    private val chooseDialog by lazy { initChooseDialog() }
    /**
     * Creates the route choice dialog once and attaches a choose listener before it is shown from
     * jumpPageWithFunTtile.
     */
    private fun initChooseDialog():RouteUrlChooseDialog{
        val dialog = RouteUrlChooseDialog(this)
        dialog.setChooseListener(object: RouteUrlChooseDialog.OnRouteChooseListener{
            override fun onChoose(contentBean: RealDomainWraper.ContentBean, position: Int) {

            }

            override fun onAutoRouteFailed() {

            }

        })
        return dialog
    }
}
