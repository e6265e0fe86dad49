package com.lansanex.yiboapp.mvvm.compose.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.Event.VervificationSuccessEvent
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.RealDomainWraper
import com.lansanex.yiboapp.interfaces.OnVertifyResultLinsenter
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.mvvm.compose.BaseComponentActivity
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.views.GoogleRecaptchaDialog
import com.lansanex.yiboapp.views.RouteUrlChooseDialog
import com.lansanex.yiboapp.views.SimpleTwoButtonDialog
import com.lansanex.yiboapp.views.WebVertifyDialog
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginRegisterActivity : BaseComponentActivity<LoginRegisterViewModel>() {
    companion object {
        // tab类型（登录、注册）
        const val TYPE_LOGIN = 0
        const val TYPE_REGISTER = 1

        /**
         * 跳转到登录注册页面
         * @param context 上下文
         * @param account 账号 （如果从登录注册过来的，可以带上账号密码，自动填充）
         * @param password 密码 （如果从登录注册过来的，可以带上账号密码，自动填充）
         * @param initialPage 初始页面（0: 登录, 1: 注册）
         */
        fun createIntent(context: Context, account: String?, password: String?, initialPage: Int) {
            val intent = Intent(context, LoginRegisterActivity::class.java).apply {
                putExtra("account", account)
                putExtra("password", password)
                putExtra("initialPage", initialPage)
            }
            context.startActivity(intent)

        }
    }

    override val viewModel: LoginRegisterViewModel by viewModels()

    override val content: @Composable () -> Unit = {
        val initialPage = intent.getIntExtra("initialPage", 0)
        LoginRegister(initialPage, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val account = intent.getStringExtra("account") ?: ""
        // The password extra is used only while the remember-password switch is on; otherwise the
        // field always starts empty.
        val password = if (config.onoff_show_remember_psd.isOn){
            intent.getStringExtra("password") ?: ""
        }else ""

        // 注册Event & 初始化ViewModel
        EventBus.getDefault().register(this);
        // This is a static ToastUtils setting, so it also applies to toasts shown after leaving
        // this screen.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        viewModel.initLogin(account, password)
        viewModel.initRegister()
        viewModel.fetchVerifySwitch()
        viewModel.fetchRegisterConfig()
        viewModel.updateRouteName(YiboPreference.instance(this).getCHOOSE_ROUTE_NAME())

        // 处理返回事件
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With this switch on, back does not just leave this screen; after confirmation it
                // closes every activity.
                if (config.not_login_permission.isOn){
                    AlertDialog.Builder(this@LoginRegisterActivity)
                        .setMessage("是否退出程序")
                        .setPositiveButton("确定") { di, i -> ActivityUtils.finishAllActivities() }
                        .setNegativeButton("取消") { dialog, which -> 
                            dialog.dismiss()
                        }.create().show()
                }else{
                    finish()
                }
            }

        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters what onCreate registered, so EventBus holds no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    override fun initViewModel() {
        super.initViewModel()

        //接收事件
        viewModel.uiState.map { it.event }.filterNotNull().collectOnStarted(this) { event ->
            when (event) {
                is LoginRegisterViewModel.LoginRegisterEvent.ShowSimpleDialog -> showSimpleDialog(
                    event.title,
                    event.message,
                    event.leftText,
                    event.rightText,
                    event.type
                )

                is LoginRegisterViewModel.LoginRegisterEvent.ShowVerifyDialog -> showVerifyDialog(
                    event.type
                )

                is LoginRegisterViewModel.LoginRegisterEvent.ShowGoogleCaptcha -> showGoogleCaptcha(
                    event.type,
                    event.siteKey
                )

                is LoginRegisterViewModel.LoginRegisterEvent.NavigateToActivity -> {
                    val intent = Intent(this, event.targetActivity)
                    // Extras are copied only when the event carries them.
                    if (event.extras != null) {
                        intent.putExtras(event.extras)
                    }
                    startActivity(intent)
                }

                is LoginRegisterViewModel.LoginRegisterEvent.ShowRouteUrlChooseDialog -> showRouteUrlChooseDialog()
                is LoginRegisterViewModel.LoginRegisterEvent.OnFinish -> finish()
            }
            // Clears the event once it has been handled, so the collector does not act on the same
            // event again when collection restarts.
            viewModel.clearEvent()
        }

    }

    /**
     * 显示一个简单的两个按钮的弹窗
     * @param title 标题
     * @param message 消息
     * @param left 左侧按钮文字
     * @param right 右侧按钮文字
     * @param type 弹窗类型
     */
    private fun showSimpleDialog(
        title: String,
        message: String,
        left: String,
        right: String,
        type: Int
    ) {
        val simpleTwoButtonDialog = SimpleTwoButtonDialog(this, title, message, left, right)
        simpleTwoButtonDialog.setListener {
            // Only the positive button starts picture verification; either button closes the
            // dialog.
            if (it) {
                viewModel.pictureVerify(type)
            }
            simpleTwoButtonDialog.dismiss()
        }
        simpleTwoButtonDialog.show()
    }


    /**
     * 显示一个验证码弹窗
     * @param type 弹窗类型 0登录 1注册
     */
    private fun showVerifyDialog(type: Int) {
        val listener = object : OnVertifyResultLinsenter {
            override fun onAccess() {
                // Only a successful check retries the action; a type other than 0 or 1 does
                // nothing.
                when (type) {
                    TYPE_LOGIN -> viewModel.login()
                    TYPE_REGISTER -> viewModel.register()
                }
            }

            // Failures are ignored here, so the dialog's own behaviour is all the user sees.
            override fun onFailed() {}
            override fun onMaxFailed() {}

        }
        val webVertifyDialog = WebVertifyDialog(this, listener, type)
        webVertifyDialog.show()

    }

    /**
     * 显示一个路线选择弹窗
     */
    private fun showRouteUrlChooseDialog() {
        val dialog = RouteUrlChooseDialog(this)
        dialog.setChooseListener(object : RouteUrlChooseDialog.OnRouteChooseListener {
            override fun onChoose(contentBean: RealDomainWraper.ContentBean, position: Int) {
                // A route without a name is stored as an empty string.
                viewModel.updateRouteName(contentBean.name ?: "")
            }

            override fun onAutoRouteFailed() {
            }

        })
        dialog.show()
    }

    /**
     * 显示一个Google新验证码验证弹窗
     * @param type 弹窗类型 0登录 1注册
     * @param siteKey SiteKey
     */
    private fun showGoogleCaptcha(type: Int, siteKey: String) {
        val verifyDialog = GoogleRecaptchaDialog(this, siteKey = siteKey)
        verifyDialog.setCallback(object : GoogleRecaptchaDialog.GoogleCaptchaCallback {
            override fun onVerified(token: String) {
                // Both callbacks hop to the UI thread before touching the dialog, the view model
                // or a toast.
                runOnUiThread {
                    verifyDialog.dismiss()
                    viewModel.fetchGoogleRobotCallBack(captchaToken = token, type = type)
                }
            }

            override fun onError(message: String) {
                runOnUiThread {
                    showToast(message)
                }
            }
        })
        verifyDialog.show()
        verifyDialog.showRecaptcha()

    }

    @Subscribe
    fun onEvent(event: VervificationSuccessEvent) {
        // Stores the session from the verification event and marks the user logged in before
        // closing this screen.
        YiboPreference.instance(this).setToken(event.accessToken)
        ManagerFactory.getUserManager().setLoginState(true)
        YiboPreference.instance(this).setAccountMode(1)
        YiboPreference.instance(this).saveUsername(event.username)
        ManagerFactory.getUserManager().trySavePassword(event.password)
        finish()

    }
}
