/*
 * Gathers the app's server calls in one class. Most methods pass their arguments straight to the
 * Retrofit API from RetrofitFactory and return the raw Response, so the caller must check the
 * status and read the body. fetchSysConfig is the only call that stores anything. It first waits
 * for the bet-IP lookup, then fetches the system config. On success it writes the config's fields
 * into YiboPreference and FaceUtils and finishes with setDefaultColor. getAppVersion needs only
 * build constants and is reachable without an instance.
 */
package com.lansanex.yiboapp.manager

import com.example.anuo.immodule.utils.ChatSpUtils
import com.google.gson.Gson
import com.lansanex.yiboapp.BuildConfig
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.ActiveBadgeWrapper
import com.lansanex.yiboapp.entify.AddMyMemberBean
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.AppVersionResponse
import com.lansanex.yiboapp.entify.AwardRecordWraper
import com.lansanex.yiboapp.entify.BigWheelWraper
import com.lansanex.yiboapp.entify.CheckAnswerWrap
import com.lansanex.yiboapp.entify.CouJianResultWraper
import com.lansanex.yiboapp.entify.ExchangeConfigResultWraper
import com.lansanex.yiboapp.entify.ExchangeWraper
import com.lansanex.yiboapp.entify.GetQuestiontResultWrap
import com.lansanex.yiboapp.entify.GrabPacketWraper
import com.lansanex.yiboapp.entify.GradFakeRecordWraper
import com.lansanex.yiboapp.entify.IncomeBean
import com.lansanex.yiboapp.entify.IncomeListData
import com.lansanex.yiboapp.entify.IncomeRecords
import com.lansanex.yiboapp.entify.LunboWraper
import com.lansanex.yiboapp.entify.MemberListBean
import com.lansanex.yiboapp.entify.MessageStatusWrapper
import com.lansanex.yiboapp.entify.MiningActiveBean
import com.lansanex.yiboapp.entify.MyRecommendInfoBean
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.entify.QuestionListResultWrap
import com.lansanex.yiboapp.entify.RedPacketWraper
import com.lansanex.yiboapp.entify.ServerTimeResponse
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.entify.SysConfigWraper
import com.lansanex.yiboapp.entify.TeamOverViewWrapWraper
import com.lansanex.yiboapp.entify.UnreadMsgCountWraper
import com.lansanex.yiboapp.entify.V7DirectChargeCheck
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.FaceUtils
import retrofit2.Response

/**
 * Holds no fields. Every method reaches the same RetrofitFactory API and the same preference
 * instances, so separate instances behave alike.
 */
class GeneralManager {

    companion object {
        /**
         * Upper-cases the build's APP_VERSION and looks it up as a Version constant name, so "v7"
         * becomes V7. A name with no matching constant makes valueOf throw, and the catch then
         * falls back to V7.
         */
        fun getAppVersion(): Version {
            var appVersion: Version
            try {
                appVersion = Version.valueOf(BuildConfig.APP_VERSION.uppercase())
            } catch (e: Exception) {
                appVersion = Version.V7
            }
            return appVersion
        }
    }

    fun getDonationTitle(): String {
        // Reads the donation button label from the parsed config. When wap_lejuan_text_update is
        // null or empty, ifNullOrEmpty supplies the fixed default label instead.
        val config = UsualMethod.getConfigFromJson(YiboApplication.getInstance())
        val btnName = ifNullOrEmpty(config.wap_lejuan_text_update) { "会员乐捐" }!!
        return btnName
    }

