/*
 * Builds the login and register screen: an activity that hosts the Compose UI, and composables
 * that draw it from LoginRegisterViewModel state. The activity seeds and starts the view model in
 * onCreate. It then turns each event found in uiState into a dialog, a navigation or finish,
 * clearing the event afterwards. The composables read uiState for the pager's input pages and the
 * route name, and send every user action back to the view model: typing, refreshing the code
 * image, submitting, guest play and route choice. A VervificationSuccessEvent posted on EventBus
 * stores the login data and closes the screen, so the activity stays registered from onCreate to
 * onDestroy.
 */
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
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.snail.antifake.jni.EmulatorDetectUtil
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.RegisterActivity
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.mvvm.compose.AppTheme
import com.lansanex.yiboapp.mvvm.compose.previewImageResource
import com.lansanex.yiboapp.mvvm.compose.v7BrightColors
import com.lansanex.yiboapp.mvvm.compose.v7DarkColors
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.launch
import kotlin.text.isBlank
import kotlin.text.contains
import kotlin.text.equals

/**
 * Hosts LoginRegister as its content and passes it the same view model it uses itself. Dialogs
 * that need an Activity are built here, in answer to events that the view model puts into uiState.
 */
class LoginRegisterActivity : BaseComponentActivity<LoginRegisterViewModel>() {
    companion object {
        // tab类型（登录、注册）
        const val TYPE_LOGIN = 0
        /**
         * Both values equal the pager's page indexes, which is why the screen passes
         * pageState.currentPage straight through as the type for fetchGoogleRobot and, later, the
         * verify dialogs.
         */
        const val TYPE_REGISTER = 1

        /**
         * 跳转到登录注册页面
         * @param context 上下文
         * @param account 账号 （如果从登录注册过来的，可以带上账号密码，自动填充）
         * @param password 密码 （如果从登录注册过来的，可以带上账号密码，自动填充）
         * @param initialPage 初始页面（0: 登录, 1: 注册）
         */
        fun createIntent(context: Context, account: String?, password: String?, initialPage: Int) {
            // Despite the name, nothing is returned: the Intent is built and started here. A null
            // account or password is still put as an extra, and onCreate reads it back as an empty
            // string.
            val intent = Intent(context, LoginRegisterActivity::class.java).apply {
                putExtra("account", account)
                putExtra("password", password)
                putExtra("initialPage", initialPage)
            }
            context.startActivity(intent)

        }
    }

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * and is the very instance the content lambda and initViewModel use.
     */
    override val viewModel: LoginRegisterViewModel by viewModels()

