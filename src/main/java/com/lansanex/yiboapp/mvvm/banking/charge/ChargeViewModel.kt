/*
 * Drives the deposit screen: it loads the available deposit channels, tracks which channel type
 * and list index the user has picked, checks the entered form, and then either submits a deposit
 * order or goes straight to a confirmation for online channels. Results flow out through LiveData
 * and a shared flow that the screen observes, and user actions come back through the onClick and
 * onChange methods. The selection fields selectPayType and selectPosition are shared by every
 * handler, so the copy, QR, change and confirm actions do nothing useful until onViewCreated has
 * loaded payMethodResult. A successful submission passes the server's order number to
 * doOnGetChargeOrderNO, which builds the confirmation from the form saved in paramMap.
 */
package com.lansanex.yiboapp.mvvm.banking.charge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lansanex.yiboapp.entify.BankPay
import com.lansanex.yiboapp.entify.DptCommitResult
import com.lansanex.yiboapp.entify.FastPay
import com.lansanex.yiboapp.entify.OnlinePay
import com.lansanex.yiboapp.entify.PayMethodResult
import com.lansanex.yiboapp.entify.PayMethodWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import java.math.BigDecimal

class ChargeViewModel : BaseViewModel() {

    /**
     * Receives the selected fast channel's QR image address when onClickQRCode finds one.
     */
    val qrCodeUrlLD = MutableLiveData<String>()

    // 改变付款方式
    val changeChargeMethodFlow = MutableSharedFlow<ChangeChargeMethod>()

    /**
     * Posted with the default channel once loading finishes, and again on every onChangePayMethod
     * call.
     */
    val payInfoLD = MutableLiveData<PayInfo>()

    // UPay
    val upayLD = MutableLiveData<DptCommitResult>()

    /**
     * Text for the screen to copy: the fast channel's account, or the bank channel's receiver name
     * followed by its card in brackets.
     */
    val receiverLD = MutableLiveData<String>()

    /**
     * Posted directly for online channels, or after a successful order submission for fast and
     * bank channels.
     */
    val confirmPayLD = MutableLiveData<ConfirmPayInfo>()

    // 汇率
    private var usdtRate: String = "0"
    /**
     * Set by updateMinMoney; while it is 0, the minimum check lets any non-negative amount
     * through.
     */
    private var minmoney = 0F
    /**
     * Current channel type code and its index within the matching list of payMethodResult; the
     * fast and bank lists are indexed by it directly.
     */
    private var selectPayType = 0
    private var selectPosition = 0
    private var payMethodResult: PayMethodResult? = null
    private var isUSDT: Boolean = false
    /**
     * Form map stored by onConfirmClicked once the interval check passes; doOnGetChargeOrderNO
     * reads it after a successful submission.
     */
    private var paramMap: Map<String, String>? = null
    /**
     * UPay balance from fetchUPayInformation; it stays 0 until that call succeeds, so before then
     * the UPay balance check rejects any positive amount.
     */
    private var uPayMoney: BigDecimal = 0.0.toBigDecimal()

    override fun onViewCreated() {
        super.onViewCreated()
        fetchChargeMethods()
        // The rate falls back to "0", which onConfirmClicked treats as no rate configured for
        // USDT.
        usdtRate = config.usdt_rate.ifNullOrEmpty { "0" }
    }

    private fun fetchChargeMethods() = viewModelScope.launch {
        when (val result = httpRequest { ManagerFactory.bankingManager.fetchChargeMethods() }) {
            is HttpResult.Success<PayMethodWraper> -> {
                if (result.data.isSuccess) {
                    payMethodResult = result.data.content
                    var pay = ""
                    // 默认返回一个字符串
                    payMethodResult?.let {
                        if (!it.fast.isNullOrEmpty()) {
                            pay = Gson().toJson(it.fast[0], FastPay::class.java)
                            selectPayType = 1
                        }
                        if (!it.bank.isNullOrEmpty()) {
                            pay = Gson().toJson(it.bank[0], BankPay::class.java)
                            selectPayType = 2
                        }
                        if (!it.online.isNullOrEmpty()) {
                            pay = Gson().toJson(it.online[selectPosition], OnlinePay::class.java)
                            selectPayType = 0
                        }
                        // Posted only when content is non-null; the JSON string stays empty if all
                        // three lists are null or empty.
                        payInfoLD.value = PayInfo(selectPayType, pay, usdtRate)
                    }
                } else {
                    // On a failure flag, the server code is also emitted through _code after the
                    // toast.
                    showToast("获取充值方式失败:${result.data.msg}")
                    // 错误码处理
                    _code.emit(result.data.code)
                }
            }
            is HttpResult.Error -> {
                showToast("获取充值方式失败:${result.message}")
            }
        }
    }

