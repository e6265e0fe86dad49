/*
 * Withdrawal screen that shows what WithdrawNewViewModel publishes and sends user actions back to
 * it. A state flow drives the fee, token, withdraw-count, account and warning texts, while
 * separate LiveData streams carry the fee strategy, the chosen account, balance and limits, a
 * forced bank-card update, an add-account prompt and the submit result. Typed money, confirm taps
 * and account choices go to the view model. Account selection and bank-card editing open other
 * screens for a result, and onActivityResult feeds their outcome back to the view model.
 */
package com.lansanex.yiboapp.mvvm.banking.withdraw

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.AccountDetailListActivity
import com.lansanex.yiboapp.activity.PickMoneyUpdateBankActivity
import com.lansanex.yiboapp.data.DrawDataResponse
import com.lansanex.yiboapp.databinding.ActivityWithdrawNewBinding
import com.lansanex.yiboapp.entify.Card
import com.lansanex.yiboapp.entify.CardInfo
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.mvvm.hideSoftInput
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import java.math.BigDecimal

class V7WithdrawNewActivity : BaseViewModelActivity<WithdrawNewViewModel>() {
    /**
     * The viewModels delegate creates the view model lazily, scoped to this activity, so it is
     * kept across configuration changes.
     */
    override val viewModel: WithdrawNewViewModel by viewModels()
    private lateinit var binding: ActivityWithdrawNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.uiStateFlow.collectOnStarted(this) {
            binding.textFee.text = it.fee
            binding.textTokenNumber.text = it.tokenNumber
            binding.textWithdrawTimes.text = it.withdrawTimes
            binding.textUserName.text = it.account
            binding.textShiwanHint.visibility = if (it.isTestPlayer) View.VISIBLE else View.GONE
            // The warning row is shown only while the view model reports a non-empty validation
            // message, so an empty string means the money input is acceptable.
            binding.textMoneyWarning.visibility = if (it.checkMoneyInputMessage.isNotEmpty()) View.VISIBLE else View.GONE
            binding.textMoneyWarning.text = it.checkMoneyInputMessage
        }

        viewModel.feeStrategyLD.observe(this) {
            showWithdrawFeeStrategy(it)
        }

        viewModel.accountInfoLD.observe(this) {
            // The map is keyed by string. drawData may be absent, but cardInfo and card are cast
            // as non-null, so the view model must always put both in.
            val drawDataResponse = it["drawData"] as DrawDataResponse?
            val cardInfo = it["cardInfo"] as CardInfo
            val card = it["card"] as Card

            showAccountInfo(drawDataResponse, cardInfo, card)
        }

        viewModel.drawDataResponseLD.observe(this) {
            // These observers expect non-null values and throw if the view model posts null.
            updateInfo(it!!)
        }

        viewModel.updateBankLD.observe(this) {
            showUpdateBankDialog(it!!)
        }

        viewModel.addAccountLD.observe(this) {
            if (it) {
                showAddAccountDialog()
            }
        }

