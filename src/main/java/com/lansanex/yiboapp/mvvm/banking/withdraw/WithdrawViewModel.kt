/*
 * Drives a withdrawal screen: when the view is created it checks the account with the server, then
 * loads withdrawal settings, then loads the user's payout accounts and preselects the first one of
 * type 1. Each step starts the next from inside its own coroutine, so the order is fixed. The
 * settings fetch runs whether or not the check succeeded, and accounts are fetched only after the
 * settings load. Server data becomes display text in one reused WithdrawInfo and one USDTInfo,
 * which are posted again through LiveData whenever the amount or the chosen account changes. A
 * click then submits the amount and password, or first sends the view to a card-update step.
 */
package com.lansanex.yiboapp.mvvm.banking.withdraw

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.entify.PickAccountMultiResponse
import com.lansanex.yiboapp.entify.PickAccountMultiResponse.AccountBean
import com.lansanex.yiboapp.entify.PickAccountResponse
import com.lansanex.yiboapp.entify.PickMoneyData
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.launch

class WithdrawViewModel : BaseViewModel() {
    /**
     * Outputs to the view: updateBankLD carries userName when a type 1 account must be completed
     * before withdrawing, addAccountLD fires when the server returns no usable accounts, and
     * withdrawSuccessLD fires after a submission the server accepts.
     */
    val updateBankLD = MutableLiveData<String>()
    val addAccountLD = MutableLiveData<Boolean>()
    val withdrawInfoLD = MutableLiveData<WithdrawInfo>()
    val usdtInfoLD = MutableLiveData<USDTInfo>()
    val pickAccountLD = MutableLiveData<AccountBean>()
    val withdrawSuccessLD = MutableLiveData<Boolean>()

    /**
     * Set only when the settings request succeeds; while it is null, showWithdrawInfo returns
     * without posting anything.
     */
    private var pickMoneyData:PickMoneyData? = null
    private var pickAccount:AccountBean? = null
    private var needUpdCardNo = false   // 提款银行卡需要补全/修改
    /**
     * One instance is changed and posted again each time, so observers get the same object every
     * time, not a snapshot.
     */
    private val withdrawInfo = WithdrawInfo()
    private val usdtInfo = USDTInfo()
    /**
     * Latest amount text; updateUSDTNumber reads it again when the account changes.
     */
    private var moneyString = ""
    /**
     * Filled by checkAccountFromWeb; stays empty if that check fails, and is what updateBankLD
     * later carries.
     */
    private var userName = ""
    /**
     * Percentage fee; -1 means no percentage applies, so onMoneyInputChanged does not recompute
     * the fee. Only showWithdrawInfo sets it, once free withdrawals are used up and the fee type
     * is not 1.
     */
    private var withdrawFee = -1f
    /**
     * Kept as strings because they go straight into the submit request for type 3 accounts.
     */
    private var usdtRate = ""
    private var usdtNumber = ""

    override fun onViewCreated() {
        super.onViewCreated()
        checkAccountFromWeb()
    }

    /**
     * The settings fetch is called after both branches, so a failed check still lets the screen
     * load its settings.
     */
    private fun checkAccountFromWeb() {
        viewModelScope.launch {
            val result = httpRequest {
                ManagerFactory.bankingManager.checkAccountInfo()
            }
            if(result is HttpResult.Success) {
                val data = result.data
                if(data.isSuccess) {
                    userName = data.content.userName
                } else {
                    showToast(data.msg.ifNullOrEmpty { "检查提款帐户安全失败" })
                    _code.emit(data.code)
                }
            } else if(result is HttpResult.Error) {
                showToast("检查提款帐户安全失败: " + result.message)
            }
            fetchPickMoneyData()
        }
    }

    private fun fetchPickMoneyData() {
        viewModelScope.launch {
            val result = httpRequest {
                ManagerFactory.bankingManager.pickMoneyData()
            }
            if(result is HttpResult.Success) {
                val data = result.data
                if(data.isSuccess) {
                    pickMoneyData = data.content
                    needUpdCardNo = pickMoneyData!!.isNeedUpdCardNo
                    // Runs before any account is chosen, so the channel-limit line is absent until
                    // onPickAccountResult rebuilds the text.
                    showWithdrawInfo(pickMoneyData, pickAccount)
                    fetchWithdrawAccounts()
                } else {
                    showToast("同步提款信息失败: " + data.msg)
                    _code.emit(data.code)
                }
            } else if(result is HttpResult.Error) {
                showToast("同步提款信息失败: " + result.message)
            }
        }
    }

