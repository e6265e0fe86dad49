/*
 * Wraps the backend record queries: each suspend method turns its arguments into the query
 * parameters or path arguments that the shared Retrofit API expects. It returns the raw Response,
 * so callers check the HTTP status and the body themselves. The class holds no state. A few
 * methods add fixed or derived parameters such as whole-day time bounds, a page size or a
 * deposit/draw flag, while the rest pass their input through unchanged. Calls must run inside a
 * coroutine, and any exception from the network call reaches the caller, since nothing here
 * catches it.
 */
package com.lansanex.yiboapp.manager

import com.lansanex.yiboapp.activity.RecordsGameType
import com.lansanex.yiboapp.data.SuggestionRecordResponse
import com.lansanex.yiboapp.entify.AccountChangeResult
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.BetNumChangeRecord
import com.lansanex.yiboapp.entify.BetNumChangeTypes
import com.lansanex.yiboapp.entify.BetToken
import com.lansanex.yiboapp.entify.CouponBean
import com.lansanex.yiboapp.entify.DirectChargeResponse
import com.lansanex.yiboapp.entify.DonateRecordResponse
import com.lansanex.yiboapp.entify.GameRecordResult
import com.lansanex.yiboapp.entify.LocCountDownWraper
import com.lansanex.yiboapp.entify.MessageResultWrapper
import com.lansanex.yiboapp.entify.MoneyChangeType
import com.lansanex.yiboapp.entify.MoneyChargeDrawRecordWraper
import com.lansanex.yiboapp.entify.PlatformBean
import com.lansanex.yiboapp.entify.PointExchangeReocrdWraper
import com.lansanex.yiboapp.entify.RechargeCardRecordBean
import com.lansanex.yiboapp.entify.ThirdGameRecordsBean
import com.lansanex.yiboapp.entify.ThirdWalletConfigResult
import com.lansanex.yiboapp.entify.TradeRecordsWrapper
import com.lansanex.yiboapp.entify.ZuihaoQihaoWraper
import com.lansanex.yiboapp.network.RetrofitFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Response

