/*
 * Drives the fee-charging withdrawal screen by inflating its layout, wiring click and text
 * listeners, and passing money input, confirm presses and activity results to
 * WithdrawFeeViewModel. Rendering flows one way: the view model's UI state flow sets the fee,
 * token, count, account and warning views. Separate LiveData streams deliver the fee strategy, the
 * withdrawal data map, prompts to add a phone number or an account, and the submit result. The
 * account manager and phone number pages are started for a result, and their replies are parsed in
 * onActivityResult and handed back to the view model.
 */
package com.lansanex.yiboapp.mvvm.banking.withdraw

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.AccountDetailListActivity
import com.lansanex.yiboapp.databinding.ActivityWithdrawFeeBinding
import com.lansanex.yiboapp.entify.Card
import com.lansanex.yiboapp.entify.CardInfo
import com.lansanex.yiboapp.entify.DrawData
import com.lansanex.yiboapp.entify.StrategyDetail
import com.lansanex.yiboapp.extension.toTrimZeroString
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.password.SetPhoneNumberActivity
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

/**
 * 提款页（收费版）
 */
class V7WithdrawFeeActivity : BaseViewModelActivity<WithdrawFeeViewModel>() {

    /**
     * Request codes that let onActivityResult tell the account picker's reply from the phone
     * number page's reply.
     */
    companion object {
        private const val PICK_ACCOUNT_REQUEST = 1  // 选择账户请求码
        private const val SET_PHONE_NUM_REQUEST = 2  // 设置手机号码请求码
    }

