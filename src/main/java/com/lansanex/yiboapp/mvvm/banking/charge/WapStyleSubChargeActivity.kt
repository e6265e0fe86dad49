/*
 * Shows one payment group's sub-options and sends the user on toward paying. The group arrives as
 * a JSON extra built by createIntent and is parsed into the shared companion field chargeData. Its
 * payCategory picks one of three RecyclerView adapters. Online entries are chosen in place:
 * choosing one fills the amount area, and the next-step button checks the amount and opens
 * ConfirmPayActivity. Fast and bank entries open WapStyleSubChargeInfoActivity when tapped. The
 * activity and the nested adapters share state through companion fields (chargeData, onlinePay,
 * titleName, payInstruction), so initView must run before any adapter reads them.
 */
package com.lansanex.yiboapp.mvvm.banking.charge

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.example.anuo.immodule.utils.StatusBarUtil
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.AccountDetailListActivity
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.BaseActivity
import com.lansanex.yiboapp.adapter.FixMoneyAdapter
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemSubChargeStyleWapForBankBinding
import com.lansanex.yiboapp.databinding.ItemSubChargeStyleWapForFastBinding
import com.lansanex.yiboapp.databinding.ItemSubChargeStyleWapForOnlineBinding
import com.lansanex.yiboapp.databinding.SubChargeStyleWapBinding
import com.lansanex.yiboapp.entify.BankPay
import com.lansanex.yiboapp.entify.FastPay
import com.lansanex.yiboapp.entify.GroupPayResult
import com.lansanex.yiboapp.entify.OnlinePay
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.hideSoftInput
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils

import java.math.BigDecimal

import kotlinx.coroutines.launch

/**
 * Hosts the sub-charge screen. Its views come from SubChargeStyleWapBinding; only the section that
 * matches the group's category is made visible.
 */
class WapStyleSubChargeActivity : BaseActivity() {
    lateinit var binding: SubChargeStyleWapBinding

    /**
     * Inflates the view binding before initView, because initView reads views through binding and
     * would fail on an uninitialized lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubChargeStyleWapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Sets up the title bar and button handlers, then parses the group data and builds the list
     * for its category. Steps that read chargeData come after the Gson parse that sets it.
     */
    override fun initView() {
        StatusBarUtil.setPaddingSmart(this, binding.title.root)
        // Stored in the companion so the fast and bank item holders can pass it on. A missing
        // extra becomes the text "null" through toString, while the visible title below gets the
        // raw nullable value.
        titleName = intent.getStringExtra("titleName").toString()
        binding.title.textTitle.text = intent.getStringExtra("titleName")
        binding.title.textAction1.visibility = View.VISIBLE
        binding.title.textAction1.text = resources.getString(R.string.charge_record)
        // The action text opens the account detail list as the charge-record shortcut.
        binding.title.textAction1.setOnClickListener {
            AccountDetailListActivity.createIntent(this)
        }
        binding.title.imageBack.setOnClickListener {
            hideSoftInput(this)
            finish()
        }
        // The empty check here only covers a blank field; onlinePayEvent does the full validation.
        // onlinePay must already be set by the online adapter's first-item selection or a tap,
        // since reading an unset lateinit throws.
        binding.btnNextStep.setOnClickListener {
            if (Utils.isEmptyString(binding.editMoney.text.toString())) {
                showToast("请先选择金额")
            } else {
                val money = binding.editMoney.text.toString()
                this.onlinePayEvent(money, onlinePay)
            }
        }
        // Turns back into an object the JSON that createIntent serialized, and keeps it in the
        // companion for the adapters.
        chargeData = Gson().fromJson(intent.getStringExtra("chargeData"), GroupPayResult::class.java)
        payInstruction = chargeData.payInstruction
        // The tip uses the intent's payCategory extra, while the adapter choice below uses
        // chargeData.payCategory. createIntent fills both from the same GroupPayResult.
        binding.txtChargeTip.text = fetchSubChargeTip(intent.getIntExtra("payCategory", 0))
        binding.txtChargeInstruction.text = chargeData.payInstruction
        fetchSubChargeAdapter(chargeData.payCategory)
    }

