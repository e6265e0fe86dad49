/*
 * Shows a score exchange screen that renders state collected from ExchangeScoreViewModel and sends
 * user actions back to it. The confirm button passes the trimmed input text to postExchange, and
 * picking an entry in the type dialog calls onExchangeTypeSelected. Each emitted state refreshes
 * the labels, the summary's visibility, the input error and the list of types the dialog offers,
 * so the dialog always lists the types from the latest state.
 */
package com.lansanex.yiboapp.mvvm.function.exchangescore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityExchangeScoreBinding
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.ui.V7ListSelectableDialog

class ExchangeScoreActivity : BaseViewModelActivity<ExchangeScoreViewModel>() {

    override val viewModel: ExchangeScoreViewModel by viewModels()

    companion object {
        // Builds the intent and starts the activity itself instead of returning it; the values go
        // in under the keys "account" and "leftMoney".
        fun createIntent(context: Context, account: String, leftMoney: String) {
            val intent = Intent(context, ExchangeScoreActivity::class.java)
            intent.putExtra("account", account)
            intent.putExtra("leftMoney", leftMoney)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityExchangeScoreBinding
    /**
     * Set only from collected UI state and read by showConvertList when the type dialog opens.
     */
    lateinit var stringItems: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeScoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setOnClickListener()
    }

    private fun initView() {
        binding.title.middleTitle.text = "积分兑换"
        UsualMethod.LoadUserImage(this, binding.header)
        binding.title.backText.setOnClickListener { finish() }
    }

    private fun setOnClickListener() {
        binding.confirm.setOnClickListener{
            val score = binding.inputMoney.text.toString().trim()
            viewModel.postExchange(score)
        }

        binding.changeMethod.setOnClickListener{
            showConvertList()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Each emitted state overwrites all the bound views, so the screen shows only the latest
        // state.
        collectOnStarted(viewModel.uiStateFlow, this) { uiState ->
            binding.name.text = uiState.account
            binding.leftMoney.text = uiState.balance
            binding.scores.text = uiState.score
            binding.exchangeSummary.text = uiState.exchangeSummary
            binding.exchangeSummary.visibility = when {
                uiState.showExchangeSummary -> View.VISIBLE
                else -> View.INVISIBLE
            }
            binding.chargeMethodTxt.text = uiState.selectedExchangeTypeDisplay
            stringItems = uiState.availableExchangeTypes
            if (uiState.showInputError) {
                binding.inputMoney.error = uiState.inputErrorMessage
                binding.inputMoney.requestFocus()
            } else {
                // The EditText keeps an error until it is replaced, so it is cleared here once the
                // state no longer reports one.
                binding.inputMoney.error = null
            }
        }
    }

    private fun showConvertList() {
        // With an empty type list, a toast is shown and no dialog opens.
        if (stringItems.isEmpty()) {
            showToast("\u6c92\u6709\u53ef\u7528\u7684\u514c\u63db\u985e\u578b")
            return
        }
        V7ListSelectableDialog(this, "\u514c\u63db\u985e\u578b", stringItems.toTypedArray()) { result ->
            result.first?.let(viewModel::onExchangeTypeSelected)
        }.show()
    }
}
