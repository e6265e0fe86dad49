/*
 * Builds a lobby header that shows a scrolling notice strip and an image banner, and sends banner
 * taps to app pages. After inflation, onFinishInflate sets up the banner and the notice click. A
 * caller then runs syncHeaderWebDatas, which starts two main-thread coroutines that fetch notices
 * and banner items; each successful result replaces its list and refreshes its view. The notices
 * and bannerData lists keep the last fetched data for the click handlers and the banner pages. The
 * scope is cancelled on detach, which stops any requests still running.
 */
package com.lansanex.yiboapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.donkingliang.banner.CustomBanner
import com.example.anuo.immodule.utils.CommonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.UsualMethodKt
import com.lansanex.yiboapp.databinding.V10LobbyHeaderViewBinding
import com.lansanex.yiboapp.entify.LunboResult
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.function.noticespage.NoticesPageActivity
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.utils.getSortedNoticeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class V10LobbyHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflated without a parent, so init must give the root its own layout params before adding it
     * to this layout.
     */
    private val binding = V10LobbyHeaderViewBinding.inflate(LayoutInflater.from(context))
    private val bannerData = mutableListOf<LunboResult>()
    /**
     * Holds the full fetched notice list, not just the code-13 items shown in the strip, so the
     * notice page gets every notice.
     */
    private val notices = mutableListOf<NoticeNewBean.ContentBean>()

    /** 不跳转  */
    private val NOT_JUMP = 0

    /** 优惠活动  */
    private val YYHD = 1

    /**
     * Values 2, 3, 6 and 8 have no label here; the when in initBannerView maps each one to its
     * route.
     */
    private val YESJ = 2

    private val BIG_PAN = 3

    /** 领红包  */
    private val RED_PACKET: Int = 4

    /** 每日加奖  */
    private val MRJJ: Int = 5

    private val ZZZY: Int = 6

    /** 挖矿  */
    private val WAKUAN: Int = 7

    private val BOBIN: Int = 8

    /** 赛龙舟  */
    private val SAILONGZHOU: Int = 9

    /** 充值  */
    private val CHONGZHI: Int = 10

    /**
     * Lazy, so the stored config is first parsed when initBannerView reads the scroll speed.
     */
    private val config: SysConfig by lazy { UsualMethod.getConfigFromJson(context) }
    /**
     * SupervisorJob keeps a failure in one fetch from cancelling the other fetch in the same
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    constructor(context: Context) : this(context, null)

    /**
     * Full width and wrap-content height, so the header grows to fit the notice strip and banner.
     */
    init {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initBannerView()
        binding.noticeLayout.setOnClickListener {
            if (notices.isEmpty()) return@setOnClickListener
            // A TypeToken keeps the list's generic type so Gson serializes the elements as
            // ContentBean; the JSON is passed to the notice page.
            val lst = object : TypeToken<ArrayList<NoticeNewBean.ContentBean?>?>() {}.type
            NoticesPageActivity.createIntent(context, Gson().toJson(notices, lst))
        }

        if (GeneralManager.getAppVersion() == Version.V11) {
            val carViewLP = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
            // setMargins takes pixels, so these are 2 px side margins.
            carViewLP.setMargins(2, 0, 2, 0)
            binding.cardView.background = null
            binding.noticeLayout.background = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    private fun initBannerView() {
        val speed = config.lunbo_speed_seconds
        // The config value is in seconds; for example "2" gives 2000 ms. A null or empty value, or
        // one that fails Utils.isDigit2, falls back to 1000 ms.
        val speedMillis = if (speed.isNullOrEmpty() || !Utils.isDigit2(speed)) 1000 else {
            speed.toInt() * 1000
        }
        binding.banner.setScrollDuration(speedMillis)
        binding.banner.setIndicator(
            ContextCompat.getDrawable(context, com.lansanex.yiboapp.R.drawable.shape_point_select),
            ContextCompat.getDrawable(context, com.lansanex.yiboapp.R.drawable.shape_point_unselect)
        )
        // A non-empty titleUrl wins, and the item opens as a link; jumpType is only checked when
        // there is no URL.
        binding.banner.setOnPageClickListener { _: Int, centerItem: LunboResult ->
            if (!centerItem.titleUrl.isNullOrEmpty()) {
                UsualMethod.viewLink(context, centerItem.titleUrl)
                return@setOnPageClickListener
            }
            val jumpType = centerItem.jumpType
            // Any jumpType outside 0–10 matches no branch, so the tap does nothing, the same as
            // NOT_JUMP.
            when (jumpType) {
            // 不跳转
                NOT_JUMP -> {
                }
                YYHD -> ManagerFactory.routesManager.openYoHuiPage(context)
                YESJ -> ManagerFactory.routesManager.openYESJPage(context)
                BIG_PAN -> ManagerFactory.routesManager.openBigPan(context)
                RED_PACKET -> ManagerFactory.routesManager.openRedPacket(context)
                MRJJ -> {
                    ManagerFactory.routesManager.openBonusPage(context, 1)
                }
                ZZZY -> {
                    ManagerFactory.routesManager.openBonusPage(context, 2)
                }
                WAKUAN -> ManagerFactory.routesManager.openMiningPage(context)
                BOBIN -> ManagerFactory.routesManager.openMidAutumnPage(context)
                SAILONGZHOU -> ManagerFactory.routesManager.openDragonBoatPage(context)
                CHONGZHI -> {
                    // The charge page opens only through the login-check callback.
                    ManagerFactory.userManager.checkLoginState(context) {
                        BankingManager.openChargePage(context)
                    }
                }
            }
        }
    }

    /**
     * Both requests start at once and finish in any order, because each updates only its own view.
     */
    fun syncHeaderWebDatas() {
        fetchNotices()
        fetchLunbos()
    }

    private fun fetchNotices() {
        scope.launch {
            when (val result = httpRequest { ManagerFactory.generalManager.fetchNotices(0) }) {
                is HttpResult.Success -> {
                    val ntResults = result.data
                    // On a failed response the toast is shown, and the old notices and strip stay
                    // as they were.
                    if (ntResults.isSuccess) {
                        updateNotices(getSortedNoticeList(ntResults.content))
                    } else {
                        context.showToast("获取最新公告失败")
                    }
                }
                is HttpResult.Error -> {
                    context.showToast("获取最新公告失败：${result.message}")
                }
            }
        }
    }

    private fun fetchLunbos() {
        scope.launch {
            when (val result = httpRequest { ManagerFactory.generalManager.fetchLunbos(5) }) {
                is HttpResult.Success -> {
                    val lundos = result.data
                    if (lundos.isSuccess) {
                        updateLundo(lundos.content)
                    } else {
                        context.showToast("获取轮播图失败")
                    }
                }
                is HttpResult.Error -> {
                    context.showToast("获取轮播图失败：${result.message}")
                }
            }
        }
    }


    /**
     * An empty or null result hides the strip but leaves the stored list unchanged.
     */
    private fun updateNotices(notices: List<NoticeNewBean.ContentBean>?) {
        if (notices.isNullOrEmpty()) {
            binding.noticeLayout.visibility = GONE
            return
        }
        this.notices.clear()
        this.notices.addAll(notices)
        // Only code-13 notices go into the strip. joinToString uses ", ", so contents "A" and "B"
        // become "A, B".
        val generalNotices = notices.filter { it.code == 13 }
        val content = generalNotices.joinToString { it.content }
        binding.noticeLayout.visibility = VISIBLE
        try {
            // Any parsing error is printed, and the strip keeps its earlier text while staying
            // visible.
            binding.noticeTip.text = UsualMethodKt.parseHtmlToSpannedString("<html><head></head><body>" + content + "</body></html>")
            binding.noticeTip.isSelected = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateLundo(results: List<LunboResult>?) {
        if (results.isNullOrEmpty()) {
            binding.banner.visibility = GONE
            return
        }
        binding.banner.visibility = VISIBLE
        // bannerData is the list passed to setPages, so it is refilled with the new items before
        // the pages are set.
        bannerData.clear()
        bannerData.addAll(results)
        binding.banner.setPages(object : CustomBanner.ViewCreator<LunboResult> {
            override fun createView(context1: Context, position: Int): View {
                return ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                }
            }

            override fun updateUI(context: Context, view: View, position: Int, data: LunboResult) {
                // Trimming every character up to ' ' removes spaces and control characters at the
                // ends of the image URL before Glide loads it.
                Glide.with(this@V10LobbyHeaderView.context).load(data.titleImg.trim { it <= ' ' }).into(view as ImageView)
            }
        }, bannerData)
        // Auto-turning starts only when there are two or more items. The interval is in seconds:
        // "5" gives 5000 ms, and a non-numeric value falls back to 3000 ms.
        if (bannerData.size > 1) {

            var interval = config.lunbo_interval_switch
            val lunboIntervalSwitch =
                if (CommonUtils.isNumeric(interval)) interval!!.toInt() else 3
            binding.banner.startTurning(lunboIntervalSwitch * 1000L)
        }
    }
}
