/*
 * Takes the new withdrawal password twice, checks it on the device and posts it with an empty old
 * password. The screen closes only after the server accepts it. The confirm click validates the
 * input and hands off to postPassword, which sends from lifecycleScope, so a request still pending
 * is cancelled along with the activity.
 */
package com.lansanex.yiboapp.mvvm.password

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.databinding.ActivitySetWithdrawPasswordBinding
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

/**
 * Sets the first withdrawal password (no old password yet) through the withdrawal-password call.
 */
class SetBankPwdActivity : BaseActivityKotlin() {

    /**
     * Set in onCreate before any listener that reads it is attached.
     */
    private lateinit var binding: ActivitySetWithdrawPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetWithdrawPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.middleTitle.text = "设置提款密码"
        binding.title.backText.setOnClickListener { finish() }
        binding.buttonConfirm.setOnClickListener {
            // Both fields are trimmed, so outer spaces are dropped and an entry of only spaces
            // counts as empty.
            val password = binding.editNewPassword.text.toString().trim()
            val confirm = binding.editConfirmPassword.text.toString().trim()
            when {
                password.isEmpty() -> showToast("请输入提款密码")
                // An empty password is reported before a mismatch, so two empty fields give the
                // first message.
                password != confirm -> showToast("两次密码设置不一致")
                else -> postPassword(password, confirm)
            }
        }
    }

    private fun postPassword(password: String, confirm: String) {
        // Both password and confirm are sent, even though they are equal by this point.
        val params = mapOf("oldpassword" to "", "newpassword" to password, "confirmpassword" to confirm)
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.bankingManager.postModifyWithdrawPassword(params) }) {
                is HttpResult.Success -> {
                    if (result.data.isSuccess) {
                        showToast("提款密码设置成功")
                        finish()
                    } else {
                        showToast(result.data.msg.ifEmpty { "设置失败" })
                        // On a refused reply the activity stays open for another try, and the
                        // reply code also goes to checkSessionValidity.
                        checkSessionValidity(result.data.code)
                    }
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }
}
