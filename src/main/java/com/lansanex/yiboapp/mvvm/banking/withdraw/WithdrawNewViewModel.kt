/*
 * Runs a withdrawal screen. When the view is created it loads account-safety data and then the
 * withdrawal accounts. It selects the first account that has bound cards and publishes that
 * account, the fee strategy and the withdrawal count through LiveData. One mutable UIState holds
 * the fee, token amount, withdrawal times, account and validation message, and every change pushes
 * a copy into a StateFlow. Each money edit recalculates the fee and token amount at once and
 * debounces a server check by one second. Confirming needs a chosen card, and a type 1 card also
 * needs any pending card-number update to be done first.
 */
package com.lansanex.yiboapp.mvvm.banking.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.data.DrawDataResponse
import com.lansanex.yiboapp.entify.Card
import com.lansanex.yiboapp.entify.CardInfo
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class WithdrawNewViewModel : BaseViewModel() {

    /**
     * Fields are mutated in place on the private uiState and emitted as copies. StateFlow ignores
     * a value equal to its current one, so a copy whose fields are unchanged does not notify
     * collectors.
     */
    data class UIState(
        var fee: String = "",
        var tokenNumber: String = "",
        var withdrawTimes: String = "",//提款次数
        var account: String = "", //账号
        var isTestPlayer: Boolean = false,
        var checkMoneyInputMessage: String = ""
    )

    /**
     * needUpdCardNo only becomes true after this is stored from the same response, and the
     * non-null assertion in checkNeedUpdateBankCard depends on that order.
     */
    private var drawDataResponse: DrawDataResponse? = null  //检测提款账户安全的数据
    private var needUpdCardNo: Boolean = false  //是否需要更新提款银行卡
    private var cardInfo: CardInfo? = null //当前使用的提款账户信息
    private var card: Card? = null //当前使用的提款账号

    /**
     * Holds the pending debounced money check, so a later input can cancel it before starting its
     * own.
     */
    private var jobCheckMoney: Job? = null  //检测提款金额的协程

    private val uiState = UIState()
    /**
     * Seeded with null so that collectors of uiStateFlow see nothing until onStart or a
     * calculation pushes the first real state.
     */
    private val _uiStateFlow = MutableStateFlow<UIState?>(null)
    val uiStateFlow: Flow<UIState> = _uiStateFlow.filterNotNull()

    val feeStrategyLD = MutableLiveData<DrawDataResponse.Content.Strategy>() //取费策略
    val accountInfoLD = MutableLiveData<Map<String, Any?>>() //账户信息，包含drawData, cardInfo, card
    val drawDataResponseLD = MutableLiveData<DrawDataResponse>()
    val updateBankLD = MutableLiveData<String>()
    val addAccountLD = MutableLiveData<Boolean>()

    val postWithdrawResultLD = MutableLiveData<String>()

    override fun onViewCreated() {
        super.onViewCreated()
        // Starts the load chain: account-safety data first, then the account list, which is only
        // fetched if the first request succeeds.
        fetchDrawDataNew()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the account and test-player flag are re-read from the user
        // manager each time the screen returns.
        uiState.account = ManagerFactory.userManager.account
        uiState.isTestPlayer = ManagerFactory.userManager.isTestPlayer
        _uiStateFlow.value = uiState.copy()
    }

    //检测提款账户安全信息
    private fun fetchDrawDataNew() {
        viewModelScope.launch {
            val result = httpRequest {
                ManagerFactory.bankingManager.fetchDrawDataNew()
            }
            if (result is HttpResult.Success) {
                val data = result.data
                if (data.success) {
                    drawDataResponse = data
                    needUpdCardNo = data.content.needUpdCardNo
                    // The update-card prompt is raised before the account list loads, and
                    // needUpdCardNo is already set when showDefaultAccount checks it.
                    checkNeedUpdateBankCard()
                    drawDataResponseLD.value = drawDataResponse!!
                    fetchWithdrawAccounts()
                } else {
                    showToast("检查提款帐户安全失败: ${data.msg}")
                }
            } else if (result is HttpResult.Error) {
                showToast("检查提款帐户安全失败: ${result.message}")
            }
        }
    }

    //获取具体的提款账号，可能有好几种
    private fun fetchWithdrawAccounts() {
        viewModelScope.launch {
            val result = httpRequest {
                ManagerFactory.bankingManager.fetchAccountsNew()
            }
            if (result is HttpResult.Success) {
                val data = result.data
                if (data.success) {
                    val cardInfoList = data.cardInfoList
                    // If no account type has any bound card, addAccountLD tells the view to prompt
                    // for adding an account instead.
                    if (cardInfoList.any { ci -> ci.cardList.isNotEmpty() }) {
                        showDefaultAccount(cardInfoList)
                    } else {
                        addAccountLD.value = true
                    }
                } else {
                    showToast("获取提款帐户资讯失败: ${data.msg}")
                }
            } else if (result is HttpResult.Error) {
                showToast("获取提款帐户资讯失败: ${result.message}")
            }
        }
    }

    /**
     * 默认显示第一个 cardList不为空的 提款账户
     */
    private fun showDefaultAccount(infoList: List<CardInfo>) {
        infoList.firstOrNull { ci -> ci.cardList.isNotEmpty() }?.let { info ->
            cardInfo = info
            card = info.cardList[0]//如果有绑定提款账号，点击默认第一个账号
            // When a card update is pending, the card is still stored but nothing is shown. A
            // later confirm then finds the card and raises the update prompt again.
            if (!needUpdCardNo && card != null) {
                showAccountInfo()
                calculateWithdrawTimes()
            }
        }
    }

    /**
     * 金额发生改变
     */
    fun onMoneyInputChanged(money: String) {
        val strategy = drawDataResponse?.content?.strategy
        uiState.fee = calculateFee(strategy, money)
        _uiStateFlow.value = uiState.copy()
        updateTokenAmountByRate(money)
        // Debounce: typing "1", "10" and "100" within one second cancels the first two waits, so
        // only "100" reaches the server. cancelAndJoin waits for the old job to end before the new
        // one is launched.
        viewModelScope.launch {
            if (jobCheckMoney?.isCompleted != true) {
                jobCheckMoney?.cancelAndJoin()
            }
            jobCheckMoney = launch {
                delay(1000)
                checkMoneyInput(money)
            }
        }
    }

    /**
     * 选择账号 结果处理
     */
    fun onPickAccountResult(cardInfo: CardInfo?, card: Card?, money: String) {
        if (cardInfo == null || card == null) {
            showToast("选择账号结果处理错误")
            return
        }
        // A type 1 card with a pending update re-raises the prompt and keeps the previous
        // selection unchanged.
        if (card.type == 1 && needUpdCardNo) {
            checkNeedUpdateBankCard()
        } else {
            this.cardInfo = cardInfo
            this.card = card
            showAccountInfo()
            calculateWithdrawTimes()
            val strategy = drawDataResponse?.content?.strategy
            uiState.fee = calculateFee(strategy, money)
            _uiStateFlow.value = uiState.copy()
            updateTokenAmountByRate(money)
        }
    }

    /**
     * 更新银行卡完成
     */
    fun updateBankCardComplete() {
        // Only clears the flag and does not refetch anything. The next pick or confirm of a type 1
        // card proceeds normally.
        needUpdCardNo = false
    }

    /**
     * 显示账号信息
     */
    private fun showAccountInfo() {
        accountInfoLD.value = mapOf(
            "drawData" to drawDataResponse,
            "cardInfo" to cardInfo,
            "card" to card
        )
        feeStrategyLD.value = drawDataResponse?.content?.strategy
    }

    /**
     * 获取取款次数标题
     */
    private fun calculateWithdrawTimes() {
        drawDataResponse?.content?.let { content ->
            val sb = StringBuilder()
            // Example: availableWNum 5, drawNum 3 and curWnum 1 leave 2 free, giving "5(含免费2次)".
            // If curWnum is at least drawNum, the result is just "5".
            sb.append("" + content.availableWNum)
            val leftFree =
                if (content.strategy != null) (content.strategy.drawNum - content.curWnum).coerceAtLeast(
                    0
                ) else 0
            if (leftFree > 0) {
                sb.append("(含免费" + leftFree + "次)")
            }
            uiState.withdrawTimes = sb.toString()
            _uiStateFlow.value = uiState.copy()
        }
    }

    /**
     * 检测更新银行卡
     */
    private fun checkNeedUpdateBankCard() {
        if (needUpdCardNo) {
            updateBankLD.value=drawDataResponse!!.content.member.userName
        }
    }

    /**
     * 检测金额是否合法
     */
    suspend fun checkMoneyInput(money: String) {
        // Does nothing until an account is selected, because the withdrawal type comes from
        // cardInfo.
        cardInfo?.run {
            val result = httpRequest {
                ManagerFactory.bankingManager.checkWithdrawMoneyInput(drawRecordType.toString(), money)
            }
            result.ifSuccess {
                // The message is cleared on success and on a request error, so only a server
                // rejection shows text.
                uiState.checkMoneyInputMessage = if (it.success) {
                    ""
                } else {
                    it.msg.ifNullOrEmpty { "" }
                }
                _uiStateFlow.value = uiState.copy()
            }.ifError {
                uiState.checkMoneyInputMessage = ""
                _uiStateFlow.value = uiState.copy()
            }
        }
    }

    /**
     * 计算手续费
     */
    private fun calculateFee(strategy: DrawDataResponse.Content.Strategy?, moneyString: String): String {
        // feeType 1 is a fixed fee. Any other type treats feeValue as a percentage, and feeRate
        // stays -1 when no percentage applies.
        var fee = 0.0
        var feeRate = -1.0
        val leftFree: Int
        if (strategy != null) {
            val content1 = drawDataResponse?.content
            leftFree = (strategy.drawNum - (content1?.curWnum ?: 0)).coerceAtLeast(0)
            if (strategy.feeType == 1) {     //固定手续费
                fee = strategy.feeValue
            } else {                                //比例手续费
                feeRate = strategy.feeValue
            }
        } else {
            leftFree = 0
        }

        // Any remaining free withdrawal returns "0" before the limits are applied, so a lowerLimit
        // cannot raise it.
        if (leftFree != 0) return "0"

        if (moneyString.isNotEmpty()) {
            if (feeRate >= 0) {
                // Unparseable money counts as zero. Example: "250.99" at 1.5% is 3.76485, rounded
                // down to 3.76.
                fee = (moneyString.toBigDecimalOrNull() ?: BigDecimal.ZERO).multiply(BigDecimal.valueOf(feeRate))
                    .divide(BigDecimal("100"))
                    .setScale(2, BigDecimal.ROUND_DOWN)
                    .toDouble()
            }
        } else {
            // Empty input zeroes even a fixed fee, but the lower limit below can still raise it.
            fee = 0.0
        }
        val low = strategy?.lowerLimit?.toDouble() ?: 0.0
        // An upperLimit of 0 means no cap. Example: a fee of 3.76 with lowerLimit 5 becomes 5.0,
        // returned in Double's string form as "5.0".
        val high = if (strategy != null && strategy.upperLimit != 0.0) {
            strategy.upperLimit.toDouble()
        } else {
            java.lang.Double.MAX_VALUE
        }
        val result = fee.coerceAtLeast(low).coerceAtMost(high)
        return result.toString()
    }

    /**
     * 根据比率更新usdt金额
     */
    private fun updateTokenAmountByRate(moneyString: String) {
        cardInfo?.run {
            // Divides money by the account's rate and truncates to two decimals. Example: 10 at
            // rate 3 gives 3.333, then 3.33, shown as "3.33".
            val usdtRate = rate
            var usdt = "0"
            if (moneyString.isNotBlank())
                try {
                    val it = moneyString.toDouble()
                    val value = it / usdtRate
                    val conversion = Math.floor(value * 100.0) / 100.0
                    val toUsdt = DecimalFormat(".00").format(conversion)
                    usdt = toUsdt
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            uiState.tokenNumber = usdt
            _uiStateFlow.value = uiState.copy()
        }
    }

    /**
     * 确定
     */
    fun onConfirmClicked(money: String, pickPwd: String) {
        if (card == null) {
            showToast("请选择提款帐户")
        } else {
            if (card!!.type == 1 && needUpdCardNo) {
                checkNeedUpdateBankCard()
            } else {
                // cardInfo is assigned whenever card is, in showDefaultAccount and
                // onPickAccountResult, so it is set whenever card is not null.
                postWithdraw(money, pickPwd,cardInfo!!,card!!)
            }
        }
    }

    /**
     * 提交提款
     */
    private fun postWithdraw(money: String, pickPwd:String, cardInfo: CardInfo, card: Card) {
        // Empty-field checks run only after the card and update checks have passed.
        if (money.isEmpty()) {
            showToast("提款金额不可以为空")
            return
        }
        if (pickPwd.isEmpty()) {
            showToast("提款密码不可以为空")
            return
        }

        val map = HashMap<String, String>()
        map["withdrawalType"] = cardInfo.drawRecordType.toString()
        map["money"] = money
        map["usdtRate"] = cardInfo.rate.toString()
        // Sends the token amount last computed for the input, so it matches the money only if
        // onMoneyInputChanged saw the same text.
        map["usdtNum"] = uiState.tokenNumber
        map["cardId"] = card.id.toString()
        map["repPwd"] = pickPwd

        //不记录提款密码
        Utils.LOG(TAG,"postPickMoney(), params = ${map.filterKeys { it != "repPwd" }}")
        viewModelScope.launch {
            val result = httpRequest {
                ManagerFactory.bankingManager.postPickMoneyNew(map)
            }
            result.ifSuccess {
                // Both a server-side rejection and a request error go to the same LiveData as
                // prefixed text for the view to show.
                postWithdrawResultLD.value = if(it.isSuccess) "提交成功: ${it.msg}" else "提交失败: ${it.msg}"
            }.ifError {
                postWithdrawResultLD.value = "提交失败: $it"
            }
        }

    }

}
