/*
 * Keeps the member's local login state and wraps the member endpoints of the Retrofit API. Local
 * flags live in the private "user_manager" SharedPreferences and account details live in
 * YiboPreference. Both are looked up through the application context, so every UserManager sees
 * the same values. The suspend methods only return the server's Response. The one exception is
 * actionLoginOut, which also logs out locally.
 */
package com.lansanex.yiboapp.manager

import android.content.Context
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.AccountResult
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.ContentWrapper
import com.lansanex.yiboapp.entify.GoogleRobotResponse
import com.lansanex.yiboapp.entify.LoginOutWraper
import com.lansanex.yiboapp.entify.LoginResponse
import com.lansanex.yiboapp.entify.MemInfoWraper
import com.lansanex.yiboapp.entify.MemberHeaderWraper
import com.lansanex.yiboapp.entify.RegConfigWrapper
import com.lansanex.yiboapp.entify.RegisterResultWrapper
import com.lansanex.yiboapp.entify.VerifySwitch
import com.lansanex.yiboapp.mvvm.compose.login.LoginRegisterActivity
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.network.RetrofitFactory
import retrofit2.Response

/**
 * 登录状态与会员账号。账号名、密码、头像、账号类型存在 YiboPreference；
 * 登录状态、记住密码、自动登录与账号 id 存在本类自己的设置里。
 * isLogin / isTestPlayer / isAutoLogin 既可当属性读，也可当方法调用。
 */
class UserManager {

    companion object {
        /** 试玩账号的账号类型。 */
        const val ACCOUNT_TYPE_GUEST = 6

        /** 打开登录页，账号与记住的密码预先填好。 */
        @JvmStatic
        fun openLoginPage(context: Context) {
            val preference = YiboPreference.instance(context)
            LoginRegisterActivity.createIntent(context, preference.username, preference.pwd, LoginRegisterActivity.TYPE_LOGIN)
        }

        @JvmStatic
        fun openRegisterPage(context: Context) {
            LoginRegisterActivity.createIntent(context, null, null, LoginRegisterActivity.TYPE_REGISTER)
        }
    }

    /**
     * These are getters, not stored fields: context, settings and preference are fetched again on
     * each read.
     */
    private val context: Context get() = YiboApplication.getInstance()
    private val settings get() = context.getSharedPreferences("user_manager", Context.MODE_PRIVATE)
    private val preference get() = YiboPreference.instance(context)

    // ---- 本地状态 ----
    val isLogin: Boolean get() = settings.getBoolean("isLogin", false)

    /**
     * JvmName is needed because the isLogin property already compiles to a JVM method isLogin();
     * from Java this one is isLoginNow().
     */
    @JvmName("isLoginNow")
    fun isLogin(): Boolean = isLogin

    /** 登出时一并清掉账号 id。 */
    fun setLoginState(login: Boolean) {
        settings.edit().putBoolean("isLogin", login).apply()
        if (!login) accountID = 0
    }

    /**
     * Stored under the key "accountId". 0 is both the default when nothing was saved and the value
     * left after logout.
     */
    var accountID: Int
        get() = settings.getInt("accountId", 0)
        set(value) = settings.edit().putInt("accountId", value).apply()

    val account: String get() = preference.username

    /**
     * True only for a logged-in account whose accountMode is 6. After logout it is false, although
     * accountMode stays in YiboPreference.
     */
    val isTestPlayer: Boolean get() = isLogin && preference.accountMode == ACCOUNT_TYPE_GUEST

    @JvmName("isTestPlayerNow")
    fun isTestPlayer(): Boolean = isTestPlayer

    /** 前台注册的试玩账号。 */
    fun isFrontEndTestPlayer(): Boolean = isTestPlayer

    /** 未登录时显示注册入口。 */
    fun isShowRegister(): Boolean = !isLogin

    var isAutoLogin: Boolean
        get() = settings.getBoolean("autoLogin", false)
        set(value) = settings.edit().putBoolean("autoLogin", value).apply()

