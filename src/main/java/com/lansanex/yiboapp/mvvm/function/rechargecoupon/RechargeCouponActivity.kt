/*
 * Recharge-card screen, built in code, where the card number and password are sent to
 * RechargeCouponViewModel on every text change and submit carries no arguments, so the view model
 * holds the latest input. The state only drives how the password is shown and the toggle button.
 * The title bar's right text opens RechargeCardRecordActivity.
 */
package com.lansanex.yiboapp.mvvm.function.rechargecoupon

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.lansanex.yiboapp.activity.scrollColumn
import com.lansanex.yiboapp.activity.setTitledContentView
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted

/**
 * Redeems a recharge card (充值卡) by number and password; "记录" opens the cards used.
 */
class RechargeCouponActivity : BaseViewModelActivity<RechargeCouponViewModel>() {

    override val viewModel: RechargeCouponViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cardNumber = EditText(this).apply { hint = "请输入卡号" }
        val password = EditText(this).apply { hint = "请输入密码" }
        val toggle = Button(this)
        val submit = Button(this).apply { text = "提交" }
        // setTitledContentView returns the title bar, which is then used for the record button.
        val bar = setTitledContentView("充值卡中心", scrollColumn(cardNumber, password, toggle, submit))
        bar.rightText.visibility = View.VISIBLE
        bar.rightText.text = "记录"
        bar.rightText.setOnClickListener {
            startActivity(Intent(this, RechargeCardRecordActivity::class.java))
        }

        // The view model gets the trimmed value after every edit, which is why onSubmit needs no
        // arguments.
        cardNumber.doAfterTextChanged { viewModel.onCardNumberChanged(it.toString().trim()) }
        password.doAfterTextChanged { viewModel.onPasswordChanged(it.toString().trim()) }
        toggle.setOnClickListener { viewModel.togglePasswordVisibility() }
        submit.setOnClickListener { viewModel.onSubmit() }

        viewModel.uiStateFlow.collectOnStarted(this) { state ->
            password.inputType = InputType.TYPE_CLASS_TEXT or
                if (state.isPasswordVisible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                else InputType.TYPE_TEXT_VARIATION_PASSWORD
            // The state decides whether the toggle is shown at all, apart from its label.
            toggle.visibility = if (state.showPasswordToggle) View.VISIBLE else View.GONE
            toggle.text = if (state.isPasswordVisible) "隐藏密码" else "显示密码"
        }
    }
}
