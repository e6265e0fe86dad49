/*
 * Builds the account settings screen by applying the current theme, inflating the view binding and
 * wiring three rows that open password or security-phone screens. The login-password and
 * withdrawal-password rows open the same ChangePwdActivity and differ only in the boolean passed
 * to it. The security-phone row is shown only when the mobile certificate switch in the config is
 * on. Before opening that screen, the row resolves an account id by matching the stored username
 * against a JSON list of login records kept in YiboPreference.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityAccountSettingBinding
import com.lansanex.yiboapp.entify.LoginUUIDBean
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.function.changepassword.ChangePwdActivity
import com.lansanex.yiboapp.mvvm.function.changepassword.VerificationModifyActivity
import com.lansanex.yiboapp.utils.ThemeUtil

class AccountSettingActivity : BaseActivity() {
    lateinit var binding: ActivityAccountSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeId = ThemeUtil.getThemeID()
        //加载主题
        theme.applyStyle(themeId, true)
        // The theme style is applied before inflation so that the inflated views resolve their
        // attributes against it.
        binding = ActivityAccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initView() {
        super.initView()
        tvMiddleTitle.text = "账户设置"
        val sysConfig = UsualMethod.getConfigFromJson(this)
        binding.txtChangeLoginPwd.setOnClickListener {
//            创建修改密码的页面
            ChangePwdActivity.createIntent(this@AccountSettingActivity, true)
        }
        binding.txtChangeWithdrawPwd.setOnClickListener {
//            创建修改取款密码
            ChangePwdActivity.createIntent(this@AccountSettingActivity, false)
        }
        // GONE rather than INVISIBLE, so the row takes no space when the certificate switch is
        // off.
        binding.txtChangeSecurityQuestion.visibility = if (sysConfig.on_off_mobile_certificate.isOn()) View.VISIBLE else View.GONE
        binding.txtChangeSecurityQuestion.setOnClickListener {
//            修改密保手机
//            先获取account_id 在创建
            var accountId = 0L
            val loginUUID = YiboPreference.instance(this).loginUuid
            val username = YiboPreference.instance(this).username
            if (!TextUtils.isEmpty(loginUUID)) {
                val loginUUIDBeans: List<LoginUUIDBean> = Gson().fromJson(loginUUID, object : TypeToken<List<LoginUUIDBean?>?>() {}.type)
                if (loginUUIDBeans.isNotEmpty()) {
                    // The loop never breaks, so with duplicate usernames the last match wins; for
                    // example, entries (a,1), (b,2), (b,5) with username b give accountId 5.
                    for (i in loginUUIDBeans.indices) {
                        if (loginUUIDBeans[i].username == username) accountId = loginUUIDBeans[i].accountId
                    }
                }
            }
            //创建修改密保手机页面
            VerificationModifyActivity.createIntent(this@AccountSettingActivity, accountId)
        }

    }

    companion object {
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, AccountSettingActivity::class.java))
        }
    }

}
