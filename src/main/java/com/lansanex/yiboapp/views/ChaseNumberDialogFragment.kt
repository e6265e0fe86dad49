/*
 * Turns a set of already-chosen bets, passed in as JSON, into a chase across several upcoming draw
 * periods, and submits the chase. Once the view exists, actionGetValidQishu loads the period list
 * and fills in the period count, which defaults to 10 or fewer. CalcZuihaoDatas then runs on a
 * pool thread: it builds one row per period with its multiplier and money, and posts the result to
 * CalcHandler. CalcHandler, on the main thread, refills zuihaoDatas and updates the adapter and
 * totals. A countdown request starts a timer; when it ends, the current period goes into
 * invalidQihaos, so that row shows as expired and is left out of the submission. Confirming
 * fetches a bet token, builds the payload in wrapBets and posts it in postBets; success deletes
 * the local orders, saves the game entry, dismisses the dialog and notifies the companion
 * callback.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.TouzhuThreadPool
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.DialogFragmentChaseNumberBinding
import com.lansanex.yiboapp.databinding.V7ItemNewZuihaoBinding
import com.lansanex.yiboapp.entify.BetToken
import com.lansanex.yiboapp.entify.CountDown
import com.lansanex.yiboapp.entify.LocCountDownWraper
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.entify.SavedGameData
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.entify.ZuihaoListData
import com.lansanex.yiboapp.entify.ZuihaoQihaoWraper
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.ui.CountForChaseCallback
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.utils.strokeDrawable
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Arguments are read in onCreateDialog, so cpBianma, baseOrdersJson and totalBaseMoney are only
 * ready from that point on. The view binding is kept in the companion object, which lets the
 * nested CalcHandler and the inner classes write to the same views.
 */
class ChaseNumberDialogFragment : DialogFragment() {

