/*
 * Declares every server call as a Retrofit method whose verb, path and parameters sit in
 * annotations; Retrofit builds the implementation, so nothing here runs by itself. Most calls
 * suspend and return Response, which hands back status and body without throwing on an HTTP error
 * status. Network failures still throw, so callers check the status and body themselves. Two calls
 * return RxJava Single and one returns its body directly. Paths begin with a slash, so they
 * resolve from the root of the base URL's host.
 */
package com.lansanex.yiboapp.network

import com.google.gson.JsonObject
import com.lansanex.yiboapp.data.DrawDataResponse
import com.lansanex.yiboapp.data.SimpleResponse
import com.lansanex.yiboapp.data.SuggestionRecordResponse
import com.lansanex.yiboapp.data.WinningDataWraper
import com.lansanex.yiboapp.entify.*
import com.lansanex.yiboapp.fragment.fragment.SetPhoneNumberWraper
import com.lansanex.yiboapp.mvvm.forum.ForumArticleLobby
import com.lansanex.yiboapp.mvvm.forum.ForumArticleResponse
import com.lansanex.yiboapp.mvvm.forum.GetServerNumResponse
import com.lansanex.yiboapp.mvvm.forum.GroupInfo
import com.lansanex.yiboapp.mvvm.forum.PostStationFileResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * 服务器接口。每个方法的注解就是它的路径，这份文件即是全部路径的清单。
 * 读取用 GET（参数在查询串），提交用表单 POST；传入完整地址的方法用 @Url。
 */
interface ApiService {

    // ---- 线路与系统 ----
    @GET
    suspend fun fetchDomainList(
        @Url url: String,
        @Query("packageName") packageName: String,
        @Query("platform") platform: Int,
        @Query("version") version: String
    ): Response<RealDomainWraper>

    // The full address comes from the caller, so the time can be read from a host other than the
    // base one.
    @GET
    suspend fun fetchServerTimeAsync(@Url url: String): Response<ServerTimeResponse>

    @GET("/native/getSysConfig.do")
    suspend fun fetchSysConfig(): Response<SysConfigWraper>

    @GET("/native/findIP.do")
    suspend fun findIP(): Response<IpResult>

    @GET("/native/checkAppVersion.do")
    suspend fun checkAppVersion(): Response<AppVersionResponse>

    // The online count shares the wrapper type of fetchUnreadMsgCount.
    @GET("/native/getOnlineCount.do")
    suspend fun fetchOnlineCount(): Response<UnreadMsgCountWraper>

    @GET("/native/getWinningData.do")
    suspend fun getWinningData(): Response<ApiResultWrapper<MutableList<WinningDataWraper>>>

    // Returns an RxJava Single instead of suspending, so the request starts on subscription; a
    // null code is left out of the query string.
    @GET("/native/helpCenter.do")
    fun fetchHelpCenter(@Query("code") code: Int?): Single<HelpCenterData>

    // ---- 登录、注册与会员 ----
    @GET("/native/getVerifySwitch.do")
    suspend fun getVerifySwitch(): Response<ApiResultWrapper<VerifySwitch>>

    @GET("/native/getRegConfig.do")
    suspend fun getRegisterConfig(): Response<RegConfigWrapper>

    @GET("/native/getGoogleRobot.do")
    suspend fun getGoogleRobot(): Response<GoogleRobotResponse>

    // Form-encoded, so token is sent in the body as a URL-encoded field.
    @FormUrlEncoded
    @POST("/native/googleRobotCallBack.do")
    suspend fun googleRobotCallBack(@Field("token") token: String): Response<ApiResultWrapper<Any?>>

    // Every entry of the map becomes a form field, with keys and values URL-encoded by Retrofit.
    @FormUrlEncoded
    @POST("/native/login.do")
    suspend fun login(@FieldMap params: Map<String, String>): Response<LoginResponse>

    @FormUrlEncoded
    @POST("/native/register.do")
    suspend fun register(@FieldMap params: Map<String, String>): Response<RegisterResultWrapper>

    // There is no form annotation, because a form-encoded method must have at least one field;
    // Retrofit sends this POST with an empty body.
    @POST("/native/registerGuest.do")
    suspend fun registerGuest(): Response<RegisterResultWrapper>