    /**
     * initialPage comes from the launching Intent, and is 0 (login) when the extra is missing;
     * LoginRegister uses it only as the pager's starting page.
     */
    override val content: @Composable () -> Unit = {
        val initialPage = intent.getIntExtra("initialPage", 0)
        LoginRegister(initialPage, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings. The password is kept only while
        // config.onoff_show_remember_psd.isOn holds, so with that switch off, initLogin always
        // gets an empty password even if one was passed.
        val account = intent.getStringExtra("account") ?: ""
        val password = if (config.onoff_show_remember_psd.isOn){
            intent.getStringExtra("password") ?: ""
        }else ""

        // 注册Event & 初始化ViewModel
        EventBus.getDefault().register(this);
        // The centre gravity is set on ToastUtils' default maker rather than on one toast, so
        // later ToastUtils.showShort calls, such as the emulator warning, are centred too.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        // initLogin pre-fills the login fields with the values read above. The register setup and
        // both fetches run on every onCreate, including after the activity is recreated.
        viewModel.initLogin(account, password)
        viewModel.initRegister()
        viewModel.fetchVerifySwitch()
        viewModel.fetchRegisterConfig()
        // The saved route name seeds routeName, which the screen shows as 当前线路.
        viewModel.updateRouteName(YiboPreference.instance(this).getCHOOSE_ROUTE_NAME())

        // 处理返回事件
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With config.not_login_permission on, back does not just close this screen.
                // Confirming finishes all activities, and cancelling keeps the user here. With the
                // switch off, back only finishes this activity. The close icon in LoginRegister
                // goes through this same callback.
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
        // Pairs with the register call in onCreate, so this activity stops receiving
        // VervificationSuccessEvent once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns the one-shot event field of uiState into UI actions. map runs on every uiState
     * emission and filterNotNull only drops nulls, so an event still left in the state would be
     * dispatched again whenever another field changed. clearEvent is therefore called after each
     * one.
     */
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
                    // The view model chooses the target class, and extras are copied only when
                    // present. This activity stays open underneath unless an OnFinish event
                    // follows.
                    val intent = Intent(this, event.targetActivity)
                    if (event.extras != null) {
                        intent.putExtras(event.extras)
                    }
                    startActivity(intent)
                }

                is LoginRegisterViewModel.LoginRegisterEvent.ShowRouteUrlChooseDialog -> showRouteUrlChooseDialog()
                is LoginRegisterViewModel.LoginRegisterEvent.OnFinish -> finish()
            }
            // Runs after every branch, OnFinish included, so the event is cleared even while the
            // activity is finishing.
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
        // Only a confirming click (true) moves on to pictureVerify with the same type. Either
        // button closes the dialog; the listener refers to the dialog itself so it can dismiss it.
        val simpleTwoButtonDialog = SimpleTwoButtonDialog(this, title, message, left, right)
        simpleTwoButtonDialog.setListener {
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
        // Only onAccess acts. TYPE_LOGIN calls login, TYPE_REGISTER calls register, and any other
        // type does nothing. onFailed and onMaxFailed do nothing here.
        val listener = object : OnVertifyResultLinsenter {
            override fun onAccess() {
                when (type) {
                    TYPE_LOGIN -> viewModel.login()
                    TYPE_REGISTER -> viewModel.register()
                }
            }

            override fun onFailed() {}
            override fun onMaxFailed() {}

        }
        // The same type is passed on to the dialog, so it knows whether it is verifying a login or
        // a register.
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
                // The chosen entry's name becomes routeName in uiState, which the 当前线路 text shows.
                // A null name is stored as an empty string and displayed as 无.
                viewModel.updateRouteName(contentBean.name ?: "")
            }

            // A failed automatic route choice changes nothing here, so the displayed route stays
            // as it was.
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
                // Both callbacks are wrapped in runOnUiThread, so dismissing, the view-model call
                // and the toast run on the main thread whichever thread the dialog reports from.
                runOnUiThread {
                    verifyDialog.dismiss()
                    // The token goes on together with the type the submit button started with (0
                    // login, 1 register), so the flow continues down the same path.
                    viewModel.fetchGoogleRobotCallBack(token = token, type = type)
                }
            }

            override fun onError(message: String) {
                runOnUiThread {
                    // An error only shows its message; the dialog is left open.
                    showToast(message)
                }
            }
        })
        verifyDialog.show()
        verifyDialog.showRecaptcha()

    }

    /**
     * Receives events only while registered, from onCreate to onDestroy. It stores the access
     * token and username, marks the user as logged in, sets account mode 1 and hands the password
     * to trySavePassword, then closes this screen.
     */
    @Subscribe
    fun onEvent(event: VervificationSuccessEvent) {
        YiboPreference.instance(this).setToken(event.accessToken)
        ManagerFactory.getUserManager().setLoginState(true)
        YiboPreference.instance(this).setAccountMode(1)
        YiboPreference.instance(this).saveUsername(event.username)
        ManagerFactory.getUserManager().trySavePassword(event.password)
        finish()

    }
}

/**
 * Draws the whole screen from uiState. index is read only when the pager state is first created,
 * so it picks the starting page (0 login, 1 register) and later values do not move the pager.
 */