    fun fetchUPayInformation(iconCss: String) {
        viewModelScope.launch {
            when (val result = httpRequest { ManagerFactory.bankingManager.fetchThirdPayMethods(iconCss) }) {
                is HttpResult.Success<DptCommitResult> -> {
                    if (result.data.isSuccess) {
                        result.data.apply {
                            // The balance is kept for the insufficient-funds check on UPay
                            // channels in onConfirmClicked.
                            uPayMoney = data.balanceAmount.toBigDecimal()
                            upayLD.value = this
                        }
                    } else {
                        showToast(result.data.msg.ifNullOrEmpty { "UPay讯息获取失败" })
                    }
                }
                is HttpResult.Error -> {
                    showToast("UPay讯息获取失败:${result.message}")
                }
            }
        }
    }

    /**
     * Must be called before onConfirmClicked, because the minimum check and the USDT branch read
     * these values.
     */
    fun updateMinMoney(isUSDT: Boolean, minMoney: Float) {
        this.isUSDT = isUSDT
        minmoney = minMoney
    }

    /**
     * The shared flow has no replay, so the event reaches only collectors that are active when it
     * is emitted.
     */
    fun onClickChangeMethod() {
        payMethodResult?.let {
            viewModelScope.launch {
                changeChargeMethodFlow.emit(ChangeChargeMethod(it, selectPayType, selectPosition))
            }
        } ?: showToast("暂无支付方式，无法更换")
    }

