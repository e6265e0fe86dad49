/*
 * Routes the app's menu and event entries to their screens or web pages, deciding by login state,
 * account type and switches in the system configuration. Most methods follow one pattern: check
 * that the user is logged in, refuse test accounts with a toast, then start an activity or open a
 * URL built from Urls.BASE_URL. The user manager and the configuration are held as fields and read
 * by every method that needs them. syncCookieSession and getUrlDomain copy the stored token into
 * the WebView cookie store so that web pages opened afterwards share the app's session.
 */
package com.lansanex.yiboapp.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import com.example.anuo.immodule.activity.ChatMainActivity
import com.simon.view.webview.WebUtil
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.ActivePageActivity
import com.lansanex.yiboapp.activity.BalanceBaoActivity
import com.lansanex.yiboapp.activity.GeneralActiveActivity
import com.lansanex.yiboapp.activity.RedPacketRainActivity
import com.lansanex.yiboapp.activity.V7AppDownloadActivity
import com.lansanex.yiboapp.activity.V7JiajiangActivity
import com.lansanex.yiboapp.activity.V7MiningActivity
import com.lansanex.yiboapp.activity.V7RedPacketNewActivity
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.extension.isValidUrl
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.mvvm.events.BigWheelActivity
import com.lansanex.yiboapp.mvvm.function.agencymanagement.MyRecommendationActivity
import com.lansanex.yiboapp.mvvm.function.coupon.CouponActivity
import com.lansanex.yiboapp.mvvm.function.quotaconvert.QuotaConvertActivity
import com.lansanex.yiboapp.mvvm.function.rechargecoupon.RechargeCouponActivity
import com.lansanex.yiboapp.ui.SignInActivity
import com.lansanex.yiboapp.utils.ChatRoomUtils
import com.lansanex.yiboapp.utils.Utils
import java.net.MalformedURLException
import java.net.URL

/**
 * 页面路由管理
 */

class RoutesManager {


    /**
     * Supplies login and account-type checks, and the callbacks that run only when a check passes.
     */
    private val userManager = ManagerFactory.getUserManager()
    /**
     * Configuration is fetched once, when this instance is created, and every method reads that
     * object rather than fetching it again (openNoticePage is the exception).
     */
    private val sysConfig = UsualMethod.getConfigFromJson(YiboApplication.getInstance())

    fun openSimpleWebActivity(context: Context, title: String, url: String) {
        // The first argument is passed empty and the last is false for every in-app page opened
        // this way.
        ActiveDetailActivity.createIntent(context, "", title, url, false)
    }

    fun openRedPacket(context: Context) {
        // The body runs only when checkFormalPlayer accepts the user. A multi-packet switch that
        // is on takes priority over the version setting.
        userManager.checkFormalPlayer(context) {
            if (isOn(sysConfig.multi_redpacket)) {
                GeneralActiveActivity.createIntent(context, Urls.BASE_URL + "/m/home.do?origin=rn#/redpacket?origin=rn", "抢红包")
            } else {
                // Only "v1" and "v2" are handled; any other version value, including an empty one,
                // opens nothing and shows no message.
                if (sysConfig.rob_redpacket_version == "v1") {
                    context.startActivity(Intent(context, RedPacketRainActivity::class.java))
                } else if (sysConfig.rob_redpacket_version == "v2") {
                    context.startActivity(Intent(context, V7RedPacketNewActivity::class.java))
                }

            }
        }
    }

    fun openBigPan(context: Context) {
        if (!userManager.isLogin()) {
            showToast(context, "请先登录")
            return
        }

        // The check here is isFrontEndTestPlayer, whereas the coupon, quota and recommendation
        // pages use isTestPlayer.
        if (userManager.isFrontEndTestPlayer()) {
            showToast(context, "操作权限不足，请联系客服")
            return
        }
        context.startActivity(Intent(context, BigWheelActivity::class.java))
    }

    /**
     * 加奖
     * 1每日加奖，0周周转运
     * */
    fun openBonusPage(context: Context, page: Int) {
        if (userManager.isLogin()) {
            val intent = Intent(context, V7JiajiangActivity::class.java)
            // Any page value other than 1 selects the weekly page, so 0, 2 and negative numbers
            // all open "/mobile/v3/deficitPage.do".
            val urlPath = if (page == 1) "/mobile/v3/bonusPage.do" else "/mobile/v3/deficitPage.do"
            val title = if (page == 1) "每日加奖" else "周周转运"
            // The session cookie is written before the activity starts, so the page loads with the
            // app's login token.
            syncCookieSession(context, Urls.BASE_URL + urlPath)
            intent.putExtra("title", title)
            intent.putExtra("url", Urls.BASE_URL + urlPath)
            context.startActivity(intent)
        } else {
            showToast(context, R.string.please_login_first)
        }
    }