    /**
     * Checks a typed amount against the chosen online pay's limits, then starts
     * ConfirmPayActivity. The checks run in order and the first failure shows a toast and returns.
     * The order is format, positive value, minFee, maxFee, a bad min/max configuration, no limits
     * and no fixed amounts, and last the optional truncation to an integer. isQRPay is passed
     * through unchanged so the confirm screen knows the QR button started it.
     */
    private fun onlinePayEvent(money: String, pay: OnlinePay, isQRPay: Boolean = false) {
        if (Utils.isEmptyString(money)) {
            showToast("请输入充值金额")
            return
        }
        if (!Utils.isNumber(money)) {
            showToast("请输入正确格式的金额")
            return
        }
        // Parsed as Float, so very large or very precise inputs lose digits before they are
        // compared and sent.
        var dMoney = money.toFloat()
        if (dMoney <= 0) {
            showToast("充值金额必须大于0")
            return
        }
        // The limit checks use the amount as typed, before any decimal truncation below. With
        // minFee 10, "9.9" is rejected here, but "10.7" passes and is later cut to 10.
        if (dMoney < pay.minFee.toFloat()) {
            showToast("金额必须大于最小充值金额")
            return
        }
        // A maxFee of 0 means no upper limit: the bound is enforced only when maxFee is positive.
        if (dMoney > pay.maxFee.toFloat() && pay.maxFee > 0) {
            showToast("金额不能大于" + pay.maxFee)
            return
        }
        // Catches a positive maxFee below minFee, such as min 100 and max 50. No amount could
        // satisfy that, so the user is sent to support.
        if (pay.maxFee > 0 && pay.maxFee < pay.minFee) {
            showToast("充值不在" + pay.minFee + "-" + pay.maxFee + "范围内，请联系客服")
            return
        }
        // With both limits 0 and no fixed amounts, the pay option has no usable range and is
        // refused.
        if (pay.maxFee == 0L && pay.minFee == 0L && TextUtils.isEmpty(pay.fixedAmount)
        ) {
            showToast("充值不在" + pay.minFee + "-" + pay.maxFee + "范围内，请联系客服")
            return
        }
        // Decimals not allowed: keep only the integer part of the amount
        if (!UsualMethod.getConfigFromJson(this).online_charge_support_decimal_point
                .isOn && Utils.isDouble(money)) {
            // Only a positive dot index yields an integer part. For "12.7" the index is 2, so the
            // integer part is "12" and the amount becomes 12. For ".5" the index is 0, intMoney
            // stays 0, and the amount is rejected as not above zero.
            val i: Int = money.indexOf(".")
            var intMoney = 0
            if (i > 0) {
                val curValue = money.substring(0, money.indexOf("."))
                if (curValue.isNotEmpty()) {
                    intMoney = curValue.toInt()
                }
            }
            if (intMoney == 0) {
                showToast("充值金额必须大于0")
                return
            }
            dMoney = intMoney.toFloat()
        }
        // The whole OnlinePay goes along as JSON in onlineInfo, so the confirm screen gets every
        // field of the chosen option, not just its name.
        val id = pay.payName
        val onlineInfo = Gson().toJson(pay, OnlinePay::class.java)
        val accountName = intent.getStringExtra("accountName")
        // getMoney formats the checked Float so that whole numbers are sent without a fraction.
        ConfirmPayActivity.createIntent(
                this,
                ConfirmPayInfo("", accountName, getMoney(dMoney), id, null, null, null, null, null, 0, onlineInfo, isQRPay)
        )
    }

    /**
     * Turns the amount into display text through BigDecimal of the Float's own string, which
     * avoids binary float noise. For 12.0f it gives "12.0", the fraction "0" parses to 0, and "12"
     * is returned. For 12.5f the fraction "5" is positive, so Utils.doubleToString formats the
     * value instead.
     */
    private fun getMoney(m: Float): String {
        var t = BigDecimal(m.toString()).toPlainString()
        if (t.contains(".")) {
            val items = t.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // items[1] is the text after the dot; toInt on it decides whether the fraction is
            // zero.
            if (items[1].toInt() > 0) {
                t = Utils.doubleToString(m)
            } else {
                t = items[0].toString() + ""
            }
        }
        return t
    }

