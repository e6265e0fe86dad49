/*
 * Shows the deposit screen for the payment channel the view model reports. Each channel arrives as
 * JSON with a type code; the activity parses it and rebuilds a column of ChargeEntryView rows
 * tagged "money", "count", "remark" and so on. It also shows or hides the receiver, bank and
 * QR-code widgets. On confirm, row input is read back by tag from linearEntries and passed to
 * ChargeViewModel.onConfirmClicked with the account name and a third-wallet flag. Observers in
 * initViewModel drive the rest: the payment-method popup, the QR save-or-recognise dialog, the
 * move to ConfirmPayActivity, and a recreate after a successful return from the wallet page.
 */
package com.lansanex.yiboapp.mvvm.banking.charge

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.AccountDetailListActivity
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.V7UserCenterActivity
import com.lansanex.yiboapp.data.QRCodeDecoder
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityChargeSimpleBinding
import com.lansanex.yiboapp.entify.BankPay
import com.lansanex.yiboapp.entify.FastPay
import com.lansanex.yiboapp.entify.OnlinePay
import com.lansanex.yiboapp.entify.PayMethodResult
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnResumed
import com.lansanex.yiboapp.mvvm.hideSoftInput
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.ui.PayMethodWindow
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.ChargeEntryBean
import com.lansanex.yiboapp.views.ChargeEntryType
import com.lansanex.yiboapp.views.ChargeEntryView
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChargeSimpleActivity : BaseViewModelActivity<ChargeViewModel>() {

    override val viewModel by viewModels<ChargeViewModel>()
    private var popWindow: PayMethodWindow? = null
    /**
     * Read once from the launching intent on first access; null when the extra is absent.
     */
    private val accountName by lazy { intent.getStringExtra("account") }
    /**
     * Shown as the balance text; null or empty falls back to a zero-balance label in initView.
     */
    private val moneyString by lazy { intent.getStringExtra("money") }
    lateinit var binding: ActivityChargeSimpleBinding
    private var ccd: V7CustomConfirmDialog? = null
    /**
     * Request code that ties the wallet purchase page to the branch in onActivityResult.
     */
    private val THIRD_WALLET_REQUEST = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargeSimpleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView, because initView reaches every widget through binding.
        initView()
    }

    /**
     * Each observer turns one view-model output into a UI change, so this is the only place where
     * view-model results reach the screen.
     */
    override fun initViewModel() {
        super.initViewModel()
        viewModel.qrCodeUrlLD.observe(this) {
            showChooseSaveModeList(it)
        }
        viewModel.changeChargeMethodFlow.collectOnResumed(this) {
            showPayMethodWindow(it.result, it.payType, it.selectPosition)
        }
        viewModel.payInfoLD.observe(this) {
            updatePayInfo(it.type, it.json, it.usdtRate)
        }
        // The channel's extra info replaces every row that updatePayInfo built: one money input,
        // the wallet address and balance as read-only text, and a clickable purchase link.
        viewModel.upayLD.observe(this) { payInfo ->
            val chargeEntries = arrayListOf<ChargeEntryBean>()
            chargeEntries += ChargeEntryBean("money", "充值金额", ChargeEntryType.INPUT, "请输入充值金额")
            chargeEntries += ChargeEntryBean(
                "address",
                "钱包地址",
                ChargeEntryType.TEXT,
                payInfo.data.accountAddr
            )
            chargeEntries += ChargeEntryBean(
                "balance",
                "钱包余额",
                ChargeEntryType.TEXT,
                payInfo.data.balanceAmount.toString()
            )
            chargeEntries += ChargeEntryBean(
                "link",
                "买币链结",
                ChargeEntryType.CLICKABLE_TEXT,
                "前往钱包链结买币"
            ) { _: ChargeEntryBean, isThirdWallet: Boolean ->
                if (isThirdWallet) {
                    // In the third-wallet case the link submits straight away, sending "true" as
                    // isThirdWallet in the confirm parameters.
                    onConfirmClicked(true)
                } else {
                    // Cookies are synced for exactly the URL the web page will then load, built
                    // from BASE_URL plus payUrl.
                    Utils.syncCookie(this, Urls.BASE_URL + payInfo.data.payUrl)
                    val inte = Intent(this, ActiveDetailActivity::class.java)
                    inte.putExtra("hideToolbar", true) // 隐藏工具栏
                    inte.putExtra(
                        "url",
                        Urls.BASE_URL + payInfo.data.payUrl
                    )
                    // Started for a result so that a RESULT_OK return can recreate this screen.
                    startActivityForResult(inte, THIRD_WALLET_REQUEST)
                }
            }
            showChargeEntries(chargeEntries)
        }
        // The view model supplies the text to copy; the activity only does the clipboard copy and
        // the toast.
        viewModel.receiverLD.observe(this) {
            UsualMethod.copy(it, this)
            showToast("复制成功")
        }
        // Inputs are cleared before navigating, so returning to this screen does not resend old
        // values.
        viewModel.confirmPayLD.observe(this) {
            //清除界面上所有输入框中的内容
            clearAllEntryInput()
            //跳转到确认充值界面
            ConfirmPayActivity.createIntent(this, it)
        }
    }

    private fun initView() {
        binding.title.apply {
            imageBack.setOnClickListener { finish() }
            textTitle.setText(R.string.charge_money)
            textAction1.setText(R.string.charge_record)
            textAction1.setOnClickListener {
                AccountDetailListActivity.createIntent(this@ChargeSimpleActivity)
            }
        }
        // The user-centre page opens from the header area.
        binding.header.setOnClickListener {
            V7UserCenterActivity.createIntent(this)
        }
        binding.textBalance.text = moneyString.ifNullOrEmpty { "可用余额:0元" }
        binding.textAccount.text = accountName
        binding.confirm.setOnClickListener {
            onConfirmClicked()
        }
        binding.textChangeMethod.setOnClickListener {
            viewModel.onClickChangeMethod()
        }
        binding.textCopyBank.setOnClickListener {
            copyBank()
        }
        binding.textCopyReceiver.setOnClickListener {
            viewModel.onClickCopyReceiver()
        }
        // Returns false, so the long press is not reported as consumed.
        binding.imageQRCode.setOnLongClickListener {
            viewModel.onClickQRCode()
            false
        }
        //加下划线
        binding.textChangeMethod.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        //抗锯齿
        binding.textChangeMethod.paint.isAntiAlias = true
        binding.linearParent.setOnClickListener {
            hideSoftInput()
        }
    }

    /**
     * Collects the inputs by row tag. A tag with no matching row yields "": the online channel has
     * no "remark" or "count" row, so both are sent empty. accountName must be present in the
     * launching intent.
     */
    private fun onConfirmClicked(isThirdWallet: Boolean = false) {
        val confirmTime = YiboPreference.instance(this@ChargeSimpleActivity).confirmtime
        val params = mapOf(
            "money" to getEntryInputByTag("money"),
            "remark" to getEntryInputByTag("remark"),
            "count" to getEntryInputByTag("count"),
            "accountName" to accountName!!,
            "isThirdWallet" to isThirdWallet.toString()
        )
        viewModel.onConfirmClicked(confirmTime, params)
    }

    /**
     * Both the channel rows and the shared widgets are rebuilt from one channel description.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePayInfo(type: Int, json: String, usdtRate: String) {
        // With an empty JSON the previous rows and widget states stay as they are.
        if (json.isEmpty()) return
        val chargeEntries = arrayListOf<ChargeEntryBean>()
        // Type 0 is parsed as OnlinePay, 1 as FastPay and 2 as BankPay. Any other code leaves the
        // list empty, so showChargeEntries then removes all rows.
        when (type) {
            0 -> {
                updateOnlineInfo(json, chargeEntries)
            }
            1 -> {
                updateFastInfo(json, chargeEntries, usdtRate)
            }
            2 -> {
                updatePayInfo(json, chargeEntries)
            }
        }
        showChargeEntries(chargeEntries)
        // Runs after the rows exist because it searches the added views. It attaches a watcher
        // only when a "count" row is present, which happens only in the USDT branch.
        setUSDTTextWatcher(usdtRate)
    }

    private fun updateOnlineInfo(json: String, chargeEntries: ArrayList<ChargeEntryBean>) {
        // The channel's minimum fee both limits the amount in the view model and fills the tip
        // text.
        val onlinePay = Gson().fromJson(json, OnlinePay::class.java)
        viewModel.updateMinMoney(false, onlinePay.minFee.toFloat())
        binding.textMoneyTip.text = String.format(
            getString(R.string.min_charge_money_format),
            onlinePay.minFee
        )
        chargeEntries += ChargeEntryBean("money", "充值金额", ChargeEntryType.INPUT, "请输入充值金额")
        PayMethodWindow.updateImage(
            this,
            binding.imageChargeMethod,
            onlinePay.icon,
            onlinePay.payType
        )
        //不显示银行卡提示
        binding.textBankChargeTip.visibility = View.GONE
        //不显示收款人的相关布局
        binding.textReceiver.visibility = View.GONE
        // The online channel has no receiver or bank details, so all of those widgets and the QR
        // block are hidden.
        binding.textCopyReceiver.visibility = View.GONE
        //不显示银行卡入款的功能
        binding.textBankAddress.visibility = View.GONE
        binding.textCopyBank.visibility = View.GONE
        binding.linearQRCode.visibility = View.GONE
        // 如果是u付的话，需要获取u付的信息
        if (onlinePay.payType == "99999") {
            val deviceNo = onlinePay.iconCss
            viewModel.fetchUPayInformation(deviceNo)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateFastInfo(
        json: String,
        chargeEntries: ArrayList<ChargeEntryBean>,
        usdtRate: String
    ) {
        val fastPay = Gson().fromJson(json, FastPay::class.java)
        // Matching ignores case, so "usdt" and "Usdt" also count as USDT.
        val isUsdtPay = "USDT".equals(fastPay.payName, true)
        //控制充值最小金额
        viewModel.updateMinMoney(isUsdtPay, fastPay.minFee.toFloat())
        binding.textMoneyTip.text = String.format(
            getString(R.string.min_charge_money_format),
            fastPay.minFee
        )
        //如果是USDT渠道，需要显示USDT汇率、充值数量、充值金额、USDT账号
        if (isUsdtPay) {
            // A rate of "0" only raises a toast; the rows are still built, and every amount then
            // comes out as 0.00.
            if (usdtRate == "0") {
                showToast("请联系客服设置汇率")
            }
            chargeEntries += ChargeEntryBean("rate", "USDT汇率", ChargeEntryType.TEXT, usdtRate)
            chargeEntries += ChargeEntryBean(
                "count",
                "充值数量",
                ChargeEntryType.INPUT,
                "请输入充值数量"
            )
            // For USDT the amount is read-only text; setUSDTTextWatcher fills it from the count.
            chargeEntries += ChargeEntryBean(
                "money",
                "充值金额",
                ChargeEntryType.TEXT,
                "请输入充值金额"
            )
            // The USDT account uses the "remark" tag, so onConfirmClicked sends it as the remark
            // parameter.
            chargeEntries += ChargeEntryBean(
                "remark",
                "USDT账号",
                ChargeEntryType.INPUT,
                "${fastPay.frontLabel}(请输入正确的${fastPay.frontLabel}，否则无法到帐)"
            )
        } else {
            chargeEntries += ChargeEntryBean(
                "money",
                "充值金额",
                ChargeEntryType.INPUT,
                "请输入充值金额"
            )
            chargeEntries += ChargeEntryBean(
                "remark",
                "转帐备注",
                ChargeEntryType.INPUT,
                "${fastPay.frontLabel}(请输入正确的${fastPay.frontLabel}，否则无法到帐)"
            )
        }
        PayMethodWindow.updateImage(this, binding.imageChargeMethod, fastPay.icon, "")
        // Missing receiver name or account falls back to placeholder text, so the receiver line is
        // never left blank.
        val receiverName = fastPay.receiveName.ifNullOrEmpty { "暂无姓名" }
        val receiverCount = fastPay.receiveAccount.ifNullOrEmpty { "暂无帐号" }
        binding.textReceiver.text = "收款人：$receiverName($receiverCount)"
        binding.textBankChargeTip.visibility = View.GONE
        binding.textReceiver.visibility = View.VISIBLE
        binding.textCopyReceiver.visibility = View.VISIBLE
        binding.textBankAddress.visibility = View.GONE
        binding.textCopyBank.visibility = View.GONE
        // The QR block is shown only when an image path is present; Glide shows the placeholder
        // both while loading and on failure.
        if (!Utils.isEmptyString(fastPay.qrCodeImg)) {
            binding.linearQRCode.visibility = View.VISIBLE
            Glide.with(this as FragmentActivity)
                .load(UsualMethod.getGlide(this, fastPay.qrCodeImg.trim()))
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.default_placeholder_picture)
                        .error(R.drawable.default_placeholder_picture)
                )
                .into(binding.imageQRCode)
        } else {
            binding.linearQRCode.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePayInfo(json: String, chargeEntries: ArrayList<ChargeEntryBean>) {
        // The bank channel shows the bank tip and the receiver, bank and copy widgets, and hides
        // the QR block.
        val offlineBankPay = Gson().fromJson(json, BankPay::class.java)
        //控制充值最小金额
        viewModel.updateMinMoney(false, offlineBankPay.minFee.toFloat())
        binding.textMoneyTip.text = String.format(
            getString(R.string.min_charge_money_format),
            offlineBankPay.minFee
        )
        chargeEntries += ChargeEntryBean("money", "充值金额", ChargeEntryType.INPUT, "请输入充值金额")
        chargeEntries += ChargeEntryBean(
            "remark",
            "转帐备注",
            ChargeEntryType.INPUT,
            "请输入存款人姓名"
        )
        PayMethodWindow.updateImage(this, binding.imageChargeMethod, offlineBankPay.icon, "")
        //显示银行卡充值渠道的文字提示
        binding.textBankChargeTip.visibility = View.VISIBLE
        //显示收款人和开户行
        binding.textReceiver.visibility = View.VISIBLE
        binding.textCopyReceiver.visibility = View.VISIBLE
        binding.textBankAddress.visibility = View.VISIBLE
        binding.textCopyBank.visibility = View.VISIBLE
        binding.linearQRCode.visibility = View.GONE
        // With bankAddress "A" and payBankName "B" the line reads 开户行：A(B). copyBank strips the
        // prefix again and copies A(B).
        val bankAddress = if (offlineBankPay.bankAddress.isNullOrEmpty()) {
            "开户行：暂无开户行"
        } else {
            "开户行：" + String.format(
                "%s(%s)",
                offlineBankPay.bankAddress,
                offlineBankPay.payBankName
            )
        }
        binding.textBankAddress.text = bankAddress
        val receiverName = offlineBankPay.receiveName.ifNullOrEmpty { "暂无姓名" }
        val receiverCount = offlineBankPay.bankCard.ifNullOrEmpty { "暂无帐号" }
        binding.textReceiver.text = "收款人：$receiverName($receiverCount)"
    }

    /**
     * The popup is created once and keeps its select listener. Later calls only swap in new data
     * and show the window if it is not already open.
     */
    private fun showPayMethodWindow(
        list: PayMethodResult,
        payType: Int,
        selectPosition: Int
    ) {
        if (popWindow == null) {
            popWindow = PayMethodWindow(this)
            popWindow!!.setPaySelectListener { type, payInfo, position ->
                if (!payInfo.isNullOrEmpty()) {
                    viewModel.onChangePayMethod(type, payInfo, position)
                }
            }
        }
        popWindow!!.setData(list, payType, selectPosition)
        if (!popWindow!!.isShowing) {
            popWindow!!.showWindow(binding.linearParent)
        }
    }

    /**
     * Clears the old rows first; each view is attached before updateEntry fills it.
     */
    private fun showChargeEntries(chargeEntries: ArrayList<ChargeEntryBean>) {
        binding.linearEntries.removeAllViews()
        chargeEntries.forEach {
            val v = ChargeEntryView(this)
            binding.linearEntries.addView(v)
            v.updateEntry(it)
        }
    }

    /**
     * 此方法用于观察输入框的变化，然后赋值到金额输入框
     */
    private fun setUSDTTextWatcher(usdtRate: String) {
        var countEntry: ChargeEntryView? = null
        var moneyEntry: ChargeEntryView? = null
        for (i in 0 until binding.linearEntries.childCount) {
            val child = binding.linearEntries.getChildAt(i) as? ChargeEntryView
            if (child?.getEntryTag() == "count") {
                countEntry = child
            } else if (child?.getEntryTag() == "money") {
                moneyEntry = child
            }
        }
        countEntry?.addTextWatcher {
            val money = it.toDoubleOrNull()
            if (money == null) {
                moneyEntry?.setEntryInput("0")
            } else {
                // 写入转换后的法币金额
                val usdValue = usdtRate.toDouble()
                val result = usdValue * money
                // 设置精度为小数点后两位
                val df = DecimalFormat("0.00")
                // HALF_UP rounds a trailing 5 up instead of to the nearest even digit.
                df.roundingMode = RoundingMode.HALF_UP
                moneyEntry?.setEntryInput(df.format(result))
            }
        }
    }

    /**
     * Returns the first row whose tag matches, or "" when none does.
     */
    private fun getEntryInputByTag(tag: String): String {
        for (i in 0 until binding.linearEntries.childCount) {
            val child = binding.linearEntries.getChildAt(i) as? ChargeEntryView
            if (child?.getEntryTag() == tag) {
                return child.getEntryInput()
            }
        }
        return ""
    }

    /**
     * Rows that are not ChargeEntryView are skipped by the safe cast.
     */
    private fun clearAllEntryInput() {
        for (i in 0 until binding.linearEntries.childCount) {
            val child = binding.linearEntries.getChildAt(i) as? ChargeEntryView
            child?.clearEntryInput()
        }
    }

    /**
     * A new dialog is built on each call, and ccd keeps the latest one so the button handlers can
     * dismiss it.
     */
    private fun showChooseSaveModeList(imgUrl: String) {
        ccd = V7CustomConfirmDialog(this)
        ccd?.setTitle("选择方式")
        ccd?.setContentLayout(30)
        ccd?.setRightButton("识别二维码") {
            saveQrCode(true, imgUrl)
            ccd?.dismiss()
        }
        ccd?.setLeftButton("保存二维码") {
            saveQrCode(false, imgUrl)
            ccd?.dismiss()
        }
        ccd?.show()
    }

    /**
     * Loads the image as a Bitmap. With regAction false it is inserted into MediaStore. With
     * regAction true it is first saved as yb_qrcode.jpg, and only if that succeeds is the drawable
     * shown in imageQRCode decoded. Any exception ends in an error toast.
     */
    private fun saveQrCode(regAction: Boolean, imgUrl: String) {
        Glide.with(this as FragmentActivity).asBitmap().load(imgUrl.trim())
            .into(object : SimpleTarget<Bitmap>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        if (regAction) {
                            showToast("正在识别...")
                            if (UsualMethod.saveBitmapToSD("yb_qrcode.jpg", resource)) {
                                val drawable = binding.imageQRCode.drawable
                                decoderQRFromPic(drawable!!)
                            }
                        } else {
                            MediaStore.Images.Media.insertImage(
                                contentResolver,
                                resource,
                                "qrcode",
                                "save_qrcode"
                            )
                            showToast("二维码图片已保存,请使用微信,支付宝等进行扫码付款")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("识别二维码图片时出现错误")
                    }
                }
            })
    }

    /**
     * Decoding runs on the IO dispatcher, and the result is handled on Main. A result containing
     * "wxp" opens the WeChat scanner. "ALIPAY" or "alipay" opens the Alipay client if installed. A
     * null, empty or unmatched result shows a hint to scan manually.
     */
    fun decoderQRFromPic(drawable: Drawable) {
        this.lifecycleScope.launch {
            val qrcode = withContext(Dispatchers.IO) {
                val bitmap = Utils.drawableToBitmap(drawable)
                QRCodeDecoder.syncDecodeQRCode(bitmap)
            }
            //switch to mainThread
            withContext(Dispatchers.Main) {
                if (null == qrcode || qrcode.isEmpty()) {
                    showToast("没有检测到相应的扫码客户端，请打开软件从相册获取二维码手动扫描")
                } else {
                    if (qrcode.contains("wxp")) {
                        // 打开微信扫码界面
                        UsualMethod.toWeChatScan(this@ChargeSimpleActivity)
                    } else if (qrcode.contains("ALIPAY") || qrcode.contains("alipay")) {
                        if (UsualMethod.hasInstalledAlipayClient(this@ChargeSimpleActivity)) {
                            UsualMethod.startAlipayClient(this@ChargeSimpleActivity, qrcode)
                        } else {
                            showToast("没有检测到支付宝客户端")
                        }
                    } else {
                        showToast("没有检测到相应的扫码客户端，请打开软件从相册获取二维码手动扫描")
                    }
                }
            }
        }
    }

    /**
     * Copies only when the text carries the bank prefix, which it removes; the no-bank placeholder
     * is copied the same way.
     */
    private fun copyBank() {
        val text = binding.textBankAddress.text.toString()
        if (text.isNotEmpty() && text.contains("开户行：")) {
            UsualMethod.copy(text.replace("开户行：", ""), this)
            showToast("复制成功")
        }
    }

    /**
     * Only RESULT_OK for the wallet request recreates the screen; other results leave it
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            THIRD_WALLET_REQUEST -> {
                if (resultCode == RESULT_OK) {
                    // 从钱包页面成功返回后重新启动Activity
                    recreate()
                }
            }
        }
    }

}
