/*
 * Drives a withdrawal screen. It loads the member's withdrawal accounts, keeps the chosen account
 * group and card, and derives a fee, a token amount and a remaining-withdrawal count from the fee
 * strategy that matches the group. Derived values go into one mutable UIState, and a copy of it is
 * pushed to a StateFlow after each change. One-off events (missing phone, no account, submit
 * result) go out through LiveData. Money edits are checked with the server one second after the
 * last keystroke, and a confirmed request is validated locally before it is posted.
 */
package com.lansanex.yiboapp.mvvm.banking.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lansanex.yiboapp.entify.Card
import com.lansanex.yiboapp.entify.CardInfo
import com.lansanex.yiboapp.entify.DrawData
import com.lansanex.yiboapp.entify.Strategy
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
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

class WithdrawFeeViewModel: BaseViewModel() {

    /**
     * Filled by fetchWithdrawAccounts or onPickAccountResult; every fee, strategy and count
     * calculation reads these three fields, so they must be set before those results mean
     * anything.
     */
    internal var drawData: DrawData? = null
    internal var cardInfo: CardInfo? = null
    internal var card: Card? = null

    /**
     * Each LiveData below carries a one-off result for the view; the two Boolean ones are only
     * ever set to true.
     */
    val feeStrategyLD = MutableLiveData<Strategy?>()
    val withdrawInfoLD = MutableLiveData<Map<String, Any?>>()
    val updatePhoneNumberLD = MutableLiveData<Boolean>()
    val addAccountLD = MutableLiveData<Boolean>()
    val postWithdrawResultLD = MutableLiveData<String>()


    /** Compose UI state and helper flow integrations */
    data class UIState(
        var fee: String = "",
        var tokenNumber: String = "",
        var withdrawTimes: String = "",
        var account: String = "",
        var isTestPlayer: Boolean = false,
        var checkMoneyInputMessage: String = ""
    )

    /**
     * The working copy is mutated in place and then pushed as a copy, so an emitted value is never
     * changed afterwards; because UIState is a data class, a copy equal to the current value does
     * not re-emit.
     */
    private val uiState = UIState()
    private val _uiStateFlow = MutableStateFlow<UIState?>(null)
    /**
     * Starts as null, so collectors see nothing until onStart or another update first pushes a
     * state.
     */
    val uiStateFlow: Flow<UIState> = _uiStateFlow.filterNotNull()

    /**
     * Loads accounts once the view exists; the selected card and counts depend on this reply.
     */
    override fun onViewCreated() {
        super.onViewCreated()

        fetchWithdrawAccounts()
    }

    /**
     * Account name and test-player flag are copied on each start, which also gives the flow its
     * first non-null value.
     */
    override fun onStart() {
        super.onStart()

        uiState.account = ManagerFactory.userManager.account
        uiState.isTestPlayer = ManagerFactory.userManager.isTestPlayer
        _uiStateFlow.value = uiState.copy()
    }