    // The same empty-body POST as registerGuest.
    @POST("/native/logout.do")
    suspend fun logout(): Response<LoginOutWraper>

    @GET("/native/meminfo.do")
    suspend fun getMemInfo(): Response<MemInfoWraper>

    @GET("/native/memberHeader.do")
    suspend fun fetchMemberHeader(): Response<MemberHeaderWraper>

    @GET("/native/accountInfo.do")
    suspend fun fetchAccountInfo(): Response<ContentWrapper<AccountResult>>

    @GET("/native/needUpgradePassword.do")
    suspend fun fetchNeedUpgradePassword(): Response<NeedUpgradePasswordWraper>

    // The count is the Int content of the wrapper; PersonalCenterViewModel emits the whole
    // wrapper, and only on success.
    @GET("/native/messageCount.do")
    suspend fun fetchMessageCount(): Response<ContentWrapper<Int>>

    @FormUrlEncoded
    @POST("/native/modifyLoginPassword.do")
    suspend fun postModifyLoginPassword(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<Any?>>

    @FormUrlEncoded
    @POST("/native/modifyWithdrawPassword.do")
    suspend fun postModifyWithdrawPassword(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<Any?>>

    // Reached from NetworkProvider.phoneNumberRequest with the caller's map as it stands.
    @FormUrlEncoded
    @POST("/native/setWithdrawPhone.do")
    suspend fun postSetPhoneNumber(@FieldMap params: Map<String, String>): Response<SetPhoneNumberWraper>

    // ---- 彩票 ----
    @GET("/native/getLotterys.do")
    suspend fun fetchAllGameData(): Response<LotterysWraper>

    @GET("/native/getHotGames.do")
    suspend fun fetchHotGamsData(): Response<LotteryHotBean>

    // A null lotCode drops the parameter from the query string rather than sending an empty value.
    @GET("/native/getLotPlays.do")
    suspend fun getLotteryPlays(@Query("lotCode") lotCode: String?): Response<LocPlaysWraper>

    // lotCodes travels as one string, so joining several codes is left to the caller.
    @GET("/native/getCountDowns.do")
    suspend fun fetchLotteryCountdown(@Query("lotCodes") lotCodes: String): Response<GoucaiResultWraper>

    @GET("/native/getCountDown.do")
    suspend fun getCountDown(@Query("lotCode") lotCode: String?): Response<LocCountDownWraper>

    // Same path, parameter and result type as getCountDown; the two differ only in name.
    @GET("/native/getCountDown.do")
    suspend fun fetchCountDown(@Query("lotCode") lotCode: String?): Response<LocCountDownWraper>

    // Paging here uses page and rows.
    @GET("/native/open_result_detail.do")
    suspend fun fetchOpenResults(
        @Query("lotCode") lotCode: String?,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Response<ApiResultWrapper<List<OpenResultDetail>>>

    // OpenResultNoticeDiff keys the rows of this list on each notice's lotCode.
    @GET("/native/openResultNotice.do")
    suspend fun fetchOpenResultNotice(): Response<ApiResultWrapper<List<OpenResultNotice>>>

    // Under /mobile/v3 rather than /native; a null lotCode or version leaves that parameter out.
    @GET("/mobile/v3/lotteryDown.do")
    suspend fun fetchLastLotteryResult(
        @Query("lotCode") lotCode: String?,
        @Query("version") version: String?
    ): Response<LotteryDownBean>

    @GET("/native/get_server_bettime_for_lhc.do")
    suspend fun syncServerLHCTime(@Query("lotCode") lotCode: String?): Response<LhcServerTimeWrapper>

    @GET("/native/win_lost.do")
    suspend fun syncWinLost(): Response<WinLostWraper>

    // Also under /mobile/v3; playId is a Long, so it is sent as its full decimal text.
    @GET("/mobile/v3/getPlayInfo.do")
    suspend fun fetchPlayInfo(@Query("playId") playId: Long): Response<BoundsBean>

    @GET("/native/getPlayOdds.do")
    suspend fun fetchPlayOdds(
        @Query("lotType") lotType: String?,
        @Query("playCode") playCode: String?
    ): Response<PeilvWebResultWraper>

    // Same path and result type as fetchPlayOdds, but as a Single with both parameters required;
    // the lotType value is named lotCategoryType on this side.
    @GET("/native/getPlayOdds.do")
    fun getPvOddsUrl(
        @Query("playCode") playCode: String,
        @Query("lotType") lotCategoryType: String
    ): Single<PeilvWebResultWraper>

    @GET("/native/getBetToken.do")
    suspend fun getBetToken(): Response<BetToken>

    // Same path and result as getBetToken, under another name.
    @GET("/native/getBetToken.do")
    suspend fun betForChaseNumber(): Response<BetToken>

    @GET("/native/getZuihaoQishu.do")
    suspend fun getZuihaoQishu(@Query("lotCode") lotCode: String?): Response<ZuihaoQihaoWraper>

    // Same path and result as getZuihaoQishu, under another name.
    @GET("/native/getZuihaoQishu.do")
    suspend fun fetchQiHaoForChases(@Query("lotCode") lotCode: String?): Response<ZuihaoQihaoWraper>

    // The whole bet goes in the single data field built by the caller. A null data leaves the
    // field out, so the form body is empty.
    @FormUrlEncoded
    @POST("/native/doBets.do")
    suspend fun postJiangjinBets(@Field("data") data: String?): Response<BaseAPIResult>

    // The same one-field form as postJiangjinBets, but data may not be null and the reply carries
    // a string as its content.
    @FormUrlEncoded
    @POST("/native/dolotV2Bet.do")
    suspend fun postPeilvBets(@Field("data") data: String): Response<ApiResultWrapper<String>>

    // The same form and reply as the data-only postPeilvBets, on its own path.
    @FormUrlEncoded
    @POST("/native/doSixMarkBet.do")
    suspend fun postSixMarkPeilvBets(@Field("data") data: String): Response<ApiResultWrapper<String>>

    // An overload of postPeilvBets, told apart by parameter types: an address from the caller plus
    // a field map, with a BaseAPIResult reply.
    @FormUrlEncoded
    @POST
    suspend fun postPeilvBets(@Url url: String, @FieldMap params: Map<String, String>): Response<BaseAPIResult>

    // ---- 真人、电子等第三方游戏 ----
    @GET
    suspend fun forwardGame(@Url url: String): Response<ForwardGameResponse>

    @GET("/native/getRealGames.do")
    suspend fun fetchRealGameData(): Response<ApiResultWrapper<List<OtherPlay>>>

    // The balance comes back as a raw Gson JsonObject, so callers pick fields by name and a
    // missing field shows up only when read.
    @GET("/native/getGameBalance.do")
    suspend fun fetchRealGameBalance(@Query("gameCode") gameCode: String): Response<JsonObject>

    // The same raw JsonObject reply as fetchRealGameBalance, on its own path.
    @GET("/native/getSBGameBalance.do")
    suspend fun fetchSBGameBalance(@Query("gameCode") gameCode: String): Response<JsonObject>

    // Posts the map as a form to an address built by the caller, with a raw JsonObject reply.
    @FormUrlEncoded
    @POST
    suspend fun quotaConvert(@Url url: String, @FieldMap params: Map<String, String>): Response<JsonObject>

    // ---- 充值与提款 ----
    @GET("/native/getPayMethods.do")
    suspend fun fetchChargeMethods(): Response<PayMethodWraper>

    // A null iconCss leaves the parameter out.
    @GET("/native/getThirdPayMethods.do")
    suspend fun fetchThirdPayMethods(@Query("iconCss") iconCss: String?): Response<DptCommitResult>

    // The reply is not parsed: Response<ResponseBody> hands over the raw stream, which the caller
    // must read and close.
    @FormUrlEncoded
    @POST("/native/submitPay.do")
    suspend fun postChargeData(@FieldMap params: Map<String, String>): Response<ResponseBody>

    // The Boolean is sent as the text true or false.
    @GET("/native/getAccounts.do")
    suspend fun fetchAccountsNew(@Query("fee") fee: Boolean): Response<NewAccountResponse>

    @GET("/native/getDrawData.do")
    suspend fun fetchDrawDataNew(): Response<DrawDataResponse>

    // money is a String, so the amount reaches the server exactly as typed, with no number
    // formatting.
    @GET("/native/checkWithdrawMoney.do")
    suspend fun checkWithdrawMoneyInput(
        @Query("withdrawalType") withdrawalType: String,
        @Query("money") money: String
    ): Response<SimpleResponse>

    @FormUrlEncoded
    @POST("/native/pickMoney.do")
    suspend fun postPickMoneyNew(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<Any?>>

    @GET("/native/checkAccountInfo.do")
    suspend fun checkAccountInfo(): Response<ContentWrapper<PickMoneyData>>

    @GET("/native/pickMoneyData.do")
    suspend fun pickMoneyData(): Response<ContentWrapper<PickMoneyData>>

    @GET("/native/pickAccounts.do")
    suspend fun fetchSingleAccounts(): Response<PickAccountResponse>

    @GET("/native/pickMultiAccounts.do")
    suspend fun fetchMultiAccounts(): Response<PickAccountMultiResponse>

    // Has its own path, separate from postPickMoneyNew and postPickMoneyMulti; all three take the
    // form as a map.
    @FormUrlEncoded
    @POST("/native/postPickMoney.do")
    suspend fun postPickMoney(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<Any?>>

    @FormUrlEncoded
    @POST("/native/postPickMoneyMulti.do")
    suspend fun postPickMoneyMulti(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<Any?>>

    // Each map entry becomes a query parameter, so the caller chooses the paging and date keys.
    @GET("/native/dailyProfit.do")
    suspend fun fetchDailyProfit(@QueryMap params: Map<String, String>): Response<ApiResultWrapper<DailyProfitContent>>

    @GET("/native/dayBalance.do")
    suspend fun fetchDayBalanceData(@QueryMap params: Map<String, String>): Response<DayBalanceResponse>

    @GET("/native/donateBalance.do")
    suspend fun fetchMemberDonateBalance(): Response<DonateBalanceWraper>

    @FormUrlEncoded
    @POST("/native/applyDonation.do")
    suspend fun postApplyDonation(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<Any?>>

    @GET("/native/directCharge.do")
    suspend fun fetchDirectCharge(): Response<V7DirectChargeCheck>

    // An empty-body POST. The star projection gives the content no type more exact than Any?, so
    // only the wrapper's own fields are typed.
    @POST("/native/applyDirectCharge.do")
    suspend fun applyDirectCharge(): Response<ApiResultWrapper<*>>

    @FormUrlEncoded
    @POST("/native/useRechargeCard.do")
    suspend fun useRechargeCard(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<*>>

    @GET("/native/coupons.do")
    suspend fun fetchCouponRecord(): Response<ApiResultWrapper<CouponBean>>

    // The Int id is sent in the form as its decimal text.
    @FormUrlEncoded
    @POST("/native/deleteCoupon.do")
    suspend fun deleteCoupon(@Field("id") id: Int): Response<ApiResultWrapper<*>>

    @FormUrlEncoded
    @POST("/native/useCoupon.do")
    suspend fun useCoupon(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<*>>

    // ---- 余额宝、积分、挖矿 ----
    @GET("/native/income.do")
    suspend fun fetchIncome(): Response<ApiResultWrapper<IncomeBean>>

    @GET("/native/incomeRecords.do")
    suspend fun fetchIncomeRecords(@QueryMap params: Map<String, String>): Response<ApiResultWrapper<IncomeRecords>>

    @GET("/native/jijinRecords.do")
    suspend fun fetchJijinRecords(@QueryMap params: Map<String, String>): Response<ApiResultWrapper<IncomeListData>>

    @GET("/native/exchangeConfig.do")
    suspend fun fetchExchangeData(): Response<ExchangeConfigResultWraper>

    // typeId is a Long and amount a String, so the amount reaches the server as given, without
    // rounding.
    @FormUrlEncoded
    @POST("/native/exchange.do")
    suspend fun applyExchange(@Field("typeId") typeId: Long, @Field("amount") amount: String): Response<ExchangeWraper>

    @GET("/native/wakuangList.do")
    suspend fun fetchWakuangList(): Response<ApiResultWrapper<MiningActiveBean>>

    @FormUrlEncoded
    @POST("/native/wakuangPlay.do")
    suspend fun wakuangPlay(@Field("id") id: String, @Field("awardType") awardType: Int): Response<ApiResultWrapper<*>>

    // An empty-body POST with untyped content, like receiveJIAJIANG below.
    @POST("/native/receiveZhuanyun.do")
    suspend fun receiveZHUANYUN(): Response<ApiResultWrapper<*>>

    @POST("/native/receiveJiajiang.do")
    suspend fun receiveJIAJIANG(): Response<ApiResultWrapper<*>>

    // ---- 记录 ----
    @GET("/native/moneyRecords.do")
    suspend fun fetchRechargeWithdrawalRecord(@QueryMap params: Map<String, String>): Response<MoneyChargeDrawRecordWraper>

    @GET("/native/thirdWalletConfig.do")
    suspend fun getThirdWalletConfig(@QueryMap params: Map<String, String>): Response<ThirdWalletConfigResult>

    @GET("/native/lotteryRecords.do")
    suspend fun getLotteryRecord(@QueryMap params: Map<String, String>): Response<ApiResultWrapper<GameRecordResult>>

    @FormUrlEncoded
    @POST("/native/cancelOrder.do")
    suspend fun cancelLotteryOrder(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<Any?>>

    @GET("/native/tradeRecords.do")
    suspend fun getTradeRecords(@QueryMap params: Map<String, String>): Response<TradeRecordsWrapper>

    @GET("/native/thirdPlatforms.do")
    suspend fun getThirdPlatforms(@Query("platform") platform: String): Response<ApiResultWrapper<List<PlatformBean>>>

    // The address comes from the caller along with a query map, so these records may come from a
    // host other than the base one.
    @GET
    suspend fun getThirdGameRecord(@Url url: String, @QueryMap params: Map<String, String>): Response<ThirdGameRecordsBean>

    @GET("/native/moneyChangeTypes.do")
    suspend fun getMoneyChangeTypes(): Response<ApiResultWrapper<List<MoneyChangeType>>>

    @GET("/native/moneyChangeRecords.do")
    suspend fun getMoneyChangeRecords(@QueryMap params: Map<String, String>): Response<ApiResultWrapper<AccountChangeResult>>

    // Paging here uses pageNumber and pageSize, unlike fetchOpenResults with page and rows; every
    // parameter is required.
    @GET("/native/accountChangeRecords.do")
    suspend fun fetchAccountChangeRecord(
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("pageNumber") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String
    ): Response<ApiResultWrapper<AccountChangeResult>>

    @GET("/native/directChargeRecords.do")
    suspend fun fetchDirectChargeRecord(@QueryMap params: Map<String, String>): Response<ApiResultWrapper<DirectChargeResponse>>

    @GET("/native/rechargeCardRecords.do")
    suspend fun fetchRechargeCardRecord(@QueryMap params: Map<String, String>): Response<ApiResultWrapper<RechargeCardRecordBean>>

    @GET("/native/pointExchangeRecords.do")
    suspend fun fetchPointExchangeRecord(@QueryMap params: Map<String, String>): Response<ApiResultWrapper<PointExchangeReocrdWraper>>

    @GET("/native/betNumRecords.do")
    suspend fun fetchBetNumRecord(@QueryMap params: Map<String, String>): Response<ApiResultWrapper<BetNumChangeRecord>>

    // The reply is a bare list with no wrapper, so there is no success flag to check.
    @GET("/native/betNumChangeTypes.do")
    suspend fun getBetNumChangeTypes(): Response<List<BetNumChangeTypes>>

    @GET("/native/donateRecords.do")
    suspend fun fetchDonateRecord(@QueryMap params: Map<String, String>): Response<DonateRecordResponse>

    @GET("/native/awardList.do")
    suspend fun fetchAwardList(): Response<ApiResultWrapper<*>>

    // ---- 消息、公告、反馈 ----
    @GET("/native/new_notice_v2.do")
    suspend fun fetchNotices(@Query("code") code: Int): Response<NoticeNewBean>

    @GET("/native/lunbo.do")
    suspend fun fetchLunbos(@Query("code") code: Int): Response<LunboWraper>

    @GET("/native/unreadMsgCount.do")
    suspend fun fetchUnreadMsgCount(): Response<UnreadMsgCountWraper>

    // status is a required Int filter; pageNumber and pageSize page the list.
    @GET("/native/message_list.do")
    suspend fun fetchMessageList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int
    ): Response<MessageResultWrapper>

    @FormUrlEncoded
    @POST("/native/read.do")
    suspend fun setReadMessage(@Field("id") id: String): Response<MessageStatusWrapper>

    @FormUrlEncoded
    @POST("/native/message_delete.do")
    suspend fun setDeleteMessage(@Field("id") id: String): Response<MessageStatusWrapper>

    // The batch calls sit under /center/news/message instead of /native and still take one id
    // field, so packing several ids into it is up to the caller.
    @FormUrlEncoded
    @POST("/center/news/message/batchRead.do")
    suspend fun setReadAllMessage(@Field("id") id: String): Response<MessageStatusWrapper>

    @FormUrlEncoded
    @POST("/center/news/message/batchDelete.do")
    suspend fun setDeleteAllMessage(@Field("id") id: String): Response<MessageStatusWrapper>

    // The map type allows nulls, but Retrofit refuses a null key or value in a field map when
    // building the request, so callers must pass none.
    @FormUrlEncoded
    @POST("/native/feedback.do")
    suspend fun sendFeedback(@FieldMap params: Map<String?, String?>): Response<ApiResultWrapper<*>>

    @GET("/native/feedbackRecords.do")
    suspend fun fetchFeedbackRecord(@QueryMap params: Map<String, String>): Response<SuggestionRecordResponse>

    // ---- 代理与团队 ----
    @FormUrlEncoded
    @POST("/native/addMember.do")
    suspend fun addMemberRequest(
        @Field("username") username: String,
        @Field("realName") realName: String,
        @Field("pwd") pwd: String,
        @Field("okPwd") okPwd: String
    ): Response<AddMyMemberBean>

    @GET("/native/recommendInfo.do")
    suspend fun fetchRecommendRequest(): Response<MyRecommendInfoBean>

    @GET("/native/memberList.do")
    suspend fun fetchMemberList(@QueryMap params: Map<String, String>): Response<MemberListBean>

    @GET("/native/teamOverview.do")
    suspend fun fetchTeamOverViewList(@QueryMap params: Map<String, String>): Response<TeamOverViewWrapWraper>

    @GET("/native/questionList.do")
    suspend fun fetchQuestionList(): Response<QuestionListResultWrap>

    // Replies with the same wrapper type as fetchQuestionList.
    @FormUrlEncoded
    @POST("/native/saveQuestion.do")
    suspend fun postQuestAndAnswer(@FieldMap params: Map<String, String>): Response<QuestionListResultWrap>

    @GET("/native/memberQuestion.do")
    suspend fun fetchQuestionByMember(@QueryMap params: Map<String, String>): Response<GetQuestiontResultWrap>

    @FormUrlEncoded
    @POST("/native/checkAnswer.do")
    suspend fun checkAnswer(@FieldMap params: Map<String, String>): Response<CheckAnswerWrap>

    // ---- 优惠活动 ----
    @GET("/native/activeV2.do")
    suspend fun fetchActiveV2(): Response<ActivesResultWraper>

    @GET("/native/activeLobby.do")
    suspend fun fetchActiveLobbyList(): Response<ContentWrapper<ActiveStationData>>

    // The detail, award list and apply records calls below all take the activity id as an Int
    // query.
    @GET("/native/activeLobbyDetail.do")
    suspend fun fetchActiveLobbyDetail(@Query("id") id: Int): Response<ContentWrapper<ActiveStationDetailData>>

    @GET("/native/activeAwardList.do")
    suspend fun fetchActiveAwardlist(@Query("id") id: Int): Response<ApiResultWrapper<List<ActiveSearchData>>>

    // A form POST despite its fetch name; both Ints go as decimal text.
    @FormUrlEncoded
    @POST("/native/activeLobbyPlay.do")
    suspend fun fetchActiveLobbyPlay(
        @Field("activeId") activeId: Int,
        @Field("awardIndex") awardIndex: Int
    ): Response<ApiResultWrapper<Any?>>

    @GET("/native/applyRecords.do")
    suspend fun fetchApplyRecords(@Query("id") id: Int): Response<ApiResultWrapper<List<ActiveRecord>>>

    // All four fields are required, so an empty phone or content must still be passed as a string.
    @FormUrlEncoded
    @POST("/native/applyActive.do")
    suspend fun doApplyActive(
        @Field("id") id: Int,
        @Field("activeIndex") activeIndex: Int,
        @Field("phone") phone: String,
        @Field("content") content: String
    ): Response<ApiResultWrapper<Any?>>

    @GET("/native/activityBadges.do")
    suspend fun fetchActivityBadges(): Response<ActiveBadgeWrapper>

    // Replies with the same wrapper type as fetchExchangeData.
    @GET("/native/bigWheelScore.do")
    suspend fun fetchBigWheelScore(): Response<ExchangeConfigResultWraper>

    @GET("/native/bigWheelWinners.do")
    suspend fun fetchBigWheelWinnerList(@QueryMap params: Map<String, String>): Response<AwardRecordWraper>

    @GET("/native/bigWheel.do")
    suspend fun fetchBigWheelData(): Response<BigWheelWraper>

    @FormUrlEncoded
    @POST("/native/startBigWheel.do")
    suspend fun startBigWheel(@Field("activeId") activeId: Int, @Field("activePay") activePay: Int): Response<CouJianResultWraper>

    @GET("/native/redPacketValid.do")
    suspend fun fetchRedPacketValid(): Response<RedPacketWraper>

    // redPacketId is a Long both in this query and in the grab form below.
    @GET("/native/redPacketRecords.do")
    suspend fun fetchFakeRedPacketData(@Query("redPacketId") redPacketId: Long): Response<GradFakeRecordWraper>

    @FormUrlEncoded
    @POST("/native/grabRedPacket.do")
    suspend fun grabPacket(@Field("redPacketId") redPacketId: Long): Response<GrabPacketWraper>

    // ---- 论坛（上传与服务器号走媒体主机 mediaCenterUrl）----
    @GET("/native/forumLatestArticles.do")
    suspend fun fetchAllForumArticleList(): Response<List<ForumArticleLobby>>

    // Like fetchAllForumArticleList, the reply is a bare list with no wrapper.
    @GET("/native/forumGroups.do")
    suspend fun fetchForumGroups(): Response<List<GroupInfo>>

    @GET("/native/forumArticles.do")
    suspend fun fetchAllArticles(
        @Query("lotCode") lotCode: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Response<ForumArticleResponse>

    // The body is returned directly, without Response, so a non-2xx reply throws HttpException
    // instead of giving a status to check.
    @GET("/native/forumArticleDetail.do")
    suspend fun fetchArticleDetail(@Query("articleId") articleId: String): List<ArticleDetailWrapper>

    @GET("/native/forumPersonalArticleDetail.do")
    suspend fun fetchPersonalArticleDetail(@Query("articleId") articleId: String): Response<PersonalArticleDetailWrapper>

    @FormUrlEncoded
    @POST("/native/forumComment.do")
    suspend fun fetchPostComment(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<*>>

    @FormUrlEncoded
    @POST("/native/forumFollow.do")
    suspend fun fetchFollow(@FieldMap params: Map<String, String>): Response<ApiResultWrapper<*>>

    // All six fields are required, so an absent image or video still has to be passed as a string.
    @FormUrlEncoded
    @POST("/native/forumNewPost.do")
    suspend fun postForumNewMain(
        @Field("id") id: Long,
        @Field("title") title: String,
        @Field("content") content: String,
        @Field("image1") image1: String,
        @Field("image2") image2: String,
        @Field("video1") video1: String
    ): Response<ApiResultWrapper<*>>

    // Multipart: each String part goes through the registered converter. file is a ready
    // MultipartBody.Part, which is why its annotation has no name.
    @Multipart
    @POST("/upload/stationFile.do")
    suspend fun postStationFileUpload(
        @Part("serverNumber") serverNumber: String,
        @Part("stationCode") stationCode: String,
        @Part file: MultipartBody.Part
    ): Response<PostStationFileResponse>

    // Like the upload, the path is relative, so the host is whatever base URL the Retrofit
    // instance serving this interface has.
    @GET("/upload/getServerNum.do")
    suspend fun getServerNum(@Query("stationCode") stationCode: String): Response<GetServerNumResponse>
}
