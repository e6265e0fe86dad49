/*
 * Shows the deposit form for one payment channel, which is either a fast-pay channel (with a USDT
 * variant) or a bank transfer, and submits the filled form to the banking API. A caller starts it
 * through one of the two createIntent overloads, which serialize the channel to JSON. onCreate
 * loads the system config and initView decodes the channel, shows the matching rows and wires the
 * buttons. Pressing next runs actionCommit, which validates the input, may randomize the cents,
 * checks the fee range and the deposit interval, and then posts the data. A successful response
 * opens the confirmation screen through goConfirmPay. The companion object holds the channel and
 * its flags for the whole screen, so initView must fill them before any handler reads them.
 */
package com.lansanex.yiboapp.mvvm.banking.charge

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.anuo.immodule.utils.StatusBarUtil
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.AccountDetailListActivity
import com.lansanex.yiboapp.activity.BaseActivity
import com.lansanex.yiboapp.activity.ShowPayInfoAvtivity
import com.lansanex.yiboapp.adapter.FixMoneyAdapter
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.SubChargeInfoStyleWapBinding
import com.lansanex.yiboapp.entify.BankPay
import com.lansanex.yiboapp.entify.FastPay
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.hideSoftInput
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder
import java.text.DecimalFormat
import java.util.regex.Pattern

import kotlinx.coroutines.launch

import org.json.JSONObject

class WapStyleSubChargeInfoActivity : BaseActivity() {

