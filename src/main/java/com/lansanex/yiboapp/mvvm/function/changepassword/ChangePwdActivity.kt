/*
 * Runs the password change screen for either the login password or, when the launch flag is false,
 * the other mode the view model sets up. The activity reads that flag from the launching intent
 * and passes it to the view model. It then forwards the three typed passwords to the view model
 * when confirm is pressed. It observes the view model's UI state, setting the title and acting on
 * a one-shot navigation event, which it clears after handling so the same event is not handled
 * again.
 */
package com.lansanex.yiboapp.mvvm.function.changepassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityChangePasswordKotlinBinding
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.mvvm.password.SetBankPwdActivity

class ChangePwdActivity : BaseViewModelActivity<ChangePwdViewModel>() {

    private lateinit var binding: ActivityChangePasswordKotlinBinding
    override val viewModel: ChangePwdViewModel by viewModels()

    companion object {
        private const val LOGIN_PASS = "isLoginPassword"
        // Starts the activity itself instead of returning the Intent, so callers get nothing back.
        fun createIntent(context: Context, isLoginPassword: Boolean) {
            val intent = Intent(context, ChangePwdActivity::class.java)
            intent.putExtra(LOGIN_PASS, isLoginPassword)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangePasswordKotlinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing intent or missing extra falls back to true, so by default the screen works on
        // the login password.
        val isLoginPassword = intent?.getBooleanExtra(LOGIN_PASS, true) ?: true
        viewModel.initMode(isLoginPassword)

        initView()
    }

    private fun initView() {
        binding.title.backText.setOnClickListener {
            // The keyboard is hidden before going back so it does not stay open after this screen
            // closes.
            hideKeyboard(this, binding.title.backText)
            onBackPressed()
        }

        binding.buttonConfirm.setOnClickListener {
            val oldPass = binding.editOldPassword.text.toString()
            val newPass = binding.editNewPassword.text.toString()
            val confirmPass = binding.editConfirmPassword.text.toString()
            // The strings are passed exactly as typed, even when empty; this listener does no
            // checking itself.
            viewModel.onConfirmClick(oldPass, newPass, confirmPass)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Every emitted state rewrites the title from its resource id, even when only the event
        // changed.
        collectOnStarted(viewModel.uiStateFlow, this) { state ->
            // 顶部标题
            binding.title.middleTitle.text = getString(state.titleRes)

            state.navigationEvent?.let { navigationEvent ->
                when (navigationEvent) {
                    is ChangePwdViewModel.ChangePwdNavigationEvent.SessionInvalid -> {
                        UsualMethod.loginWhenSessionInvalid(this)
                    }

                    is ChangePwdViewModel.ChangePwdNavigationEvent.FinishActivity -> {
                        finish()
                    }

                    is ChangePwdViewModel.ChangePwdNavigationEvent.OpenLoginPage -> {
                        UserManager.openLoginPage(this)
                        // Finishing after opening login drops this screen, so back does not return
                        // to a session that is no longer valid.
                        finish()
                    }

                    is ChangePwdViewModel.ChangePwdNavigationEvent.NavigateToSetBankPwd -> {
                        showToast(navigationEvent.message)
                        val intent = Intent(this, SetBankPwdActivity::class.java)
                        startActivity(intent)
                        // This screen is replaced by the bank password screen rather than left
                        // underneath it.
                        finish()
                    }
                }
                // 消费一次性事件
                viewModel.clearNavigationEvent()
            }
        }
    }

}
