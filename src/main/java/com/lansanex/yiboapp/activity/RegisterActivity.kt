/*
 * Register screen on the login view-model's register flow. onCreate binds the fixed form, adds the
 * agent key when needed, and asks for the verify switch and the server's register config.
 * initViewModel then adds a view for each new field that the state lists under key 1. On submit
 * every value is copied into the view-model under that key and register() runs; a finish event
 * closes the screen.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityRegisterBinding
import com.lansanex.yiboapp.databinding.RegFieldLayoutV7Binding
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterViewModel
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterViewModel.Companion.ACCOUNT
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterViewModel.Companion.PASSWORD
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterViewModel.Companion.R_PASSWORD
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterViewModel.Companion.VALIDATE_CODE
import com.lansanex.yiboapp.ui.RegFieldViewV7
import com.snail.antifake.jni.EmulatorDetectUtil

/**
 * Register form (as an agent with isAgent): account, password twice and the server's register
 * fields, sent by the register calls of [LoginRegisterViewModel].
 */
class RegisterActivity : BaseViewModelActivity<LoginRegisterViewModel>() {

    companion object {
        /**
         * Key of the field that marks an agent registration; it never gets a view of its own.
         */
        private const val AGENT = "agent"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context?, isAgent: Boolean = false, backText: String? = null) {
            context ?: return
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra("isAgent", isAgent)
            intent.putExtra("backText", backText)
            context.startActivity(intent)
        }
    }

    override val viewModel: LoginRegisterViewModel by viewModels()
    private lateinit var binding: ActivityRegisterBinding

    /** The register fields beyond account and passwords, by key. */
    private val fieldViews = LinkedHashMap<String, RegFieldViewV7>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val isAgent = intent.getBooleanExtra("isAgent", false)
        binding.title.middleTitle.text = if (isAgent) "代理注册" else "注册"
        intent.getStringExtra("backText")?.let { binding.title.backText.text = it }
        binding.title.backText.setOnClickListener { finish() }
        binding.accountExistLogin.setOnClickListener {
            UserManager.openLoginPage(this)
            finish()
        }
        binding.serveOnline.setOnClickListener { ManagerFactory.routesManager.openOnlineKefu(this) }
        binding.regBtn.setOnClickListener { register() }

        viewModel.initRegister()
        // Goes under key 1, the same key that the state is read from and that the inputs are
        // written to below.
        if (isAgent) viewModel.addInputField(1, AGENT, 0, "1", "", false)
        viewModel.fetchVerifySwitch()
        viewModel.fetchRegisterConfig()
    }

    override fun initViewModel() {
        super.initViewModel()
        // A field gets a view only when its key is not yet in fieldViews, so repeated emissions of
        // the same list add nothing twice.
        viewModel.uiState.collectOnStarted(this) { state ->
            state.inputTexts[1]?.forEach { field ->
                if (field.key !in listOf(ACCOUNT, PASSWORD, R_PASSWORD, AGENT) && field.key !in fieldViews) {
                    addFieldView(field)
                }
            }
            if (state.event == LoginRegisterViewModel.LoginRegisterEvent.OnFinish) finish()
            // Clearing a seen event keeps a later emission from finishing or acting on it twice.
            if (state.event != null) viewModel.clearEvent()
        }
    }

    private fun addFieldView(field: LoginRegisterViewModel.InputField) {
        // Attached at once to binding.infos, so fields appear in the order the state lists them.
        val fieldView = RegFieldLayoutV7Binding.inflate(layoutInflater, binding.infos, true)
        fieldView.root.key = field.key
        fieldView.root.setRequire(if (field.isRequire) 2 else 1)
        fieldView.value.hint = field.hint
        if (field.key == VALIDATE_CODE) {
            fieldView.root.setShowVCode(true)
            fieldView.root.updateImage()
        }
        // Recorded so that initViewModel skips this key next time and register() reads its value.
        fieldViews[field.key] = fieldView.root
    }

    private fun register() {
        // The login screen's rule: a detected emulator is refused when app_emulator_login is off.
        if (UsualMethod.getConfigFromJson(this).app_emulator_login.equals("off", true) && EmulatorDetectUtil.isEmulator(this)) {
            ToastUtils.showShort("模拟器不允许此操作，请联系管理员！")
            return
        }
        // The three fixed inputs are trimmed; the extra fields' valueString goes as the view gives
        // it.
        viewModel.updateInputText(1, ACCOUNT, binding.account.text.toString().trim())
        viewModel.updateInputText(1, PASSWORD, binding.password.text.toString().trim())
        viewModel.updateInputText(1, R_PASSWORD, binding.confirmPassword.text.toString().trim())
        // LinkedHashMap keeps insertion order, so the fields are sent in the order they were
        // shown.
        fieldViews.forEach { (key, view) -> viewModel.updateInputText(1, key, view.valueString) }
        // Called after every value is copied in, so the view-model sees the whole form.
        viewModel.register()
    }
}