@Composable
fun LoginRegister(
    index : Int,
    viewModel: LoginRegisterViewModel
) {
    val context = LocalContext.current as Context
    val config = AppTheme.config

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val inputTexts = uiState.value.inputTexts
    val routeName = uiState.value.routeName
    // The page count follows the number of entries in inputTexts. LoginRegisterTab draws exactly
    // two tabs and indexes their positions by currentPage, so inputTexts must hold at most two
    // entries.
    val pageState = rememberPagerState(
        initialPage = index,
        pageCount = { inputTexts.size }
    )

    // In a preview (inspection mode), the check box starts unchecked without touching
    // ManagerFactory. Otherwise it starts from the stored rememberPassword. remember keeps this
    // first value, so later changes made elsewhere are not read back.
    val remember = if (LocalInspectionMode.current) {
        remember { mutableStateOf(false) }
    } else {
        remember { mutableStateOf(ManagerFactory.userManager.rememberPassword) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.colorBG2),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,

        ) {
            Image(
                painter = painterResource(R.drawable.v7_close),
                contentDescription = "close",
                modifier = Modifier
                    .padding(8.dp)
                    .height(24.dp)
                    .clickable {
                        // The tap goes through the back dispatcher instead of calling finish(), so
                        // it gets the activity's back handling, including the exit dialog. Outside
                        // a ComponentActivity, such as in a preview, the tap does nothing.
                        if (context is ComponentActivity) {
                            context.onBackPressedDispatcher.onBackPressed()
                        }
                    },
                alignment = Alignment.CenterEnd,
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.colorText2)
            )
        }
        // Loads config.logo_for_login with a crossfade. If loading fails, the default lobby logo
        // is shown.
        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(config.logo_for_login)
                .crossfade(true)
                .build(),
            contentDescription = "title",
            modifier = Modifier
                .width(250.dp)
                .height(120.dp),
            error = previewImageResource(R.drawable.v7_default_lobby_logo),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        LoginRegisterTab(
            modifier = Modifier.padding(start = 30.dp, top = 8.dp, end = 30.dp, bottom = 0.dp),
            state = pageState
        )
        // weight(1f) gives the pager all the height left between the tabs and the submit button,
        // so the button and the links below it stay on screen.
        HorizontalPager(
            pageState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            userScrollEnabled = true,
            verticalAlignment = Alignment.Top
        ) { page ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 30.dp, end = 30.dp)
            ) {
                // The lookup may give null, and then the page stays empty. Each field reports
                // edits with its page and key, and a tap on a code image asks for a new image for
                // this page only.
                val list = inputTexts[page]
                if (list != null) {
                    items(list.size) { index ->
                        val item = list[index]
                        LoginRegisterInputText(item,
                            { text -> viewModel.updateInputText(page, item.key, text) },
                            { viewModel.updateValidateCodeImageUrl(page) })
                    }
                    // The row with customer service, agent register and remember password is added
                    // only on page 0, the login page.
                    if(page == 0){
                        item {
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                if (isOn(config.online_customer_showphone)) {
                                    Text("在线客服",
                                        modifier = Modifier.clickable {
                                            ManagerFactory.routesManager.openOnlineKefu(context)
                                        },
                                        color = AppTheme.colorScheme.colorBG1, fontSize = 12.sp,
                                    )
                                }
                                // The separator appears only when the links on both sides of it
                                // are shown. For example, with only agent register on, just 代理注册
                                // is drawn.
                                if (isOn(config.online_customer_showphone) && isOn(config.native_mobile_agent_register_enter)) {
                                    Text(
                                        "   |   ",
                                        color = AppTheme.colorScheme.colorText2, fontSize = 12.sp
                                    )
                                }
                                if (isOn(config.native_mobile_agent_register_enter)) {
                                    Text("代理注册", modifier = Modifier.clickable {
                                        RegisterActivity.createIntent(context, true, "返回登录")
                                    }, color = AppTheme.colorScheme.colorText2, fontSize = 12.sp)
                                }
                                // Takes the free width so the remember-password controls sit at
                                // the right end of the row.
                                Spacer(Modifier.weight(1f))
                                // Gated by the same switch that onCreate uses to decide whether a
                                // passed-in password is pre-filled.
                                if (isOn(config.onoff_show_remember_psd)) {
                                    Image(
                                        painter = painterResource(if (remember.value) R.drawable.v7_svg_check else R.drawable.v7_svg_uncheck),
                                        contentDescription = "v7_svg_account",
                                        modifier = Modifier
                                            .padding(top = 2.dp, end = 2.dp)
                                            .height(16.dp)
                                            .width(16.dp)
                                            .clickable {
                                                // The icon and the 记住密码 label flip the same state
                                                // and save it at once through setRememberPassword,
                                                // without waiting for a submit.
                                                remember.value = !remember.value
                                                ManagerFactory.userManager.setRememberPassword(remember.value)
                                            },
                                        colorFilter = ColorFilter.tint(AppTheme.colorScheme.colorText2)
                                    )
                                    Text(text = "记住密码", modifier = Modifier.clickable {
                                        remember.value = !remember.value
                                        ManagerFactory.userManager.setRememberPassword(remember.value)
                                    }, color = AppTheme.colorScheme.colorText2, fontSize = 12.sp)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Page 0 shows 登入 and any other page shows 注册. The same page index becomes the type below.
        GradientButton(if (pageState.currentPage == 0) "登入" else "注册", {
            // The action is blocked only when app_emulator_login equals "off" ignoring case ("OFF"
            // blocks too) and the device is detected as an emulator; the detection runs only when
            // the first test holds. In every other case the current page goes to fetchGoogleRobot,
            // e.g. page 1 is TYPE_REGISTER.
            if (config.app_emulator_login.equals("off", true)
                && EmulatorDetectUtil.isEmulator(context)
            ) {
                ToastUtils.showShort("模拟器不允许此操作，请联系管理员！")
            } else {
                viewModel.fetchGoogleRobot(pageState.currentPage)
            }
        },
            modifier = Modifier.padding(start = 30.dp, top = 8.dp, end = 30.dp, bottom = 8.dp))
        if (isOn(config.onoff_mobile_guest_register)) {
            Text(
                "免费试玩",
                modifier = Modifier.clickable {
                    // Guest play is handed entirely to the view model; any result comes back as an
                    // event in uiState.
                    viewModel.registerGuest()
                },
                color = AppTheme.colorScheme.colorText2, fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // A second 代理注册 entry sits under the button. Unlike the one in page 0's row, it shows on
        // both pages while the switch is on.
        if (isOn(config.native_mobile_agent_register_enter)) {
            Text(
                "代理注册", modifier = Modifier.clickable {
                    RegisterActivity.createIntent(context, true, "返回登录")
                },
                color = AppTheme.colorScheme.colorText2, fontSize = 12.sp,
            )
        }

        // A null version name is shown as empty; the bracketed text after it is a fixed literal.
        Text(
            "当前版本号:${Utils.getVersionName(context) ?: ""}(260401001)",
            color = AppTheme.colorScheme.colorText2, fontSize = 12.sp,
        )

        // A blank route name shows 无. The tap only calls the view model. The dialog is opened by
        // the activity when a ShowRouteUrlChooseDialog event arrives, and a choice made there
        // updates the routeName read here.
        Text(
            text = "当前线路:${if (routeName.isBlank()) "无" else routeName}",
            modifier = Modifier
                .padding(bottom = 8.dp)
                .clickable {
                    viewModel.showRouteUrlChooseDialog()
                },
            color = AppTheme.colorScheme.colorBG1, fontSize = 12.sp,
        )
    }
}

/**
 * The field holds no text of its own: it shows item.text and reports each edit through
 * updateInputText, so typed text appears only after the caller writes it back into uiState. The
 * local flag means masked when true, starts masked, and lives per field instance.
 */
@Composable
fun LoginRegisterInputText(
    item: LoginRegisterViewModel.InputField,
    updateInputText: (String) -> Unit,
    updateValidateCodeImageUrl: () -> Unit
) {
    val remember = remember { mutableStateOf(true) }
    Column(
        Modifier.background(AppTheme.colorScheme.colorBG2),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .height(52.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(item.iconId),
                contentDescription = "v7_svg_account",
                modifier = Modifier
                    .padding(8.dp)
                    .height(24.dp)
                    .width(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.colorText2)
            )

            // Masking applies when the key contains "password" (case-sensitive) and the flag is
            // true. For example, "password" matches but "confirmPassword" does not, so such a
            // field shows plain text and gets no eye icon.
            TextField(
                item.text,
                onValueChange = { value ->
                    updateInputText(value)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 0.dp),
                textStyle = TextStyle(
                    color = AppTheme.colorScheme.colorText2,
                    fontSize = 14.sp,
                    lineHeight = 24.sp
                ),
                placeholder = {
                    Text(
                        text = item.hint,
                        color = AppTheme.colorScheme.colorTextTips,
                        style = TextStyle(
                            fontSize = 12.sp,
                            lineHeight = 24.sp
                        )
                    )
                },
                visualTransformation = if (item.key.contains("password") && remember.value) {
                    PasswordVisualTransformation()
                } else {
                    VisualTransformation.None
                },
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
            )

            // The hide icon shows while the field is masked and the show icon while it is plain. A
            // tap flips the same flag that drives the transformation above.
            if (item.key.contains("password")) {
                Image(
                    painter = painterResource(if (remember.value) R.drawable.v7_svg_hide else R.drawable.v7_svg_show),
                    contentDescription = "v7_svg_show",
                    modifier = Modifier
                        .padding(8.dp)
                        .height(20.dp)
                        .width(20.dp)
                        .clickable {
                            remember.value = !remember.value
                        },
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.colorText2)
                )
            }

            if (item.key == "validateCode") {
                // Reads the stored token and device id from YiboPreference on each composition.
                // The request then carries the current token as the SESSION cookie, a User-Agent
                // of the form android/<version>|<deviceId>, and Native-Flag 1.
                val context = YiboApplication.getInstance()
                // The retry trigger is appended as a query so each refresh is a new request; for
                // example, a URL ending /code with trigger 2 becomes /code?retry=2. Both caches
                // are disabled, so an old image is never reused.
                val imageRequest = ImageRequest
                    .Builder(context)
                    .data(item.validateCodeImageUrl + "?retry=" + item.validateCodeRetryTrigger)
                    .diskCachePolicy(CachePolicy.DISABLED) // 禁用缓存
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .httpHeaders(
                        NetworkHeaders.Builder()
                            .set(
                                "Cookie",
                                "SESSION=" + YiboPreference.instance(context).token
                            )
                            .set(
                                "User-Agent",
                                "android/" + Utils.getVersionName(context)
                                        + "|" + YiboPreference.instance(context).deviceId
                            )
                            .set("Native-Flag", "1")
                            .build()
                    )
                    .crossfade(true)
                    .build()
                AsyncImage(
                    model = imageRequest,
                    contentDescription = "title",
                    modifier = Modifier
                        .width(80.dp)
                        .height(40.dp)
                        .clickable {
                            // Asks the caller for a new code image for this page. When the new URL
                            // or trigger reaches item, the field recomposes and builds a fresh
                            // request.
                            updateValidateCodeImageUrl()
                        },
                    error = painterResource(R.drawable.default_placeholder_picture),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
            }
            // Required fields get a red asterisk at the end of the row; nothing here blocks
            // submitting an empty one.
            if (item.isRequire) {
                Text(
                    "*",
                    modifier = Modifier
                        .fillMaxHeight(),
                    color = Color.Red,
                )
            }
        }
        // A 1dp line under each field stands in for the TextField indicator, which is made
        // transparent above.
        Box(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AppTheme.colorScheme.colorTextTips)
        )
    }
}

/**
 * Two fixed tabs driven by the given PagerState. Selection, indicator and background all read
 * state.currentPage, so swiping the pager moves them too. A tap launches scrollToPage in a scope
 * tied to this composable.
 */
@Composable
fun LoginRegisterTab(
    modifier: Modifier = Modifier,
    state: PagerState
) {
    // 创建和 Pager 同步的协程作用域
    val coroutineScope = rememberCoroutineScope()
    val tabs = listOf("登入", "注册")
    val selectedTabIndex = state.currentPage
    // The indicator looks up tabPositions[state.currentPage], so with two tabs currentPage must be
    // 0 or 1. The empty divider lambda leaves no line under the row.
    TabRow(
        selectedTabIndex, modifier = modifier
            .height(36.dp)
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ),
        containerColor = AppTheme.colorScheme.colorBG2,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(
                    tabPositions[state.currentPage]
                ),
                height = 1.dp,
                color = AppTheme.colorScheme.colorText4
            )
        },
        divider = {
        },
        tabs = {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = state.currentPage == index,
                    onClick = {
                        coroutineScope.launch { scrollToPage(state, index) }
                    },
                    modifier = Modifier
                        .height(36.dp)
                        .background(if (state.currentPage == index) AppTheme.colorScheme.colorBG3 else Color.Transparent),
                    text = { Text(title) },
                    selectedContentColor = AppTheme.colorScheme.colorText4,
                    unselectedContentColor = AppTheme.colorScheme.colorText1
                )
            }
        })
}