class RecordManager {

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
        /**
         * Kept as a String because every query map here is String to String; it is sent as
         * pageSize or as rows.
         */
        const val DEFAULT_PAGE_SIZE = "20"
    }

    /**
     * Expands the calendars to whole days: a start day D becomes "D 00:00:00" and an end day E
     * becomes "E 23:59:59", so both ends are inclusive and only the date part of each Calendar is
     * used. A new formatter is built for each value, so none is shared between coroutines.
     */
    suspend fun fetchRechargeWithdrawalRecord(startCalendar: Calendar, endCalendar: Calendar, pageNumber: Int, queryType: String, type: String): Response<MoneyChargeDrawRecordWraper> {
        return RetrofitFactory.api().fetchRechargeWithdrawalRecord(
            mapOf(
                Pair("startTime", SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(startCalendar.time) + " 00:00:00"),
                Pair("endTime", SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(endCalendar.time) + " 23:59:59"),
                Pair("pageSize", DEFAULT_PAGE_SIZE),
                Pair("pageNumber", pageNumber.toString()),
                Pair("queryType", queryType),
                Pair("type", type)
            )
        )
    }

    suspend fun getThirdWalletConfig(withdrawalType: String, isDeposit: Boolean): Response<ThirdWalletConfigResult> {
        // The flag is sent as the literal "deposit" or "draw".
        val params = mapOf(
            Pair("withdrawalType", withdrawalType),
            Pair("depositOrDraw", if (isDeposit) "deposit" else "draw")
        )
        return RetrofitFactory.api().getThirdWalletConfig(params)
    }

    suspend fun getLotteryRecord(apiParams: Map<String, String>): Response<ApiResultWrapper<GameRecordResult>> {
        // Works on a copy, so the caller's map is left unchanged. The page is taken from
        // pageNumber, or "1" when that is absent, and both put calls overwrite any page or rows
        // the caller passed.
        val params = apiParams.toMutableMap().apply {
            put("page", apiParams["pageNumber"] ?: "1")
            put("rows", DEFAULT_PAGE_SIZE)
        }
        return RetrofitFactory.api().getLotteryRecord(params)
    }

    suspend fun cancelLotteryOrder(orderId: String, lotCode: String): Response<ApiResultWrapper<Any?>> {
        return RetrofitFactory.api().cancelLotteryOrder(
            mapOf(
                Pair("orderId", orderId),
                Pair("lotCode", lotCode)
            )
        )
    }

    suspend fun getTradeRecords(apiParams: Map<String, String>): Response<TradeRecordsWrapper> {
        return RetrofitFactory.api().getTradeRecords(apiParams)
    }

    suspend fun getThirdPlatforms(gameType: RecordsGameType): Response<ApiResultWrapper<List<PlatformBean>>> {
        // Only the game type's thirdPlatform value is sent; getThirdGameRecord instead passes its
        // apiUrl along with the parameters.
        return RetrofitFactory.api().getThirdPlatforms(gameType.thirdPlatform)
    }

    suspend fun getThirdGameRecord(gameType: RecordsGameType, apiParams: Map<String, String>): Response<ThirdGameRecordsBean> {
        return RetrofitFactory.api().getThirdGameRecord(gameType.apiUrl, apiParams)
    }

    suspend fun getMoneyChangeTypes(): Response<ApiResultWrapper<List<MoneyChangeType>>> {
        return RetrofitFactory.api().getMoneyChangeTypes()
    }

    suspend fun getMoneyChangeRecords(apiParams: Map<String, String>): Response<ApiResultWrapper<AccountChangeResult>> {
        return RetrofitFactory.api().getMoneyChangeRecords(apiParams)
    }

    suspend fun fetchDirectChargeRecord(params: Map<String, String>): Response<ApiResultWrapper<DirectChargeResponse>> {
        return RetrofitFactory.api().fetchDirectChargeRecord(params)
    }

    suspend fun fetchRechargeCardRecord(params: Map<String, String>): Response<ApiResultWrapper<RechargeCardRecordBean>> {
        return RetrofitFactory.api().fetchRechargeCardRecord(params)
    }

    suspend fun fetchPointExchangeRecord(params: Map<String, String>): Response<ApiResultWrapper<PointExchangeReocrdWraper>> {
        return RetrofitFactory.api().fetchPointExchangeRecord(params)
    }

    /**
     * Like fetchMessageList, this passes each argument to the API separately instead of building a
     * map, so any formatting of the time strings is left to the caller.
     */
    suspend fun fetchAccountChangeRecord(startTime: String, endTime: String, page: Int, pageSize: Int, type: String): Response<ApiResultWrapper<AccountChangeResult>> {
        return RetrofitFactory.api().fetchAccountChangeRecord(startTime, endTime, page, pageSize, type)
    }

    suspend fun fetchBetNumRecord(startTime: String, endTime: String, type: Int, page: Int, pageSize: Int): Response<ApiResultWrapper<BetNumChangeRecord>> {
        // isMobile is always sent as "true", and the page numbers are sent as text.
        var params = mutableMapOf("startTime" to startTime, "endTime" to endTime, "pageNumber" to "$page", "pageSize" to "$pageSize", "isMobile" to "true")
        // A type of 0 leaves the type parameter out, so no type filter is sent; any other value,
        // for example 3, is sent as "3".
        if (type != 0) {
            params["type"] = "$type"
        }
        return RetrofitFactory.api().fetchBetNumRecord(params)
    }

    suspend fun fetchDonateRecord(params: Map<String, String>): Response<DonateRecordResponse> {
        return RetrofitFactory.api().fetchDonateRecord(params)
    }

    suspend fun fetchCouponRecord(): Response<ApiResultWrapper<CouponBean>> {
        return RetrofitFactory.api().fetchCouponRecord()
    }

    suspend fun fetchQiHaoForChases(lotCode: String): Response<ZuihaoQihaoWraper> {
        return RetrofitFactory.api().fetchQiHaoForChases(lotCode)
    }

    suspend fun fetchCountDown(lotCode: String): Response<LocCountDownWraper> {
        return RetrofitFactory.api().fetchCountDown(lotCode)
    }

    suspend fun betForChaseNumber(): Response<BetToken> {
        return RetrofitFactory.api().betForChaseNumber()
    }

    /**
     * The star projection leaves the payload type of the body open, so callers must cast it
     * themselves.
     */
    suspend fun fetchAwardList(): Response<ApiResultWrapper<*>> {
        return RetrofitFactory.api().fetchAwardList()
    }

    suspend fun fetchFeedbackRecord(params: Map<String, String>): Response<SuggestionRecordResponse> {
        return RetrofitFactory.api().fetchFeedbackRecord(params)
    }

    suspend fun fetchMessageList(pageNumber: Int, pageSize: Int, status: Int): Response<MessageResultWrapper> {
        return RetrofitFactory.api().fetchMessageList(pageNumber, pageSize, status)
    }

    /**
     * The body is a plain list, not wrapped in ApiResultWrapper as it is for getMoneyChangeTypes.
     */
    suspend fun getBetNumChangeTypes(): Response<List<BetNumChangeTypes>> {
        return RetrofitFactory.api().getBetNumChangeTypes()
    }
}