    /**
     * Fee and token amount update at once, but the server check is debounced.
     */
    fun onMoneyInputChanged(money: String) {
        uiState.fee = calculateFee(findStrategy(drawData, cardInfo), money)
        _uiStateFlow.value = uiState.copy()

        updateTokenAmountByRate(money)

        //取消上一次未执行的协程
        viewModelScope.launch {
            // With no earlier job the condition is true and the cancel call is skipped; otherwise
            // a pending check is cancelled and awaited, so only the newest input reaches
            // checkMoneyInput after its one-second delay.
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
     * Applies a picked account and recomputes every derived value for the new strategy, keeping
     * the amount already typed.
     */
    fun onPickAccountResult(cardInfo: CardInfo?, card: Card?, money: String) {
        if (cardInfo == null || card == null) {
            showToast("选择账号结果处理错误")
            return
        }

        this.cardInfo = cardInfo
        this.card = card
        showAccountInfo()
        calculateWithdrawTimes()

        uiState.fee = calculateFee(findStrategy(drawData, cardInfo), money)
        _uiStateFlow.value = uiState.copy()

        updateTokenAmountByRate(money)
    }

    /**
     * Checks run in order: missing contact phone (when the config requires one), a strategy that
     * forbids withdrawal (its drawFlag is shown), then no card; only if all pass is the request
     * built.
     */
    fun onConfirmClicked(money: String, pickPwd: String) {
        val phoneNo = drawData?.member?.phone
        if (config.withdrawal_perfect_contact() &&
            (phoneNo == null || phoneNo.isEmpty())) {
            updatePhoneNumberLD.value = true
            return
        }

        val strategy = findStrategy(drawData, cardInfo)
        if (strategy != null && !strategy.enablePick) {
            showToast(strategy.drawFlag)
            return
        }

        if (card == null) {
            showToast("请选择提款帐户")
            return
        }
        postWithdraw(money, pickPwd, cardInfo!!, card!!)
    }

    //获取提款帐户信息，并显示到界面上
    fun fetchWithdrawAccounts() {
        viewModelScope.launch {
            httpRequest { ManagerFactory.bankingManager.fetchAccountsNew(true) }
                .ifSuccess { it ->
                    if (it.success) {
                        drawData = it.drawData
                        // Chooses the first account group that actually holds a card; if none
                        // does, the view is asked to add an account.
                        cardInfo = it.cardInfoList.firstOrNull {
                            it.cardList.isNotEmpty()
                        }

                        if (cardInfo == null) {
                            addAccountLD.value = true
                        } else {
                            card = cardInfo?.cardList?.firstOrNull()
                            showAccountInfo()
                            calculateWithdrawTimes()
                        }
                    } else {
                        showToast("获取提款帐户资讯失败: ${it.msg}")
                    }
                }
                .ifError {
                    showToast("获取提款帐户资讯失败: $it")
                }
        }
    }

    /**
     * Sends the raw selection objects under fixed keys along with the matching strategy.
     */
    internal fun showAccountInfo() {
        withdrawInfoLD.value = mapOf(
            "drawData" to drawData,
            "cardInfo" to cardInfo,
            "card" to card
        )
        feeStrategyLD.value = findStrategy(drawData, cardInfo)
    }

    //找到提款类型对应的策略
    private fun findStrategy(drawData: DrawData?, cardInfo: CardInfo?): Strategy? {
        return drawData?.strategies?.find {
            cardInfo != null && it.drawType == cardInfo.drawRecordType
        }
    }

    /**
     * Example: drawNum 3 and curCardDrawCount 1 leave 2 free withdrawals, so the result is "0".
     * With a percentage feeValue of 1.5 and money "1234.567", 1851.8505 / 100 = 18.518505 is cut
     * to 18.51; a lowerLimit of 20 then lifts it to 20.0, returned as "20.0".
     */
    private fun calculateFee(strategy: Strategy?, moneyString: String): String {
        val strategyDetail = strategy?.detail
        var fee = 0.0
        var feeRate = -1.0
        var freeWithdrawNum = 0
        strategyDetail?.let {
            // feeType 1 means a fixed fee; any other type treats feeValue as a percentage.
            freeWithdrawNum = Math.max(strategyDetail.drawNum - strategy!!.curCardDrawCount, 0)
            if (strategyDetail.feeType == 1) { //固定金额
                fee = strategyDetail.feeValue
            } else { //按比例计算
                feeRate = strategyDetail.feeValue
            }
        }

        if (freeWithdrawNum != 0) {
            return "0"
        } else if (moneyString.isEmpty()) {
            // An empty amount still passes through the clamp below, so a non-zero lowerLimit
            // becomes the fee.
            fee = 0.0
        } else if (feeRate >= 0) {
            val amount = moneyString.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val rateValue = BigDecimal.valueOf(feeRate)
            val hundred = BigDecimal(100)
            //手续费=提款金额*提款百分比
            fee = amount.multiply(rateValue).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN).toDouble()
        }
        // An upperLimit of 0 means no cap.
        fee = Math.min(Math.max(fee, strategyDetail?.lowerLimit ?: 0.0),
            if (strategyDetail?.upperLimit == 0.0) Double.MAX_VALUE else strategyDetail?.upperLimit ?: Double.MAX_VALUE
        )
        return fee.toString()
    }

    //计算可提款次数
    internal fun calculateWithdrawTimes() {
        var withdrawTimes = StringBuilder()
        val strategy = findStrategy(drawData, cardInfo)
        var freeWithdrawNum = 0
        withdrawTimes.append(drawData?.getAvailableWNum())
        strategy?.detail?.let {
            freeWithdrawNum = Math.max(it.drawNum - strategy.curCardDrawCount, 0)
        }
        if (freeWithdrawNum > 0) {
            withdrawTimes.append("(含免费" + freeWithdrawNum + "次)")
        }

        uiState.withdrawTimes = withdrawTimes.toString()
        _uiStateFlow.value = uiState.copy()
    }

    /**
     * Converts money to tokens at the group's rate, rounded down to two places: 10 at rate 3.0
     * gives 3.333…, floored to 3.33, shown "3.33". With no selected group nothing changes.
     */
    private fun updateTokenAmountByRate(s: String) {
        cardInfo?.let {
            val rate: Double = it.rate
            uiState.tokenNumber = if (s.isNullOrBlank()) "0" else {
                try {
                    val number = s.toDouble()
                    val tampNumber = Math.floor((number / rate) * 100) / 100
                    // The ".00" pattern drops a leading zero, so 0.5 is shown as ".50".
                    val numFormat = DecimalFormat(".00");
                    val valueStr = numFormat.format(tampNumber)
                    valueStr
                } catch (e: Exception) {
                    e.printStackTrace()
                    "0"
                }
            }
            _uiStateFlow.value = uiState.copy()
        }
    }

    private var jobCheckMoney: Job? = null
    /**
     * Without a selected group no request is made; a failed request clears the message instead of
     * showing an error.
     */
    internal suspend fun checkMoneyInput(money: String) {
        val recordType = cardInfo?.drawRecordType ?: return
        httpRequest { ManagerFactory.bankingManager.checkWithdrawMoneyInput(recordType.toString(), money) }
            .ifSuccess {
                uiState.checkMoneyInputMessage = if (it.success) "" else it.msg.ifNullOrEmpty { "" }
                _uiStateFlow.value = uiState.copy()
            }
            .ifError {
                uiState.checkMoneyInputMessage = ""
                _uiStateFlow.value = uiState.copy()
            }
    }

    /**
     * Local checks only cover empty fields; usdtNum is the token amount last stored in uiState,
     * not a fresh calculation.
     */
    private fun postWithdraw(money: String, pickPwd: String, cardInfo: CardInfo, item: Card) {
        if (money.isEmpty()) {
            showToast("提款金额不可以为空")
            return
        }

        if (pickPwd.isEmpty()) {
            showToast("提款密码不可以为空")
            return
        }

        val map = HashMap<String, String>().apply {
            put("withdrawalType", cardInfo.drawRecordType.toString())
            put("money", money)
            put("usdtRate", cardInfo.rate.toString())
            put("usdtNum", uiState.tokenNumber)
            put("cardId", item.id.toString())
            put("repPwd", pickPwd)
        }

        // the withdrawal password is left out of the log
        Utils.LOG(TAG, "postPickMoney(), params = ${map - "repPwd"}")

        // Both outcomes are sent as display text; a server reply with isSuccess false is reported
        // as a failure with its message.
        viewModelScope.launch {
            httpRequest { ManagerFactory.bankingManager.postPickMoneyNew(map) }
                .ifSuccess {
                    postWithdrawResultLD.value = if (it.isSuccess) "提交成功: ${it.msg}" else "提交失败: ${it.msg}"
                }
                .ifError {
                    postWithdrawResultLD.value = "提交失败: $it"
                }
        }
    }
}