        viewModel.postWithdrawResultLD.observe(this) {
            // The password is cleared before the result is shown, and confirming the dialog closes
            // the whole screen.
            binding.editPassword.setText("")
            AlertDialog.Builder(this)
                .setTitle("提交结果")
                .setMessage(it)
                .setPositiveButton("确认") { _, _ ->
                    finish()
                }
                .show()
        }
    }

    private fun initView() {
        binding.title.middleTitle.setText(R.string.pick_money_string)
        binding.title.rightText.visibility = View.VISIBLE
        binding.title.rightText.setText(R.string.pick_money_record)
        binding.title.rightText.setOnClickListener {
            AccountDetailListActivity.createIntent(this, true)
        }
        // config comes from the base activity, and the tips row is hidden when no custom text is
        // configured.
        if (config.custom_tips.isNullOrEmpty()) {
            binding.textWithdrawInfo.visibility = View.GONE
        } else {
            binding.textWithdrawInfo.visibility = View.VISIBLE
            binding.textWithdrawInfo.text = config.custom_tips
        }
        binding.title.backText.setOnClickListener {
            hideSoftInput(this)
            finish()
        }
        binding.linearAccountType.setOnClickListener {
            val intent =
                BankingManager.openAccountManagerPage(this@V7WithdrawNewActivity, true)
            // The picked account comes back in onActivityResult under PICK_ACCOUNT_REQUEST.
            startActivityForResult(intent, PICK_ACCOUNT_REQUEST)
        }
        binding.imageInfoFee.setOnClickListener {
            // Toggles the fee explanation and its pointer triangle together, using the text's
            // current visibility as the single source of truth.
            val visible = binding.textInfoFee.visibility == View.VISIBLE
            binding.imageTriangle.visibility = if (visible) View.GONE else View.VISIBLE
            binding.textInfoFee.visibility = if (visible) View.GONE else View.VISIBLE
        }
        binding.linearWithdrawInfo.setOnClickListener {
            val visible = binding.constraintWithdrawInfo.visibility == View.VISIBLE
            binding.constraintWithdrawInfo.visibility = if (visible) View.GONE else View.VISIBLE
            binding.imageInfoArrow.setImageResource(if (visible) R.drawable.icon_arrow_right else R.drawable.icon_arrow_down)
            if (!visible) {
                // The scroll is posted so it runs after layout, when the newly shown section has a
                // height to scroll to.
                binding.content.post {
                    binding.content.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
        binding.buttonConfirm.setOnClickListener {
            val money = binding.editMoney.text.toString().trim()
            val password = binding.editPassword.text.toString().trim()
            // Both inputs are trimmed here, and validation of amount and password is left to the
            // view model.
            viewModel.onConfirmClicked(money, password)
        }
        binding.editMoney.addTextChangedListener(WithdrawMoneyTextWatcher(binding.editMoney) {
            viewModel.onMoneyInputChanged(it)
        })
    }

    private fun showWithdrawFeeStrategy(strategy: DrawDataResponse.Content.Strategy?) {
        // A null strategy hides the fee row, its info icon and divider, and sets the explanation
        // to the free-of-charge text.
        val visible = strategy != null
        binding.linearFee.visibility = if (visible) View.VISIBLE else View.GONE
        binding.imageInfoFee.visibility = if (visible) View.VISIBLE else View.GONE
        binding.view1.visibility = if (visible) View.VISIBLE else View.GONE

        if (strategy == null) {
            binding.textInfoFee.text = "免手续费"
            return
        }
        // feeType 1 is a fixed amount, and anything else is a percentage. For example, feeValue
        // 2.5 with feeType 1 gives "2.50元", and with feeType 0 it gives "2.50%".
        val fee = "${String.format("%.2f", strategy.feeValue)}${if (strategy.feeType == 1) "元" else "%"}"
        val feeText =
            "免费提款<font color=#C81011>${strategy.drawNum}</font>次后，每次提款收取<font color=#C81011>${fee}</font>手续费"

        // The font tags are rendered so the free-withdrawal count and the fee stand out in red.
        binding.textInfoFee.text = Html.fromHtml(feeText)
    }

    private fun showUpdateBankDialog(userName: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.update_bank_card)
            .setMessage(R.string.edit_bank_card_force_hint)
            .setPositiveButton("前往修改") { _, _ ->
                val intent = PickMoneyUpdateBankActivity.createIntent(this, userName)
                startActivityForResult(intent!!, UPDATE_BANK_CARD)
            }
            .show()
    }

    private fun updateInfo(data: DrawDataResponse) {
        val content = data.content
        // When picking is disabled, the confirm listener is replaced, so taps only show drawFlag
        // and no longer reach onConfirmClicked.
        if (!content.enablePick) {
            binding.buttonConfirm.setOnClickListener { showToast(content.drawFlag) }
        }
        val money =
            String.format("%.2f", content.member.money)
        binding.textBalance.text = money
        binding.textTransferTime.text = "${content.start}-${content.end}"
        if (content.arrivalTime == null) {
            binding.textTransferDueTime.visibility = View.GONE
        } else {
            val arrivalTime =
                if (content.arrivalTime == "0") "1-3" else content.arrivalTime
            binding.textTransferDueTime.text =
                java.lang.String.format("提款%s分钟内到账。(如未到账，请联系在线客服)", arrivalTime)
        }

        // A Double's toString switches to scientific notation for large values. For example, 1.0E7
        // goes through BigDecimal to become "10000000", -1.0 is the marker for an unlimited
        // requirement shown as 无限, and 500.0 stays "500.0".
        val checkBetNum =
            if (content.checkBetNum.toString().contains("E")) {
                BigDecimal(content.checkBetNum.toString()).toPlainString()
            } else if (content.checkBetNum == -1.0) {
                "-1"
            } else {
                content.checkBetNum.toString()
            }
        binding.textCurrentBetMoney.text = content.member.betNum.toString()
        binding.textNeedBetMoney.text = if (checkBetNum == "-1") "无限" else checkBetNum
    }

    private fun showAddAccountDialog() {
        // Offers a shortcut to the same account manager page, and its result also arrives under
        // PICK_ACCOUNT_REQUEST.
        val dialog = V7CustomConfirmDialog(this)
        dialog.setTimeoutTitle("请选择提款帐户");
        dialog.setContent("        请设置提款帐户以便进行提款流程        ");
        dialog.setRightButton("前往设置") { _ ->
            val intent =
                BankingManager.openAccountManagerPage(this@V7WithdrawNewActivity, true)
            startActivityForResult(intent, PICK_ACCOUNT_REQUEST)

            dialog.dismiss()
        };
        dialog.show()
    }

    private fun showAccountInfo(
        drawDataResponse: DrawDataResponse?,
        cardInfo: CardInfo,
        card: Card
    ) {
        // Type number 1 is a bank card, labelled with its number and bank name plus an address
        // row. Other types use their type name with an address label and show the bare number.
        binding.textAccountType.setText(cardInfo.getTypeName())
        binding.tagAccount.text =
            if (cardInfo.getTypeNumber() == 1) "银行卡号" else cardInfo.getTypeName() + "地址"
        binding.textAccount.text =
            if (cardInfo.getTypeNumber() == 1) card.getCardNo() + "(" + card.getBankName() + ")" else card.getCardNo()
        binding.linearBankAddress.visibility =
            if (cardInfo.getTypeNumber() == 1) View.VISIBLE else View.GONE
        binding.textBankAddress.setText(ifNullOrEmpty(card.getBankAddress()) { "" })
        // Type 2 shows no name row, and type 1 shows the account holder name. Other types show a
        // real-name row, which is hidden when the real name is an empty string and kept, showing
        // "", when it is null.
        when (cardInfo.getTypeNumber()) {
            2 -> binding.linearName.visibility = View.GONE
            1 -> {
                binding.linearName.visibility = View.VISIBLE
                binding.tagName.setText("开户姓名")
                binding.textName.setText(ifNullOrEmpty(card.getRealName()) { "" })
            }

            else -> {
                binding.linearName.visibility = View.VISIBLE
                binding.tagName.setText(cardInfo.getTypeName() + "实名")
                binding.textName.setText(ifNullOrEmpty(card.getRealName()) { "" })
                if (card.getRealName() != null && card.getRealName() == "") {
                    binding.linearName.visibility = View.GONE
                }
            }
        }
        // A minimum of zero means none, and a maximum that is empty or "0" means unlimited, as
        // does a card maxDraw of 0.
        val min = drawDataResponse?.content?.min?.toDouble()?.takeIf { it != 0.0 } ?: 0.0
        val max =
            drawDataResponse?.content?.max?.takeIf { !it.isEmpty() && it != "0" }?.toDouble()
                ?: Double.MAX_VALUE
        val draw = cardInfo.getMaxDraw().takeIf { it != 0.0 } ?: Double.MAX_VALUE
        // The stricter bound wins on each side. For example, a server min of 100 with a card min
        // of 50 gives 100, and a server max of "5000" with a card maxDraw of 0 gives 5000, shown
        // as "100.00 - 5000.00".
        val finMin = Math.max(min, cardInfo.getMinDraw())
        val finMax = Math.min(max, draw)
        // Double.MAX_VALUE marks an unlimited upper bound, and 0.0 marks no lower bound. The four
        // branches label each combination of the two.
        if (finMin == 0.0 && finMax == Double.MAX_VALUE) {
            binding.textMoneyRange.setText("无限制")
        } else if (finMin == 0.0) {
            binding.textMoneyRange.setText(String.format("上限%.2f", finMax))
        } else if (finMax == Double.MAX_VALUE) {
            binding.textMoneyRange.setText(String.format("%.2f - 无限制", finMin))
        } else {
            binding.textMoneyRange.setText(String.format("%.2f - %.2f", finMin, finMax))
        }
        binding.textRate.setText(cardInfo.getRate().toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from either screen are ignored, and nothing is sent to the
        // view model.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            PICK_ACCOUNT_REQUEST -> {
                // The account screen returns the account type and the account itself as JSON
                // strings, which Gson turns back into objects.
                val serCard = data?.getStringExtra("cardInfo")
                val serMini = data?.getStringExtra("card")
                val cardInfo = Gson().fromJson(serCard, CardInfo::class.java)
                val card = Gson().fromJson(serMini, Card::class.java)
                val moneyString = binding.editMoney.text.toString()
                // The current, untrimmed money text is passed along with the new account.
                viewModel.onPickAccountResult(cardInfo, card, moneyString)
            }

            UPDATE_BANK_CARD -> {
                // The view model is told that the forced bank-card update screen finished
                // successfully.
                viewModel.updateBankCardComplete()
            }
        }
    }

    companion object {
        /**
         * These request codes tell onActivityResult which of the two screens returned.
         */
        private const val PICK_ACCOUNT_REQUEST = 1
        private const val UPDATE_BANK_CARD = 2
    }
}