    /**
     * Assigned in onCreate; touching it before the layout is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWithdrawFeeBinding
    override val viewModel: WithdrawFeeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawFeeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Each emission rewrites all of these views, so the state object alone decides their
        // content; the warning row is shown only while its message is non-empty.
        viewModel.uiStateFlow.collectOnStarted(this) { uiState ->
            binding.textFee.text = uiState.fee
            binding.textTokenNumber.text = uiState.tokenNumber
            binding.textWithdrawTimes.text = uiState.withdrawTimes
            binding.textUserName.text = uiState.account
            binding.textShiwanHint.visibility = if(uiState.isTestPlayer) View.VISIBLE else View.GONE
            binding.textMoneyWarning.visibility = if(uiState.checkMoneyInputMessage.isNotEmpty()) View.VISIBLE else View.GONE
            binding.textMoneyWarning.text = uiState.checkMoneyInputMessage
        }

        // A null strategy, or one with a null detail, renders the screen's no-fee layout.
        viewModel.feeStrategyLD.observe(this) {
            showWithdrawFeeStrategy(it?.detail)
        }

        // The value is a map keyed by "drawData", "cardInfo" and "card"; a missing key casts to
        // null, and both show methods then return without changing the views.
        viewModel.withdrawInfoLD.observe(this) {
            showWithdrawInfo(it["drawData"] as DrawData?)
            showAccountInfo(it["drawData"] as DrawData?, it["cardInfo"] as CardInfo?, it["card"] as Card?)
        }

        viewModel.updatePhoneNumberLD.observe(this) {
            showAddPhoneDialog()
        }

        viewModel.addAccountLD.observe(this) {
            showAddAccountDialog()
        }

        // The password is cleared before the result dialog appears; confirming closes the whole
        // screen.
        viewModel.postWithdrawResultLD.observe(this) {
            binding.editPassword.setText("")
            AlertDialog.Builder(this@V7WithdrawFeeActivity)
                    .setTitle("提交结果")
                    .setMessage(it)
                    .setPositiveButton("确认") { _, _ -> finish() }
                    .show()
        }
    }

    private fun initView() {
        binding.title.textTitle.setText(R.string.pick_money_string)
        binding.title.textAction1.setText(R.string.pick_money_record)
        binding.title.textAction1.setOnClickListener {
            AccountDetailListActivity.createIntent(this@V7WithdrawFeeActivity, true)
        }

        // The custom tips row is shown only when the configured text is neither null nor empty.
        if (config.custom_tips.isNullOrEmpty()) {
            binding.textWithdrawInfo.visibility = View.GONE
        } else {
            binding.textWithdrawInfo.visibility = View.VISIBLE
            binding.textWithdrawInfo.text = config.custom_tips
        }

        binding.title.imageBack.setOnClickListener { onBackPressed() }

        // Uses the same request code as the add-account dialog, so both ways of choosing an
        // account return through the same branch of onActivityResult.
        binding.linearAccountType.setOnClickListener {
            startActivityForResult(BankingManager.openAccountManagerPage(this@V7WithdrawFeeActivity, true), PICK_ACCOUNT_REQUEST)
        }

        // Reads the current visibility of the fee text and flips the text and its triangle pointer
        // together, so the two never get out of step.
        binding.imageInfoFee.setOnClickListener {
            val isShowing = binding.textInfoFee.visibility == View.VISIBLE
            binding.imageTriangle.visibility = if (isShowing) View.GONE else View.VISIBLE
            binding.textInfoFee.visibility = if (isShowing) View.GONE else View.VISIBLE
        }

        binding.linearWithdrawNotice.visibility = if (isOn(config.withdraw_notice_on_off)) View.VISIBLE else View.GONE  // 提款须知【开/关】
        binding.linearWithdrawInfoParent.visibility = if (!isOn(config.withdraw_directions_on_off)) View.GONE else View.VISIBLE    // 提现说明【开/关】
        // Toggles the directions panel and swaps the arrow to match its new state.
        binding.linearWithdrawInfo.setOnClickListener {
            val isExpend = binding.constraintWithdrawInfo.visibility == View.VISIBLE
            binding.constraintWithdrawInfo.visibility = if (isExpend) View.GONE else View.VISIBLE
            binding.imageInfoArrow.setImageResource(if (isExpend) R.drawable.icon_arrow_right else R.drawable.icon_arrow_down)
            if (!isExpend) { // 展开时滚动到底部
                // The scroll is posted so it runs after the next layout pass; run at once, it
                // would use the scroll height from before the panel was expanded.
                binding.content.post { binding.content.fullScroll(View.FOCUS_DOWN) }
            }
        }

        binding.buttonConfirm.setOnClickListener {
            // Both fields are trimmed here before the view model receives them.
            val money = binding.editMoney.text.toString().trim()
            val password = binding.editPassword.text.toString().trim()
            viewModel.onConfirmClicked(money, password)
        }

        // Every edit of the amount field goes through the watcher and then to onMoneyInputChanged.
        binding.editMoney.addTextChangedListener(WithdrawMoneyTextWatcher(binding.editMoney) { viewModel.onMoneyInputChanged(it) })
    }

    /**
     * 展示提款费用策略信息
     */
    private fun showWithdrawFeeStrategy(strategyDetail: StrategyDetail?) {
        // With no strategy, the fee row, info icon and divider are hidden and the info text reads
        // as free.
        val isVisibility = strategyDetail != null
        binding.linearFee.visibility = if (isVisibility) View.VISIBLE else View.GONE
        binding.imageInfoFee.visibility = if (isVisibility) View.VISIBLE else View.GONE
        binding.view1.visibility = if (isVisibility) View.VISIBLE else View.GONE
        if (strategyDetail == null) {
            binding.textInfoFee.text = "免手续费"
            return
        }
        // feeType 1 marks a fixed amount in yuan, and any other type a percentage. For example,
        // feeValue 2.0 with drawNum 3 and type 1 reads as three free withdrawals and then 2.00元
        // each time; with type 2 it reads 2.00%.
        val fee = String.format("%.2f", strategyDetail.feeValue) // 手续费比率
        val suffix = if (strategyDetail.feeType == 1) "元" else "%"
        val feeStr = String.format("%s%s", fee, suffix)
        val html = "免费提款<font color=#C81011>${strategyDetail.drawNum}</font>次后，每次提款收取<font color=#C81011>$feeStr</font>手续费"
        binding.textInfoFee.text = Html.fromHtml(html)
    }