    suspend fun fetchSysConfig(): HttpResult<SysConfigWraper> {
        // getBetIp suspends until its own request has finished, so the bet IP is stored before the
        // config request is even sent.
        getBetIp()
        val helper = YiboApplication.getInstance();
        return httpRequest {
            RetrofitFactory.api().fetchSysConfig()
        }.ifSuccess {

            // isSuccess is the server's own flag inside the response body. A reply that the server
            // marks as failed stores nothing and does not touch the theme.
            if (it.isSuccess) {
                if (it.content != null) {
                    // The whole config is serialized back to JSON as SysConfig and saved. The
                    // saves below also copy single fields out so they can be looked up directly.
                    val json = Gson().toJson(it.content, SysConfig::class.java)
                    YiboPreference.instance(helper).saveConfig(json)
                    YiboPreference.instance(helper)
                        .saveYjfMode(it.content.yjf)
                    YiboPreference.instance(helper)
                        .saveGameVersion(it.content.version)
                    YiboPreference.instance(helper)
                        .saveNativeStyle(it.content.native_style_code)
                    YiboPreference.instance(helper)
                        .syncIsShowBetConfirmDialog(it.content.confirm_dialog_before_bet.isOn())
                    FaceUtils.saveHeaderPhotoDomain(it.content.appDownloadUrl)
                }
                // Theme defaults are applied only after the config has been saved and only when
                // content is non-null. setDefaultColor itself does nothing if the user has already
                // changed the mode.
                it.content?.let { content -> setDefaultColor(content) }
            }
        }


    }


    /**
     * Asks the server for the bet IP and stores it through ChatSpUtils. ip2 is preferred, and ip1
     * is used only when ip2 is null or empty. The store step sits inside ifSuccess, so a lookup
     * that does not succeed leaves the saved IP untouched.
     */
    private suspend fun getBetIp() {
        httpRequest {
            RetrofitFactory.api().findIP()
        }.ifSuccess { it ->
            var ip: String =
                ifNullOrEmpty(it.ip2) {
                    it.ip1
                }!!
            ChatSpUtils.instance(YiboApplication.getInstance())
                .setBET_IP(ip)

        }
    }

    // Applies the server's default day/night mode and theme unless the user has changed them
    fun setDefaultColor(config: SysConfig) {
        if (!YiboPreference.instance(YiboApplication.getInstance())
                .isChangeMode()
        ) {
            // Only the exact values "day" and "night" change the night-mode flag. Any other value
            // keeps whatever flag is already stored.
            var MODE = config.v7_mobile_day_night_mode;
            if (MODE.equals("day")) {
                YiboPreference.instance(YiboApplication.getInstance())
                    .setIsNightMode(false)
            } else if (MODE.equals("night")) {
                YiboPreference.instance(YiboApplication.getInstance())
                    .setIsNightMode(true)
            }
            // The theme code is written whenever the user has not changed the mode. Each known
            // colour name maps to its own code: for example "nobleBlue" gives "1" and "earthBlue"
            // gives "5". An unknown or null name falls to "0", the same code as "emperorGold".
            YiboPreference.instance(YiboApplication.getInstance()).setThemeStyleMode(
                when (config.v7_mobile_theme_color) {
                    "nobleBlue" -> {
                        "1"
                    }
                    "sunnyGreen" -> {
                        "6"
                    }
                    "jadeGreen" -> {
                        "2"
                    }
                    "luckyRed" -> {
                        "3"
                    }
                    "richPurple" -> {
                        "4"
                    }
                    "emperorGold" -> {
                        "0"
                    }
                    "peachRed" -> {
                        "7"
                    }
                    "emperorPurple" -> {
                        "8"
                    }
                    "nightPurple" -> {
                        "9"
                    }
                    "christmasGreen" -> {
                        "10"
                    }
                    "starPink" -> {
                        "11"
                    }
                    "butterflyPurple" -> {
                        "12"
                    }
                    "earthBlue" -> {
                        "5"
                    }
                    else -> {
                        "0"
                    }

                }
            )
        }
    }

    suspend fun checkAppVersion(): Response<AppVersionResponse> {
        // Nothing is cached here. Unlike fetchSysConfig, this call skips httpRequest, so the
        // caller reads isSuccessful and the body itself.
        return RetrofitFactory.api().checkAppVersion()
    }