    /**
     * Maps a category to the reminder text under the list. Fast reuses the online text, and an
     * unknown category gets an empty string.
     */
    private fun fetchSubChargeTip(payCategory: Int): String {
        return when (payCategory) {
            CATEGORY_ONLINE, CATEGORY_FAST -> TIPS_ONLINE
            CATEGORY_BANK -> TIPS_BANK
            else -> ""
        }
    }

    /**
     * Loads details for the third-party wallet option, whose payType is "99999", and wires the
     * wallet section. The request runs in lifecycleScope, so it is cancelled when the activity is
     * destroyed, and the view updates after it run on the main thread.
     */
    fun getThirdPayInformation(iconCss: String) {
        lifecycleScope.launch {
            // httpRequest wraps the manager call into HttpResult, so failures reach the Error
            // branch instead of throwing here.
            val result = httpRequest {
                ManagerFactory.getBankingManager().fetchThirdPayMethods(iconCss)
            }
            when (result) {
                is HttpResult.Success -> {
                    val thirdPayMethod = result.data
                    // A transport success can still carry a business failure. The server message
                    // is shown if there is one, otherwise a fixed fallback, and the wallet views
                    // are left as they were.
                    if (!thirdPayMethod.isSuccess) {
                        if (!Utils.isEmptyString(thirdPayMethod.msg)) {
                            showToast(thirdPayMethod.msg)
                        } else
                            showToast("线上充值讯息获取失败")
                        return@launch
                    }
                    // Shows the wallet address and balance. The balance goes through
                    // BigDecimal.valueOf so the double prints in its canonical decimal form.
                    binding.txtUpayAddress.text = thirdPayMethod.data.accountAddr
                    binding.txtUpayMoney.text = BigDecimal.valueOf(thirdPayMethod.data.balanceAmount).toString()
                    Linkify.addLinks(binding.ttUpayUrl, Linkify.WEB_URLS)
                    // The pay URL is relative to Urls.BASE_URL. Cookies are synced to that full
                    // URL before the in-app web page opens, so the page shares the app session.
                    binding.ttUpayUrl.setOnClickListener {
                        Utils.syncCookie(this@WapStyleSubChargeActivity, Urls.BASE_URL + thirdPayMethod.data.payUrl)
                        ActiveDetailActivity.createIntentForThirdUrl(this@WapStyleSubChargeActivity, true, Urls.BASE_URL + thirdPayMethod.data.payUrl)
                    }
                    // The QR entry appears only when the server marks the wallet as QR-capable. It
                    // uses the same validation as the next-step button, with isQRPay set to true.
                    binding.textQRPay.visibility = if (thirdPayMethod.data.isThirdWalletQR) View.VISIBLE else View.GONE
                    binding.textQRPay.setOnClickListener {
                        if (Utils.isEmptyString(binding.editMoney.text.toString())) {
                            showToast("请先选择金额")
                        } else {
                            val money = binding.editMoney.text.toString()
                            onlinePayEvent(money, onlinePay, true)
                        }
                    }
                }

                is HttpResult.Error -> showToast("线上充值讯息获取失败:${result.message}")
            }
        }
    }