    /**
     * 展示会员提款信息
     */
    private fun showWithdrawInfo(drawData: DrawData?) {
        // With no data, the balance, time and betting views keep their previous content.
        if (drawData == null) {
            return
        }

        // 会员余额
        val balance = drawData.member.money
        binding.textBalance.text = balance.toTrimZeroString()
        // 到账时间
        binding.textTransferTime.text = "${drawData.start}-${drawData.end}"

        // A null arrival time hides the line. An empty string or "0" falls back to the default
        // range "1-3" minutes.
        if (drawData.arrivalTime == null) {
            binding.textTransferDueTime.visibility = View.GONE
        } else {
            // 为空或为"0"时默认显示1-3
            val arrivalTime = if (drawData.arrivalTime.isNullOrEmpty() || drawData.arrivalTime == "0") "1-3" else drawData.arrivalTime
            binding.textTransferDueTime.text = String.format("提款%s分钟内到账。(如未到账，请联系在线客服)", arrivalTime)
        }
        /**
         * 流水 还差多少 -1表示不限制；
         * 科学计数法转字符串。
         */
        val drawBetDiffAmountTemp: String = if (drawData.drawBetDiffAmount.toString().contains("E")) {
            BigDecimal(drawData.drawBetDiffAmount.toString()).toPlainString()
        } else if (drawData.drawBetDiffAmount == -1.0) {
            "-1"
        } else {
            drawData.drawBetDiffAmount.toString()
        }
        binding.textCurrentBetMoney.text = "${drawData.member.betNum}"
        binding.textNeedBetMoney.text = if (drawBetDiffAmountTemp == "-1") "无限" else drawBetDiffAmountTemp
        // A zero or negative remaining requirement is shown as 0.
        binding.textDrawBetDiffAmount.text = if (drawData.member.drawNeed <= 0) "0" else "${drawData.member.drawNeed}"
    }

    /**
     * 弹窗提示前往添加提款账号
     */
    private fun showAddAccountDialog() {
        // The dialog cannot be cancelled, so the user must either go to the account page or press
        // cancel, which finishes the screen.
        val v7CustomConfirmDialog = V7CustomConfirmDialog(this@V7WithdrawFeeActivity)
        v7CustomConfirmDialog.setTimeoutTitle("请选择提款帐户")
        v7CustomConfirmDialog.setContent("        请设置提款帐户以便进行提款流程        ")
        v7CustomConfirmDialog.setRightButton("前往设置") {
            startActivityForResult(BankingManager.openAccountManagerPage(this@V7WithdrawFeeActivity, true), PICK_ACCOUNT_REQUEST)
            v7CustomConfirmDialog.dismiss()
        }
        v7CustomConfirmDialog.setLeftButton("取消") { finish() }
        v7CustomConfirmDialog.setCancelable(false)
        v7CustomConfirmDialog.show()
    }

    /**
     * 弹窗提示前往添加手机号
     */
    private fun showAddPhoneDialog() {
        // Built like the account prompt: it cannot be cancelled, and cancelling leaves the screen.
        val v7CustomConfirmDialog = V7CustomConfirmDialog(this@V7WithdrawFeeActivity)
        v7CustomConfirmDialog.setTimeoutTitle("请先完善个人信息")
        v7CustomConfirmDialog.setContent("        前往配置手机号码        ")
        v7CustomConfirmDialog.setRightButton("前往设置") {
            val intent = Intent(this, SetPhoneNumberActivity::class.java)
            startActivityForResult(intent, SET_PHONE_NUM_REQUEST)
            v7CustomConfirmDialog.dismiss()
        }
        v7CustomConfirmDialog.setLeftButton("取消") { finish() }
        v7CustomConfirmDialog.setCancelable(false)
        v7CustomConfirmDialog.show()
    }

