/*
 * Holds the state of a combined login and register screen: input fields grouped by page (0 is
 * login, 1 is register), the chosen route name, and a pending UI event. The init and update
 * methods add fields once per key or replace one page's list. The UI writes typed text back
 * through updateInputText. login() and register() read the current snapshot, check it, and pass
 * the built parameters to request helpers that run inside showLoadingDialog. An event set here
 * stays in the state until clearEvent() runs, so the UI must clear it after handling it.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import android.app.Activity
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.lifecycle.viewModelScope
import com.example.anuo.immodule.utils.AESUtils
import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.LoginUUIDBean
import com.lansanex.yiboapp.entify.RegConfig
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.PhoneInfo
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginRegisterViewModel : BaseViewModel() {

    /**
     * Immutable snapshot; inputTexts maps a page index to its ordered fields, and each update
     * copies the map with that page's list replaced.
     */
    data class UiState(
        val inputTexts: Map<Int, List<InputField>> = emptyMap(),
        val routeName: String = "",
        val event: LoginRegisterEvent? = null
    )

    /**
     * key ties a field to the request parameter name in register(); validateCodeRetryTrigger only
     * changes so that a reload of the same image URL still counts as a new state.
     */
    data class InputField(
        val key: String = "",
        @DrawableRes val iconId: Int = 0,
        val text: String = "",
        val hint: String = "",
        val isRequire: Boolean = false,
        val validateCodeImageUrl: String = "",
        val validateCodeRetryTrigger: Int = 0
    )

    /**
     * One-shot commands for the screen. The int type is passed through unchanged from the caller
     * of checkCaptchaPort, pictureVerify or fetchGoogleRobot.
     */
    sealed class LoginRegisterEvent {
        object OnFinish : LoginRegisterEvent()
        data class ShowSimpleDialog(
            val title: String,
            val message: String,
            val leftText: String,
            val rightText: String,
            val type: Int
        ) : LoginRegisterEvent()

        data class ShowVerifyDialog(val type: Int) : LoginRegisterEvent()
        data class ShowGoogleCaptcha(val type: Int, val siteKey: String) : LoginRegisterEvent()
        object ShowRouteUrlChooseDialog : LoginRegisterEvent()
        data class NavigateToActivity(
            val targetActivity: Class<out Activity>,
            val extras: Bundle? = null
        ) : LoginRegisterEvent()
    }

    /**
     * Internal rather than private, so code in the same module can also write the state directly.
     */
    internal val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Prefills the login page, for example with a remembered account. A key already on page 0
     * keeps its old text because addInputField does not overwrite it.
     */
    fun initLogin(account: String, password: String) {
        addInputField(
            0, ACCOUNT,
            R.drawable.v7_svg_account, account,
            "请输入账号（请输入英文或数字）", false
        )
        addInputField(
            0, PASSWORD,
            R.drawable.v7_svg_password, password,
            "请输入密码（由英文大小写和数字组成）", false
        )
    }

    /**
     * Register fields start empty and required, so register() refuses to submit until each one is
     * filled.
     */
    fun initRegister() {
        addInputField(
            1, ACCOUNT,
            R.drawable.v7_svg_account, "",
            "请输入账号（请输入英文或数字）", true
        )
        addInputField(
            1, PASSWORD,
            R.drawable.v7_svg_password, "",
            "请输入密码（由英文大小写和数字组成）", true
        )
        addInputField(
            1, R_PASSWORD,
            R.drawable.v7_svg_password, "",
            "请再次输入密码", true
        )
    }

    /**
     * Adds a captcha field to both pages only when the mobile verify switch in config is on, then
     * starts loading both captcha images.
     */
    fun initValidateCode() {
        if (isOn(config.onoff_mobile_verify_code)) {
            addInputField(
                0, VALIDATE_CODE,
                getRegDrawableFromName("验证码"), "",
                "请输入验证码", false
            )
            addInputField(
                1, VALIDATE_CODE,
                getRegDrawableFromName("验证码"), "",
                "请输入验证码", true
            )
            updateValidateCodeImageUrl(0)
            updateValidateCodeImageUrl(1)
        }
    }

    /**
     * Idempotent per page and key: a second call with the same key leaves the list unchanged, so
     * repeated init calls add no duplicate rows.
     */
    fun addInputField(
        page: Int,
        key: String,
        @DrawableRes iconId: Int,
        text: String,
        hint: String,
        isRequire: Boolean
    ) {
        _uiState.update { currentState ->
            val currentInputTexts = currentState.inputTexts[page] ?: emptyList()
            val newInputTexts = if (currentInputTexts.any { it.key == key }) {
                currentInputTexts
            } else {
                currentInputTexts + InputField(key, iconId, text, hint, isRequire)
            }
            // Adding a one-entry map replaces only this page's list and keeps the other pages
            // untouched.
            currentState.copy(inputTexts = currentState.inputTexts + CollectionUtils.mapOf(page, newInputTexts))
        }
    }

    /**
     * A missing page comes back as an entry with an empty list, and a key that is not found leaves
     * every field as it was.
     */
    fun updateInputText(page: Int, key: String, newText: String) {
        _uiState.update { currentState ->
            val newInputTexts = currentState.inputTexts[page]?.map { field ->
                if (field.key == key) field.copy(text = newText) else field
            } ?: emptyList()
            currentState.copy(inputTexts = currentState.inputTexts + CollectionUtils.mapOf(page, newInputTexts))
        }
    }

    fun updateValidateCodeImageUrl(page: Int) {
        // The URL is the same on every call for a page, for example BASE_URL plus
        // "/native/loginCode.do" for page 0.
        val imageUrl = Urls.BASE_URL + if (page == 0) "/native/loginCode.do" else "/native/regVerifycode.do"
        viewModelScope.launch {
            _uiState.update { currentState ->
                val newInputTexts = currentState.inputTexts[page]?.map { field ->
                    if (field.key == VALIDATE_CODE) {
                        // Bumping the counter makes the new field unequal to the old one, so
                        // StateFlow, which drops equal values, still emits and the image can
                        // reload.
                        field.copy(
                            validateCodeImageUrl = imageUrl,
                            validateCodeRetryTrigger = field.validateCodeRetryTrigger + 1
                        )
                    } else {
                        field
                    }
                } ?: emptyList()
                currentState.copy(inputTexts = currentState.inputTexts + CollectionUtils.mapOf(page, newInputTexts))
            }
        }
    }

    /**
     * Only items with showVal 2 become fields, and requiredVal 2 makes a field required; otherwise
     * the hint says it may be left empty.
     */
    fun updateRegisterFields(regConfigList: List<RegConfig>) {
        val filteredRegList = regConfigList.filter { it.showVal == 2 }
        filteredRegList.forEach { item ->
            val isRequire = item.requiredVal == 2
            val hint =
                "请输入" + item.name + if (isRequire) "" else ",没有可不填"
            // Keys already on page 1, such as the account fields, are skipped by addInputField, so
            // calling this twice adds no duplicates.
            addInputField(1, item.key, getRegDrawableFromName(item.name), "", hint, isRequire)
        }
        _uiState.update { currentState ->
            // 验证码输入框排到注册字段的最后
            val sortedList = (currentState.inputTexts[1] ?: emptyList()).sortedWith(InputFieldValidateCodeComparator())
            currentState.copy(
                inputTexts = currentState.inputTexts + CollectionUtils.mapOf(1, sortedList)
            )
        }
    }

    fun updateRouteName(name: String) {
        _uiState.update { currentState ->
            currentState.copy(
                routeName = name
            )
        }
    }

    /**
     * Stored as an object event, so it only emits again after clearEvent() has reset the field to
     * null.
     */
    fun showRouteUrlChooseDialog() {
        _uiState.update { currentState ->
            currentState.copy(
                event = LoginRegisterEvent.ShowRouteUrlChooseDialog
            )
        }
    }

    /**
     * 检查当前域名是否带有非常用端口，带有时先弹窗提示，否则直接进行图片验证
     */
    fun checkCaptchaPort(type: Int) {
        var urlInfos = Urls.BASE_URL.replace("://", "").split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (urlInfos.size == 2) {
            if (!"80".equals(urlInfos[1]) && !"443".equals(urlInfos[1]) && !"59789".equals(
                    urlInfos[1]
                )
            ) {  //且端口号不是80、443、59789
                val msg = "目前域名[" + Urls.BASE_URL + "]包含端口，可能会导致行为验证失败，是否要继续？"
                _uiState.update { currentState ->
                    currentState.copy(
                        event = LoginRegisterEvent.ShowSimpleDialog("温馨提示", msg, "确定", "取消", type)
                    )
                }
            } else {
                pictureVerify(type)
            }
        } else {
            pictureVerify(type)
        }
    }

    fun pictureVerify(type: Int) {
        _uiState.update { currentState ->
            currentState.copy(
                event = LoginRegisterEvent.ShowVerifyDialog(type)
            )
        }
    }

    /**
     * Must follow the handling of each event; otherwise the same event stays set, and a new equal
     * event would not emit.
     */
    fun clearEvent() {
        _uiState.update { currentState ->
            currentState.copy(
                event = null
            )
        }
    }

    /**
     * Unknown names fall back to the account icon, so any server-added registration item still
     * gets an icon.
     */
    @DrawableRes
    fun getRegDrawableFromName(regName: String): Int {
        return when (regName) {
            "手机" -> R.drawable.new_page_phone_number
            "真实姓名" -> R.drawable.new_page_account
            "邮箱" -> R.drawable.new_page_verify_code
            "QQ" -> R.drawable.new_page_qq
            "微信号" -> R.drawable.new_page_wechat
            "银行卡号" -> R.drawable.new_page_bank_card
            "邀请码" -> R.drawable.new_page_invite_code
            "提款密码" -> R.drawable.new_page_password
            "验证码" -> R.drawable.v7_svg_vertify
            else -> R.drawable.new_page_account
        }
    }

    /**
     * Each fetch runs its request inside showLoadingDialog and sends the result to a success or
     * error handler.
     */
    fun fetchVerifySwitch() {
        showLoadingDialog("获取配置") {
            httpRequest { fetchVerifySwitchRequest() }
                .ifSuccess { applyVerifySwitch(it) }
                .ifError { showVerifySwitchError(it) }
        }
    }

    fun fetchRegisterConfig() {
        showLoadingDialog("获取注册信息配置中...") {
            httpRequest { fetchRegisterConfigResponse() }
                .ifSuccess { handleRegisterConfig(it) }
                .ifError { showRegisterConfigError(it) }
        }
    }

    fun fetchGoogleRobot(type: Int) {
        showLoadingDialog("正在校验中") {
            httpRequest { fetchGoogleRobotResponse() }
                .ifSuccess { handleGoogleRobotResponse(it, type) }
                .ifError { showGoogleLoginError(it) }
        }
    }

    /**
     * Passes the arguments in reverse order, to the overload that takes the token first.
     */
    fun fetchGoogleRobotCallBack(type: Int, token: String) {
        viewModelScope.launch {
            fetchGoogleRobotCallBack(token, type)
        }
    }

    /**
     * Unlike register(), login treats every field as mandatory. The return inside the inline
     * forEach exits login() at the first blank field, after showing that field's hint.
     */
    fun login() {
        _uiState.value.inputTexts[0]?.forEach { item ->
            if (item.text.isBlank()) {
                showToast(item.hint)
                return
            }
        }
        val username =
            _uiState.value.inputTexts[0]?.firstOrNull { it.key == ACCOUNT }?.text ?: ""
        val password =
            _uiState.value.inputTexts[0]?.firstOrNull { it.key == PASSWORD }?.text ?: ""
        val validateCode =
            _uiState.value.inputTexts[0]?.firstOrNull { it.key == VALIDATE_CODE }?.text ?: ""
        // 按账号从本地缓存中查找登录 uuid
        var uuid = ""
        // The stored value is a JSON list of username and uuid pairs. Malformed JSON is only
        // logged, and a missing list or no matching entry leaves uuid empty.
        try {
            val loginUUIDBeanList = Gson().fromJson<List<LoginUUIDBean?>>(
                YiboPreference.instance(YiboApplication.getInstance()).loginUuid,
                LoginUuidListTypeToken().type
            )
            loginUUIDBeanList?.find {
                it?.username == username
            }?.let {
                uuid = it.uuid ?: ""
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        // The key joins the station id, app version and device maker and model with colons. It is
        // encrypted by itself and also as the prefix of the "---"-joined credentials.
        val key =
            (config.station_id ?: "") + ":android/" + Utils.getVersionName(YiboApplication.getInstance()) + ":ANDROID" + PhoneInfo.getManufacturer() + "-" + PhoneInfo.getPhoneModel() + ":260401001"
        val liveOneKey = AESUtils.encrypt(key, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")
        val liveOneVal = AESUtils.encrypt(
            "$key---$username---$password---$validateCode",
            "AES_IV_PLACEHOLDER",
            "AES_KEY_PLACEHOLDER"
        )

        // The credentials travel only inside the encrypted data value, next to the encrypted key
        // and the cached uuid.
        val params = mutableMapOf("data" to liveOneVal, "key" to liveOneKey, "uuid" to uuid)
        params["apiVersion"] = "1"

        showLoadingDialog("正在登录中...") {
            performLogin(params, username, password)
        }
    }

    /**
     * Only required fields are checked here. The early return leaves at the first empty one,
     * before the password checks.
     */
    fun register() {
        _uiState.value.inputTexts[1]?.forEach { item ->
            if (item.isRequire && item.text.isBlank()) {
                showToast(item.hint)
                return
            }
        }
        val username =
            _uiState.value.inputTexts[1]?.firstOrNull { it.key == ACCOUNT }?.text ?: ""
        val password =
            _uiState.value.inputTexts[1]?.firstOrNull { it.key == PASSWORD }?.text ?: ""
        val rpassword =
            _uiState.value.inputTexts[1]?.firstOrNull { it.key == R_PASSWORD }?.text ?: ""
        // Both checks run after the required-field pass, so two blank optional passwords would
        // count as matching.
        if (password != rpassword) {
            showToast("两次密码设置不一致")
            return
        }
        if (username.equals(password)) {
            showToast("账号和密码不能相同")
            return
        }
        // Every page-1 field is sent under its key, including rpassword, the captcha and empty
        // optional items.
        val params = mutableMapOf<String, String>()
        _uiState.value.inputTexts[1]?.forEach { item ->
            params[item.key] = item.text
        }
        showLoadingDialog("正在注册中...") {
            register(params, username, password)
        }
    }

    /**
     * 游客登录
     */
    fun registerGuest() {
        viewModelScope.launch {
            httpRequest { guestRegisterRequest() }
                .ifSuccess { guestRegisterSuccess(it) }
                .ifError { guestRegisterError(it) }
        }
    }

    /**
     * These keys are also the parameter names register() sends, since params uses field.key
     * directly.
     */
    companion object {
        const val ACCOUNT = "account"
        const val PASSWORD = "password"
        const val VALIDATE_CODE = "validateCode"
        const val R_PASSWORD = "rpassword"
    }
}
