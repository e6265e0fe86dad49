/*
 * Groups the lottery helpers around three jobs. The czCode checks and ball-colour functions
 * classify lotteries and numbers, and openTouzhuPage picks a betting screen by app version. For
 * odds betting, filterSelectedPPD flattens the table's PeilvData groups, checkBetItemCount and
 * isZhixuanDuplicate check them, doCalculation counts and prices them, and
 * getPeilvPostBetApiParams builds the posted JSON. The rest are suspend wrappers over
 * RetrofitFactory.api() returning the raw Response; only fetchLastLotteryResult reshapes the
 * reply.
 */
package com.lansanex.yiboapp.manager

import android.content.Context
import com.lansanex.yiboapp.application.YiboApplication
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.TouzhuInfo
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.data.ZhushuMoneyInfo
import com.lansanex.yiboapp.data.LHC_BLUE_LIST
import com.lansanex.yiboapp.data.LHC_GREEN_LIST
import com.lansanex.yiboapp.data.LHC_RED_LIST
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.BaseAPIResult
import com.lansanex.yiboapp.entify.BcLotteryData
import com.lansanex.yiboapp.entify.BetToken
import com.lansanex.yiboapp.entify.BoundsBean
import com.lansanex.yiboapp.entify.ForwardGameResponse
import com.lansanex.yiboapp.entify.GoucaiResultWraper
import com.lansanex.yiboapp.entify.LhcServerTimeWrapper
import com.lansanex.yiboapp.entify.LocCountDownWraper
import com.lansanex.yiboapp.entify.LocPlaysWraper
import com.lansanex.yiboapp.entify.LotteryDownBean
import com.lansanex.yiboapp.entify.LotteryHotBean
import com.lansanex.yiboapp.entify.LotterysWraper
import com.lansanex.yiboapp.entify.OpenResultDetail
import com.lansanex.yiboapp.entify.OpenResultNotice
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.entify.OtherPlay
import com.lansanex.yiboapp.entify.PeilvWebResultWraper
import com.lansanex.yiboapp.entify.WinLostWraper
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.mvvm.touzhu.v3.TouzhuV3Activity
import com.lansanex.yiboapp.mvvm.touzhu.v7.TouzhuV7Activity
import com.lansanex.yiboapp.mvvm.touzhu.v8.DafaTouzhuActivity
import com.lansanex.yiboapp.network.RetrofitFactory
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * 彩票与第三方游戏：取数据、进入投注页、赔率投注的注数金额计算与下注参数。
 * 彩种类型 czCode 按 LotteryType 的编号。
 */
class GameManager {

    // ---- 彩种类型 ----
    fun isSSC(czCode: String?) = LotteryType.isSsc(czCode)
    /**
     * Each type check just delegates to LotteryType, which holds the code table.
     */
    fun isFC3D(czCode: String?) = LotteryType.isFc3d(czCode)
    fun isSaiche(czCode: String?) = LotteryType.isPk10(czCode)
    fun is11x5(czCode: String?) = LotteryType.isX115(czCode)
    fun isLhc(czCode: String?) = LotteryType.isLhc(czCode)
    fun isKuaiSan(czCode: String?) = LotteryType.isK3(czCode)
    fun isKuaileCai(czCode: String?) = LotteryType.isHappy(czCode)
    fun is28(czCode: String?) = LotteryType.isPcEgg(czCode)

    /** 直选玩法（按位置选号，同一号码不能出现在两个位置）。 */
    fun is11x5Zhixuan(playCode: String?) = playCode?.contains("zhixuan") == true

    /** 六合彩号码的波色。 */
    fun checkLHCBallColor(number: String?): String = when (number?.trim()) {
        in LHC_RED_LIST -> "RED"
        in LHC_BLUE_LIST -> "BLUE"
        in LHC_GREEN_LIST -> "GREEN"
        else -> ""
    }

    /** PC蛋蛋和值 0~27 的颜色：0、13、14、27 为灰(BLACK)，其余按除以 3 的余数分绿、蓝、红。 */
    fun checkPC28BallColor(number: String?): String {
        // A null, blank or non-numeric number returns "" before any colour rule runs. " 12" is
        // trimmed and accepted.
        val n = number?.trim()?.toIntOrNull() ?: return ""
        return when {
            n !in 0..27 -> ""
            // The four grey sums are tested before the remainder rules, which would otherwise
            // colour them: 13 % 3 is 1, which is green, and 14 % 3 is 2, which is blue.
            n == 0 || n == 13 || n == 14 || n == 27 -> "BLACK"
            // For example, 7 % 3 = 1 gives GREEN, 8 gives BLUE and 9 gives RED.
            n % 3 == 1 -> "GREEN"
            n % 3 == 2 -> "BLUE"
            else -> "RED"
        }
    }