    /**
     * 展示提款账户信息
     */
    private fun showAccountInfo(drawData: DrawData?, cardInfo: CardInfo?, card: Card?) {
        // All three objects are required; if any is missing, the account section keeps whatever it
        // showed before.
        if (drawData == null || cardInfo == null || card == null) {
            return
        }
        binding.textAccountType.text = cardInfo.typeName

        // 展示账号地址
        binding.tagAccount.text = if (cardInfo.typeNumber == 1) "银行卡号" else "${cardInfo.typeName}地址"
        binding.textAccount.text = if (cardInfo.typeNumber == 1) "${card.cardNo}(${card.bankName})" else card.cardNo

        // 展示开户行地址，目前只有银行卡才要填写
        binding.linearBankAddress.visibility = if (cardInfo.typeNumber == 1) View.VISIBLE else View.GONE
        binding.textBankAddress.text = card.bankAddress.ifNullOrEmpty { "" }

        // 展示开户姓名
        when (cardInfo.typeNumber) {
            1 -> {
                binding.linearName.visibility = View.VISIBLE
                binding.tagName.text = "开户姓名"
                binding.textName.text = card.realName.ifNullOrEmpty { "" }
            }
            // Type 2 never shows a name row.
            2 -> {
                // 该类型不展示姓名
                binding.linearName.visibility = View.GONE
            }
            else -> {
                binding.linearName.visibility = View.VISIBLE
                binding.tagName.text = "${cardInfo.typeName}实名"
                binding.textName.text = card.realName.ifNullOrEmpty { "" }
                // For other types the name row appears only when a real name is present.
                if(card.realName.isNullOrEmpty()) {
                    binding.linearName.visibility = View.GONE
                }
            }
        }

        // 取最大提款限制。当大于0时，判断取小值
        val withdrawMin = drawData.min   // 最小取款金额（用户）
        // Zero from the server means no limit, so it is mapped to Double.MAX_VALUE before the
        // comparison below.
        val withdrawMax = drawData.max.let{   // 会员设置的最大值
            if(it == 0.0) { // 后台默认会返回0。处理：当返回0时，默认给【无限】
                Double.MAX_VALUE
            }else {
                it
            }
        }   // 最大取款金额（用户）
        val cardWithdrawMax = cardInfo.maxDraw.let { // 卡片接收的最大值
            if(it == 0.0) { // 后台默认会返回0。处理：当返回0时，默认给【无限】
                Double.MAX_VALUE
            }else {
                it
            }
        }   // 卡片最大取款金额
        val cardWithdrawMin = cardInfo.minDraw   // 卡片最小取款金额

        // The allowed range is the intersection of member and card limits. For example, member min
        // 100 and card min 50 give 100; member max 0 (unlimited) and card max 5000 give 5000; the
        // text reads "100.00 - 5000.00". A zero minimum shows only the upper bound, and an
        // unlimited maximum shows an open upper end.
        val realMin = max(withdrawMin.toDouble(), cardWithdrawMin)  // 实际使用的最小限制
        val realMax = min(withdrawMax, cardWithdrawMax)  // 实际使用的最大限制

        if(realMin == 0.0 && realMax == Double.MAX_VALUE) {
            binding.textMoneyRange.text = "无限制"
        }else if(realMin == 0.0) {
            binding.textMoneyRange.text = String.format("上限%.2f", realMax)
        }else if(realMax == Double.MAX_VALUE) {
            binding.textMoneyRange.text = String.format("%.2f - 无限制", realMin)
        }else {
            binding.textMoneyRange.text = String.format("%.2f - %.2f", realMin, realMax)
        }

        binding.textRate.text = "${cardInfo.rate}" // 费率
    }

    /**
     * 请求：添加手机号码、选择提款账户
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the screen keeps its current account and
        // data.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            PICK_ACCOUNT_REQUEST -> { // 选择账户
                // A missing extra gives a null string, which Gson's fromJson turns into null.
                val cardInfoString = data?.getStringExtra("cardInfo")
                val cardString = data?.getStringExtra("card")
                val cardInfo = Gson().fromJson(cardInfoString, CardInfo::class.java)
                val card = Gson().fromJson(cardString, Card::class.java)
                // The current amount text is passed untrimmed, together with the newly chosen
                // account.
                val money = binding.editMoney.text.toString()
                viewModel.onPickAccountResult(cardInfo, card, money)
            }
            SET_PHONE_NUM_REQUEST -> { // 添加手机号后重新获取提款账户
                // After a phone number is set, the account list is fetched again.
                viewModel.fetchWithdrawAccounts()
            }
        }
    }
}