    suspend fun fetchServerTimeAsync(domain: String = Urls.BASE_URL): Response<ServerTimeResponse> {
        // Builds a full URL from domain plus the fixed path, so the server time can be asked of a
        // domain other than BASE_URL. The domain should not end with a slash, because the path
        // already starts with one.
        return RetrofitFactory.api().fetchServerTimeAsync("${domain}/native/getServerTime.do")
    }

    suspend fun fetchNotices(code: Int): Response<NoticeNewBean> {
        // Like the other pass-throughs below, a network failure comes out as an exception from the
        // suspend call, while an HTTP error status comes back as a Response.
        return RetrofitFactory.api().fetchNotices(code)
    }

    suspend fun fetchLunbos(code: Int): Response<LunboWraper> {
        return RetrofitFactory.api().fetchLunbos(code)
    }

    suspend fun fetchActivityBadges(): Response<ActiveBadgeWrapper> {
        return RetrofitFactory.api().fetchActivityBadges()
    }

    suspend fun fetchBigWheelScore(): Response<ExchangeConfigResultWraper> {
        return RetrofitFactory.api().fetchBigWheelScore()
    }

    suspend fun fetchBigWheelWinnerList(activeId: Int): Response<AwardRecordWraper> {
        // The activity id is sent as a string under the key activeId in a one-entry map, so 12
        // becomes activeId=12.
        val map: Map<String, String> = mapOf("activeId" to activeId.toString());
        return RetrofitFactory.api().fetchBigWheelWinnerList(map)
    }

    suspend fun fetchRedPacketValid(): Response<RedPacketWraper> {
        return RetrofitFactory.api().fetchRedPacketValid();
    }


    suspend fun fetchFakeRedPacketData(redPacketId: Long): Response<GradFakeRecordWraper> {
        return RetrofitFactory.api().fetchFakeRedPacketData(redPacketId);
    }

    suspend fun grabPacket(redPacketId: Long): Response<GrabPacketWraper> {
        return RetrofitFactory.api().grabPacket(redPacketId);
    }

    suspend fun fetchBigWheelData(): Response<BigWheelWraper> {
        return RetrofitFactory.api().fetchBigWheelData();
    }

    suspend fun startBigWheel(activeId: Int, activePay: Int): Response<CouJianResultWraper> {
        // activeId and activePay are forwarded unchanged, with no local check on either value.
        return RetrofitFactory.api().startBigWheel(activeId, activePay);
    }

    suspend fun fetchUnreadMsgCount(): Response<UnreadMsgCountWraper> {
        return RetrofitFactory.api().fetchUnreadMsgCount();
    }

    suspend fun fetchDirectCharge(): Response<V7DirectChargeCheck> {
        return RetrofitFactory.api().fetchDirectCharge();
    }

    suspend fun applyDirectCharge(): Response<ApiResultWrapper<*>> {
        return RetrofitFactory.api().applyDirectCharge();
    }

    suspend fun useRechargeCard(params: Map<String, String>): Response<ApiResultWrapper<*>> {
        // params goes out unchanged, so the caller must build every field the server expects.
        return RetrofitFactory.api().useRechargeCard(params);
    }

    suspend fun applyExchange(typeId: Long, amount: String): Response<ExchangeWraper> {
        // amount stays a String, so any formatting or validation of the value is left to the
        // caller.
        return RetrofitFactory.api().applyExchange(typeId, amount)
    }

    suspend fun fetchExchangeData(): Response<ExchangeConfigResultWraper> {
        return RetrofitFactory.api().fetchExchangeData()
    }

    suspend fun fetchIncome(): Response<ApiResultWrapper<IncomeBean>> {
        return RetrofitFactory.api().fetchIncome()
    }

    suspend fun fetchIncomeRecords(params: Map<String, String>): Response<ApiResultWrapper<IncomeRecords>> {
        // Paging and filter fields, if any, come entirely from params. Nothing is added here.
        return RetrofitFactory.api().fetchIncomeRecords(params)
    }

    suspend fun deleteCoupon(id: Int): Response<ApiResultWrapper<*>> {
        return RetrofitFactory.api().deleteCoupon(id)
    }

