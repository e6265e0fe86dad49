/*
 * Binds a phone number to the account: the screen reads a phone number and a confirmation
 * password, rejects either if empty, then posts both as the "phone" and "repPwd" fields. The
 * request runs in a lifecycle-scoped coroutine through httpRequest, and its HttpResult is split
 * into a server reply and a transport error, each reported by toast. A reply that reports success,
 * or the back button, finishes the activity with RESULT_OK.
 */
package com.lansanex.yiboapp.mvvm.password

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActivitySetWithdrawPhonenumberBinding
import com.lansanex.yiboapp.fragment.fragment.SetPhoneNumberWraper
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

class SetPhoneNumberActivity : BaseActivityKotlin() {

    private lateinit var binding: ActivitySetWithdrawPhonenumberBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView, since reading a lateinit property earlier
        // throws.
        binding = ActivitySetWithdrawPhonenumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.title.middleTitle.text = "绑定手机号码"
        binding.title.backText.setOnClickListener { onBackPressed() }
        binding.buttonConfirm.setOnClickListener {
            val phonenumber = binding.editPhoneNumber.text.toString()
            val passwordConfirm = binding.editConfirmPassword.text.toString()

            // The phone is checked first, so an empty phone is the only message shown when both
            // are blank; whitespace-only input is not empty and passes.
            if (phonenumber.isEmpty()){
                showToast("请输入手机号码")
                return@setOnClickListener
            }
            if (passwordConfirm.isEmpty()) {
                showToast("请输入密码")
                return@setOnClickListener
            }
            postSetPhoneNumber(phonenumber, passwordConfirm)
        }
    }

    private fun postSetPhoneNumber(phonenumber: String, passwordConfirm: String) {
        val params: Map<String, String> = mapOf(
            "phone" to phonenumber,
            "repPwd" to passwordConfirm
        )
        // Tied to the activity lifecycle, so a request still running when the activity is
        // destroyed is cancelled and never toasts or finishes.
        lifecycleScope.launch {
            when (val result = httpRequest { NetworkProvider.phoneNumberRequest(params) }) {
                is HttpResult.Success<*> -> {
                    val wraper = result.data as SetPhoneNumberWraper
                    // A Success result can still carry a refusal; only isSuccess decides whether
                    // to finish, otherwise the server's msg is shown.
                    if (wraper.isSuccess) {
                        showToast("设置手机号码成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showToast(getString(R.string.post_fail) + ": " + wraper.msg)
                    }
                }
                is HttpResult.Error -> {
                    showToast(getString(R.string.post_fail) + ", " + result.message)
                }
            }
        }
    }

    /**
     * Back also reports RESULT_OK, so the caller gets the same result code whether or not a number
     * was bound.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

}