    /**
     * Shared state is kept in the companion, so every instance of this screen reads and overwrites
     * the same fastPay, bankPay, isFast, isUSDT and sysConfig. initView sets them, and the click
     * handlers, actionCommit, actionSubmitPay and goConfirmPay read them later.
     */
    companion object {
        var isFast = false
        var isUSDT = false
        const val CATEGORY_FAST = 1
        const val CATEGORY_BANK = 2
        /**
         * Formats the converted USDT amount with exactly two decimals. afterTextChanged sets its
         * rounding mode to HALF_UP before each use.
         */
        private val decimalFormat = DecimalFormat("0.00")
        var fastPay: FastPay = FastPay()
        var bankPay: BankPay = BankPay()
        /**
         * Assigned in onCreate before initView runs. Any read before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sysConfig: SysConfig

        /**
         * Serializes the bank channel to JSON under "bankPayData". initView reads that key only
         * when payCategory is CATEGORY_BANK, so the category and the overload must agree.
         */
        fun createIntent(
            context: Context,
            payCategory: Int,
            titleName: String,
            payInstruction: String,
            data: BankPay
        ) {
            val json = Gson().toJson(data, BankPay::class.java)
            val intent = Intent(context, WapStyleSubChargeInfoActivity::class.java)
            intent.putExtra("payCategory", payCategory)
            intent.putExtra("titleName", titleName)
            intent.putExtra("payInstruction", payInstruction)
            intent.putExtra("bankPayData", json)
            context.startActivity(intent)
        }

        /**
         * Same as the bank overload, but the channel goes under "fastPayData", which the
         * CATEGORY_FAST branch of initView decodes.
         */
        fun createIntent(
            context: Context,
            payCategory: Int,
            titleName: String,
            payInstruction: String,
            data: FastPay
        ) {
            val json = Gson().toJson(data, FastPay::class.java)
            val intent = Intent(context, WapStyleSubChargeInfoActivity::class.java)
            intent.putExtra("payCategory", payCategory)
            intent.putExtra("titleName", titleName)
            intent.putExtra("payInstruction", payInstruction)
            intent.putExtra("fastPayData", json)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: SubChargeInfoStyleWapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubChargeInfoStyleWapBinding.inflate(layoutInflater)
        // The config is loaded before initView because initView reads the USDT and payment-info
        // switches from it.
        sysConfig = UsualMethod.getConfigFromJson(this)
        setContentView(binding.root)
        initView()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        StatusBarUtil.setPaddingSmart(this, binding.title.root)
        binding.title.textTitle.text = intent.getStringExtra("titleName")
        binding.title.textAction1.visibility = View.VISIBLE
        binding.title.textAction1.text = resources.getString(R.string.charge_record)
        binding.title.textAction1.setOnClickListener {
            AccountDetailListActivity.createIntent(this)
        }
        binding.title.imageBack.setOnClickListener {
            this.hideSoftInput()
            finish()
        }
        // isFast is read when the button is clicked, not when the listener is set, so it already
        // holds the value computed further down.
        binding.btnNextStep.setOnClickListener { actionCommit(isFast) }
        binding.txtCopyTitleName.setOnClickListener {
            val payName = if (isFast) fastPay.payName else  bankPay.payBankName
            actionCopy(payName)
        }
        binding.txtCopyName.setOnClickListener {
            val name = if (isFast) fastPay.receiveName else bankPay.receiveName
            actionCopy(name)
        }
        // The account and card-number copy buttons read fastPay and bankPay directly, whatever the
        // category. Only the rows of the active category are made visible.
        binding.txtCopyAccount.setOnClickListener {
            val number = fastPay.receiveAccount
            actionCopy(number)
        }
        binding.txtCopyCardNumber.setOnClickListener {
            val number = bankPay.bankCard
            actionCopy(number)
        }
        binding.txtCopyAddress.setOnClickListener {
            val address = bankPay.bankAddress
            actionCopy(address)
        }
        // When the extra is missing, the default makes the screen treat the channel as fast pay.
        // The when below repeats the same lookup with the same default.
        isFast = intent.getIntExtra("payCategory", CATEGORY_FAST) == CATEGORY_FAST
        when (intent.getIntExtra("payCategory", CATEGORY_FAST)) {
            CATEGORY_FAST -> {
                fastPay = Gson().fromJson(intent.getStringExtra("fastPayData"), FastPay::class.java)
                binding.llTitleName.visibility = View.VISIBLE
                binding.txtTitleName.text = fastPay.payName
                binding.txtCopyTitleName.visibility = View.GONE

                binding.llName.visibility = View.VISIBLE
                binding.txtName.text = "收款姓名: " + fastPay.receiveName

                binding.llAccount.visibility = View.VISIBLE
                binding.txtAccount.text = "收款帐号: " + fastPay.receiveAccount

                binding.txtChargeInstruction.visibility = View.VISIBLE
                binding.txtChargeInstruction.text = intent.getStringExtra("payInstruction")
                binding.txtMinAndMaxFee.visibility = View.VISIBLE

                binding.txtMinAndMaxFee.text =
                    "温馨提示：最低充值${fastPay.minFee}元，最大充值${fastPay.maxFee}元。"

                // USDT mode is chosen by a case-insensitive match of the channel name against
                // "USDT", and it switches the form to quantity, rate and transaction-ID inputs.
                isUSDT = fastPay.payName.equals("USDT", true)

                if (isUSDT) {
                    binding.txtChargeInstruction.visibility = View.GONE
                    binding.txtUSDTIllustrate.visibility =
                        if (sysConfig.usdt_show.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.txtUSDTIllustrate.text = sysConfig.usdt_show.ifEmpty { "" }

                    binding.txtUSDTUrl.visibility =
                        if (sysConfig.usdt_url.isNotEmpty()) View.VISIBLE else View.GONE

                    Linkify.addLinks(
                        binding.txtUSDTUrl,
                        Linkify.WEB_URLS
                    )
                    binding.txtUSDTUrl.setOnClickListener {
                        val uri = Uri.parse(getValidUrl(sysConfig.usdt_url))
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }

                    binding.llInputQuantity.visibility = View.VISIBLE
                    binding.editQuantity.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        // Keeps at most two decimals in the quantity and then writes quantity ×
                        // usdt_rate into the money field. For example, typing "1.2345" gives
                        // position 1, and 6 − 1 − 1 = 4 > 2, so the text is cut to "1.23". With a
                        // rate of 7 the money becomes "8.61". The replace call fires this callback
                        // again, but the shortened text passes the check, so it does not loop.
                        override fun afterTextChanged(s: Editable?) {
                            var number = s.toString().trim()
                            if (TextUtils.isEmpty(number)) {
                                number = "0"
                            }
                            val position: Int
                            if (number.contains(".")) {
                                if (number.length - number.indexOf(".").also {
                                        position = it
                                    } - 1 > 2) {
                                    val secondPart = number.substring(0, position + 3)
                                    s!!.replace(0, s.length, secondPart)
                                    number = s.toString()
                                }
                            }
                            decimalFormat.roundingMode = RoundingMode.HALF_UP
                            // An unparsable rate or quantity counts as 0.0, so the money shows
                            // "0.00" and not an error.
                            val multiply = (sysConfig.usdt_rate.toDoubleOrNull() ?: 0.0) * (number.toDoubleOrNull() ?: 0.0)
                            binding.editMoney.setText(decimalFormat.format(multiply))
                        }
                    })

                    binding.llInputExchangeRate.visibility = View.VISIBLE
                    binding.txtExchangeRate.text = sysConfig.usdt_rate.ifEmpty { "" }
                    // In USDT mode the money field is read-only and only shows the converted
                    // amount. It starts at "0.00" until a quantity is typed.
                    binding.editMoney.isEnabled = false
                    binding.editMoney.setText("0.00")
                    binding.llInputID.visibility = View.VISIBLE
                    // The required marker for the transaction ID follows the same config switch
                    // that actionCommit checks before it accepts an empty ID.
                    binding.idRequired.visibility =
                        if (isOn(sysConfig.onoff_fast_deposit_usdt_depositor_required)) View.VISIBLE else View.GONE
                    binding.llRemark.visibility = View.VISIBLE
                } else {
                    // In non-USDT fast pay the input label and hint both come from the channel's
                    // frontLabel. actionCommit reuses that label in its "cannot be empty" message.
                    binding.llInputAccount.visibility = View.VISIBLE
                    binding.txtInputAccount.text = fastPay.frontLabel
                    binding.editInputAccount.hint = fastPay.frontLabel
                }
                binding.llInputMoney.visibility = View.VISIBLE
                // Limits typed money to at most two decimal places in both fast-pay variants, as
                // DecimalDigitsInputFilter describes.
                binding.editMoney.filters = arrayOf(DecimalDigitsInputFilter(2))
                binding.llFixMoneys.visibility =
                    if (fastPay.fixedAmount.isNotEmpty()) View.VISIBLE else View.GONE
                val fixedAmount = fastPay.fixedAmount

                // The chip list is built only when the string has a comma after its first
                // character. For example, "100,200," splits to ["100","200",""] and drops the
                // trailing empty item, which gives two chips. A single amount with no comma hides
                // the list.
                if (!Utils.isEmptyString(fixedAmount) && fixedAmount.indexOf(",") > 0) {
                    val fixedAmountCurrent = fixedAmount.split(",").dropLastWhile {
                        it.isEmpty()
                    }

                    if (fixedAmountCurrent.isNotEmpty()) {
                        val fixMoneyAdapter = FixMoneyAdapter(mutableListOf(*fixedAmountCurrent.toTypedArray()))
                        binding.llFixMoneys.visibility = View.VISIBLE
                        // With fixed amounts the money field is cleared and disabled, so only a
                        // chip tap can fill it. An empty field is later treated as "0" by
                        // actionCommit.
                        binding.editMoney.setText("")
                        binding.editMoney.isEnabled = false
                        binding.recyclerFixMoneys.adapter = fixMoneyAdapter
                        fixMoneyAdapter.setClickMoneyListener(object :
                            WapStyleSubChargeActivity.FixMoneyClickListener {
                            override fun onSelectMoney(money: String) {
                                binding.editMoney.setText(money)
                            }
                        })
                    }
                } else {
                    binding.llFixMoneys.visibility = View.GONE
                }
                binding.llInstructions.visibility =
                    if (fastPay.frontDetails.isNotEmpty()) View.VISIBLE else View.GONE
                binding.txtInstructions.text = fastPay.frontDetails.ifEmpty { "" }
                // The QR row needs both the payment-info switch on and a non-empty image URL. The
                // image loads under the same two conditions.
                binding.llQrCode.visibility =
                    if (isOn(sysConfig.onoff_payment_show_info) && fastPay.qrCodeImg.isNotEmpty()) View.VISIBLE else View.GONE
                if (isOn(sysConfig.onoff_payment_show_info)) {
                    if (fastPay.qrCodeImg.isNotEmpty()) {
                        updateImage(binding.imgQrCode, fastPay.qrCodeImg.trim())
                    }
                }
            }

            CATEGORY_BANK -> {
                bankPay = Gson().fromJson(intent.getStringExtra("bankPayData"), BankPay::class.java)
                // Reset explicitly because the companion may still hold true from an earlier USDT
                // screen.
                isUSDT = false
                binding.llTitleName.visibility = View.VISIBLE
                binding.txtTitleName.text = bankPay.payBankName

                binding.llName.visibility = View.VISIBLE
                binding.txtName.text = "持卡姓名: " + bankPay.receiveName

                binding.llCardNumber.visibility = View.VISIBLE
                binding.txtCardNumber.text = "持卡卡号: " + bankPay.bankCard

                binding.llAddress.visibility = View.VISIBLE
                binding.txtAddress.text = "开户地址: " + bankPay.bankAddress

                binding.txtChargeInstruction.visibility = View.VISIBLE
                binding.txtChargeInstruction.text = intent.getStringExtra("payInstruction")

                binding.txtMinAndMaxFee.visibility = View.VISIBLE
                binding.txtMinAndMaxFee.text =
                    "温馨提示：最低充值${bankPay.minFee}元，最大充值${bankPay.maxFee}元。"

                binding.llInputMoney.visibility = View.VISIBLE
                // Bank transfers ask for the remitter's name, which actionCommit requires and
                // sends as the depositor.
                binding.llInputName.visibility = View.VISIBLE
                binding.llRemark.visibility = View.VISIBLE
            }

            else -> {

            }
        }
    }