    private fun fetchWithdrawAccounts() {
        // Only a type 1 account is preselected. If the list holds only other types,
        // onPickAccountResult gets null with showDefaultBankAccount true and returns silently,
        // leaving no account chosen.
        fun onFetchResult(accounts:List<AccountBean>) {
            if(accounts.isNotEmpty()) {
                var bankCard = accounts.firstOrNull { it.type == 1 }
                // realName comes from the settings response, not from the account list.
                if(bankCard != null) bankCard.realName = pickMoneyData?.userName.orEmpty()
                onPickAccountResult(bankCard, true)
            } else { // 没有提款账户, 弹窗: 添加提款账户
                addAccountLD.value = true
            }
        }
        // The same permission switch also picks the submit endpoint and its parameter names in
        // onNextClicked and postWithdraw.
        if(config.member_multi_bank_card_permission.isOn()) {
            viewModelScope.launch {
                val result = httpRequest {
                    ManagerFactory.bankingManager.fetchMultiAccounts()
                }
                if(result is HttpResult.Success) {
                    onFetchResult(adaptAccounts(result.data))
                } else if(result is HttpResult.Error) {
                    showToast("获取提款帐户资讯失败: " + result.message)
                }
            }
        } else {
            viewModelScope.launch {
                val result = httpRequest {
                    ManagerFactory.bankingManager.fetchSingleAccounts()
                }
                if(result is HttpResult.Success) {
                    onFetchResult(adaptAccounts(result.data))
                } else if(result is HttpResult.Error) {
                    showToast("获取提款帐户资讯失败: " + result.message)
                }
            }
        }
    }

    /**
     * Maps each flat record to one typed account by testing fields in a fixed order: alipayAccount
     * (2), gopayAccount (5), okpayAccount (6), topayaccount (7), vpayaccount (8), usdtAddress (3),
     * then cardNo (1). A record with several filled fields takes the first match. A record that
     * matches none keeps type 0 and is skipped.
     */
    private fun adaptAccounts(response: PickAccountResponse): MutableList<AccountBean> {
        val newAccounts = mutableListOf<AccountBean>()
        response.content?.pickAccounts?.forEach {
            val accountOb = AccountBean()
            if (!TextUtils.isEmpty(it.alipayAccount)) {
                accountOb.type = 2
                accountOb.cardNo = it.alipayAccount
                accountOb.userName = it.alipayName
            }else if (!TextUtils.isEmpty(it.gopayAccount)) {
                accountOb.type = 5
                accountOb.cardNo = it.gopayAccount
                accountOb.userName = it.gopayName
            }else if (!TextUtils.isEmpty(it.okpayAccount)) {
                accountOb.type = 6
                accountOb.cardNo = it.okpayAccount
                accountOb.userName = it.okpayName
            }else if (!TextUtils.isEmpty(it.topayaccount)) {
                accountOb.type = 7
                accountOb.cardNo = it.topayaccount
                accountOb.userName = it.topayName
            }else if (!TextUtils.isEmpty(it.vpayaccount)) {
                accountOb.type = 8
                accountOb.cardNo = it.vpayaccount
                accountOb.userName = it.vpayName
            }else if (!TextUtils.isEmpty(it.usdtAddress)) {
                accountOb.type = 3
                accountOb.cardNo = it.usdtAddress
                accountOb.userName = it.userName
            }else if (!TextUtils.isEmpty(it.cardNo)){
                accountOb.type = 1
                accountOb.bankName=it.bankName
                accountOb.bankAddress = it.bankAddress
                accountOb.cardNo=it.cardNo
                accountOb.userName=it.userName
            }
            if(accountOb.type != 0) newAccounts.add(accountOb)
        }
        return newAccounts
    }

    /**
     * Server codes in this response differ from the single-list codes, so 2 to 6 become 3, 5, 6, 7
     * and 8. The checks run from high to low so a value moved once is not matched again. For
     * example, server 3 becomes 5, and the later checks for 4, 3 and 2 no longer apply.
     * Low-to-high order would chain 2 to 3 to 5. The response objects are changed in place.
     */
    private fun adaptAccounts(response: PickAccountMultiResponse): MutableList<AccountBean> {
        val newAccounts = mutableListOf<AccountBean>()
        response.cardsList.forEach {
            if(it.type == 6) it.type = 8
            if(it.type == 5) it.type = 7
            if(it.type == 4) it.type = 6
            if(it.type == 3) it.type = 5
            if(it.type == 2) it.type = 3
            newAccounts.add(it)
        }
        response.alipayList?.forEach {
            it.type = 2
            newAccounts.add(it)
        }
        // Sorting by type puts type 1 entries first, ahead of alipay entries (2) and the rest.
        newAccounts.sortBy { it.type }
        return newAccounts
    }