/**
 * The Button's own container is transparent and its content padding is zero, so the inner Box's
 * gradient fills it edge to edge. The caller's modifier goes on the Button, and the Box always
 * fills its width.
 */
@Composable
fun GradientButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = {
            onClick()
        },
        modifier = modifier,
        contentPadding = PaddingValues(0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        shape = RoundedCornerShape(8.dp),
    ) {
        // Runs from colorBGGradientStart to colorBGGradientEnd, so the button follows the active
        // colour scheme.
        val brush = Brush.linearGradient(
            colors = listOf(
                AppTheme.colorScheme.colorBGGradientStart,
                AppTheme.colorScheme.colorBGGradientEnd
            )
        )
        // The background and the clip use the same 8dp shape as the Button, so the gradient
        // corners line up with the button's.
        Box(
            modifier = Modifier
                .background(brush, shape = RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.labelLarge,
                color = Color.White,
            )
        }
    }
}

/**
 * Builds its own SysConfig with the four optional switches on, so every optional link and the
 * remember box appear. LoginRegister reads this config through AppTheme.
 */
@Preview
@Composable
fun PreviewLoginRegister() {
    val config = SysConfig()
    config.online_customer_showphone = "on"
    config.native_mobile_agent_register_enter = "on"
    config.onoff_show_remember_psd = "on"
    config.onoff_mobile_guest_register = "on"
    // Creates the view model directly instead of through viewModels(), then seeds it as onCreate
    // would, with an empty account, a password and a fixed route name.
    val model = LoginRegisterViewModel()
    model.initLogin("", "password")
    model.initRegister()
    model.updateRouteName("初始线路")
    AppTheme(v7DarkColors(), config) {
        LoginRegister(0, model)
    }
}