    suspend fun useCoupon(params: Map<String, String>): Response<ApiResultWrapper<*>> {
        return RetrofitFactory.api().useCoupon(params)
    }

    suspend fun addMemberRequest(
        username: String,
        realName: String,
        pwd: String,
        okPwd: String
    ): Response<AddMyMemberBean> {
        // pwd and okPwd are both forwarded as given. Nothing here checks that they match or that
        // any field is non-empty.
        return RetrofitFactory.api().addMemberRequest(username, realName, pwd, okPwd)
    }

    suspend fun fetchRecommendRequest(): Response<MyRecommendInfoBean> {
        return RetrofitFactory.api().fetchRecommendRequest()
    }

    suspend fun fetchMemberList(params: Map<String, String>): Response<MemberListBean> {
        return RetrofitFactory.api().fetchMemberList(params)
    }

    suspend fun fetchTeamOverViewList(params: Map<String, String>): Response<TeamOverViewWrapWraper> {
        return RetrofitFactory.api().fetchTeamOverViewList(params)
    }

    //团队信息 获取问题列表
    suspend fun fetchQuestionList(): Response<QuestionListResultWrap> {
        return RetrofitFactory.api().fetchQuestionList()
    }

    //团队信息 更新问题与答案
    suspend fun updateQuestionAndAnswer(params: Map<String, String>): Response<QuestionListResultWrap> {
        // Forwards to postQuestAndAnswer under a different name. It returns the same result type
        // as fetchQuestionList.
        return RetrofitFactory.api().postQuestAndAnswer(params)
    }

    //团队信息 获取自己的设置的答案
    suspend fun fetchQuestionByMember(params: Map<String, String>): Response<GetQuestiontResultWrap> {
        return RetrofitFactory.api().fetchQuestionByMember(params)
    }

    //验证答案
    suspend fun checkAnswer(params: Map<String, String>): Response<CheckAnswerWrap> {
        return RetrofitFactory.api().checkAnswer(params)
    }


    suspend fun fetchWakuangList(): Response<ApiResultWrapper<MiningActiveBean>> {
        return RetrofitFactory.api().fetchWakuangList()
    }

    suspend fun wakuangPlay(id: String, awardType: Int): Response<ApiResultWrapper<*>> {
        // id and awardType pass through unchanged to wakuangPlay.
        return RetrofitFactory.api().wakuangPlay(id, awardType)
    }

    suspend fun fetchJijinRecords(params: Map<String, String>): Response<ApiResultWrapper<IncomeListData>> {
        return RetrofitFactory.api().fetchJijinRecords(params)
    }

    suspend fun receiveZHUANYUN(): Response<ApiResultWrapper<*>> {
        return RetrofitFactory.api().receiveZHUANYUN()
    }

    suspend fun receiveJIAJIANG(): Response<ApiResultWrapper<*>> {
        return RetrofitFactory.api().receiveJIAJIANG()
    }

    suspend fun sendFeedback(params: Map<String?, String?>): Response<ApiResultWrapper<*>> {
        // Unlike the other map-taking calls, the feedback map allows null keys and values, which
        // are passed on as they are.
        return RetrofitFactory.api().sendFeedback(params)
    }

    suspend fun setReadMessage(id: String): Response<MessageStatusWrapper> {
        return RetrofitFactory.api().setReadMessage(id)
    }

    suspend fun setDeleteMessage(id: String): Response<MessageStatusWrapper> {
        return RetrofitFactory.api().setDeleteMessage(id)
    }

    suspend fun setReadAllMessage(id: String): Response<MessageStatusWrapper> {
        // Takes an id like the single-message calls and forwards it unchanged to
        // setReadAllMessage.
        return RetrofitFactory.api().setReadAllMessage(id)
    }

    suspend fun setDeleteAllMessage(id: String): Response<MessageStatusWrapper> {
        return RetrofitFactory.api().setDeleteAllMessage(id)
    }
}