    /**
     * Rebuilds the tip text, the fee fields, the betting progress and whether the user may
     * continue, from the settings and, when given, the chosen account's channel limits, then posts
     * withdrawInfo.
     */
    private fun showWithdrawInfo(data: PickMoneyData?, pickAccount: AccountBean?) {
        if (data == null) return
        withdrawInfo.userName = data.userName
        withdrawInfo.accountBalance = data.accountBalance
        val tip = StringBuilder("提示信息:\n\n")
        tip.append("每天的提款处理时间为：" + data.startTime + "至" + data.endTime + ";\n")
        val arrivalTime = data.arrivalTime
        tip.append("提款")
        // A null, empty or "0" arrival time is shown as 1-3 minutes.
        tip.append(if (arrivalTime.isNullOrEmpty() || arrivalTime == "0") "1-3" else arrivalTime)
        tip.append("分钟内到账。(如未到账，请联系在线客服)\n")
        tip.append("用户每日最小提款 " + data.minPickMoney + "元，")
        tip.append("最大提款 " + data.maxPickMoney + "元;\n")
        if (pickAccount != null) {
            val (min, max) = findChannelRange(data, pickAccount)
            tip.append("通道金额限制：" + min + "元 - " + max + "元;\n")
        }
        tip.append("今日可提款")
        // wnum -1 means no daily limit.
        tip.append(if (data.wnum == -1) "不限" else data.wnum.toString())
        tip.append("次，已提款" + data.curWnum + "次\n")
        val strategy = data.strategy
        if (strategy == null) {
            withdrawInfo.showFeeStrategy = false
        } else {
            withdrawInfo.showFeeStrategy = true
            withdrawInfo.fee = "0.00"
            // Example: drawNum 3 and curWnum 1 leave 2 free withdrawals and fee 0.00. With curWnum
            // 3 the count shows 0; a fixed fee (feeType 1) is then shown as is, and any other type
            // stores feeValue as a percentage for onMoneyInputChanged.
            val freeTimes = strategy.drawNum - data.curWnum
            if (freeTimes > 0) {
                withdrawInfo.freeTimes = freeTimes.toString()
            } else {
                withdrawInfo.freeTimes = "0"
                if (strategy.feeType == 1) {
                    withdrawInfo.fee = strategy.feeValue.toString()
                } else {
                    withdrawFee = strategy.feeValue
                }
            }
            tip.append("手续费说明 ：免费提款次数" + strategy.drawNum + "次，")
            tip.append("超过次数后按每次提款收取")
            if (strategy.feeType == 1) {
                tip.append(strategy.feeValue.toString() + "元手续费\n")
            } else {
                tip.append("每次提款金额的" + strategy.feeValue + "%手续费\n")
            }
        }
        tip.append("是否能提款：").append(if (data.isEnablePick) "是" else "否").append("\n")
        withdrawInfo.tip = tip.toString()

        // 科学计数法的投注量转成普通数字显示, -1 表示无限
        val checkBetNum = if (data.checkBetNum.toString().contains("E")) {
            // A Float of ten million prints as "1.0E7", and BigDecimal turns that into "10000000".
            // The -1 check comes second, and -1f prints as "-1.0", which has no E.
            BigDecimal(data.checkBetNum.toString()).toPlainString()
        } else if (data.checkBetNum == -1f) {
            "无限"
        } else {
            data.checkBetNum.toString()
        }
        val betAmount = StringBuilder("消费比例:\n\n")
        betAmount.append("出款需达投注量：" + checkBetNum)
        betAmount.append("，有效投注金额" + data.validBetMoney + "元")
        // Works on decimal strings, so the subtraction avoids binary float error. Example: 500.0
        // required and 120.5 valid gives 379.50. A negative result hides the remaining line, which
        // covers the -1 unlimited case whenever validBetMoney is not negative.
        val remaining = BigDecimal(data.checkBetNum.toString())
            .subtract(BigDecimal(data.validBetMoney.toString()))
            .setScale(2, RoundingMode.HALF_UP)
        if (remaining.toDouble() >= 0.0) {
            betAmount.append("\n还需投注：" + remaining.toPlainString())
        }
        betAmount.append("\n")
        // Test players see no betting requirement.
        withdrawInfo.betAmount = if (ManagerFactory.userManager.isTestPlayer()) "" else betAmount.toString()

        // Test players can always continue, even when isEnablePick is false.
        if (ManagerFactory.userManager.isTestPlayer()) {
            withdrawInfo.cantWithdrawToast = ""
            withdrawInfo.isNextEnabled = true
        } else if (!data.isEnablePick) {
            // Reaching the daily count gets its own message; any other refusal uses the server's
            // drawFlag text or a default.
            val toast = if (data.curWnum == data.wnum) {
                "今天已提款" + data.curWnum + "次，不能再提款"
            } else {
                data.drawFlag.ifNullOrEmpty { "提款条件未达到，无法提款" }
            }
            withdrawInfo.cantWithdrawToast = toast
            showToast(toast)
            withdrawInfo.isNextEnabled = false
        } else {
            withdrawInfo.cantWithdrawToast = ""
            withdrawInfo.isNextEnabled = true
        }
        withdrawInfoLD.value = withdrawInfo
    }