    /**
     * Period numbers from the server, in the order they were returned; null until
     * actionGetValidQishu succeeds. Each calculation takes the first N of them.
     */
    var qihaos: List<Long>? = null
    /**
     * Size of qihaos and the upper bound for the period count field; stays 0 until the list loads,
     * so an editor-action entry before then is clamped to 0.
     */
    var maxQishu = 0
    /**
     * The adapter holds this exact list instance, so it is changed in place (clear/addAll in
     * CalcHandler, set by index in actionJianAdd) and never reassigned after onViewCreated.
     */
    internal lateinit var zuihaoDatas: MutableList<ZuihaoListData>
    internal lateinit var zhuDangAdapter: ZhuDangListAdapter
    /**
     * Sum of the base orders' money at multiplier 1. Every row's money is this times its
     * multiplier, e.g. a base of 4.0 with multiplier 3 gives 12.0.
     */
    var totalBaseMoney = 0f
    private val bankingManager = ManagerFactory.getBankingManager()
    /**
     * Formats totals with two decimals, e.g. 12.5 becomes "12.50".
     */
    var decimalFormat = DecimalFormat("0.00")
    var calcHandler: CalcHandler? = null
    /**
     * Empty until the countdown timer is created. While it is empty, rows leave the current-period
     * label as it is.
     */
    var currentQihao: String = ""
    /**
     * Periods whose sale ended while the dialog was open. Rows with these numbers show the expired
     * overlay, wrapBets leaves them out of tractData, and the list is cleared after a successful
     * bet.
     */
    var invalidQihaos = mutableListOf<String>()
    var currentTypeMode = TYPE_DOUBLE //当前选中的下注方式
    /**
     * These three parameters are written by TopBeiWatcher and read by calcBeishuWithMultipleMode.
     */
    var initMeigeBeishu = 1 //每隔多少期翻倍一次
    var beishuMultiple = 2 //每个期号倍数的倍增率 倍增
    var initStartBeishu = 1 //初始每个期号的起始倍数
    /**
     * JSON array of OrderDataInfo taken from the "zhuJsons" argument. It is parsed separately for
     * the total, for the payload and for deleting local orders after success.
     */
    private var baseOrdersJson: String? = ""
    /**
     * Built with toString() on a nullable result, so a missing argument becomes the text "null"
     * rather than null.
     */
    internal var cpBianma = ""
    /**
     * Default number of periods shown once the list arrives; capped at maxQishu.
     */
    var initQishu = 10 //默认追号期数 10期
    var initBeishu = 1 //默认每期倍数 1倍
    /**
     * Created only on the first countdown response; updateCurrenQihaoCountDown reuses it if it
     * already exists.
     */
    var endlineTouzhuTimer: CountDownTimer? = null
    /**
     * Captured in onCreate so that toasts, dialogs and preference access in network callbacks use
     * one context.
     */
    private lateinit var fragmentContext: Context
    private lateinit var slideUpAnimation: Animation
    /**
     * Resolved on first access only, and requires the fragment to be attached at that time.
     */
    private val config: SysConfig by lazy {
        UsualMethod.getConfigFromJson(
            requireContext()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentContext = requireContext()
        // A full-screen light theme with no title; onStart later resizes the window to a bottom
        // sheet.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        baseOrdersJson = arguments?.getString("zhuJsons")
        cpBianma = arguments?.getString("cpBianma").toString()
        // Computed here, before any row exists, because every row's money multiplies this value.
        totalBaseMoney = getTotalMoneyOfSelectedZhudang(baseOrdersJson)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and stored in the companion-held binding
        // that every other member writes to.
        binding = DialogFragmentChaseNumberBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The order matters: the adapter must exist before initView attaches it, and the period
     * request goes last because its result queues work that touches the adapter and the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        slideUpAnimation = AnimationUtils.loadAnimation(fragmentContext, R.anim.anim_marquee_in)
        
        // 初始化数据
        zuihaoDatas = mutableListOf()
        // The adapter shares the zuihaoDatas instance, and it gets the shared numeric keyboard so
        // each row's multiplier counter can use it.
        zhuDangAdapter = ZhuDangListAdapter(zuihaoDatas, binding.viewKeyboard)
        
        initView()
        initListener()
        actionGetValidQishu()
    }

    private fun initView() {
        // The no-argument Handler is bound to the calling thread's looper. This runs on the main
        // thread, so messages posted from the pool thread are handled there.
        calcHandler = CalcHandler(this)
        
        // 应用动画效果到主要内容区域
        binding.clChaseNumber.startAnimation(slideUpAnimation)
        
        // 设置关闭按钮
        binding.imgClose.setOnClickListener { dismiss() }
        
        // 初始化下注方式
        binding.radioDouble.isChecked = currentTypeMode == TYPE_DOUBLE
        binding.viewDoubleLine.isSelected = currentTypeMode == TYPE_DOUBLE
        
        // 初始化RecyclerView
        binding.rvZhuDang.adapter = zhuDangAdapter
        
        // 显示可用余额
        bankingManager.updateBalance(object : BankingManager.UpdateMemberInfoCallback {
            override fun onComplete() { binding.tvAccountBalance.text = bankingManager.loadUserBalance().toDouble().toString() }
        })
    }

    private fun initListener() {
        // 设置单选按钮组监听器
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, check ->
            when (check) {
                R.id.radioDouble -> {
                    currentTypeMode = TYPE_DOUBLE
                    binding.viewDoubleLine.isSelected = true
                    binding.viewSameLine.isSelected = false
                    binding.txtMeiqeTitle.visibility = View.VISIBLE
                    binding.tvMeige.visibility = View.VISIBLE
                    binding.txtBeixTitle.visibility = View.VISIBLE
                    binding.tvBeix.visibility = View.VISIBLE
                }
                R.id.radioSame -> {
                    currentTypeMode = TYPE_SAME
                    binding.viewDoubleLine.isSelected = false
                    binding.viewSameLine.isSelected = true
                    binding.txtMeiqeTitle.visibility = View.GONE
                    binding.tvMeige.visibility = View.GONE
                    binding.txtBeixTitle.visibility = View.GONE
                    binding.tvBeix.visibility = View.GONE
                }
            }
            
            // 刷新列表
            val currentQihao = binding.countZuiQi.getCountText().text.toString().trim { it <= ' ' }
            val numQihao = if (!Utils.isEmptyString(currentQihao)) currentQihao.toInt() else 0
            // A mode change only affects calcBeishuWithMultipleMode, so the list is recomputed
            // from the count currently in the field; an empty field gives 0 and therefore an empty
            // list.
            TouzhuThreadPool.getInstance().addTask(CalcZuihaoDatas(qihaos, numQihao))
        }
        
        // 设置背景点击关闭
        binding.clChaseNumber.setOnClickListener { dismiss() }
        
        // 防止点击内容区域关闭
        binding.clChaseNumberContent.setOnTouchListener { _, _ -> true }
        
        // 设置每隔期数输入框
        binding.tvMeige.apply {
            background = strokeDrawable(context, true, true)
            // Each watcher instance carries a tag, so a single watcher class can tell which of the
            // three inputs changed.
            setTextChangedListener(TopBeiWatcher().apply { setTag(MEIGE_INPUT_TAG) })
            setKeyboardView(binding.viewKeyboard)
            setOnClickListener { }
        }
        
        // 设置倍数输入框
        binding.tvBeix.apply {
            background = strokeDrawable(context, true, true)
            setTextChangedListener(TopBeiWatcher().apply { setTag(BEI_MULTIPLE_INPUT_TAG) })
            setKeyboardView(binding.viewKeyboard)
        }
        
        // 设置起始倍数输入框
        binding.tvStartBei.apply {
            setTextChangedListener(TopBeiWatcher().apply { setTag(START_BEISHU_INPUT_TAG) })
            setKeyboardView(binding.viewKeyboard)
        }
        
        // 设置追号期数输入框
        binding.countZuiQi.apply {
            setKeyboardView(binding.viewKeyboard)
            // Counter increments and decrements are reported through this listener, which is given
            // both the counter and the fragment.
            setCountForChaseCallback(CountForChaseListener(this, this@ChaseNumberDialogFragment))
            // On the keyboard action the count is validated, clamped and written back, then the
            // list is recomputed. For example, with maxQishu 30 an input of 50 shows a toast, sets
            // the field to 30 and builds 30 rows. Returning false lets the default editor handling
            // continue.
            getCountText().setOnEditorActionListener { textView, i, keyEvent ->
                val qishuStr = getCountText().text.toString().trim { it <= ' ' }
                if (Utils.isEmptyString(qishuStr)) {
                    showToast(context, R.string.please_input_qihao)
                    return@setOnEditorActionListener false
                }
                if (!Utils.isNumeric(qishuStr)) {
                    showToast(context, R.string.please_input_correct_qihao_format)
                    return@setOnEditorActionListener false
                }
                var numQihao = qishuStr.toInt()
                if (numQihao > maxQishu) {
                    showToast(context, String.format(getString(R.string.sorry_when_qihao_limit), maxQishu))
                    numQihao = maxQishu
                    getCountText().setText(numQihao.toString())
                }
                TouzhuThreadPool.getInstance().addTask(CalcZuihaoDatas(qihaos, numQihao))
                false
            }
            setTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Recomputes on every numeric edit up to maxQishu and ignores larger values until
                // the editor action clamps them. Nothing happens until qihaos has loaded.
                override fun afterTextChanged(s: Editable) {
                    val qishuStr = getCountText().text.toString().trim { it <= ' ' }
                    if (qihaos == null || Utils.isEmptyString(qishuStr) || !Utils.isNumeric(qishuStr)) return
                    val numQihao = qishuStr.toInt()
                    if (numQihao <= maxQishu) {
                        TouzhuThreadPool.getInstance().addTask(CalcZuihaoDatas(qihaos, numQihao))
                    }
                }
            })
        }

        // 设置确认按钮
        binding.confirm.setOnClickListener {
            // The ask dialog keeps appearing until the user ticks "don't show again"; after that,
            // confirming submits straight away.
            if (!YiboPreference.instance(fragmentContext).hasTouzhuAsk()) {
                showAskForTouZhuDialog()
            } else {
                actionTouZhu()
            }
        }
    }

    /**
     * 获取有效期号请求
     */
    private fun actionGetValidQishu() {
        lifecycleScope.launch {
            when (val result = httpRequest<ZuihaoQihaoWraper> { RetrofitFactory.api.getZuihaoQishu(cpBianma) }) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    // The HTTP call succeeded but the server rejected the request; a code of 0 is
                    // treated as an expired session and triggers re-login.
                    if (!wraper.isSuccess) {
                        val msg = if (Utils.isEmptyString(wraper.msg)) getString(R.string.dobets_fail) else wraper.msg
                        showToast(fragmentContext, msg)
                        if (wraper.code == 0) {
                            UsualMethod.loginWhenSessionInvalid(fragmentContext)
                        }
                        return@launch
                    }
                    // Each response carries a fresh access token, which is stored before the
                    // content is used; the countdown and bet-token requests do the same.
                    YiboPreference.instance(fragmentContext).setToken(wraper.accessToken)
                    qihaos = wraper.content
                    qihaos?.let { qihaoList ->
                        if (qihaoList.isNotEmpty()) {
                            // Example: 25 available periods show 10 rows by default, while 6
                            // periods show all 6.
                            maxQishu = qihaoList.size
                            // 默认展示多期
                            val showDatasCount = if (maxQishu >= initQishu) initQishu else maxQishu
                            binding.countZuiQi.getCountText().setText(showDatasCount.toString())
                            TouzhuThreadPool.getInstance().addTask(CalcZuihaoDatas(qihaos, showDatasCount))
                        }
                    }
                    // The countdown is requested only after a successful period list, so the
                    // expiry timer never starts if that request failed.
                    actionGetCountDownByCpCode(cpBianma)
                }
                is HttpResult.Error -> {
                    showToast(fragmentContext, R.string.acquire_qishu_fail)
                }
            }
        }
    }

    /**
     * 获取当前正在销售的期号
     */
    fun actionGetCountDownByCpCode(lotCode: String) {
        lifecycleScope.launch {
            when (val result = httpRequest<LocCountDownWraper> { RetrofitFactory.api.getCountDown(lotCode) }) {
                is HttpResult.Success -> {
                    val wraper = result.data
                    if (!wraper.isSuccess) {
                        showToast(fragmentContext, R.string.acquire_current_qihao_fail)
                        return@launch
                    }
                    YiboPreference.instance(fragmentContext).setToken(wraper.accessToken)
                    // The content may be null; updateCurrenQihaoCountDown returns without starting
                    // a timer in that case.
                    updateCurrenQihaoCountDown(wraper.content)
                }
                is HttpResult.Error -> {
                    showToast(fragmentContext, R.string.acquire_current_qihao_fail)
                }
            }
        }
    }

    /**
     * 下注提交
     */
    private fun betForChaseNumber() {
        // A new token is fetched for every submission, and the bet is posted only when wrapBets
        // returns a non-empty payload.
        lifecycleScope.launch {
            when (val result = httpRequest<BetToken> { RetrofitFactory.api.getBetToken() }) {
                is HttpResult.Success -> {
                    val betToken = result.data
                    if (!betToken.isSuccess) {
                        val msg = if (Utils.isEmptyString(betToken.msg)) getString(R.string.dobets_token_fail) else betToken.msg
                        showToast(fragmentContext, msg)
                        if (betToken.code == 0) {
                            UsualMethod.loginWhenSessionInvalid(fragmentContext)
                        }
                        return@launch
                    }
                    YiboPreference.instance(fragmentContext).setToken(betToken.accessToken)
                    val token = betToken.content
                    val betData = wrapBets(token)
                    if (!TextUtils.isEmpty(betData)) {
                        postBets(betData!!)
                    }
                }
                is HttpResult.Error -> {
                    showToast(fragmentContext, R.string.dobets_token_fail)
                }
            }
        }
    }

    /**
     * Builds
     * {"bets":[...],"lotCode":..,"qiHao":"","token":..,"tractData":[stopFlag,"period|multiplier",...]}.
     * Each base order becomes "lotCode|subPlayCode|postMode|beishu|numbers", e.g. a code of "X",
     * multiplier 1 and numbers "1,2" give "lotCode|X|<mode>|1|1,2". Returns null on an empty list
     * or any parse error.
     */
    private fun wrapBets(token: String): String? {
        // With no rows, the user is told to bet first and null is returned, so betForChaseNumber
        // posts nothing.
        if (zuihaoDatas.isEmpty()) {
            showToast(fragmentContext, R.string.noorder_please_touzhu_first)
            return null
        }
        var post: String? = null
        try {
            val rootObject = JSONObject()
            // When baseOrdersJson is empty the "bets" key is left out entirely rather than sent as
            // an empty array.
            if (!Utils.isEmptyString(baseOrdersJson)) {
                val betArray = JSONArray()
                val type = object : TypeToken<MutableList<OrderDataInfo>>() {}.type
                val gson = Gson()
                val zhuDangList: List<OrderDataInfo>? = gson.fromJson(baseOrdersJson, type)
                zhuDangList?.forEach { orderDataInfo ->
                    betArray.put(
                        "$cpBianma|${orderDataInfo.subPlayCode}|" +
                                "${UsualMethod.convertPostMode(orderDataInfo.mode)}|" +
                                "${orderDataInfo.beishu}|" +
                                orderDataInfo.numbers
                    )
                }
                rootObject.put("bets", betArray)
            }
            rootObject.put("lotCode", cpBianma)
            // Left empty because the periods to bet on are carried in tractData.
            rootObject.put("qiHao", "")
            rootObject.put("token", token)

            if (zuihaoDatas.isNotEmpty()) {
                val zuihaoArray = JSONArray()
                // 是否勾选停止追号，1为是，0为否
                zuihaoArray.put(if (binding.cbStopZuiHao.isChecked) 1 else 0)
                // 追号具体数据
                val postZuihaoDatas = ArrayList<ZuihaoListData>()
                // Expired periods are filtered out; the remaining rows keep any multipliers edited
                // per row.
                zuihaoDatas.forEach { zuihaoData ->
                    zuihaoData?.let {
                        if (!invalidQihaos.contains(it.qihao)) {
                            postZuihaoDatas.add(it)
                        }
                    }
                }
                postZuihaoDatas.forEach { zuihaoData ->
                    zuihaoData?.let {
                        zuihaoArray.put("${it.qihao}|${it.beishu}")
                    }
                }
                // The first element of tractData is the stop-chase flag as an integer, and the
                // "period|multiplier" strings follow it.
                rootObject.put("tractData", zuihaoArray)
            }
            post = rootObject.toString()
            Utils.LOG("ChaseNumberDialogFragment", "the post zuihao touzhu data = $post")
        } catch (e: Exception) {
            e.printStackTrace()
            // Any JSON or Gson failure ends here: the user sees a toast and post stays null.
            showToast(fragmentContext, "注单信息有误，请重新下注")
        }
        return post
    }

    private fun postBets(data: String) {
        val params = ApiParams().apply {
            // The whole JSON payload is sent as a single form field named "data".
            put("data", data)
        }
        HttpUtil.postForm(fragmentContext, "/native/doBets.do", params, true, getString(R.string.bet_ongoing)) { betResult ->
            if (betResult.isSuccess) {
                YiboPreference.instance(fragmentContext).setToken(betResult.accessToken)
                showToast(fragmentContext, R.string.dobets_success)
                invalidQihaos.clear()
                val type = object : TypeToken<MutableList<OrderDataInfo>>() {}.type
                Gson().fromJson<MutableList<OrderDataInfo>>(baseOrdersJson, type).forEach { dbInfo ->
                    DatabaseUtils.getInstance(fragmentContext).deleteOrder(dbInfo.orderno)
                }
                saveCurrentLotData()
                dismiss()
                // the page that passed no activityCallback (V7) has none
                callback?.betSuccessDismiss()
            } else {
                val msg = if (TextUtils.isEmpty(betResult.msg)) "下注时出现错误，请重新下注" else betResult.msg
                showToast(fragmentContext, msg)
                val m: String? = betResult.msg
                // Re-login is triggered only when the server message contains that login-timeout
                // text.
                if (m != null && m.contains("登陆超时")) {
                    UsualMethod.loginWhenSessionInvalid(fragmentContext)
                }
            }
        }
    }

    /**
     * If any period has expired, the user must confirm before submitting. The list is joined with
     * commas, e.g. ["1001","1002"] becomes "1001,1002".
     */
    private fun actionTouZhu() {
        if (invalidQihaos.isNotEmpty()) {
            var invalidQihaoStr = ""
            for (s in invalidQihaos) {
                invalidQihaoStr += "$s,"
            }
            if (!Utils.isEmptyString(invalidQihaoStr)) {
                invalidQihaoStr = invalidQihaoStr.substring(0, invalidQihaoStr.length - 1)
            }
            toastTimeoutQiHaoDialog(invalidQihaoStr)
        } else {
            betForChaseNumber()
        }
    }

    /**
     * Confirming proceeds with submission, and wrapBets drops the listed periods from tractData.
     */
    private fun toastTimeoutQiHaoDialog(qiHao: String) {
        val useDialog = V7CustomConfirmDialog(fragmentContext)
        useDialog.setContent(String.format("第%s期已经过期，下注时将不追这期，是否继续提交追号？", qiHao))
        useDialog.setTitle("温馨提示")
        useDialog.setRightButton("确定") {
            useDialog.dismiss()
            betForChaseNumber()
        }
        useDialog.setLeftButton("取消") { useDialog.dismiss() }
        useDialog.show()
    }

    /**
     * 下注前询问弹出框
     */
    private fun showAskForTouZhuDialog() {
        val useDialog = V7CustomConfirmDialog(fragmentContext)
        useDialog.setContent(getString(R.string.touzhu_toast_string))
        useDialog.setTitle("不再提示")
        useDialog.setRightButton("确定") {
            useDialog.dismiss()
            actionTouZhu()
        }
        useDialog.setLeftButton("取消") { useDialog.dismiss() }
        // Each tap flips the stored preference, so tapping twice returns it to its previous state.
        useDialog.setRadioButton("不再提示") {
            val hasAsk = YiboPreference.instance(fragmentContext).hasTouzhuAsk()
            YiboPreference.instance(fragmentContext).setTouzhuAsk(!hasAsk)
        }
        useDialog.show()
    }

    /**
     * Adds up each order's money, e.g. orders of 2 and 4 give 6.0; an empty or null JSON gives 0.
     */
    private fun getTotalMoneyOfSelectedZhudang(zhuDangJson: String?): Float {
        if (Utils.isEmptyString(zhuDangJson)) return 0f
        val type = object : TypeToken<MutableList<OrderDataInfo>>() {}.type
        val gson = Gson()
        var total = 0f
        gson.fromJson<MutableList<OrderDataInfo>?>(zhuDangJson, type)?.forEach { zhuDan ->
            total += zhuDan.money.toFloat()
        }
        return total
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            
            // 设置窗口宽度为全屏
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            
            // 设置窗口高度为屏幕高度的80%
            val deviceHeight = resources.displayMetrics.heightPixels
            // Example: a 2000 px tall screen gives a 1600 px window, anchored to the bottom with a
            // 0.5 dim behind it.
            layoutParams.height = (deviceHeight * 0.8).toInt()
            
            // 设置窗口背景的透明度
            layoutParams.dimAmount = 0.5f
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            
            // 设置窗口从底部向上弹出
            layoutParams.gravity = Gravity.BOTTOM
            
            // The modified parameters are assigned back to the window so it applies them.
            window.attributes = layoutParams
            
            // 设置窗口背景为透明
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            
            // 设置状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
        }
    }

    /**
     * An inner class, so each row reads invalidQihaos, currentQihao and totalBaseMoney straight
     * from the fragment.
     */
    inner class ZhuDangListAdapter(
        private val zhuDangList: List<ZuihaoListData>, 
        val keyboardView: NumberKeyboardView
    ) : RecyclerView.Adapter<ZhuDangListAdapter.ViewHolder>() {

        inner class ViewHolder(internal val binding: V7ItemNewZuihaoBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Views are recycled, so every visible state is reset here: the serial number is
             * 1-based and the expired overlay is hidden before it is checked again.
             */
            fun bind(zuihaoListData: ZuihaoListData) {
                // 设置显示序号
                binding.txtSerialNumber.text = (position + 1).toString()
                // 设置倍数
                binding.countBeiXu.count = zuihaoListData.beishu
                // 设置期号
                binding.txtQiNumber.text = zuihaoListData.qihao
                // 默认隐藏过期视图
                binding.clExpiredView.visibility = View.GONE
                
                // 检查是否是无效期号
                for (qihao in invalidQihaos) {
                    // A row is marked expired when its period is in invalidQihaos, which the
                    // countdown timer fills.
                    if (zuihaoListData.qihao == qihao) {
                        binding.clExpiredView.visibility = View.VISIBLE
                        break
                    }
                }
                
                // 检查是否是当前期号
                if (currentQihao.isNotEmpty()) {
                    // Runs only once currentQihao is set; the label then shows on exactly the row
                    // whose period matches it.
                    binding.txtCurrentPeriod.visibility =
                        if (zuihaoListData.qihao.equals(currentQihao)) View.VISIBLE else View.GONE
                }
                
                // 设置金额
                binding.txtMoney.text = zuihaoListData.touZhuMoney.toString()
                
                // 设置倍数加减回调
                binding.countBeiXu.apply {
                    // The keyboard callback and the counter callback are registered again on every
                    // bind, so a reused holder always acts on the item it currently shows.
                    setKeyboardView(this@ZhuDangListAdapter.keyboardView)
                    val countBeixu = this
                    setOnClick {
                        // Tapping the counter points the shared keyboard's key presses at this
                        // row's counter and item.
                        this@ZhuDangListAdapter.keyboardView.setOnKeyboardPressCallback(
                            ZhuDangPressKeyCallback(countBeixu, this@ChaseNumberDialogFragment, zuihaoListData, this@ViewHolder, this@ZhuDangListAdapter)
                        )
                    }
                    setCountForChaseCallback(ZhuDangCountCallback(this@ViewHolder, zuihaoListData, this@ZhuDangListAdapter))
                }
            }
        }

        override fun getItemCount(): Int = zhuDangList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(zhuDangList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = V7ItemNewZuihaoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        /**
         * Steps the row's multiplier by 1, with a floor of 1, and puts a new item with the same
         * period and recomputed money into zuihaoDatas. For example, a base of 2.0 with multiplier
         * 3 becomes 4 and 8.0 after "add". refreshList then recomputes the totals from all rows.
         */
        fun actionJianAdd(input: TextView, item: ZuihaoListData, position: Int, isAdd: Boolean) {
            val beishuStr = input.text.toString()
            if (Utils.isEmptyString(beishuStr)) {
                showToast(fragmentContext, getString(R.string.input_beishu))
                return
            }
            if (!Utils.isNumeric(beishuStr)) {
                showToast(fragmentContext, getString(R.string.input_correct_beishu_format))
                return
            }
            var beishuNum = beishuStr.toInt()
            if (isAdd) {
                beishuNum += 1
            } else {
                // At 1, "subtract" does nothing, so the multiplier never drops below 1.
                if (beishuNum == 1) {
                    return
                }
                beishuNum -= 1
                if (beishuNum <= 0) {
                    beishuNum = 1
                }
            }
            input.text = beishuNum.toString()
            val newZuihao = ZuihaoListData().apply {
                qihao = item.qihao
                touZhuMoney = totalBaseMoney * beishuNum
                beishu = beishuNum
            }
            // The slot is replaced with a new object rather than the existing item being modified.
            zuihaoDatas[position] = newZuihao
            refreshList()
        }

        fun refreshAdapterList() {
            notifyDataSetChanged()
        }
    }

    /**
     * Builds the chase list off the main thread from the first showQishu period numbers and hands
     * the result to CalcHandler. Because of that, zuihaoDatas itself is only replaced on the
     * handler's thread. A null qishus or a showQishu of 0 or less yields an empty list and a total
     * of 0.
     */
    inner class CalcZuihaoDatas(var qishus: List<Long>?, var showQishu: Int) : Runnable {
        override fun run() {
            val zuihaoBetDatas = mutableListOf<ZuihaoListData>()
            var addUpTotalMoney = 0f
            qishus?.forEachIndexed { index, qishu ->
                if (index < showQishu) {
                    val zuihaoBetData = ZuihaoListData().apply {
                        beishu = calcBeishuWithMultipleMode(index)
                        touZhuMoney = totalBaseMoney * beishu
                        // 期号
                        qihao = qishu.toString()
                    }
                    zuihaoBetDatas.add(zuihaoBetData)
                    addUpTotalMoney += zuihaoBetData.touZhuMoney
                }
            }
            // calcHandler is set in initView, and initView runs before any listener or request can
            // queue this task.
            val handler = calcHandler!!
            // Both messages go to the same handler and are handled in order: the list is replaced
            // first, then the total is shown.
            handler.sendMessage(handler.obtainMessage(UPDATE_LISTVIEW, zuihaoBetDatas))
            handler.sendMessage(handler.obtainMessage(UPDATE_TOTALFEE, addUpTotalMoney))
        }
    }

    /**
     * Each period's multiplier. In doubling mode it is initStartBeishu × beishuMultiple^(index /
     * initMeigeBeishu), using integer division. For example, with start 1, interval 2 and rate 2,
     * indexes 0,1 give 1; 2,3 give 2; 4,5 give 4. An initMeigeBeishu below 1 is used as 1 because it
     * is a divisor. Large powers saturate at Int.MAX_VALUE when converted with toInt. In same mode
     * every period uses initStartBeishu.
     */
    fun calcBeishuWithMultipleMode(index: Int): Int {
        var beishu: Int
        if (currentTypeMode == TYPE_DOUBLE) {
            // 每隔initMeigeBeishu期按beishuMultiple倍增一次
            beishu = if (index < initMeigeBeishu) initStartBeishu
            else (beishuMultiple.toDouble().pow(index / initMeigeBeishu.coerceAtLeast(1)) * initStartBeishu).toInt()
        } else {
            beishu = initStartBeishu
        }
        return beishu
    }

    /**
     * Used after single-row edits: the total is recomputed from every row instead of coming from a
     * calculation message. Rows of 2.0 and 4.0 show 2 periods and "6.00".
     */
    fun refreshList() {
        zhuDangAdapter.notifyDataSetChanged()
        var tempSum = 0f
        for (data in zuihaoDatas) {
            tempSum += data.touZhuMoney
        }
        binding.tvTotalQishu.text = zuihaoDatas.size.toString()
        val totalMoney = decimalFormat.format(tempSum)
        binding.tvTotalMoney.text = totalMoney
    }

    /**
     * Handles the two message codes on the looper it was created on. mFragment is read from the
     * weak reference once, at construction.
     */
    class CalcHandler(fragment: ChaseNumberDialogFragment) : Handler() {
        private var mFragment: ChaseNumberDialogFragment? = null
        private val mReference: WeakReference<ChaseNumberDialogFragment> = WeakReference(fragment)

        init {
            mFragment = mReference.get()
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mFragment == null) return
            when (msg.what) {
                UPDATE_LISTVIEW -> {
                    // The task's own new list is copied into the shared zuihaoDatas, so the
                    // adapter's reference stays valid.
                    val data = msg.obj as List<ZuihaoListData>
                    mFragment!!.zuihaoDatas.clear()
                    mFragment!!.zuihaoDatas.addAll(data)
                    // The period count is shown from the received list size; the total money
                    // arrives in the separate UPDATE_TOTALFEE message.
                    binding.tvTotalQishu.text = data.size.toString()
                    mFragment!!.zhuDangAdapter.refreshAdapterList()
                }
                UPDATE_TOTALFEE -> {
                    val money = msg.obj as Float
                    binding.tvTotalMoney.text = mFragment!!.decimalFormat.format(money)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Reads the tagged field's count, stores it in one of the three multiplier parameters, then
     * recomputes the list with the current period count. Empty text changes nothing, and
     * non-numeric text only shows a toast.
     */
    private inner class TopBeiWatcher : TextWatcher {
        var tag: Int = 0

        fun setTag(tag: Int?) {
            // A null tag throws here; every caller in this class passes one of the three
            // constants.
            this.tag = tag!!
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val str = when (tag) {
                MEIGE_INPUT_TAG -> binding.tvMeige.count.toString().trim { it <= ' ' }
                BEI_MULTIPLE_INPUT_TAG -> binding.tvBeix.count.toString().trim { it <= ' ' }
                START_BEISHU_INPUT_TAG -> binding.tvStartBei.count.toString().trim { it <= ' ' }
                else -> ""
            }
            if (Utils.isEmptyString(str)) return
            if (!Utils.isNumeric(str)) {
                showToast(fragmentContext, R.string.please_input_correct_qihao_format2)
                return
            }
            // Example: setting the rate field to 3, with interval 1 and start 1, gives multipliers
            // 1, 3, 9, 27, ...
            val zhuJiBei = str.toInt()
            when (tag) {
                MEIGE_INPUT_TAG -> initMeigeBeishu = zhuJiBei
                BEI_MULTIPLE_INPUT_TAG -> beishuMultiple = zhuJiBei
                START_BEISHU_INPUT_TAG -> initStartBeishu = zhuJiBei
                else -> {
                }
            }
            val qihaoCount = binding.countZuiQi.getCountText().text.toString().trim { it <= ' ' }
            val numQihao = if (!Utils.isEmptyString(qihaoCount)) qihaoCount.toInt() else 0
            TouzhuThreadPool.getInstance().addTask(CalcZuihaoDatas(qihaos, numQihao))
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }

    }

    private fun saveCurrentLotData() {
        // Records this lottery and play as recently played, stamped with the current time, using
        // the values from the arguments; gameModuleCode is fixed at 0.
        val data = SavedGameData()
        data.gameModuleCode = 0
        data.addTime = System.currentTimeMillis()
        data.lotName = arguments?.getString("cpName", "")
        data.lotCode = cpBianma
        data.lotType = arguments?.getString("cpTypeCode")
        data.playName = arguments?.getString("playName")
        data.playCode = arguments?.getString("playCode")
        data.subPlayName = arguments?.getString("subPlayName")
        // The default 0 applies when the key is missing, but null arguments make the non-null
        // assertion throw.
        data.duration = arguments?.getLong("duration", 0)!!
        data.subPlayCode = arguments?.getString("subPlayCode")
        data.cpVersion = arguments?.getString("cpVersion")
        UsualMethod.localeGameData(fragmentContext, data)
    }

    /**
     * 处理当前期号的时间
     *
     * @param countDown
     */
    private fun updateCurrenQihaoCountDown(countDown: CountDown?) {
        if (countDown == null) {
            return
        }
        val serverTime = countDown.serverTime
        // The timer length is the absolute gap between activeTime and serverTime, which
        // CountDownTimer takes as milliseconds. For example, 1_000_060_000 − 1_000_000_000 gives a
        // 60000 ms timer.
        val span = abs((countDown.activeTime - serverTime).toDouble()).toLong()
        Utils.LOG("ChaseNumberDialogFragment", "current qihao open duration = ${countDown.qiHao},$span")
        if (endlineTouzhuTimer == null) {
            createEndlineTouzhuTimer(span, countDown.qiHao)
        }
        // If a timer already exists it is restarted with the duration it was created with, not the
        // new span.
        endlineTouzhuTimer!!.start()
    }

    private fun createEndlineTouzhuTimer(duration: Long, nowQiHao: String) {
        // The current-period label is set and shown as soon as the timer is created, not when it
        // finishes.
        currentQihao = nowQiHao
        zhuDangAdapter.refreshAdapterList()
        // Ticks every second but does nothing on a tick; only onFinish has an effect.
        endlineTouzhuTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // 当前期号截止后不再追这期
                invalidQihaos.add(nowQiHao)
                zhuDangAdapter.refreshAdapterList()
            }
        }
    }

    /**
     * These members are shared across all instances and outlive any single dialog.
     */
    companion object {
        /**
         * 下注成功回调
         */
        var callback: BetSuccessDismissCallback? = null

        /**
         * The bundle keys must match those read in onCreateDialog and saveCurrentLotData.
         */
        fun newInstance(
            context: Context, zhuJsons: String?, cpBianma: String?, cpName: String?, 
            playName: String?, playCode: String?, subPlayName: String?, 
            subPlayCode: String?, duration: Long, activityCallback: BetSuccessDismissCallback?
        ): ChaseNumberDialogFragment {
            val fragment = ChaseNumberDialogFragment()
            val bundle = Bundle()
            bundle.putString("zhuJsons", zhuJsons)
            bundle.putString("cpBianma", cpBianma)
            bundle.putString("cpName", cpName)
            bundle.putString("playName", playName)
            bundle.putString("playCode", playCode)
            bundle.putString("subPlayName", subPlayName)
            bundle.putString("subPlayCode", subPlayCode)
            bundle.putLong("duration", duration)
            fragment.arguments = bundle
            if (null != activityCallback) callback = activityCallback
            return fragment
        }

        // ViewBinding引用
        private lateinit var binding: DialogFragmentChaseNumberBinding

        const val MEIGE_INPUT_TAG = 0 //翻倍间隔期数输入框
        const val BEI_MULTIPLE_INPUT_TAG = 1 //倍增率输入框
        const val START_BEISHU_INPUT_TAG = 2 //起始倍数输入框
        const val TYPE_DOUBLE = 0 //翻倍
        const val TYPE_SAME = 1 //同倍
        /**
         * The UPDATE_LISTVIEW and UPDATE_TOTALFEE codes are sent by CalcZuihaoDatas and dispatched
         * in CalcHandler.handleMessage.
         */
        const val UPDATE_LISTVIEW = 1 //更新ListView
        const val UPDATE_TOTALFEE = 2 //更新总金额
    }
}