    /**
     * When Utils.isEmptyString reports the URL empty, the placeholder is set as the view's
     * background and no load starts. Otherwise Glide loads into the view and falls back to the
     * same placeholder while loading or on error.
     */
    private fun updateImage(img: ImageView, url: String) {
        if (Utils.isEmptyString(url)) {
            img.setBackgroundResource(R.drawable.default_placeholder_picture)
            return
        }

        val glideUrl = UsualMethod.getGlide(this, url)
        val options = RequestOptions()
            .placeholder(R.drawable.default_placeholder_picture)
            .error(R.drawable.default_placeholder_picture)

        Glide.with(this).load(glideUrl).apply(options).into(img)
    }

    private fun getValidUrl(url: String): String? {
        var validUrl = url
        var reval: String? = null

        if (!validUrl.startsWith("http://") && !validUrl.startsWith("https://")) {
            validUrl = "https://$validUrl"
        }

        try {
            Uri.parse(validUrl)
            reval = validUrl
        } catch (ignored: Exception) {
        }

        return reval
    }

    /**
     * Empty content shows a toast and copies nothing. Otherwise UsualMethod.copy receives the text
     * and a success toast follows.
     */
    private fun actionCopy(content: String) {
        if (Utils.isEmptyString(content)) {
            Toast.makeText(this@WapStyleSubChargeInfoActivity, "没有内容，无法复制", Toast.LENGTH_SHORT)
                .show()
            return
        }
        Utils.LOG("aa", "content ==== $content")
        UsualMethod.copy(content, this)
        showToast("复制成功")
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: the
     * category-specific required field first, then the USDT quantity and ID, then the amount
     * range, then the interval since the last confirmation. Only after all of them pass is the
     * request built.
     */
    private fun actionCommit(isFast: Boolean) {
        val minFee: Long
        val maxFee: Long
        var money = binding.editMoney.text.toString()
        // An empty money field becomes "0". This later fails the range check with the "amount must
        // be greater than 0" toast, or in fast pay makes randomAmount return "".
        money = if (money.isEmpty()) "0" else money
        val depositor: String
        if (isFast) {
            minFee = fastPay.minFee
            maxFee = fastPay.maxFee
            // USDT skips the account check because its depositor value comes from the
            // transaction-ID field.
            if (binding.editInputAccount.text.toString().isEmpty() && !isUSDT) {
                showToast(binding.txtInputAccount.text.toString() + "不能为空")
                return
            }
        } else {
            minFee = bankPay.minFee
            maxFee = bankPay.maxFee
            if (binding.editName.text.toString().isEmpty()) {
                showToast("请输入汇款姓名")
                return
            }
        }

        if (isUSDT) {
            if (binding.editQuantity.text.toString().isEmpty()) {
                showToast("USDT充值数量必须大于0")
                return
            }

            // An empty or unparsable quantity and any value ≤ 0 are rejected with the same
            // message.
            if ((binding.editQuantity.text.toString().toDoubleOrNull() ?: 0.0) <= 0.0) {
                showToast("USDT充值数量必须大于0")
                return
            }

            if (isOn(sysConfig.onoff_fast_deposit_usdt_depositor_required) && binding.editID.text.isEmpty()) {
                showToast("请输入交易ID后五位")
                return
            }
        }
        // Only whole-number fast-pay amounts go through randomAmount. An amount the user typed
        // with a decimal point is sent as typed, and bank amounts are never changed.
        val amount = if (isFast && !money.contains(".")) randomAmount(money) else money
        if (!checkFeeRangeValidity(amount, maxFee, minFee)) {
            return
        }
        val confirmtime = YiboPreference.instance(this).confirmtime
        // A config value that is empty or not an integer counts as 0 seconds, which leaves no
        // waiting time. For example, with an interval of 30 and a stored confirmtime 10 s ago,
        // 10000 < 30000 ms, so the commit is refused.
        val intervalTimesValue =
            if (Utils.isEmptyString(sysConfig.deposit_interval_times) || !Utils.isInteger(sysConfig.deposit_interval_times)) "0" else sysConfig.deposit_interval_times
        val intervalTimes = intervalTimesValue.toLong()
        if (System.currentTimeMillis() - confirmtime < 1000 * intervalTimes) {
            showToast("两次充值间隔不能小于${intervalTimes}秒")
            return
        } else {
            // For USDT the transaction ID is sent as the depositor; other fast pay sends the
            // account field, and bank pay the name field.
            depositor = if (isUSDT) {
                binding.editID.text.toString()
            } else if (isFast) {
                binding.editInputAccount.text.toString()
            } else {
                binding.editName.text.toString()
            }
        }
        // The quantity is read in every mode, but actionSubmitPay sends it only when isUSDT is
        // true.
        val remark: String = binding.editRemark.text.toString()
        val usdtNum: String = binding.editQuantity.text.toString()

        // Both companion channels are passed along, and actionSubmitPay reads only the one that
        // matches payType.
        actionSubmitPay(
            if (isFast) CATEGORY_FAST else CATEGORY_BANK, amount, depositor, fastPay, bankPay,
            YiboPreference.instance(this).username, remark,
            usdtNum
        )
    }

    /**
     * Builds the form fields in a LinkedHashMap, which keeps insertion order. Free-text values are
     * URL-encoded as UTF-8, while money and ids go as plain strings. The POST runs in
     * lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    private fun actionSubmitPay(
        payType: Int,
        money: String,
        depositor: String,
        fastPay: FastPay,
        bankPay: BankPay,
        account: String,
        remark: String,
        usdtNum: String
    ) {
        val mapValue = LinkedHashMap<String, String>()
        mapValue["payMethod"] = payType.toString()
        when (payType) {
            CATEGORY_FAST -> {
                mapValue["money"] = money
                if (depositor.isNotEmpty()) {
                    mapValue["depositor"] = URLEncoder.encode(depositor, "utf-8")
                }
                if (account.isNotEmpty()) {
                    mapValue["account"] = URLEncoder.encode(depositor, "utf-8")
                }
                mapValue["payId"] = fastPay.id.toString()
                if (remark.isNotEmpty()) {
                    mapValue["remark"] = URLEncoder.encode(remark, "utf-8")
                }
                // The rate, transaction number and quantity are added only in USDT mode and only
                // when non-empty.
                if (isUSDT && sysConfig.usdt_rate.isNotEmpty()) {
                    mapValue["rate"] = URLEncoder.encode(sysConfig.usdt_rate, "utf-8")
                }
                if (isUSDT && depositor.isNotEmpty()) {
                    mapValue["transactionNo"] = URLEncoder.encode(depositor, "utf-8")
                }
                if (isUSDT && usdtNum.isNotEmpty()) {
                    mapValue["ruantity"] = URLEncoder.encode(usdtNum, "utf-8")
                }
            }

            CATEGORY_BANK -> {
                mapValue["money"] = money
                if (depositor.isNotEmpty()) {
                    mapValue["depositor"] = URLEncoder.encode(depositor, "utf-8")
                }
                mapValue["bankId"] = bankPay.id.toString()
                if (remark.isNotEmpty()) {
                    mapValue["remark"] = URLEncoder.encode(remark, "utf-8")
                }
            }
        }

        lifecycleScope.launch {
            val result = httpRequest { ManagerFactory.bankingManager.postChargeData(mapValue) }
            when (result) {
                is HttpResult.Success -> {
                    val response = result.data.string()
                    val jsonObject = JSONObject(response)
                    // Success requires a "success" key that is true in the JSON body. Any other
                    // body, including one without the key, shows the failure toast and keeps the
                    // form open.
                    if (jsonObject.has("success") && jsonObject.optBoolean("success")) {
                        goConfirmPay()
                    } else {
                        showToast(getString(R.string.post_fail))
                    }
                }

                is HttpResult.Error -> {
                    // Transport and HTTP errors add the message carried by the result to the
                    // failure text.
                    showToast(getString(R.string.post_fail) + ":" + result.message)
                }
            }
        }
    }

    /**
     * Turns a whole amount into one with non-zero cents when the fast_deposit_add_random switch is
     * "on". For example, "100" becomes BigDecimal 100.00 via setScale with mode 4 (half-up). Its
     * cents "00" are zero, so "100." is joined with a random int from 1 to 99, such as "100.37". A
     * final "0" is trimmed, so 50 gives "100.5". A zero amount returns "", and with the switch off
     * the input comes back unchanged.
     */
    private fun randomAmount(money: String): String {
        val amount = money
        val amountCurrent = Utils.parseDouble(amount)
        if (amountCurrent == 0.0) {
            return ""
        }
        var retAmount: String = amount
        val config = UsualMethod.getConfigFromJson(this)
        if (config != null) {
            // 是否允许充值自动生成随机数
            if ("on".equals(config.fast_deposit_add_random, ignoreCase = true)) {
                retAmount = BigDecimal(amountCurrent).setScale(
                    2,
                    4
                ).toString()
                val succ: String = retAmount.substring(retAmount.lastIndexOf(".") + 1)

                if (succ.toInt() == 0) { //充值后两位为0，需重新生成充值金额
                    val unitAmount: String = retAmount.substring(0, retAmount.lastIndexOf("."))
                    // 1 + Math.random() * 99 lies in [1, 100), so toInt yields 1 to 99 and never
                    // 0.
                    retAmount = unitAmount + "." + ((1 + Math.random() * 99)).toInt()
                }
                val vs: String = retAmount.substring(retAmount.length - 1)
                if (vs == "0") {
                    retAmount = retAmount.substring(0, retAmount.length - 1)
                }
            }
        }
        return retAmount
    }

    /**
     * Rejects an empty or non-numeric amount, or one ≤ 0, each with its own toast. The amount is
     * parsed as Float and compared with the Long limits. A maxFee of 0 or less means there is no
     * upper bound. For example, with min 100 and max 5000, "100.37" passes and "99" fails the
     * minimum.
     */
    private fun checkFeeRangeValidity(money: String?, maxFee: Long, minFee: Long): Boolean {
        if (Utils.isEmptyString(money)) {
            showToast("请输入金额")
            return false
        } else {
            if (!Utils.isNumber(money)) {
                showToast("金额格式不对，请重新输入")
                return false
            } else {
                val mony = money!!.toFloat()
                if (mony <= 0.0f) {
                    showToast("充值金额必须大于0")
                    return false
                }
                if (mony >= minFee) {
                    if (maxFee > 0) {
                        if (mony <= maxFee) {
                            return true
                        } else {
                            showToast("充值金額$money"+"须小於$maxFee")
                            return false
                        }
                    }
                    return true
                } else {
                    showToast("充值金額$money"+"须大於$minFee")
                    return false
                }
            }
        }
    }

    /**
     * Builds two parallel lists of labels and values, so index i of confirms labels index i of
     * values. The content depends on whether the channel is bank, USDT or other fast pay. The
     * lists go to ShowPayInfoAvtivity, and this screen then finishes, which leaves only the
     * confirmation on the back stack.
     */
    private fun goConfirmPay() {
        val confirms: MutableList<String> = java.util.ArrayList<String>()
        val values: MutableList<String> = java.util.ArrayList<String>()
        var qrCode = ""
        if (!isFast) {
            confirms.add("充值银行")
            values.add(bankPay.payBankName)
            confirms.add("收款姓名")
            values.add(bankPay.receiveName)
            confirms.add("收款账号")
            values.add(bankPay.bankCard)
            confirms.add("充值金额")
            values.add(binding.editMoney.text.toString())
            confirms.add("开戶网点")
            values.add(bankPay.bankAddress)
            confirms.add("存款人姓名")
            values.add(binding.editName.text.toString())
            confirms.add("转帐备注")
            values.add(binding.editRemark.text.toString())
        } else {
            if (isUSDT) {
                confirms.add("收款地址")
                values.add(fastPay.receiveAccount)
                confirms.add("收款货币")
                values.add(fastPay.payName)
                confirms.add("充值金额")
                values.add(binding.editMoney.text.toString())
                confirms.add("收款汇率")
                values.add(sysConfig.usdt_rate.ifEmpty { "" })
                confirms.add("充值数量")
                values.add(binding.editQuantity.text.toString())
                confirms.add("交易ID/交易号")
                values.add(binding.editID.text.toString())
            } else {
                confirms.add("收款姓名")
                values.add(fastPay.receiveName)
                confirms.add("收款账号")
                values.add(fastPay.receiveAccount)
                confirms.add("收款金额")
                values.add(binding.editMoney.text.toString())
                confirms.add(fastPay.frontLabel)
                values.add(binding.editInputAccount.text.toString())
            }

            // Only fast pay passes a QR image. Bank confirmations keep the empty string.
            qrCode = fastPay.qrCodeImg
        }
        ShowPayInfoAvtivity.createIntent(
            this,
            confirms.toTypedArray(),
            values.toTypedArray(),
            qrCode
        )
        showToast("订单提交成功")
        finish()
    }

    /**
     * Accepts an edit only if the full resulting text matches digits, an optional dot, and at most
     * decimalDigits further digits.
     */
    private class DecimalDigitsInputFilter(private val decimalDigits: Int) : InputFilter {
        private val pattern: Pattern =
            Pattern.compile("[0-9]*\\.?[0-9]{0," + this.decimalDigits + "}")

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Rebuilds the would-be text as the part before dstart, plus the inserted source
            // slice, plus the part after dend. For example, typing "5" at the end of "12.34" gives
            // "12.345", which fails the match.
            val destStr = dest?.subSequence(0, dstart)?.toString() ?: ""
            val sourceStr = source?.subSequence(start, end) ?: ""
            val destStr2 = dest?.subSequence(dend, dest.length)?.toString() ?: ""
            val resultStr = destStr + sourceStr + destStr2
            val matcher = pattern.matcher(resultStr)
            // Returning "" replaces the insertion with nothing, which rejects it. Returning null
            // keeps the source as typed.
            return if (!matcher.matches()) "" else null
        }
    }
}