    /**
     * Online channels (type 0) have nothing to copy and produce no output.
     */
    fun onClickCopyReceiver() {
        payMethodResult?.let {
            when (selectPayType) {
                // 快速充值
                1 -> {
                    it.fast?.let { list ->
                        if (list.isNotEmpty()) {
                            val pay = list[selectPosition]
                            if (pay.receiveAccount.isNullOrEmpty()) {
                                showToast("没有帐号可以复制")
                            } else {
                                receiverLD.value = pay.receiveAccount
                            }
                        }
                    }
                }
                // 银行转账
                2 -> {
                    it.bank?.let { list ->
                        if (list.isNotEmpty()) {
                            val pay = list[selectPosition]
                            if (pay.bankCard.isNullOrEmpty()) {
                                showToast("没有帐号可以复制")
                            } else {
                                // For example, a bank entry with receiveName A and bankCard 123
                                // yields A(123).
                                receiverLD.value = String.format(
                                    "%s(%s)",
                                    pay.receiveName,
                                    pay.bankCard
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The screen calls this after the picker returns; payJson is forwarded unchanged, and the
     * later confirm, copy and QR actions use the new selection.
     */
    fun onChangePayMethod(type: Int, payJson: String, position: Int) {
        selectPayType = type
        selectPosition = position
        payInfoLD.value = PayInfo(type, payJson, usdtRate)
    }

    fun onClickQRCode() {
        // Only fast channels carry a QR image.
        if (selectPayType != 1) {
            return
        }
        payMethodResult?.let {
            // A null fast list ends the handler without a toast.
            val pay = it.fast?.get(selectPosition) ?: return
            if (pay.qrCodeImg.isNullOrEmpty()) {
                showToast("二维码地址为空，无法保存")
            } else {
                qrCodeUrlLD.value = pay.qrCodeImg
            }
        }
    }

    // 间隔时间判断和所有信息检测
    fun onConfirmClicked(lastConfirmTime: Long, map: Map<String, String>) {
        // The interval in seconds comes from config; an empty or non-integer value becomes 0,
        // which disables the wait.
        val itv = config.deposit_interval_times.run {
            this.ifNullOrEmpty { "0" }.run {
                if (Utils.isInteger(this)) {
                    this
                } else {
                    "0"
                }
            }
        }
        val interval = itv.toLong()
        // For example, with an interval of 30 and a last confirm 10 s ago, 10000 < 30000 ms, so
        // the attempt is refused.
        if (System.currentTimeMillis() - lastConfirmTime < interval * 1000) {
            showToast("两次充值间隔不能小于${interval}秒")
            return
        }
        // Saved before the remaining checks, so doOnGetChargeOrderNO later reads the form as
        // entered.
        paramMap = map
        var money = map["money"] ?: ""
        val remark = map["remark"] ?: ""      // 充值备注 or USDT卡号
        val count = map["count"] ?: ""        // USDT数量
        // USDT needs a configured rate, a count, and the USDT account entered in the remark field.
        if (isUSDT) {
            if (usdtRate.isEmpty() || usdtRate == "0") {
                showToast("请联系客服设置汇率")
                return
            }
            if (count.isEmpty()) {
                showToast("请输入USDT数量")
                return
            }
            if (remark.isEmpty()) {
                showToast("请输入USDT账号")
                return
            }
        }
        if (money.isEmpty()) {
            showToast("请输入充值金额")
            return
        }
        if (!Utils.isNumber(money)) {
            showToast("请输入正确格式的金额")
            return
        } else {
            // Allows at most two decimals: for 12.345 the dot is at index 2 and 5 > 4 rejects it,
            // while 12.34 gives 4 > 4, which is false, so it passes.
            if (money.contains(".") && money.length - 1 > money.indexOf(".") + 2) {
                showToast("金额不能超过小数第二位")
                return
            }
        }

        val moneyFl = money.toFloat()
        if (moneyFl < minmoney) {
            showToast("最低充值金额" + minmoney + "元")
            return
        }
        // 不是USDT才做这个操作
        if (!isUSDT) {
            // Only non-USDT amounts are replaced by the bankingManager result for the quick-add
            // switch; paramMap still holds the amount as typed.
            money = ManagerFactory.bankingManager.addMoneyFloat(config.onoff_show_pay_quick_addmoney, money)
        }
        // 符合条件，可以提交
        if (selectPayType == 1) {
            if (isUSDT) {
                postUSDTCharge(selectPayType, selectPosition, usdtRate, count, money, remark)
            } else {
                postCharge(selectPayType, selectPosition, money, "", remark)
            }
        } else if (selectPayType == 2) {
            postCharge(selectPayType, selectPosition, money, remark, "")
        } else if (selectPayType == 0) {
            val pay = payMethodResult?.online?.getOrNull(selectPosition)
            if (pay == null) {
                showToast("暂无支付方式")
                return
            }
            val payName = pay.payName
            val isThird = map["isThirdWallet"] == "true"
            // For UPay, the entered amount must not exceed the fetched balance unless the form
            // marks a third-party wallet; for example, 100 against a balance of 80 is refused.
            if (pay.payType == "99999") {   // UPay
                if (!isThird) {
                    // 余额不足
                    if (BigDecimal(money) > uPayMoney) {
                        showToast("余额不足")
                        return
                    }
                }
            }
            confirmPayLD.value = ConfirmPayInfo(
                "",
                map["accountName"] ?: "",
                money,
                payName,
                null,
                null,
                null,
                null,
                null,
                selectPayType,
                Gson().toJson(pay, OnlinePay::class.java),
                isThird
            )
        }
    }

    /**
     * @param payType
     * 0 = 在线支付
     * 1 = 快速充值
     * 2 = 银行转账
     * @param selectPosition
     * @param money
     * @param depositor
     * @param account 充值备注=Remark
     */
    private fun postCharge(
        payType: Int,
        selectPosition: Int,
        money: String,
        depositor: String,
        account: String
    ) {
        if (payMethodResult == null) { // 还没有支付方式
            return
        }

        // The id and the type-specific field are added only when selectPosition lies inside the
        // list; otherwise only payMethod and money are sent.
        val map = mutableMapOf<String, String>().apply {
            put("payMethod", payType.toString())
            put("money", money)
        }

        when (payType) {
            0 -> {
                payMethodResult!!.online?.let {
                    if (it.isNotEmpty() && it.size > selectPosition) {
                        val pay = it[selectPosition]
                        map["payId"] = pay.id.toString()
                    }
                }
            }
            1 -> {
                payMethodResult!!.fast?.let {
                    if (it.isNotEmpty() && it.size > selectPosition) {
                        val pay = it[selectPosition]
                        map["account"] = account
                        map["payId"] = pay.id.toString()
                    }
                }
            }
            2 -> {
                payMethodResult!!.bank?.let {
                    if (it.isNotEmpty() && it.size > selectPosition) {
                        val pay = it[selectPosition]
                        map["depositor"] = depositor
                        map["bankId"] = pay.id.toString()
                    }
                }
            }
        }
        doRealCharge(map)
    }

    /**
     * USDT 充值
     */
    private fun postUSDTCharge(
        payType: Int,
        selectPosition: Int,
        rate: String,
        count: String,
        money: String,
        remark: String
    ) {
        if (payMethodResult == null) { // 还没有支付方式
            return
        }
        // Money, rate and the other fields are added only inside the bounds check, so an empty or
        // short fast list sends payMethod alone. The remark is sent as both depositor and
        // transactionNo.
        val map = mutableMapOf<String, String>().apply {
            put("payMethod", payType.toString())   // 充值类型
        }

        // fast
        payMethodResult!!.fast?.let {
            if (it.isNotEmpty() && it.size > selectPosition) {
                val pay = it[selectPosition]
                map["rate"] = rate  // 汇率
                map["ruantity"] = count // 数量
                map["depositor"] = remark
                map["money"] = money
                map["transactionNo"] = remark
                map["payId"] = pay.id.toString()
            }
        }

        doRealCharge(map)
    }

    /**
     * The body is parsed by hand: success requires a true success flag, and when the body has a
     * top-level bank key the order number is read from content.orderNo; otherwise content itself
     * is taken as the order string.
     */
    private fun doRealCharge(params: MutableMap<String, String>) = viewModelScope.launch {
        when (val result = httpRequest { ManagerFactory.bankingManager.postChargeData(params) }) {
            is HttpResult.Success<ResponseBody> -> {
                val r = result.data.string()
                val obj = JSONObject(r)
                if (obj.has("success") && obj.optBoolean("success")) {
                    // bank 和 别人不一样
                    val order = if (obj.has("bank")) {
                        obj.optJSONObject("content").optString("orderNo")
                    } else {
                        obj.optString("content")
                    }
                    showToast("订单提交成功")
                    doOnGetChargeOrderNO(order)
                } else {
                    val message = obj.optString("msg")
                    showToast("提交失败:$message")
                }
            }
            is HttpResult.Error -> {
                showToast("提交失败:${result.message}")
            }
        }
    }

    // 提交充值成功才会调用此方法
    private fun doOnGetChargeOrderNO(orderNo: String) {
        // paramMap was set by onConfirmClicked before submission. The selection is read when the
        // response arrives, so a change made in between switches both the branch and the entry
        // used.
        val accountName = paramMap!!["accountName"]
        val money = paramMap!!["money"]
        val remark = paramMap!!["remark"]
        if (selectPayType == 0) {
            val pay = payMethodResult!!.online[selectPosition]
            val payName = pay.payName
            confirmPayLD.value = ConfirmPayInfo(
                "",
                accountName,
                money,
                payName,
                null,
                null,
                null,
                null,
                null,
                selectPayType,
                Gson().toJson(pay, OnlinePay::class.java)
            )
        } else if (selectPayType == 1) {
            val pay = payMethodResult!!.fast[selectPosition]
            val payName = pay.payName
            confirmPayLD.value = ConfirmPayInfo(
                orderNo,
                accountName,
                money,
                payName,
                null,
                null,
                null,
                remark,
                pay.qrCodeImg,
                selectPayType,
                ""
            )
        } else if (selectPayType == 2) {
            val pay = payMethodResult!!.bank[selectPosition]
            val payName = pay.payName
            confirmPayLD.value = ConfirmPayInfo(
                orderNo,
                accountName,
                money,
                payName,
                pay.receiveName,
                pay.bankCard,
                remark,
                null,
                null,
                selectPayType,
                ""
            )
        }
    }

    /**
     * Holds the type code, the selected entry serialized as JSON, and the current USDT rate.
     */
    data class PayInfo(val type: Int, val json: String, val usdtRate: String)

    /**
     * Carries the full channel lists together with the current type code and index.
     */
    data class ChangeChargeMethod(
        val result: PayMethodResult,
        val payType: Int,
        val selectPosition: Int
    )
}