    /**
     * 挖矿
     * */
    fun openMiningPage(context: Context) {
        context.startActivity(Intent(context, V7MiningActivity::class.java))
    }

    /**
     * 优惠劵卡
     * */
    fun openCouponCardPage(context: Context) {
        if (!userManager.isLogin()) {
            showToast(context, "请先登录")
            return
        }

        if (userManager.isTestPlayer()) {
            showToast(context, "操作权限不足，请联系客服")
            return
        }
        context.startActivity(Intent(context, RechargeCouponActivity::class.java))
    }


    /**
     * 优惠劵
     * */
    fun openCouponMoneyPage(context: Context) {
        if (!userManager.isLogin()) {
            showToast(context, "请先登录")
            return
        }

        if (userManager.isTestPlayer()) {
            showToast(context, "操作权限不足，请联系客服")
            return
        }
        context.startActivity(Intent(context, CouponActivity::class.java))
    }

    /**
     * 优惠活动
     * */
    fun openYoHuiPage(context: Context) {
        // When a link is configured, it replaces the native activity list. The trimmed value is
        // opened.
        val url: String = sysConfig.wap_active_activity_link
        if (url.isNotEmpty()) {
            UsualMethod.viewLink(context, sysConfig.wap_active_activity_link.trim())
        } else {
            context.startActivity(Intent(context, ActivePageActivity::class.java))
        }
    }


    /**
     * 扫码下载
     * */
    fun openAppDownload(context: Context) {
        context.startActivity(Intent(context, V7AppDownloadActivity::class.java))
    }


    /**
     * 额度转换
     * */
    fun openQuotaConvert(context: Context) {
        if (!userManager.isLogin()) {
            showToast(context, "请先登录")
            // Unlike most guarded pages, this one also opens the login page after the toast.
            UserManager.openLoginPage(context)
            return
        }

        if (userManager.isTestPlayer()) {
            showToast(context, "操作权限不足，请联系客服")
            return
        }

        context.startActivity(Intent(context, QuotaConvertActivity::class.java))
    }


    /**
     * 签到
     * */
    fun openSignInPage(context: Context) {
        if (!userManager.isLogin()) {
            showToast(context, "请先登录")
            return
        }

        context.startActivity(Intent(context, SignInActivity::class.java))
    }


    /**
     * 欢庆端午
     * */
    fun openDragonBoatPage(context: Context) {
        GeneralActiveActivity.createIntent(context, Urls.BASE_URL + "/mobile/v3/dragonBoatRace/index.do", "欢庆端午")
    }


    /**
     *喜迎中秋
     * */
    fun openMidAutumnPage(context: Context) {
        GeneralActiveActivity.createIntent(context, Urls.BASE_URL + "/mobile/v3/midAutumn/index.do", "喜迎中秋")
    }


    /**
     * 宝箱活动
     * */
    fun openTreasureChest(context: Context) {
        GeneralActiveActivity.createIntent(context, Urls.BASE_URL + "/m/home.do?origin=rn#/treasureEvent?origin=rn", "宝箱活动")
    }


    /**
     * 首充退款
     * */
    fun openRechargeRefund(context: Context) {
        GeneralActiveActivity.createIntent(context, Urls.BASE_URL + "/m/home.do#/firstRecharge?origin=rn", "首充退款")
    }


    /**
     * 我的推荐
     * */
    fun openMyRecommendation(context: Context) {
        if (!userManager.isLogin()) {
            showToast(context, "请先登录")
            return
        }
        if (userManager.isTestPlayer()) {
            showToast(context, "操作权限不足，请联系客服")
            return
        }
        context.startActivity(Intent(context, MyRecommendationActivity::class.java))
    }


    /**
     *余额宝
     * */
    fun openYESJPage(context: Context) {
        // The activity is started from the callback, so it opens only if checkLoginState lets the
        // callback run.
        userManager.checkLoginState(context) {
            context.startActivity(Intent(context, BalanceBaoActivity::class.java))
        }
    }


    /**
     * 进入开奖页面
     * */
    fun openKJWPage(context: Context) {
        // The checks run in order: switch, then presence of a link, then link format. Each failure
        // shows its own toast and stops.
        if (!isOn(sysConfig.open_lottery_website_switch)) {
            showToast(context, "开奖网开关未开启，请联系客服")
            return
        }
        if (sysConfig.open_lottery_website_url.isNullOrEmpty()) {
            showToast(context, "没有配置开奖网链接，请联系客服")
            return
        }
        // An absolute valid URL is used as is. A path such as "/kj" becomes Urls.BASE_URL + "/kj".
        // Anything else is rejected.
        if (sysConfig.open_lottery_website_url.isValidUrl()) {
            WebUtil.viewLink(context, sysConfig.open_lottery_website_url)
        } else if (sysConfig.open_lottery_website_url.startsWith("/")) {
            WebUtil.viewLink(context, Urls.BASE_URL + sysConfig.open_lottery_website_url)
        } else {
            showToast(context, "开奖网链接有误")
        }

    }