    /**
     * Shows the views and builds the adapter for one category. Only the online branch reveals the
     * amount input and next-step button, because fast and bank items lead to their own info
     * screen. A category other than the three constants shows no list at all.
     */
    private fun fetchSubChargeAdapter(payCategory: Int) {
        when (payCategory) {
            // Registering the listener below runs onSelectOnline for the first entry at once, so
            // the amount area is filled before the list is attached.
            CATEGORY_ONLINE -> {
                binding.llOnlinePay.visibility = View.VISIBLE
                binding.recyclerSubChargeForOnline.visibility = View.VISIBLE
                binding.btnNextStep.visibility = View.VISIBLE
                val onlinePayList = chargeData.onlinePayList
                subOnlineChargeAdapter = SubOnlineChargeAdapter(onlinePayList)
                subOnlineChargeAdapter.setClickOnlineListener(object : OnlineClickListener {
                    override fun onSelectOnline(data: OnlinePay) {
                        binding.editMoney.setText("")
                        binding.editMoney.isEnabled = true
                        // Only the option whose payType is "99999" shows the wallet section and
                        // triggers its network fetch. Any other choice hides that section again.
                        binding.llUpayView.visibility = if (data.payType == "99999") View.VISIBLE else View.GONE
                        if (data.payType == "99999") {
                            val iconCss = data.iconCss
                            getThirdPayInformation(iconCss)
                        }
                        val fixedAmount = data.fixedAmount
                        // Fixed amounts are used only when the string holds a comma after its
                        // first character. "100,200,500" gives three chips, and a trailing comma,
                        // as in "100,200,", leaves no empty chip because dropLastWhile drops
                        // trailing empties. A lone "100" or ",100" hides the chip row and leaves
                        // the field editable.
                        if (!Utils.isEmptyString(fixedAmount) && fixedAmount.indexOf(",") > 0) {
                            val fixMoneys = fixedAmount.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (!(fixMoneys == null || fixMoneys.size <= 0)) {
                                val moneyList: MutableList<String> = ArrayList()
                                //循环添加即可
                                for (s in fixMoneys) {
                                    moneyList.add(s)
                                }
                                val adapter = FixMoneyAdapter(moneyList)
                                binding.llFixMoneys.visibility = View.VISIBLE
                                binding.editMoney.setText("")
                                // With fixed amounts the text field is locked, so the only way to
                                // enter an amount is to tap a chip through onSelectMoney.
                                binding.editMoney.isEnabled = false
                                binding.recyclerFixMoneys.adapter = adapter
                                adapter.setClickMoneyListener(object : FixMoneyClickListener {
                                    override fun onSelectMoney(money: String) {
                                        binding.editMoney.setText(money)
                                    }
                                })
                            }
                        } else {
                            binding.llFixMoneys.visibility = View.GONE
                        }
                        // Extra front-end text for the option is shown only when it is non-empty.
                        // The min/max hint is rewritten on every selection.
                        binding.llFrontDetails.visibility = if (data.frontDetails.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.txtFrontDetails.text = data.frontDetails
                        binding.txtMinAndMaxFee.text = "温馨提示：最低充值 ${data.minFee} 元，最大充值 ${data.maxFee} 元。"
                    }

                })
                binding.recyclerSubChargeForOnline.adapter = subOnlineChargeAdapter
            }

            // Fast entries are only listed here; tapping one opens the info screen, so no amount
            // input is shown.
            CATEGORY_FAST -> {
                binding.recyclerSubChargeForFast.visibility = View.VISIBLE
                val fastPayList = chargeData.fastPayList
                subFastChargeAdapter = SubFastChargeAdapter(fastPayList)
                binding.recyclerSubChargeForFast.adapter = subFastChargeAdapter
            }

            // Bank transfer entries work like fast ones but use the bank item layout and
            // CATEGORY_BANK.
            CATEGORY_BANK -> {
                binding.recyclerSubChargeForBank.visibility = View.VISIBLE
                val bankPayList = chargeData.bankPayList
                subBankChargeAdapter = SubBankChargeAdapter(bankPayList)
                binding.recyclerSubChargeForBank.adapter = subBankChargeAdapter
            }
        }
    }

    /**
     * Callback that SubOnlineChargeAdapter uses to report the chosen online option to the
     * activity.
     */
    interface OnlineClickListener {
        fun onSelectOnline(data: OnlinePay)
    }

    /**
     * Callback that FixMoneyAdapter uses to report a tapped fixed amount.
     */
    interface FixMoneyClickListener {
        fun onSelectMoney(money: String)
    }

    /**
     * Only the adapter for the current category is created; the other two stay uninitialized for
     * the activity's lifetime.
     */
    private lateinit var subFastChargeAdapter: SubFastChargeAdapter
    private lateinit var subOnlineChargeAdapter: SubOnlineChargeAdapter
    private lateinit var subBankChargeAdapter: SubBankChargeAdapter

    /**
     * Lists online pay options and keeps a single selection. The selected position drives each
     * item's selected state, and the chosen OnlinePay is written to the companion onlinePay field
     * that the next-step and QR buttons read.
     */
    class SubOnlineChargeAdapter(private var subChargeList: List<OnlinePay>) : RecyclerView.Adapter<SubOnlineChargeAdapter.SubOnlineChargeHolder>() {
        /**
         * Starts at 0 so the first entry appears selected, matching the automatic selection in
         * setClickOnlineListener. An empty list uses -1 so no row matches.
         */
        private var selectPosition: Int = if (subChargeList.isNotEmpty()) 0 else -1
        /**
         * Only swaps the backing list; it calls no notify method.
         */
        fun update(list: List<OnlinePay>) {
            subChargeList = list
        }

        lateinit var onlineListener: OnlineClickListener

        /**
         * Setting the listener also selects the first entry, both through the callback and by
         * storing onlinePay. That is how the screen opens with a default option without a tap.
         */
        fun setClickOnlineListener(listener: OnlineClickListener) {
            onlineListener = listener
            if (subChargeList.isNotEmpty()) {
                onlineListener.onSelectOnline(subChargeList[0])
                onlinePay = subChargeList[0]
            }
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): SubOnlineChargeHolder {
            val itemView = ItemSubChargeStyleWapForOnlineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubOnlineChargeHolder(itemView)
        }

        override fun onBindViewHolder(holder: SubOnlineChargeHolder, position: Int) {
            if (subChargeList.isNotEmpty()) {
                holder.bind(
                        position = position,
                        data = subChargeList[position]
                )

            }

        }

        override fun getItemCount(): Int {
            return subChargeList.size
        }

        inner class SubOnlineChargeHolder(val binding: ItemSubChargeStyleWapForOnlineBinding) :
                RecyclerView.ViewHolder(binding.root) {

            /**
             * Draws the icon or name, marks the row selected when it matches selectPosition, and
             * sets up the tap that moves the selection.
             */
            fun bind(position: Int, data: OnlinePay) {
                updateImage(data)
                binding.root.isSelected = position == selectPosition
                binding.root.setOnClickListener {
                    // bindingAdapterPosition is read at tap time rather than using the bound
                    // position, so it reflects where the row is now.
                    selectPosition = bindingAdapterPosition
                    onlinePay = data
                    onlineListener.onSelectOnline(data)
                    // A full refresh is needed so the previously selected row also rebinds and
                    // clears its selected state.
                    notifyDataSetChanged()
                }
            }

            /**
             * Picks an icon URL from the trimmed icon field, or else from the helper that derives
             * one from payType. With no URL it shows the alias text, or a placeholder when the
             * alias is empty. A relative path such as "/img/a.png" gets Urls.BASE_URL put in
             * front.
             */
            private fun updateImage(pay: OnlinePay?) {
                if (pay == null) return
                val bankIcon: String = if (!Utils.isEmptyString(pay.icon)) pay.icon.trim { it <= ' ' } else ""
                var iconUrl = bankIcon
                if (Utils.isEmptyString(pay.icon)) {
                    iconUrl = UsualMethod.fixPayIconWithPayType(pay.payType)
                }
                if (Utils.isEmptyString(iconUrl)) {
                    binding.txtName.visibility = View.VISIBLE
                    binding.imgIcon.visibility = View.GONE
                    binding.txtName.text = ifNullOrEmpty(
                            pay.onlinePayAlias) {
                        "暂无名称"
                    }
                    return
                }
                binding.txtName.visibility = View.GONE
                binding.imgIcon.visibility = View.VISIBLE
                if (!iconUrl.startsWith("http://") && !iconUrl.startsWith("https://")) {
                    iconUrl = String.format("%s%s%s", Urls.BASE_URL, "", iconUrl)
                }
                if (Utils.isEmptyString(iconUrl)) {
                    binding.imgIcon.setBackgroundResource(Utils.bankCardIcon(pay.payName))
                    return
                }
                // Glide decodes the icon as a Bitmap and sets it into the image view when ready.
                // The target is a plain SimpleTarget, so the load is not tied to this ImageView.
                Glide.with(binding.root.context).asBitmap().load(iconUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap,
                                                         transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                                binding.imgIcon.setImageBitmap(resource)
                            }
                        })
            }
        }
    }

    /**
     * Lists bank transfer accounts. Each row shows the bank, the holder name and an icon, and
     * tapping it opens the info screen for that BankPay.
     */
    class SubBankChargeAdapter(private var subChargeList: List<BankPay>) : RecyclerView.Adapter<SubBankChargeAdapter.SubBankChargeHolder>() {
        fun update(list: List<BankPay>) {
            subChargeList = list
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): SubBankChargeHolder {
            val itemView = ItemSubChargeStyleWapForBankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubBankChargeHolder(itemView)
        }

        override fun onBindViewHolder(holder: SubBankChargeHolder, position: Int) {
            if (subChargeList.isNotEmpty()) {
                holder.bind(subChargeList[position])
            }

        }

        override fun getItemCount(): Int {
            return subChargeList.size
        }

        inner class SubBankChargeHolder(val binding: ItemSubChargeStyleWapForBankBinding) :
                RecyclerView.ViewHolder(binding.root) {

            /**
             * The click reads titleName and payInstruction from the companion, which initView
             * filled before this adapter was built.
             */
            fun bind(data: BankPay) {
                binding.txtBankName.text = data.payBankName

                binding.txtCardholderName.text = "持卡姓名:${data.receiveName}"
                updateImage(binding.imgBankIcon, data)
                binding.root.setOnClickListener {
                    with(binding.root.context) {
                        WapStyleSubChargeInfoActivity.createIntent(
                                context = this,
                                payCategory = CATEGORY_BANK,
                                titleName = titleName,
                                payInstruction = payInstruction,
                                data = data
                        )
                    }
                }
            }

            /**
             * Uses the trimmed icon field, or else an icon derived from iconCss. With no URL it
             * falls back to a bundled drawable chosen by payName; otherwise it loads the remote
             * bitmap, with Urls.BASE_URL put in front of relative paths.
             */
            private fun updateImage(img: ImageView, pay: BankPay?) {
                if (pay == null) return
                var bankIcon: String = if (!Utils.isEmptyString(pay.icon)) pay.icon.trim { it <= ' ' } else ""

                if (Utils.isEmptyString(pay.icon)) {
                    bankIcon = UsualMethod.fixPayIconWithIconCss(pay.iconCss)
                    if (Utils.isEmptyString(bankIcon)) {
                        img.visibility = View.VISIBLE
                        img.setBackgroundResource(Utils.bankCardIcon(pay.payName))
                    } else {
                        if (!bankIcon.startsWith("http://") && !bankIcon.startsWith("https://")) {
                            bankIcon = String.format("%s%s%s", Urls.BASE_URL, "", bankIcon)
                        }
                        Glide.with(binding.root.context).asBitmap().load(bankIcon)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap,
                                                                 transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                                        img.setImageBitmap(resource)
                                    }
                                })
                    }
                } else {
                    Glide.with(binding.root.context).asBitmap().load(bankIcon)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap,
                                                             transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                                    img.setImageBitmap(resource)
                                }
                            })
                }
                if (Utils.isEmptyString(bankIcon)) {
                    img.setBackgroundResource(Utils.bankCardIcon(pay.payName))
                } else {
                    Glide.with(binding.root.context).asBitmap().load(bankIcon)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap,
                                                             transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                                    img.setImageBitmap(resource)
                                }
                            })
                }
            }
        }
    }

    /**
     * Lists fast-pay channels. Each row shows an icon or label and its min/max limits, and tapping
     * it opens the info screen with CATEGORY_FAST.
     */
    class SubFastChargeAdapter(private var subChargeList: List<FastPay>) : RecyclerView.Adapter<SubFastChargeAdapter.SubFastChargeHolder>() {
        fun update(list: List<FastPay>) {
            subChargeList = list

        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): SubFastChargeHolder {
            val itemView = ItemSubChargeStyleWapForFastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubFastChargeHolder(itemView)
        }

        override fun onBindViewHolder(holder: SubFastChargeHolder, position: Int) {
            if (subChargeList.isNotEmpty()) {
                holder.bind(subChargeList[position])

            }

        }

        override fun getItemCount(): Int {
            return subChargeList.size
        }

        inner class SubFastChargeHolder(val binding: ItemSubChargeStyleWapForFastBinding) :
                RecyclerView.ViewHolder(binding.root) {

            /**
             * The limits line is built from minFee and maxFee directly, so a 0 appears as written.
             */
            fun bind(data: FastPay) {
                updateImage(binding.imgSubChargeIcon, data, binding.txtSubChargeName)
                binding.txtMinAndMax.text = "最低充值${data.minFee}元，最大充值${data.maxFee}元"
                binding.root.setOnClickListener {
                    with(binding.root.context) {
                        WapStyleSubChargeInfoActivity.createIntent(
                                context = this,
                                payCategory = CATEGORY_FAST,
                                titleName = titleName,
                                payInstruction = payInstruction,
                                data = data
                        )
                    }
                }
            }

            /**
             * imgTextIcon is nullable: when it is null and no icon URL resolves, the method
             * returns without changing either view.
             */
            private fun updateImage(img: ImageView, pay: FastPay?, imgTextIcon: TextView?) {
                if (pay == null) return
                var payIcon: String = if (!Utils.isEmptyString(pay.icon)) pay.icon.trim { it <= ' ' } else ""
                if (Utils.isEmptyString(pay.icon)) {
                    payIcon = UsualMethod.fixPayIconWithIconCss(pay.iconCss)
                }
                // When no icon resolves, the text label takes the image's place and shows
                // frontLabel or a placeholder.
                if (Utils.isEmptyString(payIcon)) {
                    if (imgTextIcon != null) {
                        imgTextIcon.visibility = View.VISIBLE
                        img.visibility = View.GONE
                        imgTextIcon.text = ifNullOrEmpty(pay.frontLabel) { "暂无名称" }
                    }
                    return
                }

                imgTextIcon?.visibility = View.GONE
                img.visibility = View.VISIBLE
                if (!payIcon.startsWith("http://") && !payIcon.startsWith("https://")) {
                    payIcon = String.format("%s%s%s", Urls.BASE_URL, "", payIcon)
                }
                if (Utils.isEmptyString(payIcon)) {
                    img.setBackgroundResource(Utils.bankCardIcon(pay.payName))
                } else {
                    Glide.with(binding.root.context).asBitmap().load(payIcon)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap,
                                                             transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                                    img.setImageBitmap(resource)
                                }
                            })
                }
            }
        }
    }

    /**
     * The category codes must match the payCategory values that GroupPayResult carries. The
     * remaining fields act as static state shared by the activity and its nested adapters.
     */
    companion object {
        const val CATEGORY_ONLINE = 0
        const val CATEGORY_FAST = 1
        const val CATEGORY_BANK = 2
        const val TIPS_ONLINE = "贴心提醒：收款账号、收款姓名和二维码会不定期更换，请在获取页面最新信息后再进行充值，以避免充值无法到账。\n" +
                "\"充值金额\"若与\"转帐金额\"不符，充值将无法准确到账。"
        const val TIPS_FAST = "贴心提醒：收款账号、收款姓名和二维码会不定期更换，请在获取页面最新信息后再进行充值，以避免充值无法到账。\n" +
                "\"充值金额\"若与\"转帐金额\"不符，充值将无法准确到账。"
        const val TIPS_BANK = "贴心提醒：充值完成后，请静待3-5分钟重新刷新页面，财务收到款项后立即为您上分。"
        /**
         * Set in initView and read by fetchSubChargeAdapter. A new instance of this screen
         * overwrites the value for every holder of the class.
         */
        lateinit var chargeData: GroupPayResult
        /**
         * The online option currently selected, written by SubOnlineChargeAdapter and read by the
         * next-step and QR handlers. It is unset until the online list has at least one entry.
         */
        private lateinit var onlinePay: OnlinePay
        var titleName: String = ""
        var payInstruction: String = ""
        /**
         * Starts the screen with the whole group serialized to JSON, plus the group name as title,
         * its category and the account name that onlinePayEvent passes on.
         */
        fun createIntent(context: Context, data: GroupPayResult, accountName: String) {
            val chargeData = Gson().toJson(data, GroupPayResult::class.java)
            Intent(context, WapStyleSubChargeActivity::class.java).apply {
                putExtra("accountName", accountName)
                putExtra("titleName", data.name)
                putExtra("payCategory", data.payCategory)
                putExtra("chargeData", chargeData)
            }.let {
                context.startActivity(it)
            }
        }
    }
}
