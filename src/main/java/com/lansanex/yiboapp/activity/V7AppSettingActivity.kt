/*
 * Builds the app settings screen, where each toggle row is bound to a stored preference and other
 * rows handle route choice, cache clearing, the notice interval popup and logout. Setup runs in a
 * fixed order: initView fills the controls from YiboPreference and the server config, attaches
 * checkbox listeners, and posts the popup's creation until after layout. clickListener then makes
 * each whole row flip its setting. Logout goes through a confirm dialog that starts two network
 * calls in lifecycleScope, one refreshing the system config and one logging out. Cache clearing
 * runs the Glide disk clear on an IO coroutine and shows its toast back on the main thread.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityAppSettingBinding
import com.lansanex.yiboapp.entify.LoginOutWraper
import com.lansanex.yiboapp.entify.RealDomainWraper
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.entify.SysConfigWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.route.LDNetActivity.RouteCheckingActivity
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.CustomPopupWindow
import com.lansanex.yiboapp.views.RouteUrlChooseDialog
import com.lansanex.yiboapp.views.V7CustomConfirmDialog

import crazy_wrapper.Crazy.RequestQueue

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class V7AppSettingActivity : BaseActivity() {
    private var checkUpdateCount = 0

    private var popupWindowType: CustomPopupWindow? = null

    companion object {

        /**
         * Starts the activity directly from the given context rather than returning the Intent to
         * the caller.
         */
        fun createIntent(context: Context) {
            val starter = Intent(context, V7AppSettingActivity::class.java)
            context.startActivity(starter)
        }
    }

    lateinit var binding: ActivityAppSettingBinding
    private var isOpenkaijiangSound = false
    /**
     * Holds the popup interval strings and the chosen interval, which the popup row reads and
     * writes.
     */
    private val noticeManager = ManagerFactory.getNoticeManager()
    private lateinit var myHandler: MyHandler
    private val userManager: UserManager by lazy {
        ManagerFactory.getUserManager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        clickListener()
        // Assigned after initView and clickListener, so neither of them can use it.
        myHandler = MyHandler(this)
    }

    override fun initView() {
        super.initView()
        tvMiddleTitle.text = "软件设置"
        // Shows the route name saved by an earlier choice, before the dialog is ever opened.
        binding.tvChooseRoute.text =
            YiboPreference.instance(this@V7AppSettingActivity).getCHOOSE_ROUTE_NAME()

        binding.rlAppRouteChoose.setOnClickListener {
            // The dialog is created lazily on the first tap and kept in chooseDialog, so later
            // taps reuse the same instance and listener.
            if (chooseDialog == null) {
                chooseDialog = RouteUrlChooseDialog(this@V7AppSettingActivity)
                chooseDialog?.setChooseListener(object :
                    RouteUrlChooseDialog.OnRouteChooseListener {
                    override fun onChoose(contentBean: RealDomainWraper.ContentBean, position: Int) {
                        // Only the label changes here; an empty name shows as blank text instead
                        // of being passed through as is.
                        binding.tvChooseRoute.text =
                            if (TextUtils.isEmpty(contentBean.getName())) "" else contentBean.getName()
                    }

                    override fun onAutoRouteFailed() {

                    }

                })
            }
            chooseDialog?.show()
        }

        // Must run before any tap on the interval row, because that row's handler uses
        // popupWindowType without a null check.
        setPopTimeStatus()
        // Only the exact config value "on" keeps the safety center row; any other value, including
        // null, hides both the row and its divider.
        if ("on" == UsualMethod.getConfigFromJson(this).gesture_pwd_switch) {
            binding.rlSafetyCenter.setOnClickListener(this)
        } else {
            binding.rlSafetyCenter.visibility = View.GONE
            findViewById<View>(R.id.divider_safety_center).visibility = View.GONE
        }
        val intervalTime = noticeManager.getPopupIntervalString()
        setPopupStatus(intervalTime)
        val preferenceUtil = YiboPreference.instance(this)
        // The auto-login row is shown only when the server config switch is on, and its checkbox
        // starts from UserManager rather than from YiboPreference.
        if (isOn(UsualMethod.getConfigFromJson(YiboApplication.getInstance()).onoff_show_remember_psd)) {
            binding.apply {
                appAutoLoginLayout.visibility= View.VISIBLE
                autoLoginCheckbox.setChecked(ManagerFactory.getUserManager().isAutoLogin())
            }

        }else binding.appAutoLoginLayout.visibility=View.GONE
        binding.soundCheckbox.isChecked = preferenceUtil.isButtonSoundAllow
        binding.cbKaijiangshengyin.isChecked = preferenceUtil.isKaiJiangSoundAllow()
        isOpenkaijiangSound = preferenceUtil.isKaiJiangSoundAllow
        binding.cbAutoCheckUpdate.isChecked = preferenceUtil.isAutoCheckUpdate()
        binding.cbWenxintishi.isChecked = preferenceUtil.isWarmRemind
        binding.cbCountDown.isChecked = preferenceUtil.isShowCountDown
        binding.cbNetworkService.isChecked = preferenceUtil.isStartNetworkService
        // Only the exact value "off" hides the clear browser row, so a missing value leaves it
        // visible.
        if ("off" == UsualMethod.getConfigFromJson(this).multi_broswer) {
            binding.clearBrowserLayout.visibility = View.GONE
        } else {
            binding.clearBrowserLayout.visibility = View.VISIBLE
        }
        browsertext()

        // Maps each checkbox to the setter for its preference. The listeners are attached only
        // after the initial isChecked values above are set, so filling the screen does not write
        // anything back.
        val checkUpdateStatus = mapOf(
            binding.autoLoginCheckbox to { isChecked: Boolean ->
                ManagerFactory.getUserManager().setAutoLogin(isChecked)
            },
            binding.soundCheckbox to { isChecked: Boolean ->
                preferenceUtil.isButtonSoundAllow = isChecked
            },
            binding.cbKaijiangshengyin to { isChecked: Boolean ->
                preferenceUtil.setKaiJiangSoundAllow(isChecked)
            },
            binding.cbAutoCheckUpdate to { isChecked: Boolean ->
                preferenceUtil.setAutoCheckUpdate(isChecked)
            },
            binding.cbWenxintishi to { isChecked: Boolean ->
                preferenceUtil.setWarmRemind(isChecked)
            },
            binding.cbCountDown to { isChecked: Boolean ->
                preferenceUtil.isShowCountDown = isChecked
            },
            binding.cbNetworkService to { isChecked: Boolean ->
                preferenceUtil.isStartNetworkService = isChecked
            }
        )
        for ((key, value) in checkUpdateStatus) {
            // Also fires when a row handler sets isChecked in code, so a row tap writes its
            // preference once directly and again, with the same value, through this listener.
            key.setOnCheckedChangeListener { _, isChecked -> value(isChecked) }
        }
    }
    private fun clickListener() {
        val preferenceUtil = YiboPreference.instance(this)
        binding.apply {
            // 温馨提示
            rlWenxintishi.setOnClickListener {
                // Reads the stored value instead of the checkbox state, inverts it, saves it, and
                // then updates the box to match.
                val isChecked = !preferenceUtil.isWarmRemind()
                preferenceUtil.setWarmRemind(isChecked)
                cbWenxintishi.isChecked = isChecked
            }

            appAutoLoginLayout.setOnClickListener {
                val isChecked=! ManagerFactory.getUserManager().isAutoLogin()
               // Toggles through UserManager, the same store the auto-login checkbox listener
               // writes to.
               ManagerFactory.getUserManager().isAutoLogin=isChecked
                autoLoginCheckbox.isChecked=isChecked
            }

            touzhuSound.setOnClickListener {
                val isChecked = !preferenceUtil.isButtonSoundAllow()
                preferenceUtil.setButtonSoundAllow(isChecked)
                soundCheckbox.isChecked = isChecked
            }

            rlKaijiangshengyin.setOnClickListener { // 开奖声音
                val isChecked = !preferenceUtil.isKaiJiangSoundAllow
                preferenceUtil.setKaiJiangSoundAllow(isChecked)
                cbKaijiangshengyin.isChecked = isChecked
            }

            rlAutoCheckUpdate.setOnClickListener {
                // Reads the stored flag and writes its inverse to both the checkbox and the
                // preference, so for example true becomes false in both.
                val isChecked = preferenceUtil.isAutoCheckUpdate
                cbAutoCheckUpdate.isChecked = !isChecked
                preferenceUtil.setAutoCheckUpdate(!isChecked)
            }

            exit.setOnClickListener {
                showLogoutDialog()
            }

            clearCacheLayout.setOnClickListener {
                clearCache()
            }

            clearBrowserLayout.setOnClickListener {
                clear()
            }

            rlAppSettingAbout.setOnClickListener {
                V7AboutActivity.createIntent(this@V7AppSettingActivity)
            }

            rlAppRouteChecking.setOnClickListener {
                startActivity(
                    Intent(
                        this@V7AppSettingActivity,
                        RouteCheckingActivity::class.java
                    )
                )
            }

            actSettingMainPopupLayout.setOnClickListener {
                // The popup is anchored under this row. Its item listener is replaced on every
                // tap, and each time it captures a fresh copy of the interval strings.
                popupWindowType!!.showAsDropDown(actSettingMainPopupLayout)
                val typeStr = noticeManager.getIntervalStringList().toTypedArray()
                popupWindowType!!.setOnItemClickListener { _, position ->
                    popupWindowType!!.dismiss()
                    // The clicked position indexes the same list that was used to build the popup,
                    // so the chosen string is the label the user saw.
                    val time = typeStr[position]
                    noticeManager.setPopupIntervalByString(this@V7AppSettingActivity, time)
                    // Saves the interval through noticeManager, then refreshes the label with that
                    // same string.
                    setPopupStatus(time)
                }
            }

            startUpActivityCountDown.setOnClickListener {
                val isChecked = preferenceUtil.isShowCountDown
                cbCountDown.isChecked = !isChecked
                preferenceUtil.isShowCountDown = !isChecked
            }

            startNewWorkService.setOnClickListener {
                val isChecked = preferenceUtil.isStartNetworkService
                cbNetworkService.isChecked = !isChecked
                preferenceUtil.isStartNetworkService = !isChecked
            }

            // clickListener runs after initView, so this handler replaces the listener that
            // initView set on this row. It opens the gesture password screen only from inside the
            // checkFormalPlayer callback.
            rlSafetyCenter.setOnClickListener {
                userManager.checkFormalPlayer(this@V7AppSettingActivity) {
                    val intent = Intent(
                        this@V7AppSettingActivity,
                        GesturePswViewSetActivity::class.java
                    )
                    startActivity(intent)
                }
            }
        }
    }

    private var chooseDialog: RouteUrlChooseDialog? = null

    /**
     * 获取系统配置
     */
    private fun configRequest() {
        lifecycleScope.launch {
            // A Success result is cast to SysConfigWraper without checking its type. An Error
            // result only shows a toast that includes its message.
            when (val result = httpRequest { RetrofitFactory.api().fetchSysConfig() }) {
                is HttpResult.Success -> {
                    val wraper = result.data as SysConfigWraper
                    if (wraper.isSuccess) {
                        // The access token is saved on every successful response, before the
                        // config is compared and even when content is null.
                        YiboPreference.instance(this@V7AppSettingActivity)
                            .setToken(wraper.accessToken)
                        if (wraper.content != null) {
                            val gson = Gson()
                            val json = gson.toJson(wraper.content, SysConfig::class.java)
                            // Returns early when the serialized config matches the stored JSON,
                            // which also skips saving the yjf mode and game version.
                            if (json == YiboPreference.instance(this@V7AppSettingActivity).sysConfig)
                                return@launch
                            YiboPreference.instance(this@V7AppSettingActivity).saveConfig(json)
                            YiboPreference.instance(this@V7AppSettingActivity)
                                .saveYjfMode(wraper.content.yjf)
                            YiboPreference.instance(this@V7AppSettingActivity)
                                .saveGameVersion(wraper.content.version)
                        }
                    } else if (wraper.isSuccess) {
                        showToast(R.string.get_system_config_fail)
                    } else {
                        showToast(
                            if (Utils.isEmptyString(wraper.msg)) getString(R.string.get_system_config_fail) else wraper.msg
                        )
                        // A failure with code 0 additionally sends the user through
                        // UsualMethod.loginWhenSessionInvalid after the toast.
                        if (wraper.code == 0) {
                            UsualMethod.loginWhenSessionInvalid(this@V7AppSettingActivity)
                        }
                    }
                }

                is HttpResult.Error -> {
                    showToast(
                        getString(R.string.get_system_config_fail) + result.message
                    )
                }
            }
        }
    }

    /**
     * 登出请求
     */
    private fun logout() {
        lifecycleScope.launch {
            when (val result = httpRequest { RetrofitFactory.api().logout() }) {
                is HttpResult.Success -> {
                    val wraper = result.data as LoginOutWraper
                    if (wraper.isSuccess) {
                        YiboPreference.instance(this@V7AppSettingActivity)
                            .setToken(wraper.accessToken)
                        // The session is torn down only when the response is successful and
                        // isContent is true: the password is invalidated, the screen finishes, and
                        // login is redirected. A successful response without content only shows
                        // the failure toast.
                        if (wraper.isContent) {
                            ManagerFactory.getUserManager().invalidatePassword()
                            finish()
                            UsualMethod.loginWhenSessionInvalid(this@V7AppSettingActivity)
                        } else showToast(R.string.loginout_fail)
                    } else if (wraper.isSuccess) {
                        showToast(R.string.loginout_fail)
                    } else {
                        showToast(
                            if (Utils.isEmptyString(wraper.msg)) getString(R.string.loginout_fail) else wraper.msg
                        )
                    }
                }

                is HttpResult.Error -> {
                    showToast(
                        getString(R.string.loginout_fail) + result.message
                    )
                }
            }
        }
    }

    private fun clearGlideCache(context: Context, onClearComplete: () -> Unit) {
        // 异步清除Glide缓存
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(context).clearDiskCache()
            // 当清除缓存完成时，切换到主线程并调用回调函数
            withContext(Dispatchers.Main) {
                onClearComplete()
            }
        }
    }

    /**
     * 初始化定时通知
     */
    private fun setPopTimeStatus() {
        // Deferred with post until the view has been laid out, so the popup takes the row's
        // measured width instead of 0. popupWindowType stays null until this runnable runs.
        binding.actSettingMainPopupText.post(Runnable {
            val width = binding.actSettingMainPopupLayout.width
            val time = noticeManager.getIntervalStringList()
                .toTypedArray()
            popupWindowType =
                CustomPopupWindow(
                    this@V7AppSettingActivity,
                    binding.actSettingMainPopupText, time
                )
            popupWindowType!!.width = width
        })
    }

    /**
     * 设置通知状态
     *
     * @param time
     */
    private fun setPopupStatus(time: String) {
        val defaultPopupTimeArray: String = "默认"
        // The label "默认" clears the text and shows the image instead. Any other string, such as an
        // interval picked from the list, is shown as text and the image is hidden.
        if (time != defaultPopupTimeArray) {
            binding.actSettingMainPopupImg.visibility = View.GONE
            binding.actSettingMainPopupText.text = time
        } else {
            binding.actSettingMainPopupText.text = ""
            binding.actSettingMainPopupImg.visibility = View.VISIBLE
        }
    }

    /**
     * 得到浏览器状态
     *
     */
    private fun browsertext() {
        val prefs = this.getSharedPreferences("browser", Context.MODE_PRIVATE)
        // Reads the "browser" key from the "browser" preferences file. The stored codes "0" to "4"
        // map to the browser names below; an absent key reads as "no" and matches none of them.
        val str = prefs.getString("browser", "no")
        var browserName = ""
        when (str) {
            "0" -> browserName = "系统默认浏览器"
            "1" -> browserName = "UC浏览器"
            "2" -> browserName = "QQ浏览器"
            "3" -> browserName = "谷歌浏览器"
            "4" -> browserName = "火狐浏览器"
        }
        if ("" != browserName) {
            // Wraps the matched name in parentheses; when no code matched, the label is cleared.
            binding.tvBrowser.setText("(" + browserName + ")")
        } else {
            binding.tvBrowser.setText("")
        }
    }

    private fun clear() {
        val prefs = this.getSharedPreferences("browser", Context.MODE_PRIVATE)
        // Clears the whole "browser" preferences file, which is the same file browsertext reads,
        // and commit writes it synchronously.
        prefs.edit().clear().commit() //清除记住默认支付浏览器
        Toast.makeText(this, "清除默认支付浏览器成功", Toast.LENGTH_SHORT).show()
        binding.tvBrowser.setText("")
    }

    private fun clearCache() {
        // Glide's memory cache is cleared here on the main thread, while the disk cache is cleared
        // on IO inside clearGlideCache. The completion toast waits only for the disk clear.
        Glide.get(this).clearMemory()
        RequestQueue.getInstance().cache.evictAll()
        clearGlideCache(this) {
            showToast("緩存清除完成")
        }
        // Also clears the stored launcher image and the CacheRepository data. Both calls run right
        // away on this thread without waiting for the Glide disk clear.
        YiboPreference.instance(this).setLauncherImg("")
        CacheRepository.getInstance().clearData(this@V7AppSettingActivity.applicationContext)
    }

    private fun showLogoutDialog() {
        val dialog = V7CustomConfirmDialog(this)
        dialog.setTimeoutTitle("温馨提示")
        dialog.setContent("是否确定要退出？")
        dialog.setRightButton("去意已决") {
            // configRequest and logout each launch their own coroutine, so they run side by side
            // in no guaranteed order. If logout finishes the activity first, lifecycleScope is
            // cancelled and a config request still in flight is cancelled with it.
            configRequest()
            logout()
            dialog.dismiss()
        }
        dialog.setLeftButton("在等一等") { dialog.dismiss() }
        dialog.tintRightButtonColor(R.attr.colorV7BG4)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when this activity is currently registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private class MyHandler(activity: V7AppSettingActivity) :
        Handler(Looper.getMainLooper()) {
        /**
         * Holds the activity through a WeakReference so a queued message does not keep a destroyed
         * activity alive.
         */
        private val activityReference: WeakReference<V7AppSettingActivity> =
            WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // If the activity has already been collected, the message is dropped. Otherwise every
            // message shows the cache-cleared toast, whatever its what or data.
            val activity: V7AppSettingActivity = activityReference.get() ?: return

            activity.showToast(R.string.clear_cache_success)
        }
    }
}