    // ---- 投注页 ----
    /** 按 App 版本打开 V3、V7 或 V8 投注页；lotteryJson 为彩种玩法（LotteryData）的 JSON。 */
    fun openTouzhuPage(context: Context, gameCode: String, lotteryJson: String?) {
        // cpVersion goes to every page, isPeilvVersion only to the V3/T8 and V8 pages, and
        // lotteryJson only to V8.
        val cpVersion = YiboPreference.instance(context).gameVersion
        val isPeilvVersion = UsualMethod.isPeilvVersionMethod(context)
        when (GeneralManager.getAppVersion()) {
            Version.V3, Version.T8 -> TouzhuV3Activity.createIntent(context, gameCode, isPeilvVersion, cpVersion)
            Version.V8 -> DafaTouzhuActivity.createIntent(context, lotteryJson, gameCode, isPeilvVersion, cpVersion)
            else -> TouzhuV7Activity.createIntent(context, gameCode, cpVersion)
        }
    }

    /** 选中的赔率项。 */
    fun filterSelectedPPD(list: List<PeilvData>?): List<PeilvPlayData> =
        list.orEmpty().flatMap { it.subData.orEmpty() }.filter { it.isSelected }

    /**
     * 投注项个数的上限 maxBetNum（不大于 0 为不限）。选号时 selected 是已选的项，再加一项不能超过上限；
     * 下注时 (isBet) 已选的项不能超过上限。
     */
    fun checkBetItemCount(
        context: Context, lotCode: String?, czCode: String?, playCode: String?, subPlayCode: String?,
        maxBetNum: Int, selected: List<PeilvPlayData>?, isBet: Boolean = false
    ): Pair<Boolean, String> {
        // Picking with 3 already selected makes 3 + 1 = 4. With maxBetNum 3, 3 in 1 until 4 holds,
        // so the pick fails. Betting with 3 selected gives 3 in 1 until 3, which is false, so the
        // bet passes. A maxBetNum of 0 or less makes the range empty, so every check passes.
        val count = selected.orEmpty().size + if (isBet) 0 else 1
        return if (maxBetNum in 1 until count) {
            false to "最多只能选择${maxBetNum}个投注项"
        } else {
            true to ""
        }
    }

    /** 11选5、快乐十分的直选：要选的号码已在别的位置选中则为重复。 */
    fun isZhixuanDuplicate(czCode: String?, clicked: PeilvPlayData, list: List<PeilvData>?): Boolean {
        // An item that is already selected returns false, so unselecting is never blocked.
        if (!(is11x5(czCode) || isKuaileCai(czCode)) || clicked.isSelected) return false
        if (!is11x5Zhixuan(clicked.peilvData?.playCode)) return false
        // The clicked item's own group is skipped, so only the same number selected at another
        // position counts. For example, 03 chosen at position one blocks 03 at position two.
        return list.orEmpty().any { group ->
            !group.subData.orEmpty().contains(clicked) &&
                group.subData.orEmpty().any { it.isSelected && it.number == clicked.number }
        }
    }

    /** 直选的选号按位置（itemName）合成一行一位：“第一位-01,02”。 */
    fun transform11x5ZhixuanPeilvToNumbers(selected: List<PeilvPlayData>): List<String> =
        selected.groupBy { it.itemName.orEmpty() }.map { (position, datas) ->
            "$position-" + datas.joinToString(",") { it.number.orEmpty() }
        }

    /** 表格里选中的项的注数与金额。 */
    fun calculateZhushuAndMoney(context: Context, info: TouzhuInfo, list: List<PeilvData>?): ZhushuMoneyInfo =
        doCalculation(context, info, filterSelectedPPD(list))