    /**
     * Without drawLimitMap both ends read 無限制. Types without their own limits, including 0 and 4,
     * fall back to the bank limits.
     */
    private fun findChannelRange(data:PickMoneyData, pickAccount: AccountBean): Pair<String, String> {
        val limits = data.drawLimitMap ?: return Pair("無限制", "無限制")
        return when (pickAccount.type) {
            1 -> Pair(limits.withdraw_min_money_bank, limits.withdraw_max_money_bank)
            2 -> Pair(limits.withdraw_min_money_alipay, limits.withdraw_max_money_alipay)
            3 -> Pair(limits.withdraw_min_money_usdt, limits.withdraw_max_money_usdt)
            5 -> Pair(limits.withdraw_min_money_gopay, limits.withdraw_max_money_gopay)
            6 -> Pair(limits.withdraw_min_money_okpay, limits.withdraw_max_money_okpay)
            7 -> Pair(limits.withdraw_min_money_topay, limits.withdraw_max_money_topay)
            8 -> Pair(limits.withdraw_min_money_vpay, limits.withdraw_max_money_vpay)
            else -> Pair(limits.withdraw_min_money_bank, limits.withdraw_max_money_bank)
        }
    }

    /**
     * The out rate wins over usdt_rate. With neither, the rate is "0" and the count is forced to
     * 0, so no division by zero happens.
     */
    private fun updateUSDTNumber() {
        if (!config.usdt_out_rate.isNullOrEmpty()) {
            usdtRate = config.usdt_out_rate
            usdtInfo.rate = "USDT汇率：" + usdtRate
        } else if (!config.usdt_rate.isNullOrEmpty()) {
            usdtRate = config.usdt_rate
            usdtInfo.rate = "USDT汇率：" + usdtRate
        } else {
            usdtRate = "0"
            usdtInfo.rate = "USDT汇率：请联系客服设置汇率"
        }
        if (usdtRate.isEmpty() || usdtRate == "0") {
            usdtInfo.number = "USDT数量：0"
            usdtInfoLD.value = usdtInfo
            return
        }
        if (moneyString.isNotEmpty()) {
            try {
                // 向下取两位小数
                val number = Math.floor(moneyString.toDouble() / usdtRate.toDouble() * 100) / 100
                usdtNumber = DecimalFormat(".00").format(number)
                usdtInfo.number = String.format("USDT数量：%s", usdtNumber)
            } catch (e: Exception) {
                e.printStackTrace()
                usdtInfo.number = "USDT数量：0"
            }
        } else {
            usdtInfo.number = "USDT数量：0"
        }
        usdtInfoLD.value = usdtInfo
    }

    /**
     * A type 1 account that needs updating is not submitted: the view is sent to update the card,
     * and once it calls updateBankCardComplete the next click submits.
     */
    fun onNextClicked(money: String, password: String) {
        if (pickAccount == null) {
            showToast("请选择提款帐户")
            return
        }
        if(pickAccount!!.type == 1 && needUpdCardNo) {
            updateBankLD.value = userName
        } else {
            val isMulti = config.member_multi_bank_card_permission.isOn()
            postWithdraw(isMulti, pickAccount!!, money, password)
        }
    }