/**
 * Draws page 0's fields in a plain Column, without pager or tabs, wired to the same update calls
 * that LoginRegister uses.
 */
@Preview
@Composable
fun PreviewLoginRegisterInputItem() {
    val model = LoginRegisterViewModel()
    model.initLogin("", "password")
    AppTheme(v7BrightColors()) {
        val uiState = model.uiState.collectAsStateWithLifecycle()
        if (uiState.value.inputTexts.isNotEmpty()) {
            Column {
                val item = uiState.value.inputTexts[0]
                // Page 0 may be missing from inputTexts, and then nothing is drawn.
                if (item != null) {
                    for (i in item) {
                        LoginRegisterInputText(i,
                            { text -> model.updateInputText(0, i.key, text) },
                            { model.updateValidateCodeImageUrl(0) })
                    }
                }
            }
        }
    }
}

/**
 * A standalone tab-and-pager sample with ten placeholder rows per page. It uses neither
 * LoginRegisterTab nor the view model.
 */
@Preview
@Composable
fun PreviewLoginRegisterTab() {
    AppTheme(v7BrightColors()) {
        val scope = rememberCoroutineScope()
        val tabs = listOf("登入", "注册")
        val pageState = rememberPagerState(
            initialPage = 0,
            pageCount = { tabs.size }
        )
        val selectedTabIndex = pageState.currentPage
        TabRow(
            selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            containerColor = Color.DarkGray,
            contentColor = Color.Unspecified
        ) {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = {
                        scope.launch {
                            // PagerState.scrollToPage suspends, so it runs in the remembered
                            // scope; it jumps to the page without animation.
                            pageState.scrollToPage(index)
                        }
                    },
                    text = { Text(title) },
                    selectedContentColor = Color.Yellow,
                    unselectedContentColor = Color.White
                )
            }
        }
        HorizontalPager(
            pageState,
            modifier = Modifier.height(200.dp),
            userScrollEnabled = true,
            verticalAlignment = Alignment.Top
        ) { page ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 2.dp)
            ) {
                items(10) { index ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            Text(
                                text = "item at $index of page $page",
                                style = MaterialTheme.typography.titleMedium
                            )
                            Text("subtitle at $index", style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