    /**
     * 注数与金额：复选玩法（isCheckbox，如连码）从 n 个号码里每 minSelected 个组成一注，每注同一金额；
     * 其余玩法每个选中项一注，金额逐项相加。赔率取第一项的赔率。
     */
    fun doCalculation(context: Context?, info: TouzhuInfo?, datas: List<*>?): ZhushuMoneyInfo {
        // Items that are not PeilvPlayData are dropped. With none left, an empty ZhushuMoneyInfo()
        // is returned.
        val selected = datas.orEmpty().filterIsInstance<PeilvPlayData>()
        val first = selected.firstOrNull() ?: return ZhushuMoneyInfo()
        // Only the first item's odds are used, 0.0 when they are missing or not a number.
        val peilv = first.peilv?.toDoubleOrNull() ?: 0.0
        // The first item decides the mode for the whole list.
        if (first.isCheckbox) {
            // A missing minSelected, or one below 1, is raised to 1.
            val k = (first.peilvData?.minSelected ?: 1).coerceAtLeast(1)
            // For example, 5 numbers picked with minSelected 3 give C(5,3) = 10 bets. With money 2
            // on the first item, the total is 20.
            val zhushu = combination(selected.size, k)
            return ZhushuMoneyInfo(zhushu * first.money.toDouble(), peilv, zhushu, selected)
        }
        // For example, items with money 5, 0 and 10 give 3 bets totalling 15.
        return ZhushuMoneyInfo(selected.sumOf { it.money.toDouble() }, peilv, selected.size, selected)
    }

    private fun combination(n: Int, k: Int): Int {
        // More required picks than chosen numbers gives zero bets.
        if (k > n) return 0
        var result = 1L
        // Multiplying before dividing keeps every step whole. C(5,3) goes 1*3/1 = 3, then 3*4/2 =
        // 6, then 6*5/3 = 10.
        for (i in 1..k) result = result * (n - k + i) / i
        return result.toInt()
    }

    /**
     * 赔率下注参数 {"data": JSON}；没有选号或金额不对时经 onMessage 提示并返回 null。
     * 复选玩法合为一注（号码以逗号连接），其余每项一注。
     */
    fun getPeilvPostBetApiParams(
        context: Context, info: TouzhuInfo, selected: List<PeilvPlayData>, money: String,
        onMessage: (String) -> Unit
    ): HashMap<String, String>? {
        if (selected.isEmpty()) {
            onMessage("请选择投注号码")
            return null
        }
        // An empty, non-numeric, zero or negative stake stops here with a message.
        val stake = money.toDoubleOrNull()
        if (stake == null || stake <= 0) {
            onMessage("请输入正确的下注金额")
            return null
        }
        // Checkbox mode sends a single bet at the typed stake, with the first item's name and odds
        // and all numbers joined, such as "01,05,09".
        val bets = if (selected.first().isCheckbox) {
            listOf(bet(selected.first(), selected.joinToString(",") { it.number.orEmpty() }, stake))
        } else {
            // An item's own money wins over the typed stake. An item with money 10 bets 10; one
            // with 0 bets the stake.
            selected.map { bet(it, it.number.orEmpty(), if (it.money > 0) it.money.toDouble() else stake) }
        }
        val data = mapOf(
            "lotCode" to info.cpBianHao, "qiHao" to info.currentQihao,
            "playCode" to info.playCode, "subPlayCode" to info.subPlayCode, "bets" to bets
        )
        return hashMapOf("data" to Gson().toJson(data))
    }

    /**
     * Each bet is a map of name, number, odds and money. The odds stay as the text from the table.
     */
    private fun bet(data: PeilvPlayData, numbers: String, money: Double) =
        mapOf("name" to data.itemName, "number" to numbers, "odds" to data.peilv, "money" to money)

    /** 购物车的多笔赔率注单，带期号，作为 postPeilvBets 的 data。 */
    fun getPeilvPostMultiBetsApiParams(
        context: Context, orders: List<OrderDataInfo>, qiHao: String?, onMessage: (String) -> Unit
    ): String {
        // An empty list triggers onMessage, but the JSON is still built and returned with an empty
        // orders array.
        if (orders.isEmpty()) onMessage("请选择投注号码")
        return Gson().toJson(mapOf("qiHao" to qiHao, "orders" to orders))
    }

    // ---- 服务器 ----
    suspend fun fetchAllGameData(): Response<LotterysWraper> = RetrofitFactory.api().fetchAllGameData()

    suspend fun fetchHotGamsData(): Response<LotteryHotBean> = RetrofitFactory.api().fetchHotGamsData()

    suspend fun fetchLotteryPlays(lotCode: String?): Response<LocPlaysWraper> = RetrofitFactory.api().getLotteryPlays(lotCode)

    suspend fun fetchLotteryCountdown(lotCodes: String): Response<GoucaiResultWraper> =
        RetrofitFactory.api().fetchLotteryCountdown(lotCodes)