    fun onMoneyInputChanged(moneyString: String) {
        this.moneyString = moneyString
        // Input of 10 or more characters is treated like empty input and shows fee 0.00.
        if(moneyString.isEmpty() || moneyString.length >= 10) {
            withdrawInfo.fee = "0.00"
            withdrawInfoLD.value = withdrawInfo
        } else if(withdrawFee >= 0) {
            // Example: 1000 with withdrawFee 1.5 gives 15, which is passed to
            // Utils.keepTwoDecimal; text that does not parse gives 0.00.
            val amount = moneyString.toFloatOrNull()
            val fee = if (amount == null) "0.00" else Utils.keepTwoDecimal(amount * withdrawFee / 100)
            withdrawInfo.fee = fee
            withdrawInfoLD.value = withdrawInfo
        }
        // The USDT count is refreshed only while a type 3 account is chosen.
        if(pickAccount != null && pickAccount!!.type == 3) {
            updateUSDTNumber()
        }
    }

    /**
     * showDefaultBankAccount is true only for the automatic preselection, where a missing account
     * is not an error and no toast appears.
     */
    fun onPickAccountResult(pickAccount:AccountBean?, showDefaultBankAccount:Boolean = false) {
        if(pickAccount == null) {
            if(!showDefaultBankAccount) showToast("选择账号结果处理错误")
            return
        }
        // Stored before the update check, so a type 1 account stays chosen, and onNextClicked
        // routes to the update step again until updateBankCardComplete runs.
        this.pickAccount = pickAccount
        if(pickAccount.type == 1 && needUpdCardNo) { // 银行卡需要补全/添加银行卡
            updateBankLD.value = userName
        } else {
            pickAccountLD.value = pickAccount
            if(pickAccount.type == 3) {
                updateUSDTNumber()
            }
        }
        // Rebuilt every time so the channel-limit line matches the new account's type.
        showWithdrawInfo(pickMoneyData, pickAccount)
    }

    /**
     * The view must call this after the card update; otherwise every type 1 submission keeps going
     * to updateBankLD.
     */
    fun updateBankCardComplete() {
        needUpdCardNo = false
    }

    /**
     * Multi-card mode identifies the account by withdrawalType and cardId; single mode sends only
     * type. Type 3 adds the address plus the rate and count last computed by updateUSDTNumber.
     * Type 1 and unlisted types add bankName, while types 2, 5, 6, 7 and 8 add nothing.
     */
    private fun postWithdraw(isMulti:Boolean, account:AccountBean, money:String, pickPwd:String) {
        val requestMap = hashMapOf<String, String>()
        requestMap["money"] = money
        requestMap["repPwd"] = pickPwd
        if(isMulti) {
            requestMap["withdrawalType"] = "" + account.type
            requestMap["cardId"] = account.ID.toString()
        } else {
            requestMap["type"] = "" + account.type
        }
        when(account.type) {
            1 -> { requestMap["bankName"] = account.bankName }
            3 -> {
                requestMap["usdtAddress"] = account.cardNo
                requestMap["usdtRate"] = usdtRate
                requestMap["usdtNum"] = usdtNumber
            }
            2,5,6,7,8 -> { }
            else -> { requestMap["bankName"] = account.bankName }
        }
        // The password is left out of the logged map.
        Utils.LOG(TAG, "postWithdraw(), params = " + requestMap.filterKeys { it != "repPwd" })
        viewModelScope.launch {
            val result = if(!isMulti) {
                httpRequest { ManagerFactory.bankingManager.postPickMoney(requestMap) }
            } else {
                httpRequest { ManagerFactory.bankingManager.postPickMoneyMulti(requestMap) }
            }
            if (result is HttpResult.Success) {
                val data = result.data
                if (data.isSuccess) {
                    showToast("提交成功，请等待订单处理完成")
                    // Fires only when the server accepts the submission; every failure only shows
                    // a toast.
                    withdrawSuccessLD.value = true
                } else {
                    showToast("提交失败: " + data.msg)
                }
            } else if (result is HttpResult.Error) {
                showToast("提交失败: " + result.message)
            }
        }
    }

    /**
     * Display state for the form: fee and freeTimes are strings ready to show, and isNextEnabled
     * tells the view whether the user may continue.
     */
    data class WithdrawInfo(
        var userName:String = "",
        var accountBalance:Double = 0.0,
        var tip:String = "",
        var showFeeStrategy:Boolean = false,
        var fee:String = "0",
        var freeTimes:String = "0",
        var betAmount:String = "",
        var cantWithdrawToast:String = "",      // 无法提款的提示
        var isNextEnabled:Boolean = false
    )
    /**
     * Both fields hold full labeled text, not bare numbers.
     */
    data class USDTInfo(
        var rate:String = "",
        var number:String = ""
    )
}