    /**
     * 聊天室
     */
    fun openChatRoom(context: Activity) {
        if (!userManager.isLogin()) {
            showToast(context, "请先登录")
            UserManager.openLoginPage(context)
            return
        }
        // The built-in chat is preferred. Next comes a configured external chat link, and if there
        // is neither, a chooser dialog is shown.
        if (Utils.onOrOffOriginalChat(context)) {
            val chatRoomIntent = Intent(context, ChatMainActivity::class.java)
            chatRoomIntent.putExtra("lotteryVersion1", 1)
            chatRoomIntent.putExtra("lotteryVersion2", 2)
            chatRoomIntent.putExtra("baseUrl", Urls.BASE_URL)
            chatRoomIntent.putExtra("Host", Urls.BASE_HOST_URL)
            chatRoomIntent.putExtra("domain", Urls.BASE_URL)
            // The route type goes as a string, while the two lottery version extras go as the
            // integers 1 and 2.
            chatRoomIntent.putExtra("routeType", Urls.APP_ROUTE_TYPE.toString())
            chatRoomIntent.putExtra("Native-Flag", "1")
            context.startActivity(chatRoomIntent)
        } else if (!TextUtils.isEmpty(sysConfig.chat_foreign_link)) {
            UsualMethod.viewLink(context, sysConfig.chat_foreign_link.trim())
        }
        else {
            ChatRoomUtils(context, false).showDialog()
        }
    }


    /**
     * 打开在线客服
     * */
    fun openOnlineKefu(context: Context) {
        // The configured value is treated as the service URL. When it is empty, nothing happens
        // and no toast is shown.
        var url = sysConfig.online_service_open_switch
        // The toast appears only when viewService reports false for a non-empty URL.
        if (url.isNotEmpty() && !UsualMethod.viewService(context, url)) {
            showToast(context, "没有在线客服链接地址，无法打开")
        }
    }

    /**
     * 充值页面打开客服
     * */
    fun openChargeKefu(context: Context, url: String) {
        if (!Utils.isEmptyString(url)) {
            // A value of "v1" opens the URL through viewLink; any other value opens it in the
            // in-app web page titled 在线客服.
            if (sysConfig.online_service_open_switch == "v1") {
                UsualMethod.viewLink(context, url)
            } else {
                ActiveDetailActivity.createIntent(context, "", "在线客服", url, false)
            }
        } else {
            showToast(context, "没有客服地址，请联系客服")
        }
    }

    /**
     * 打开公告
     * */
    fun openNoticePage(context: Context, url: String) {
        // Here the configuration is read again from the given context instead of using the
        // sysConfig field.
        var mMSys = UsualMethod.getConfigFromJson(context)
        // The marker parameter in the URL overrides the configuration. The first check wins, so a
        // URL containing both markers opens in the system viewer.
        if (url.contains("p4r6s2t8u0=outer")) {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(url)
            intent.data = uri
            context.startActivity(intent)
        } else if (url.contains("p4r6s2t8u0=inner")) {
            GeneralActiveActivity.createIntent(context, url, "最新公告")
        } else {
            // Without a marker, only the exact value "blank" sends the URL to an external viewer;
            // any other value, including null, opens it in-app.
            if ("blank" == mMSys.mobileOpenOutLinkType) {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(url)
                intent.data = uri
                context.startActivity(intent)
            } else {
                GeneralActiveActivity.createIntent(context, url, "最新公告")
            }
        }
    }


    /**
     * 设置域名和会话ID到cookie中（实现了登录状态的同步）
     */
    fun syncCookieSession(context: Context, url: String) {

        // Only the scheme and host are kept as the cookie's domain. An unparsable URL gives "",
        // and the cookie is then set for an empty domain.
        val domain = getUrlDomain(url)
        val cookieManager = CookieManager.getInstance()
        // The callback of removeSessionCookies is empty, so the code does not wait for the removal
        // before setting the new cookie.
        cookieManager.removeSessionCookies { }
        cookieManager.setAcceptCookie(true)
        // The value has the form "SESSION=<token>" and uses the token stored in YiboPreference.
        val sessionId = "SESSION=" + YiboPreference.instance(context).token
        cookieManager.setCookie(domain, sessionId)
        // flush persists the cookie store so the WebView can read the new cookie.
        cookieManager.flush()
    }

    /**
     * 根据url获得协议和host 也就是得到域名，解析失败时返回空字符串
     *
     * @return 域名
     */
    fun getUrlDomain(url: String): String {
        var parsedUrl: URL?
        var res = ""
        try {
            parsedUrl = URL(url)
            res = parsedUrl.protocol + "://" + parsedUrl.host
        } catch (e: MalformedURLException) {
        }

        // Only MalformedURLException is caught, and it leaves res as "".
        return res
    }

}