    suspend fun fetchSingleLotteryCountdown(lotCode: String?): Response<LocCountDownWraper> =
        RetrofitFactory.api().getCountDown(lotCode)

    suspend fun fetchOpenResults(lotCode: String?, page: Int = 1, rows: Int = 20): Response<ApiResultWrapper<List<OpenResultDetail>>> =
        RetrofitFactory.api().fetchOpenResults(lotCode, page, rows)

    suspend fun fetchOpenResultNotice(): Response<ApiResultWrapper<List<OpenResultNotice>>> =
        RetrofitFactory.api().fetchOpenResultNotice()

    /** 最近开奖；version 缺省为保存的彩票版本。 */
    suspend fun fetchLastLotteryResultV2(lotCode: String?, version: String? = null): Response<LotteryDownBean> =
        RetrofitFactory.api().fetchLastLotteryResult(
            lotCode, version ?: YiboPreference.instance(YiboApplication.getInstance()).gameVersion
        )

    /** 最近一期开奖，以 success/content(期号、号码)/code 的形式给出。 */
    suspend fun fetchLastLotteryResult(lotCode: String?): Response<ApiResultWrapper<BcLotteryData>> {
        val response = fetchLastLotteryResultV2(lotCode)
        val body = response.body()
        // An HTTP failure or an empty body becomes an error Response that keeps the original raw
        // response, with an empty error body when there is none.
        if (!response.isSuccessful || body == null) return Response.error(response.errorBody() ?: "".toResponseBody(), response.raw())
        // success and msg are copied, and only last.qiHao and last.haoMa are kept in content.
        return Response.success(ApiResultWrapper(body.isSuccess, body.msg, content = BcLotteryData(body.last.qiHao, body.last.haoMa)), response.raw())
    }

    suspend fun syncServerLHCTime(lotCode: String?): Response<LhcServerTimeWrapper> = RetrofitFactory.api().syncServerLHCTime(lotCode)

    suspend fun syncWinLost(): Response<WinLostWraper> = RetrofitFactory.api().syncWinLost()

    suspend fun fetchPlayInfo(playId: Long): Response<BoundsBean> = RetrofitFactory.api().fetchPlayInfo(playId)

    /** 赔率；lotType 为彩种类型（czCode 或 newCzCode）。 */
    suspend fun fetchPlayOdds(lotType: String?, playCode: String?): Response<PeilvWebResultWraper> =
        RetrofitFactory.api().fetchPlayOdds(lotType, playCode)

    suspend fun fetchJianJinToken(): Response<BetToken> = RetrofitFactory.api().getBetToken()

    suspend fun postJianJinBets(data: String?): Response<BaseAPIResult> = RetrofitFactory.api().postJiangjinBets(data)

    suspend fun postNewPeilvBets(data: String): Response<ApiResultWrapper<String>> = RetrofitFactory.api().postPeilvBets(data)

    suspend fun postNewSixMarkBets(data: String): Response<ApiResultWrapper<String>> =
        RetrofitFactory.api().postSixMarkPeilvBets(data)

    /**
     * Takes a HashMap<String, String> of the shape getPeilvPostBetApiParams returns and posts it
     * to the url the caller gives.
     */
    suspend fun postPeilvBets(url: String, params: HashMap<String, String>): Response<BaseAPIResult> =
        RetrofitFactory.api().postPeilvBets(url, params)

    /** url 为相对当前线路的转发地址。 */
    suspend fun forwardGame(url: String): Response<ForwardGameResponse> = RetrofitFactory.api().forwardGame(url)

    suspend fun fetchRealGameData(): Response<ApiResultWrapper<List<OtherPlay>>> = RetrofitFactory.api().fetchRealGameData()

    /**
     * Balances come back as a raw JsonObject for the caller to read.
     */
    suspend fun fetchRealGameBalance(gameCode: String): Response<JsonObject> = RetrofitFactory.api().fetchRealGameBalance(gameCode)

    suspend fun fetchSBGameBalance(gameCode: String): Response<JsonObject> = RetrofitFactory.api().fetchSBGameBalance(gameCode)

    /**
     * The function name starts with a capital letter, so the naming lint is suppressed.
     */
    @Suppress("FunctionName")
    suspend fun QuotaConvert(url: String, params: Map<String, String>): Response<JsonObject> =
        RetrofitFactory.api().quotaConvert(url, params)
}