    @JvmName("isAutoLoginNow")
    fun isAutoLogin(): Boolean = isAutoLogin

    /**
     * Renamed to setAutoLoginNow on the JVM because the isAutoLogin property's setter already
     * takes the name setAutoLogin(boolean).
     */
    @JvmName("setAutoLoginNow")
    fun setAutoLogin(autoLogin: Boolean) {
        isAutoLogin = autoLogin
    }

    val rememberPassword: Boolean get() = settings.getBoolean("rememberPassword", false)

    /** 取消记住密码时，已存的密码随即清掉。 */
    fun setRememberPassword(remember: Boolean) {
        // apply() writes in the background, but the in-memory value changes at once, so
        // rememberPassword reads the new flag right away.
        settings.edit().putBoolean("rememberPassword", remember).apply()
        if (!remember) preference.savePwd("")
    }

    /** 只有勾选了记住密码才保存。 */
    fun trySavePassword(password: String) {
        if (rememberPassword) preference.savePwd(password)
    }

    /** 清掉已存的密码并登出（改密码、登出之后）。 */
    fun invalidatePassword() {
        preference.savePwd("")
        // Besides the login flag, this also resets accountID to 0.
        setLoginState(false)
    }

    fun saveHeaderPhoto(url: String?) {
        // A null URL is saved as an empty string.
        preference.setUserHeader(url.orEmpty())
    }

    /** 未登录时提示并打开登录页，已登录才执行 block。 */
    fun checkLoginState(context: Context, block: () -> Unit) {
        // Reads the stored flag, so the check reflects the last setLoginState call, not the server
        // session.
        if (isLogin) {
            block()
        } else {
            showToast(context, "请先登录")
            openLoginPage(context)
        }
    }

    /** 在 checkLoginState 之上，试玩账号也不执行 block。 */
    fun checkFormalPlayer(context: Context, block: () -> Unit) {
        // There are three outcomes: a logged-out user gets the login toast and page, a guest
        // account gets the permission toast, and only a formal member runs block.
        checkLoginState(context) {
            if (isTestPlayer) showToast(context, "操作权限不足，请联系客服！") else block()
        }
    }

    // ---- 服务器 ----
    suspend fun getVerifySwitch(): Response<ApiResultWrapper<VerifySwitch>> =
        RetrofitFactory.api().getVerifySwitch()

    suspend fun fetchRegisterConfig(): Response<RegConfigWrapper> = RetrofitFactory.api().getRegisterConfig()

    suspend fun fetchGoogleRobot(): Response<GoogleRobotResponse> = RetrofitFactory.api().getGoogleRobot()

    suspend fun fetchGoogleRobotCallBack(token: String): Response<ApiResultWrapper<Any?>> =
        RetrofitFactory.api().googleRobotCallBack(token)

    /**
     * Returns the raw response only; no login flag, account id or password is stored here.
     */
    suspend fun actionLogin(params: Map<String, String>): Response<LoginResponse> = RetrofitFactory.api().login(params)

    suspend fun actionRegister(params: Map<String, String>): Response<RegisterResultWrapper> =
        RetrofitFactory.api().register(params)

    suspend fun registerGuest(): Response<RegisterResultWrapper> = RetrofitFactory.api().registerGuest()

    /** 服务器确认登出后，本地也登出。 */
    suspend fun actionLoginOut(): Response<LoginOutWraper> {
        val response = RetrofitFactory.api().logout()
        // Local logout needs both an HTTP success and a body whose isSuccess is true. Any other
        // reply leaves the local state logged in.
        if (response.isSuccessful && response.body()?.isSuccess == true) setLoginState(false)
        return response
    }

    suspend fun fetchMemberInfo(): Response<MemInfoWraper> = RetrofitFactory.api().getMemInfo()

    suspend fun syncHeaderPhoto(): Response<MemberHeaderWraper> = RetrofitFactory.api().fetchMemberHeader()

    suspend fun fetchAccountInfo(): Response<ContentWrapper<AccountResult>> = RetrofitFactory.api().fetchAccountInfo()
}
