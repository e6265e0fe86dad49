/*
 * Builds the main-page header: a banner carousel, a scrolling notice strip, an online-user
 * counter, a row of quick-entry buttons and an optional login/balance block, all shaped by
 * SysConfig. onFinishInflate wires the click handlers and picks one of two layouts: with
 * newmainpage_switch off it styles the fixed four-button row from mainpage_version, and with it on
 * it generates the row from the mainpage_function_menu list. syncHeaderWebData starts three
 * independent coroutines on the main scope whose results fill the notices, the banner and the
 * counter. After a count arrives, a self-reposting handler runnable keeps nudging the shared
 * Constant.FAKE_COUNT. Detaching cancels the scope and stops the runnable, and reattaching
 * restarts only the runnable. setViewModel must run before drawer-opening clicks do anything.
 */
package com.lansanex.yiboapp.mvvm.main.v3

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.donkingliang.banner.CustomBanner
import com.example.anuo.immodule.utils.CommonUtils
import com.example.anuo.immodule.utils.ScreenUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.CaigouMallActivity
import com.lansanex.yiboapp.activity.LoginAndRegisterActivity
import com.lansanex.yiboapp.activity.RecordsActivityNew
import com.lansanex.yiboapp.data.Constant
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.V3MainHeaderViewBinding
import com.lansanex.yiboapp.entify.LunboResult
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.function.noticespage.NoticesPageActivity
import com.lansanex.yiboapp.mvvm.main.MainViewModel
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.utils.getSortedNoticeList

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class V3MainHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    constructor(context: Context) : this(context, null)


    /**
     * Inflated without a parent, so the init block below supplies layout params before the root is
     * added to this LinearLayout.
     */
    private val binding = V3MainHeaderViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Backing list handed to banner.setPages; updateLundo clears and refills it in place on each
     * successful fetch.
     */
    private val bannerData: MutableList<LunboResult> = mutableListOf()
    /**
     * Latest non-empty notice list, kept so the notice click can serialize it for
     * NoticesPageActivity; an empty fetch does not clear it.
     */
    private val notices = mutableListOf<NoticeNewBean.ContentBean>()
    /**
     * Parsed once, on first access, and shared by every later read here; fetchOnlineUserCounts is
     * the only place that parses the config again.
     */
    private val config: SysConfig by lazy { UsualMethod.getConfigFromJson(context) }
    /**
     * Assigned only in syncUIWhenStart, which runs only when newmainpage_switch is off; otherwise
     * it stays empty and the downloadActivityLayout click matches no branch.
     */
    private var version: String = ""
    /**
     * Dispatchers.Main lets coroutine bodies touch views directly; SupervisorJob keeps one failing
     * fetch from cancelling the other two.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Guards initFakeOnlineCount so only one repeating runnable is posted by this view at a time.
     */
    private var isRunnablePosted = false
    /**
     * Main-looper handler that drives the online-count runnable; onDetachedFromWindow clears
     * everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set on detach when the runnable was running, so onAttachedToWindow knows to restart it.
     */
    private var resumeFakeCount = false
    private val userManager by lazy { ManagerFactory.userManager }
    /**
     * Nullable until setViewModel is called; the viewModel?. calls below are silently skipped
     * while it is null.
     */
    private var viewModel: MainViewModel? = null

    init {
        // Match-parent width with wrap-content height, so the inflated layout spans this view's
        // full width.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Android calls onFinishInflate only when the view is inflated from XML, so the one-argument
     * constructor alone never runs this setup.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initBannerView()
        initNewMainPageViews()
        // Each of the four fixed buttons gets (screen width − icon_13dp_size) / 4; see setWidth.
        setWidth(binding.cqkLayout)
        setWidth(binding.tzjlLayout)
        setWidth(binding.downloadActivityLayout)
        setWidth(binding.zxkfLayout)

        // Checks run in order: not logged in opens the login page, a front-end test player gets a
        // permission toast, and only then does the configured jump style apply.
        binding.cqkLayout.setOnClickListener {
            if (!userManager.isLogin()) {
                showToast(context, "请先登录")
                UserManager.openLoginPage(context)
                return@setOnClickListener
            }

            if (userManager.isFrontEndTestPlayer()) {
                showToast(context, "操作权限不足，请联系客服！")
                return@setOnClickListener
            }

            // "v1" opens the drawer, "v2" opens charging, "v3" opens withdrawal; a null or any
            // other value leaves the click with no effect.
            config.jump_style_when_click_cqk?.let {
                when (it) {
                    "v1" -> viewModel?.openDrawer()
                    "v2" -> BankingManager.openChargePage(context)
                    "v3" -> BankingManager.openWithdrawPage(context)
                }
            }
        }
        binding.tzjlLayout.setOnClickListener {
            // isOn decides between opening the lottery bet-record page directly and opening the
            // drawer.
            if (isOn(config.mainpage_betrecord_click_goto_recordpage)) {
                RecordsActivityNew.createIntent(context, "彩票投注记录", 0, "")
            } else {
                viewModel?.openDrawer()
            }
        }
        binding.downloadActivityLayout.setOnClickListener {
            // Routing follows mainpage_version, read in syncUIWhenStart; for "v1" the isActive
            // flag chooses between the promotions page and the app-download page.
            when (version) {
                "v1" -> {
                    if (config.isActive) {
                        ManagerFactory.routesManager.openYoHuiPage(context)
                    } else {
                        ManagerFactory.routesManager.openAppDownload(context)
                    }
                }
                "v2" -> {
                    ManagerFactory.routesManager.openQuotaConvert(context)
                }
                "v3" -> {
                    ManagerFactory.routesManager.openYESJPage(context)
                }
                "v4" -> {
                    ManagerFactory.routesManager.openYoHuiPage(context)
                }
            }

        }
        binding.zxkfLayout.setOnClickListener {
            ManagerFactory.routesManager.openOnlineKefu(context)
        }
        binding.noticeLayout.setOnClickListener {
            // Nothing to show until a fetch has stored notices.
            if (notices.isEmpty()) return@setOnClickListener
            // The TypeToken supplies the generic list type so Gson serializes the list as a JSON
            // array for the notices page.
            val type = object : TypeToken<ArrayList<NoticeNewBean.ContentBean?>?>() {}.type
            val dataJson = Gson().toJson(notices, type)

            NoticesPageActivity.createIntent(context, dataJson)
        }
        binding.rlAppLoad.setOnClickListener {
            ManagerFactory.routesManager.openAppDownload(context)
        }
        // Switch off: style the fixed XML buttons. Switch on: replace testLayout's children with
        // items built from the menu config.
        if (!isOn(config.newmainpage_switch)) {
            checkNewMainPageSwitch()
            syncUIWhenStart()
        } else {
            // Clears the children declared in XML before the generated items are added.
            binding.testLayout.removeAllViews()
            val sequence = config.mainpage_function_menu
            // With no menu configured the method returns here, leaving testLayout empty and
            // imgMore in its XML state.
            if (sequence.isNullOrEmpty()) return
            // Spaces are stripped before splitting, e.g. "1, 2,3,4,5" gives ["1","2","3","4","5"].
            val menuIndexArr = sequence.replace(" ", "").split(",").toTypedArray()
            // At least four entries, all numeric, are required; anything else falls through to the
            // default "1,2,3,4" row and a format-error toast.
            if (menuIndexArr.size >= 4 && menuIndexArr.all { Utils.isNumeric(it) }) {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                )
                val width: Int
                // More than four items shows imgMore and reserves its width. With a 1080 px screen
                // and that dimension at 40 px, each item is (1080 − 40) / 4 = 260 px; with exactly
                // four items each is 1080 / 4 = 270 px.
                if (menuIndexArr.size > 4) {
                    binding.imgMore.visibility = VISIBLE
                    width =
                        (ScreenUtil.getScreenWidth(context) - resources.getDimensionPixelSize(R.dimen.icon_13dp_size)) / 4
                } else {
                    binding.imgMore.visibility = GONE
                    width = ScreenUtil.getScreenWidth(context) / 4
                }
                // One params instance is shared by every item, so all items share the same width
                // and weight.
                params.width = width
                for (k in menuIndexArr.indices) {
                    binding.testLayout.addView(
                        createMainPageItem(
                            menuIndexArr[k], params
                        )
                    )
                }

            } else {
                binding.imgMore.visibility = GONE
                // Default menu used when the configured list is too short or not numeric.
                val menuIndexArr2 = "1,2,3,4".split(",").toTypedArray()
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                params.width = ScreenUtil.getScreenWidth(context) / 4
                for (k in menuIndexArr2.indices) {
                    binding.testLayout.addView(
                        createMainPageItem(
                            menuIndexArr2[k],
                            params
                        )
                    )
                }

                // The toast fires after the default row is built, so the header still has buttons
                // when the config is malformed.
                showToast(context, "解析异常，请检查配置格式。")
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the count loop only if onDetachedFromWindow stopped a running one.
        if (resumeFakeCount) {
            resumeFakeCount = false
            initFakeOnlineCount()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any in-flight fetch coroutines so none of them updates views after the header
        // leaves the window.
        scope.cancel()
        if (isRunnablePosted) {
            // A null token removes every pending runnable and message on this handler, which ends
            // the self-reposting count loop.
            handler.removeCallbacksAndMessages(null)
            isRunnablePosted = false
            resumeFakeCount = true
        }
    }

    private fun initBannerView() {
        val lunboSpeedSeconds = config.lunbo_speed_seconds
        // The value is in seconds and is converted to milliseconds, e.g. "2" becomes 2000; a null,
        // empty or non-digit value falls back to 1000. This sets the page scroll duration, not the
        // auto-turn interval set in updateLundo.
        val speed =
            if (lunboSpeedSeconds.isNullOrEmpty() || !Utils.isDigit2(lunboSpeedSeconds)) 1000 else lunboSpeedSeconds.toInt() * 1000
        binding.banner.setScrollDuration(speed)
        binding.banner.setIndicator(
            ContextCompat.getDrawable(context, R.drawable.shape_point_select),
            ContextCompat.getDrawable(context, R.drawable.shape_point_unselect)
        )
        // A non-empty titleUrl always wins and is opened as a link; otherwise jumpType is matched
        // against the companion constants, and an unmatched type does nothing.
        binding.banner.setOnPageClickListener { _: Int, lunboResult: LunboResult ->
            if (lunboResult.titleUrl.isNullOrEmpty()) {
                when (lunboResult.jumpType) {
                    YYHD -> {
                        ManagerFactory.routesManager.openYoHuiPage(context)
                    }
                    YESJ -> {
                        ManagerFactory.routesManager.openYESJPage(context)
                    }
                    BIG_PAN -> ManagerFactory.routesManager.openBigPan(context)
                    RED_PACKET -> ManagerFactory.routesManager.openRedPacket(context)
                    MRJJ -> { //每日发放
                        // The second argument to openBonusPage separates the two bonus kinds: 1
                        // here and 2 for ZZZY.
                        ManagerFactory.routesManager.openBonusPage(context, 1)
                    }
                    ZZZY -> { //周周有余
                        ManagerFactory.routesManager.openBonusPage(context, 2)
                    }
                    DEPOSIT -> {
                        BankingManager.openChargePage(context)
                    }
                }
            } else {
                UsualMethod.viewLink(context, lunboResult.titleUrl)
            }
        }
    }

    private fun initNewMainPageViews() {
        val divider = binding.newMainPageDivider
        // The divider text is 15 repetitions of ten dots, 150 characters in all, shown only when
        // the new main page is on.
        if (isOn(config.newmainpage_switch)) {
            val dots = StringBuilder()
            for (i in 0..14) {
                dots.append("..........")
            }
            divider.text = dots.toString()
            divider.visibility = VISIBLE

            // The saved username and password are passed through; the last argument is 1 for the
            // register entry and 0 for the login entry below.
            binding.newMainPageRegister.setOnClickListener {
                LoginAndRegisterActivity.createIntent(
                    this@V3MainHeaderView.context,
                    YiboPreference.instance(context).username,
                    YiboPreference.instance(context).pwd,
                    1
                )
            }

            binding.newMainPageLogin.setOnClickListener {
                LoginAndRegisterActivity.createIntent(
                    context,
                    YiboPreference.instance(context).username,
                    YiboPreference.instance(context).pwd,
                    0
                )
            }

            // Brings the block's visibility and text in line with the current login state
            // immediately.
            refreshNewMainPageLoginBlock()
        } else {
            binding.newMainPageLoginLayout.visibility = GONE
            divider.visibility = GONE
        }
    }

    /**
     * Public so callers can refresh the block after login state or balance changes. It reads the
     * login flag, saved username and balance string before checking the switch.
     */
    fun refreshNewMainPageLoginBlock() {
        val isLogin = ManagerFactory.userManager.isLogin()
        val name = YiboPreference.instance(context).username
        val balance = ManagerFactory.bankingManager.loadBalanceString()
        if (isOn(config.newmainpage_switch)) {
            binding.newMainPageLoginLayout.visibility = VISIBLE
            binding.newMainPageDivider.visibility = VISIBLE
            if (!isLogin) {
                binding.newMainPageRegister.visibility =
                    if (ManagerFactory.userManager.isShowRegister()) {
                        VISIBLE
                    } else {
                        GONE
                    }
                binding.newMainPageLogin.visibility = VISIBLE
                binding.newMainPageName.visibility = GONE
                binding.newMainPageBalance.text = "登录后显示余额"
            } else {
                binding.newMainPageRegister.visibility = GONE
                binding.newMainPageLogin.visibility = GONE
                binding.newMainPageName.visibility = VISIBLE
                binding.newMainPageName.text = name
                // The balance is truncated rather than rounded to two places, e.g. "12.349" shows
                // as 12.34 and "5" as 5.00.
                val bd = BigDecimal(balance)
                val bd2 = bd.setScale(2, RoundingMode.DOWN)
                binding.newMainPageBalance.text = "可用余额：$bd2 元"
            }
        } else {
            binding.newMainPageLoginLayout.visibility = GONE
            binding.newMainPageDivider.visibility = GONE
        }
    }

    companion object {
        /**
         * Banner jumpType codes matched in the click listener set up by initBannerView.
         */
        const val YYHD = 1
        const val YESJ = 2
        const val RED_PACKET = 4
        const val BIG_PAN = 3
        const val MRJJ = 5
        const val ZZZY = 6
        const val DEPOSIT = 10
    }

    /**
     * 1--存取款
     * 2--投注记录
     * 3--优惠活动
     * 4--在线客服
     * 5--额度转换
     * 6--余额生金
     * 7--app下载
     * 8--购彩大厅
     * 9--开奖网
     */
    private fun createMainPageItem(
        menuNum: String,
        layoutParams: LinearLayout.LayoutParams
    ): TextView {
        // Builds one menu TextView for a menu code, with a left icon and a click route. Any code
        // outside "1"–"9" yields a TextView with empty text, no icon and no listener.
        val textView = TextView(context)
        val stringMenu: String
        var drawable: Drawable?
        val size25 = resources.getDimensionPixelSize(R.dimen.icon_25dp_size)
        val size20 = resources.getDimensionPixelSize(R.dimen.icon_20dp_size)
        when (menuNum) {
            "1" -> {
                stringMenu = " 存提款 "
                drawable = ContextCompat.getDrawable(context, R.drawable.app_money_icon)
                // setCompoundDrawables draws with the drawable's current bounds, so each icon is
                // sized here first; codes 1–6 use 25 dp and codes 7–9 use 20 dp.
                drawable?.setBounds(0, 0, size25, size25)
                textView.setOnClickListener {
                    // Code 1 only opens the drawer; unlike the fixed button, it does no login or
                    // test-player check.
                    viewModel?.openDrawer()
                }
            }
            "2" -> {
                stringMenu = "投注记录"
                drawable = ContextCompat.getDrawable(context, R.drawable.app_record_icon)
                drawable?.setBounds(0, 0, size25, size25)
                textView.setOnClickListener {
                    if (isOn(config.mainpage_betrecord_click_goto_recordpage)) {
                        RecordsActivityNew.createIntent(context, "彩票投注记录", 0, "")
                    } else {
                        viewModel?.openDrawer()
                    }
                }
            }
            "3" -> {
                stringMenu = "优惠活动"
                drawable = ContextCompat.getDrawable(context, R.drawable.app_active_icon)
                drawable?.setBounds(0, 0, size25, size25)
                textView.setOnClickListener {
                    ManagerFactory.routesManager.openYoHuiPage(context)
                }
            }
            "4" -> {
                stringMenu = "在线客服"
                drawable = ContextCompat.getDrawable(context, R.drawable.app_service_icon)
                drawable?.setBounds(0, 0, size25, size25)
                textView.setOnClickListener {
                    ManagerFactory.routesManager.openOnlineKefu(context)
                }
            }
            "5" -> {
                stringMenu = "额度转换"
                drawable = ContextCompat.getDrawable(context, R.drawable.fee_convert_menu_new)
                drawable?.setBounds(0, 0, size25, size25)
                textView.setOnClickListener {
                    ManagerFactory.routesManager.openQuotaConvert(context)
                }
            }
            "6" -> {
                stringMenu = "余额生金"
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_with_jijin)
                drawable?.setBounds(0, 0, size25, size25)
                textView.setOnClickListener {
                    ManagerFactory.routesManager.openYESJPage(context)
                }
            }
            "7" -> {
                stringMenu = "APP下载"
                drawable = ContextCompat.getDrawable(context, R.drawable.app_download_icon)
                drawable?.setBounds(0, 0, size20, size20)
                textView.setOnClickListener {
                    ManagerFactory.routesManager.openAppDownload(context)
                }
            }
            "8" -> {
                stringMenu = "购彩大厅"
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_goucai_center)
                drawable?.setBounds(0, 0, size20, size20)
                textView.setOnClickListener {
                    CaigouMallActivity.createIntent(context)
                }
            }
            "9" -> {
                stringMenu = "开奖网"
                drawable = ContextCompat.getDrawable(context, R.drawable.open_lottery_wapp)
                drawable?.setBounds(0, 0, size20, size20)
                textView.setOnClickListener {
                    ManagerFactory.routesManager.openKJWPage(context)
                }
            }
            else -> {
                stringMenu = ""
                drawable = null
            }
        }
        // The caller's shared params give every item the same computed width.
        textView.layoutParams = layoutParams
        textView.text = stringMenu
        // Vertical centering lines the left-side icon up with the label.
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setCompoundDrawables(drawable, null, null, null)

        return textView
    }

    /**
     * Sizes the icon to 35 dp. With the switch off it becomes activeTv's top drawable and the
     * separate image view is hidden; otherwise it goes into imgActive.
     */
    private fun syncUICheckNewMainSwitch(drawable: Drawable?) {
        val size35 = resources.getDimensionPixelSize(R.dimen.icon_35dp_size)
        drawable?.setBounds(0, 0, size35, size35)
        if (!isOn(config.newmainpage_switch)) {
            binding.activeTv.setCompoundDrawables(null, drawable, null, null)
            binding.imgActive.visibility = GONE
        } else {
            binding.imgActive.setImageDrawable(drawable)
        }
    }


    /**
     * Gives rlAppLoad the same (screen − icon_13dp_size) / 4 width as the other fixed buttons.
     * With the switch off it also moves each icon onto its TextView's top edge at 35 dp and hides
     * the separate image views.
     */
    private fun checkNewMainPageSwitch() {
        val size35 = resources.getDimensionPixelSize(R.dimen.icon_35dp_size)
        val rlParams = binding.rlAppLoad.layoutParams as LinearLayout.LayoutParams
        rlParams.width =
            (ScreenUtil.getScreenWidth(context) - resources.getDimensionPixelSize(R.dimen.icon_13dp_size)) / 4
        binding.rlAppLoad.layoutParams = rlParams
        if (!isOn(config.newmainpage_switch)) {
            // A single variable is reused for the four icons; each one is fetched and sized before
            // being attached.
            var drawable = ContextCompat.getDrawable(context, R.drawable.app_money_icon)
            drawable?.setBounds(0, 0, size35, size35)
            binding.cqkTv.setCompoundDrawables(null, drawable, null, null)
            binding.imgMoney.visibility = GONE

            drawable = ContextCompat.getDrawable(context, R.drawable.app_record_icon)
            drawable?.setBounds(0, 0, size35, size35)
            binding.tzjlTv.setCompoundDrawables(null, drawable, null, null)
            binding.imgRecord.visibility = GONE

            drawable = ContextCompat.getDrawable(context, R.drawable.app_service_icon)
            drawable?.setBounds(0, 0, size35, size35)
            binding.zxkfTv.setCompoundDrawables(null, drawable, null, null)
            binding.imgService.visibility = GONE

            drawable = ContextCompat.getDrawable(context, R.drawable.app_download_icon)
            drawable?.setBounds(0, 0, size35, size35)
            binding.appLoadTv.setCompoundDrawables(null, drawable, null, null)
            binding.imgAppLoad.visibility = GONE
        }

    }

    private fun setWidth(view: View) {
        // The cast requires the view to sit in a LinearLayout; any other parent's params would
        // throw ClassCastException.
        val params = view.layoutParams as LinearLayout.LayoutParams
        val width =
            (ScreenUtil.getScreenWidth(context) - resources.getDimensionPixelSize(R.dimen.icon_13dp_size)) / 4
        params.width = width
        view.layoutParams = params
    }

    private fun updateNotices(lists: List<NoticeNewBean.ContentBean>?) {
        // A null or empty list hides the strip but keeps the previously stored notices.
        if (!lists.isNullOrEmpty()) {
            notices.clear()
            notices.addAll(lists)
            val noticesContent =
                lists.joinToString(transform = { notice -> notice.content })
            binding.noticeLayout.visibility = VISIBLE
            try {
                val noticeHtml = "<html><head></head><body>$noticesContent</body></html>"
                binding.noticeTip.text = HtmlCompat.fromHtml(noticeHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // A TextView marquee scrolls only while the view is selected.
                binding.noticeTip.isSelected = true //设置走马灯
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            binding.noticeLayout.visibility = GONE
        }
    }

    private fun updateLundo(results: List<LunboResult>?) {
        // An empty or null result hides the banner and leaves bannerData unchanged.
        if (!results.isNullOrEmpty()) {
            binding.banner.visibility = VISIBLE
            bannerData.clear()
            bannerData.addAll(results)
            binding.banner.setPages(object :
                com.donkingliang.banner.CustomBanner.ViewCreator<LunboResult> {
                override fun createView(context: Context, position: Int): View {
                    // The image view is built with this header's context rather than the one
                    // passed in by the banner.
                    val p = ImageView(this@V3MainHeaderView.context)
                    p.scaleType = ImageView.ScaleType.FIT_XY
                    return p
                }

                override fun updateUI(
                    context: Context,
                    view: View,
                    position: Int,
                    data: LunboResult
                ) {
                    // trim with it <= ' ' strips whitespace and control characters from both ends
                    // of the image URL before Glide loads it.
                    Glide.with(this@V3MainHeaderView.context).load(data.titleImg.trim { it <= ' ' })
                        .into(view as ImageView)
                }
            }, bannerData)

            // Auto-turning starts only with more than one page. The interval comes from
            // lunbo_interval_switch in seconds, e.g. "5" gives 5000 ms, and a non-numeric value
            // gives the default 3 s, 3000 ms.
            if (bannerData.size > 1) {
                val time = if (CommonUtils.isNumeric(config.lunbo_interval_switch)) {
                    config.lunbo_interval_switch!!.toInt()
                } else {
                    3
                }
                binding.banner.startTurning(time * 1000L)
            }
        } else {
            binding.banner.visibility = GONE
        }
    }

    private fun syncUIWhenStart() {
        // Stores the version for the downloadActivityLayout click; a version other than v1–v4
        // leaves activeTv's text and icon as inflated.
        version = config.mainpage_version
        if ("v2" == version) {
            binding.activeTv.text = "额度转换"
            syncUICheckNewMainSwitch(
                ContextCompat.getDrawable(
                    context, R.drawable.fee_convert_menu_new
                )
            )
        }
        if ("v3" == version) {
            binding.activeTv.text = "余额生金"
            syncUICheckNewMainSwitch(
                ContextCompat.getDrawable(
                    context, R.drawable.icon_with_jijin
                )
            )
        }

        if ("v1" == version) {
            if (config.isActive) {
                binding.activeTv.text = "优惠活动"
                syncUICheckNewMainSwitch(
                    ContextCompat.getDrawable(
                        context, R.drawable.app_active_icon
                    )
                )
            } else {
                binding.activeTv.text = "APP下载"
                syncUICheckNewMainSwitch(
                    ContextCompat.getDrawable(
                        context, R.drawable.app_download_icon
                    )
                )
            }
        }

        // Only "v4" shows rlAppLoad, at a plain screen/4 width, together with imgMore; every other
        // version hides rlAppLoad.
        if ("v4" == version) {
            binding.activeTv.text = "优惠活动"
            syncUICheckNewMainSwitch(
                ContextCompat.getDrawable(
                    context, R.drawable.app_active_icon
                )
            )
            binding.rlAppLoad.visibility = VISIBLE
            val rlParams = binding.rlAppLoad.layoutParams as LinearLayout.LayoutParams
            rlParams.width = ScreenUtil.getScreenWidth(context) / 4
            binding.rlAppLoad.layoutParams = rlParams
            binding.imgMore.visibility = VISIBLE
        } else {
            binding.rlAppLoad.visibility = GONE
        }
    }

    /**
     * The three requests are launched separately and may finish in any order; each updates only
     * its own views.
     */
    fun syncHeaderWebData() {
        fetchNotices()
        fetchBanner()
        fetchOnlineUserCounts()
    }

    private fun fetchNotices() {
        scope.launch {
            // The sorted content goes to updateNotices. A response flagged unsuccessful and a
            // transport error each show a failure toast; the error toast includes the message.
            when (val result = httpRequest { ManagerFactory.generalManager.fetchNotices(0) }) {
                is HttpResult.Success -> {
                    val noticeNews = result.data
                    if (noticeNews.isSuccess) {
                        updateNotices(getSortedNoticeList(noticeNews.content))
                    } else {
                        showToast(context, "获取最新公告失败")
                    }
                }
                is HttpResult.Error -> {
                    showToast(context, "获取最新公告失败：" + result.message)
                }
            }
        }
    }

    private fun fetchBanner() {
        scope.launch {
            // The banner list is requested with argument 5, and only a successful payload reaches
            // updateLundo.
            when (val result = httpRequest { ManagerFactory.generalManager.fetchLunbos(5) }) {
                is HttpResult.Success -> {
                    val lunboWraper = result.data
                    if (lunboWraper.isSuccess) {
                        updateLundo(lunboWraper.content)
                    } else {
                        showToast(context, "获取轮播图失败")
                    }
                }
                is HttpResult.Error -> {
                    showToast(context, "获取轮播图失败：" + result.message)
                }
            }
        }
    }

    /**
     * 请求在线人数
     */
    private fun fetchOnlineUserCounts() {
        // Adds an offset to the server count and shows the result, then starts the drift loop. On
        // failure a parsed message is shown, or the acquire_fail string when that message is null
        // or empty.
        scope.launch {
            when (val result = httpRequest { RetrofitFactory.api().fetchOnlineCount() }) {
                is HttpResult.Success -> {
                    val countWraper = result.data
                    // The config is parsed again here instead of using the lazy config, so this
                    // read reflects the current stored JSON.
                    val temp: String? = UsualMethod.getConfigFromJson(context).online_count_fake
                    if (countWraper.isSuccess) {
                        var count = 0
                        // A missing or non-integer offset leaves count at 0. With a server count
                        // of 120 and an offset of "30", onlineCont is 150.
                        if (!Utils.isEmptyString(temp)) {
                            try {
                                count = temp!!.toInt()
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                        }
                        val onlineCont: Int = countWraper.content + count
                        // The shared Constant.FAKE_COUNT is seeded with the raw sum; only the text
                        // shown right away turns a negative sum into 1.
                        Constant.FAKE_COUNT = onlineCont
                        setOnlineCount("${if (onlineCont >= 0) onlineCont else 1}")
                        // Called after every successful fetch; the isRunnablePosted guard keeps
                        // repeat calls from posting a second loop.
                        initFakeOnlineCount()
                    }
                }
                is HttpResult.Error -> {
                    val message = Urls.parseResponseResult(result.message)
                    showToast(context, message.ifNullOrEmpty { context.getString(R.string.acquire_fail) })
                }
            }
        }
    }

    private fun setOnlineCount(count: String) {
        binding.tvOnlineCount.visibility = VISIBLE
        binding.tvOnlineCount.text = "在线人数:" + count + "人"
    }

    /**
     * 伪造几个在线人数
     */
    private fun initFakeOnlineCount() {
        // Posts at most one runnable at a time. The flag is cleared only in onDetachedFromWindow.
        if (!isRunnablePosted) {
            isRunnablePosted = true
            handler.post(object : Runnable { //每隔几秒随机增多几人或减少几人
                override fun run() {
                    // Math.random() * 2 + 1 lies in [1, 3), so toInt gives 1 or 2 and adding and
                    // subtracting are about equally likely.
                    val isAdd =
                        (Math.random() * 2 + 1).toInt() == 1 //撒一个随机数，需要加人还是减人[1,3)
                    // Math.random() * 10 + 1 lies in [1, 11), so the step is a whole number from 1
                    // to 10.
                    val addOrDec =
                        (Math.random() * 10 + 1).toInt() //增加或减少多少人,控制在1-10人
                    if (isAdd) {
                        Constant.FAKE_COUNT += addOrDec
                    } else {
                        Constant.FAKE_COUNT -= addOrDec
                    }
                    // A negative count is reset to 1; a count of exactly 0 is kept.
                    if (Constant.FAKE_COUNT < 0) Constant.FAKE_COUNT = 1
                    setOnlineCount("" + Constant.FAKE_COUNT)
                    // The runnable reposts itself every 3000 ms, so the loop runs until
                    // onDetachedFromWindow clears the handler.
                    handler.postDelayed(this, 3000)
                }
            })
        }
    }

    /**
     * Supplies the view model used by every drawer-opening click; until this is called those
     * clicks do nothing.
     */
    fun setViewModel(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }


}
